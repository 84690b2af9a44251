/*
 * Full-screen input dialog that hosts a ChatLayout above an emoji panel and switches between the
 * soft keyboard and that panel. onCreate sizes the window, then initViews fills the fields that
 * setupListeners depends on, so that order is required. Keyboard changes arrive through
 * onKeyboardHeightChanged, which resizes the panel or dismisses the dialog; the toggle's selected
 * state means the panel is wanted in place of the keyboard. Chat-area height changes are posted on
 * a LiveEventBus key built from the context's hash code, and dismiss posts 0 on the same key.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.Logger3;
import com.app.mobile1.LayoutIds5;

import java.util.List;

public class LiveChatInputDialog extends Dialog {
    public Context context;
    public EmojiLayout emojiLayout;
    public ViewGroup rootGroup;
    public ChatLayout chatLayout;
    public EditText editText;
    public View emojiToggle;
    /**
     * Holds the show flag from the last onKeyboardHeightChanged call, so true means the keyboard
     * was reported open; dismiss uses it to hide the keyboard.
     */
    public boolean emojiVisible = false;
    public InputMethodManager imm;
    /**
     * Panel height while the keyboard is closed; starts at 100 and is replaced by the panel's
     * height after its first layout.
     */
    public int dialogHeight = 100;
    public List<String> emojis = EmojiDataProvider.providerEmoji();

    /**
     * Uses the LiveInputTextDialog style; chatLayout has to be set before the first show because
     * onCreate adds it to the container.
     */
    public LiveChatInputDialog(Activity context, ChatLayout chatLayout) {
        this(context, StyleRes2.LiveInputTextDialog);
        this.chatLayout = chatLayout;
    }

    public LiveChatInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Reads rootGroup, emojiToggle, emojiLayout and editText, so initViews must already have run.
     */
    public final void setupListeners() {
        ViewGroup windowGroup = rootGroup;
        windowGroup.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public Rect rect = new Rect();
            public int offset = 0;
            // -1 matches no real height, so the first layout while showing always posts.
            public int lastHeight = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View parentView = rootGroup;
                int windowVisibleHeight = parentView.getHeight();
                if (windowVisibleHeight != lastHeight) {
                    // Returns before recording the height, so a change seen while hidden is posted
                    // on the first layout after showing.
                    if (!isShowing()) {
                        return;
                    }
                    lastHeight = windowVisibleHeight;
                    int chatHeight = chatLayout.getHeight();
                    // Posts the chat layout's height, not the root's, on a key tied to this
                    // context so only listeners for that screen receive it.
                    LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(chatHeight);
                }
            }
        });
        emojiToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that selects the toggle clears focus and hides the keyboard; a tap that
                // deselects it focuses the field and forces the keyboard open.
                boolean selected = v.isSelected();
                v.setSelected(!selected);
                View view = editText;
                if (!selected) {
                    view.clearFocus();
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                } else {
                    view.requestFocus();
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }

            }
        });
        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(emoji));
        //删除其实需要通过事件监听
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    // Sends a delete key press through the field's own dispatch rather than
                    // editing the text here, so the field's key handling decides what is removed.
                    editText.dispatchKeyEvent(del);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(ViewIds3.v_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void initViews() {
        ViewGroup chatGroup = findViewById(ViewIds3.fl_chat_container);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds the caller's ChatLayout to the dialog's container at full width.
        chatGroup.addView(chatLayout, params);
        editText = chatLayout.getEditTextView();
        emojiToggle = chatLayout.getEmojiIconView();
        emojiLayout = findViewById(ViewIds3.emoji_layout);
        // Posted so the height is read after the panel's first layout pass.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                dialogHeight = emojiLayout.getHeight();
            }
        });
        rootGroup = findViewById(ViewIds3.root_layout);
    }

    /**
     * Called from outside with the keyboard height and whether it is open; in landscape the dialog
     * closes. With the keyboard open the panel is made transparent and given the keyboard's
     * height. With it closed the dialog closes unless the toggle is selected, in which case the
     * panel is shown at dialogHeight.
     */
    public void onKeyboardHeightChanged(int height, boolean show) {
        if (emojiLayout == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources != null && resources.getConfiguration() != null) {
            if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                if (isShowing()) {
                    dismiss();
                }
                return;
            }
            emojiVisible = show;
            ViewGroup.LayoutParams params = emojiLayout.getLayoutParams();
            if (emojiVisible) {
                setEmojiPanelVisible(false);
                params.height = height;
            } else if (!emojiToggle.isSelected()) {
                if (isShowing()) {
                    dismiss();
                }
            } else {
                setEmojiPanelVisible(true);
                params.height = dialogHeight;
            }
            emojiLayout.setLayoutParams(params);
        }
    }

    //控制键盘的点击和弹窗
    public final void setEmojiPanelVisible(boolean visible) {
        // Alpha, not visibility, so the panel keeps its place and height in the layout either way.
        emojiToggle.setSelected(visible);
        emojiLayout.setAlpha(visible ? 1f : 0f);
    }

    private void insertEmoji(String emoji) {
        // Inserts at the selection start, in front of any selected range.
        int cursorPos = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (editable != null) {
            editable.insert(cursorPos, emoji);
        }
    }

    @Override
    public void dismiss() {
        // After closing, the keyboard is hidden only if it was reported open, and the panel height
        // goes back to dialogHeight for the next show; the nick prefix is then cleared and 0 is
        // posted so listeners drop the chat height.
        super.dismiss();
        try {
            if (emojiVisible) {
                editText.clearFocus();
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }

            emojiVisible = false;
            ViewGroup.LayoutParams params = emojiLayout.getLayoutParams();
            params.height = dialogHeight;
            emojiLayout.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        clearNickName();
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(0);
    }

    public final void clearNickName() {
        if (chatLayout != null) {
            chatLayout.setNickName("");
        }
    }

    public final void setNickName(String nickName) {
        if (chatLayout != null) {
            try {
                chatLayout.setNickName("@" + nickName);
            } catch (Exception e) {
                Logger3.log("morgan2", "e:" + e.toString());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds5.dialog_live_chat_input);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCancelable(true);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        setupListeners();
    }

    public void showWithKeyboard(boolean softKeyboardShow) {
        if (null != getWindow()) {
            // Set before show so the window opens with the keyboard already requested or hidden.
            getWindow().setSoftInputMode(softKeyboardShow ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // show runs onCreate on first use, and that fills editText, so focus handling has to come
        // after it.
        show();
        View view = editText;
        if (softKeyboardShow) {
            if (null != view) {
                view.requestFocus();
            }
        } else {
            if (null != view) {
                view.clearFocus();
            }
        }
        // The panel is shown exactly when the keyboard is not requested.
        setEmojiPanelVisible(!softKeyboardShow);
        clearNickName();

    }

    /**
     * Same steps as showWithKeyboard, but it sets the chat layout's nick name to "@" plus nick
     * instead of clearing it.
     */
    public void showWithNick(boolean softKeyboardShow, String nick) {
        if (null != getWindow()) {
            getWindow().setSoftInputMode(softKeyboardShow ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        show();
        View view = editText;
        if (softKeyboardShow) {
            if (null != view) {
                view.requestFocus();
            }
        } else {
            if (null != view) {
                view.clearFocus();
            }
        }
        setEmojiPanelVisible(!softKeyboardShow);
        setNickName(nick);
    }

    @Override
    public void show() {
        super.show();
    }
}
