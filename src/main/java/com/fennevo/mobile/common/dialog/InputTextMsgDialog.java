/*
 * A landscape full-screen dialog for typing a text message, with an emoji panel that takes the
 * keyboard's place. onCreate inflates the layout, sizes the window, picks the soft-input state and
 * wires every button, the editor actions and the emoji panel. A KeyboardHeightProvider built on
 * the host activity reports keyboard changes to onKeyboardHeightChanged, which tracks
 * keyboardShown and sizes the emoji panel to match. sendText checks login, then dismisses and
 * hands the trimmed text to the TextSendListener. dismiss resets the text, the keyboard state and
 * the panel height, so each opening starts clean.
 */
package com.fennevo.mobile.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.baselib.widget.chat.EmojiAdapter;
import com.fennevo.mobile.baselib.widget.chat.LandscapeEmojiLayout;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.KeyboardHeightProvider;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResIds;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.TextEllipsis;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds3;

import java.util.List;

public class InputTextMsgDialog extends Dialog {


    public EditText inputEditText;
    public ImageView toggleKeyboardButton;
    public TextView sendButton;

    public LandscapeEmojiLayout emojiLayout;
    public TextSendListener textSendListener;
    public InputMethodManager inputMethodManager;

    public ViewGroup bottomContainer;
    /**
     * Last raw height from the keyboard-height callback; reset to 0 by dismiss.
     */
    public int keyboardHeight = 0;
    /**
     * True only while the last reported keyboard height was above 10 px; it decides whether
     * dismiss has to hide the keyboard.
     */
    public boolean keyboardShown;
    public Context hostContext;

    /**
     * Height the emoji panel returns to when the keyboard hides; 100 is used only until the post
     * in onCreate stores the measured height.
     */
    public int defaultHeight = 100;
    /**
     * Loaded once per dialog; endsWithEmoji looks up two-char suffixes in it.
     */
    public List<String> emojiList = EmojiDataProvider.providerEmoji();


    public InputTextMsgDialog(Context context) {
        this(context, StyleRes2.InputTextDialog);
    }

    public InputTextMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.hostContext = context;
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * The window is dismissed first, then state is reset. Before onCreate the view fields are
     * null, and the exception that follows is caught and logged.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (keyboardShown) {
                inputEditText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            if (inputEditText != null) {
                inputEditText.setText("");
            }
            keyboardHeight = 0;
            keyboardShown = false;
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            layoutParams.height = defaultHeight;
            emojiLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a login it only opens the login route and keeps the text. Otherwise "  hi " is
     * trimmed to "hi", the keyboard is hidden, the field cleared and the dialog dismissed, and
     * then the listener gets "hi". The text is captured first, so the clearing does not affect
     * what is sent.
     */
    public final void sendText() {

        if (!UserSession.isLogin()) {
            ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            return;
        }
        String text = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            inputEditText.setText("");
            dismiss();
            if (textSendListener != null) {
                textSendListener.onTextSend(text);
            }
        } else {
            Toast.makeText(hostContext, hostContext.getString(ResIds.send_empty_tip), Toast.LENGTH_LONG).show();

        }
        // Runs on both paths, so whitespace-only input is also wiped after the empty-text toast.
        inputEditText.setText(null);
    }

    /**
     * Compares the last two UTF-16 chars with emojiList, so only two-char entries can match. Text
     * shorter than two chars, or null, throws inside TextUtils.substring, and the catch turns that
     * into false.
     */
    public final boolean endsWithEmoji(String text) {

        try {
            String substring = TextUtils.substring(text, text.length() - 2, text.length());

            return emojiList.contains(substring);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public interface TextSendListener {

        void onTextSend(String msg);
    }

    public void setOnTextSendListener(TextSendListener textSendListener) {

        this.textSendListener = textSendListener;
    }

    /**
     * The selected state of the toggle means emoji mode. The panel is hidden only by transparency,
     * so it keeps its space in the layout.
     */
    public final void updateEmojiToggle(boolean showEmoji) {
        toggleKeyboardButton.setSelected(showEmoji);
        emojiLayout.setAlpha(showEmoji ? 1.0f : 0.0f);
    }

    /**
     * The soft-input mode is set before show() so that onCreate, which runs inside the first
     * show(), finds HIDDEN and keeps it. true opens with the keyboard and focus; false opens with
     * the emoji panel visible and no focus.
     */
    public void showWithKeyboard(boolean isManual) {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(isManual ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        show();
        if (isManual) {
            if (inputEditText != null) inputEditText.requestFocus();
        } else {
            if (inputEditText != null) inputEditText.clearFocus();
        }
        updateEmojiToggle(!isManual);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.layout_input_msg_dialog);
        Context context = getContext();
        // Forces the host activity into landscape whenever the dialog is created.
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Window lp = getWindow();
        WindowManager.LayoutParams mp = lp.getAttributes();
        mp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.setAttributes(mp);
        // Any state other than HIDDEN, including the unset default, becomes ALWAYS_VISIBLE, so the
        // keyboard comes up unless showWithKeyboard(false) asked otherwise.
        if ((mp.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            lp.setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        setCancelable(true);

        findViewById(ViewIds3.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    inputEditText.setText("");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        inputEditText = findViewById(ViewIds3.et_input);
        // A plain text class without the multi-line flag, so Enter is reported through the
        // editor-action listener below.
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        toggleKeyboardButton = findViewById(ViewIds3.iv_keyboard);

        sendButton = findViewById(ViewIds3.btn_send);
        emojiLayout = (LandscapeEmojiLayout) findViewById(ViewIds3.emo_layout);
        // Posted so that the height is read after the first layout pass; reading it directly would
        // give 0.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                defaultHeight = emojiLayout.getHeight();
            }
        });
        bottomContainer = (ViewGroup) findViewById(ViewIds3.containerLayout);
        inputMethodManager = (InputMethodManager) hostContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendText();
            }
        });

