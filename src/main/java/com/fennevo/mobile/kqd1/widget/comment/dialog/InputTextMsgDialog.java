/*
 * A full-width comment input dialog pinned to the bottom of the screen, with a text field, a send
 * button, an emoji panel toggle and a "more" button. The constructor calls initViews, which
 * inflates the layout, wires every listener and opens either the emoji panel or the soft keyboard
 * first; configureWindow then sets the window's size and gravity. Text reaches the caller only
 * through OnTextSendListener.onTextSend, when send is tapped with non-blank content. Every close
 * goes through the overridden dismiss, which resets the tracked keyboard height and notifies the
 * listener. The context must be an Activity, because its decor view and finishing state are read.
 */
package com.fennevo.mobile.kqd1.widget.comment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.fennevo.mobile.baselib.widget.chat.EmojiLayout;
import com.fennevo.mobile.common.utils.softkey.KPSwitchFSPanelLinearLayout;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.StringRes6;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class InputTextMsgDialog extends AppCompatDialog {

    EditText inputText;
    TextView countText;
    private RelativeLayout rootLayout;
    OnTextSendListener textSendListener;
    private Context context;
    InputMethodManager inputMethodManager;
    /**
     * Read once in initViews and cleared there, so it affects only the next dialog built and must
     * be set before that constructor runs.
     */
    public static boolean showEmojiOnStart = false;
    View decorView;

    /**
     * Last keyboard height measured by the layout listener; a change from positive to zero or less
     * is treated as the keyboard closing and dismisses the dialog.
     */
    private int keyboardHeight = 0;

    private ImageView emojiToggle;
    private ImageView moreButton;
    private KPSwitchFSPanelLinearLayout panelLayout;

    private EmojiLayout emojiLayout;
    TextView sendText;

    private int emojiHeight;
    /**
     * Used by the counter text and by the IME done/enter check; nothing shown here stops the field
     * from growing past it.
     */
    int maxLength = 300;
    /**
     * Time of the last empty-input toast from the send button, so that toast appears at most once
     * every 3000 ms.
     */
    long lastToastTime = 0l;

    public void setHint(String hint) {
        inputText.setHint(hint);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * initViews runs before configureWindow, so the keyboard timer or the emoji toggle click is
     * already scheduled during construction, before show() is called.
     */
    public InputTextMsgDialog(@NonNull Context context2, int themeResId) {
        super(context2, themeResId);
        this.context = context2;
        getWindow().setWindowAnimations(DialogStyleRes.main_menu_animstyle);
        initViews();
        configureWindow();
    }

    private void configureWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCancelable(true);
        // Asks the system to show the soft keyboard when this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setmOnTextSendListener(OnTextSendListener textSendListener) {
        this.textSendListener = textSendListener;
    }

    private void initViews() {
        setContentView(LayoutRes4.dialog_input_comment_layout);
        // The cast throws ClassCastException if the dialog was built with a non-Activity context.
        decorView = ((Activity) context).getWindow().getDecorView();
        emojiToggle = findViewById(ViewIds5.emoji_button);
        moreButton = findViewById(ViewIds5.more_button);
        panelLayout = findViewById(ViewIds5.panel_root);
        emojiLayout = findViewById(ViewIds5.emotion_layout);
        // Posted so the height is read after layout; read directly here it would still be 0.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                emojiHeight = emojiLayout.getHeight();
            }
        });
        inputText = (EditText) findViewById(ViewIds5.input_text);
        countText = findViewById(ViewIds5.text_count_txt);
        LinearLayout vgInputParent = (LinearLayout) findViewById(ViewIds5.input_parent);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters give "12/300", and 305 characters give "305/300",
                // because the counter is not clamped.
                countText.setText(s.length() + "/" + maxLength);
                if (s.length() > 0) {
                    sendText.setTextColor(Color.parseColor("#cb9a66"));
                } else {
                    sendText.setTextColor(Color.parseColor("#4cd8d8da"));
                }
            }
        });
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        sendText = (TextView) findViewById(ViewIds5.send);
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and shows the tip instead
                // of sending.
                String content = inputText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {// 非空判断
                    // There is no null check here, so setmOnTextSendListener must be called before
                    // the user can send non-blank text.
                    textSendListener.onTextSend(content);
                    inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0); // 隐藏键盘
                    inputText.setText("");
                    dismiss();
                } else {
                    long current = System.currentTimeMillis();
                    // For example, taps at 0 ms and 2000 ms show one toast, and a third tap at
                    // 3500 ms shows another.
                    if (current - lastToastTime > 3000l) {
                        Toast.makeText(context, ResourceUtils.getString(StringRes6.input_empty_tip), Toast.LENGTH_SHORT).show();
                        lastToastTime = current;
                    }
                }
                inputText.setText(null);
            }
        });
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action closes the dialog without calling onTextSend, and returning
                // false leaves the action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    dismiss();
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == KeyEvent.KEYCODE_ENTER) {
                    // The length here is untrimmed; over the limit, the dialog stays open and the
                    // action is consumed.
                    if (inputText.getText().length() > maxLength) {
                        Toast.makeText(context, ResourceUtils.getString(StringRes6.input_too_long_tip), Toast.LENGTH_LONG).show();
                        return true;
                    }
                    // With text present, done or enter only closes the dialog; the text is not
                    // passed to the listener on this path.
                    if (inputText.getText().length() > 0) {
                        inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0); // 隐藏键盘
                        dismiss();
                    } else {
                        Toast.makeText(context, ResourceUtils.getString(StringRes6.input_empty_tip), Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return false;
            }
        });

        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field brings the keyboard back and hides the emoji panel; returning
                // false lets the EditText still handle the touch itself.
                setKeyboardShown(true);
                setPanelVisible(false);
                return false;
            }
        });

        rootLayout = findViewById(ViewIds5.text_input_frame);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == ViewIds5.input_parent) {
                    return;
                }
                dismiss();
            }
        });

        // On each layout change of the input row, the keyboard height is taken as root view height
        // minus the bottom of the visible frame, e.g. 2000 − 1200 = 800.
        vgInputParent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //判断窗口可见区域大小
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获得屏幕整体高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //获得键盘高度
                int keyboardHeight = screenHeight - r.bottom;
                // Dismisses only on the open-to-closed change, so the first layout with no
                // keyboard, when the stored height is still 0, does not close the dialog.
                if (keyboardHeight <= 0 && InputTextMsgDialog.this.keyboardHeight > 0) {
                    dismiss();
                }
                InputTextMsgDialog.this.keyboardHeight = keyboardHeight;
            }
        });

        vgInputParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0); // 隐藏键盘
                dismiss();
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Checking repeat count 0 reacts only to the first back press and not to
                // auto-repeats; returning false leaves the key to default dialog handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });

        emojiToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's selected state follows panel visibility, because setPanelVisible
                // sets it, so it works as the toggle's on/off flag.
                boolean isSelected = v.isSelected();
                if (isSelected) {
                    setPanelVisible(false);
                    setKeyboardShown(true);
                } else {
                    setPanelVisible(true);
                    setKeyboardShown(false);
                }
            }
        });
        emojiLayout.addEditTexts(inputText);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(ResourceUtils.getString(StringRes6.more_button_tip));
            }
        });
        TouchOutsideHelper.registerViews(emojiToggle);
        // Focus is cleared, the panel is opened through a simulated click, and after 100 ms focus
        // returns to the field with the keyboard hidden, leaving the cursor in the field beside
        // the panel.
        if(showEmojiOnStart){
            inputText.clearFocus();
            emojiToggle.performClick();
            emojiToggle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputText.requestFocus();
                    setKeyboardShown(false);
                }
            },100);
        }else{
            showKeyboardDelayed();
        }
        // Reset so that later dialogs open with the keyboard unless the flag is set again.
        showEmojiOnStart = false;
    }

    /**
     * Showing is delayed by 200 ms, while hiding takes effect at once; in both cases the toggle's
     * selection changes together with the visibility.
     */
    private void setPanelVisible(boolean visible) {
        if (visible) {
            panelLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    panelLayout.setVisibility(View.VISIBLE);
                    emojiToggle.setSelected(true);
                }
            }, 200);
        } else {
            panelLayout.setVisibility(View.GONE);
            emojiToggle.setSelected(false);
        }
    }


    /**
     * Hiding uses the field's window token; showing calls both showSoftInput and toggleSoftInput
     * with SHOW_FORCED and clears the more button's selection.
     */
    private void setKeyboardShown(boolean isShown) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!isShown) {
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0); // 隐藏键盘
        } else {
            imm.showSoftInput(inputText, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            moreButton.setSelected(false);
        }
    }

    /**
     * 软键盘延时弹出
     **/
    private void showKeyboardDelayed() {
        inputText.setFocusable(true);
        inputText.requestFocus();
        // The Timer runs its task on a background thread; cancelling it inside run ends that
        // thread after the single run, and the task does nothing if the activity is finishing.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (((Activity) context).isFinishing()) {
                    return;
                }
                InputMethodManager inputManager = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputText, 0);
            }
        },
                200);
    }

    /**
     * onTextSend receives trimmed, non-empty text from the send button, and dismiss is called
     * after every close of this dialog.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    /**
     * Runs when the dialog is first shown and applies wrap-content height and bottom gravity to
     * the window again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dicdlogWindow = getWindow();
        WindowManager.LayoutParams p = dicdlogWindow.getAttributes();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dicdlogWindow.setAttributes(p);
        dicdlogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared so that a later dismiss through the layout listener needs a new positive
        // keyboard measurement first.
        keyboardHeight = 0;
        // The listener is null-checked here, so dismissing before a listener is set is allowed.
        if (null != textSendListener) {
            textSendListener.dismiss();
        }
    }
}