        // SEND goes through sendText and returns false. DONE, or an actionId equal to
        // KEYCODE_ENTER, only closes the dialog; dismiss then clears the text, so nothing reaches
        // the listener. Empty text shows a short toast and keeps the dialog open. true consumes
        // the action.
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        sendText();
                        return false;
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:

                        if (inputEditText.getText().length() > 0) {
                            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(getHostContext(InputTextMsgDialog.this), getHostContext(InputTextMsgDialog.this).getString(ResIds.input_empty_tip), Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });


        // Only logs; returning false leaves the key to the EditText's normal handling.
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        LinearLayout root = findViewById(ViewIds3.root);
        // hostContext must be an AppCompatActivity here, or the cast throws and creation fails.
        KeyboardHeightProvider keyboardHeightProvider = new KeyboardHeightProvider((AppCompatActivity) hostContext);
        keyboardHeightProvider.addKeyBoardChangeListener((isShow, height) -> {
            onKeyboardHeightChanged(isShow, height);
        });
        // Any tap that reaches the root layout instead of a child view hides the keyboard and
        // closes the dialog.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                dismiss();
            }
        });

        toggleKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击切换表情与键盘
                if (!v.isSelected()) {
                    // Keyboard mode: dropping focus and hiding the keyboard is enough. The
                    // toggle's selected state and the panel visibility change when the height
                    // callback reports the keyboard as hidden.
                    inputEditText.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                } else {
                    // Emoji mode: focus first, because showSoftInput needs the focused view.
                    inputEditText.requestFocus();
                    inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        // 设置表情点击事件
        emojiLayout.setOnEmojiClickListener(new EmojiAdapter.EmojiClickListener() {
            @Override
            public void onEmojiSelected(String emoji) {
                // The emoji goes in at the selection start. A selected range is not replaced.
                int cursorPosition = inputEditText.getSelectionStart();
                Editable editable = inputEditText.getEditableText();
                if (editable != null) {
                    editable.insert(cursorPosition, emoji);
                }
            }
        });

        // 设置表情删除按钮事件
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // At cursor 0 the delete gets a negative start and throws; the catch makes the
                    // press do nothing.
                    int index = inputEditText.getSelectionStart();
                    Editable editable = inputEditText.getEditableText();

                    if (editable != null) {
                        String substring = TextEllipsis.substringTo(editable.toString(), index);

                        // If the two chars before the cursor form an emojiList entry, both are
                        // removed. For "ab" plus such a two-char entry with the cursor at 4,
                        // delete(2, 4) leaves "ab". Otherwise only delete(3, 4) runs.
                        if (InputTextMsgDialog.this.endsWithEmoji(substring)) {
                            editable.delete(index - 2, index);
                        } else {
                            editable.delete(index - 1, index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * isShow is ignored; heights of 10 px or less count as hidden. The toggle and the panel are
     * touched only when visibility flips. For example 0→800 makes the panel 800 high in keyboard
     * mode, and 800→0 restores defaultHeight and shows the emoji panel. A change such as 800→900
     * while shown leaves the panel at 800.
     */
    private void onKeyboardHeightChanged(boolean isShow, int keyboardHeight) {
        boolean isVisible = keyboardHeight > 10;
        if (isVisible != keyboardShown) {
            keyboardShown = isVisible;
            updateEmojiToggle(!isVisible);
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            if (keyboardShown) {
                layoutParams.height = keyboardHeight;
            } else {
                layoutParams.height = defaultHeight;
            }
            emojiLayout.setLayoutParams(layoutParams);
        }
        // Stored on every call, even when visibility did not change.
        this.keyboardHeight = keyboardHeight;
    }


    /**
     * Static helpers that reach instance members through a dialog argument; this one returns the
     * value it assigns.
     */
    public static int setDefaultHeight(InputTextMsgDialog inputTextMsgDialog, int height) {
        return inputTextMsgDialog.defaultHeight = height;
    }

    public static LandscapeEmojiLayout getEmojiLayout(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.emojiLayout;
    }


    public static EditText getInputEditText(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.inputEditText;
    }

    public static InputMethodManager getInputMethodManager(InputTextMsgDialog inputTextMsgDialog) {
        return inputTextMsgDialog.inputMethodManager;
    }

    public static void sendMessage(InputTextMsgDialog inputTextMsgDialog) {
        inputTextMsgDialog.sendText();
    }

    /**
     * Used by the editor-action listener for the empty-input toast.
     */
    public static Context getHostContext(InputTextMsgDialog inputTextDialog) {
        return inputTextDialog.hostContext;
    }

    public static boolean checkEmojiSuffix(InputTextMsgDialog inputTextDialog, String suffix) {
        return inputTextDialog.endsWithEmoji(suffix);
    }

}
