/*
 * Shows a full-screen input dialog that hosts a ChatLayout supplied by the caller and switches the
 * area under the input between the soft keyboard and an emoji panel. onCreate sizes the window and
 * then calls initViews before setupListeners, because the listeners use the views that initViews
 * stores in fields. The caller reports keyboard changes through onKeyboardStateChanged. That
 * method sizes the emoji layout to the keyboard height or to the measured panel height, and it
 * dismisses the dialog in landscape or when neither the keyboard nor the panel is up. The chat
 * layout height is posted on LiveEventBus under a key built from the context's hashCode, and 0 is
 * posted on dismiss.
 */
package com.fennevo.mobile.kqd2.view.widget;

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
import com.fennevo.mobile.baselib.widget.chat.ChatLayout;
import com.fennevo.mobile.baselib.widget.chat.EmojiLayout;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.Logger3;
import com.app.mobile1.LayoutIds5;

import java.util.List;

/**
 * 直播间聊天输入法
 */
public class TopicChatInputDialog extends Dialog {
    public Context context;
    /**
     * Starts at 100 px until the post in initViews stores the emoji layout's laid-out height.
     * After that it is the height used whenever the emoji panel is shown without the keyboard, and
     * the height restored on dismiss.
     */
    public int panelHeight = 100;
    public View emojiButton;
    public EditText inputEditText;
    public EmojiLayout emojiLayout;
    /**
     * Mirrors the last isKeyboardShowing passed to onKeyboardStateChanged; dismiss only hides the
     * keyboard when this is true, then resets it to false.
     */
    public boolean keyboardShown;
    public ViewGroup panelContainer;

    /**
     * chatLayout must be set before onCreate runs, because initViews adds it to the container and
     * reads its views without a null check.
     */
    public TopicChatInputDialog(Activity context, ChatLayout chatLayout) {
        this(context, StyleRes2.LiveInputTextDialog);
        this.chatLayout = chatLayout;
    }

    public ChatLayout chatLayout;
    public List<String> emojiList = EmojiDataProvider.providerEmoji();
    public InputMethodManager inputMethodManager;

    /**
     * Inserts at the selection start, so an emoji lands at the cursor and any selected text stays
     * in place.
     */
    private void insertText(String result) {
        int cursor = inputEditText.getSelectionStart();
        Editable editable = inputEditText.getEditableText();
        if (editable != null) {
            editable.insert(cursor, result);
        }
    }

    public TopicChatInputDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs after super.dismiss; any exception, such as from fields still null when
        // dismiss comes before onCreate, is printed and skipped, so the nickname reset and the
        // event below still run.
        try {
            if (keyboardShown) {
                inputEditText.clearFocus();
                //隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            keyboardShown = false;

            // Resets the emoji layout from the keyboard height set in onKeyboardStateChanged back
            // to panelHeight, so the next showing starts at panel size.
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            layoutParams.height = panelHeight;
            emojiLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (chatLayout != null) {
            chatLayout.setNickName("");
        }

        // Posting 0 tells listeners for this context that the chat area is gone. The key must
        // match the one built in setupListeners.
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(0);
    }

    public final void setupListeners() {
        // Posts the chat layout's height, not the container's, but only while showing and only
        // when the container height differs from the last one posted. lastHeight starts at -1, so
        // the first layout pass always posts.
        panelContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public Rect rect = new Rect();
            public int count = 0;
            public int lastHeight = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int h = getPanelContainer(TopicChatInputDialog.this).getHeight();
                if (h != lastHeight && isShowing()) {
                    lastHeight = h;
                    LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_"
                            + getDialogContext(TopicChatInputDialog.this).hashCode(), Integer.class)
                            .post(getChatLayout(TopicChatInputDialog.this).getHeight());
                }
            }
        });

        // A selected button means the emoji panel is in front. Clicking while selected deselects
        // it, focuses the field and forces the keyboard up. Clicking while unselected selects it
        // and hides the keyboard; onKeyboardStateChanged then sees the keyboard hidden with the
        // button selected and opens the panel at panelHeight.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = v.isSelected();
                v.setSelected(!select);

                View focusView = getInputEditText(TopicChatInputDialog.this);
                if (select) {
                    focusView.requestFocus();
                    //显示软键盘
                    getInputMethodManager(TopicChatInputDialog.this).showSoftInput(getInputEditText(TopicChatInputDialog.this), InputMethodManager.SHOW_FORCED);
                } else {
                    focusView.clearFocus();
                    //隐藏软键盘
                    getInputMethodManager(TopicChatInputDialog.this).hideSoftInputFromWindow(getInputEditText(TopicChatInputDialog.this).getWindowToken(), 0);
                }
            }
        });

        emojiLayout.setOnEmojiClickListener(result -> {
            insertText(result);
        });

        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Deletes by sending a DEL key-down to the field, so removal follows the
                    // field's own backspace handling at the cursor rather than editing the text
                    // directly.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    getInputEditText(TopicChatInputDialog.this).dispatchKeyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Hides the keyboard before dismissing, since dismiss only hides it when keyboardShown is
        // true.
        findViewById(ViewIds3.dismissView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //隐藏软键盘
                    getInputMethodManager(TopicChatInputDialog.this).hideSoftInputFromWindow(getInputEditText(TopicChatInputDialog.this).getWindowToken(), 0);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The chat layout fills the width and wraps its height. The edit field and emoji icon are
     * taken from it, so both depend on the ChatLayout passed to the constructor.
     */
    public final void initViews() {
        ViewGroup chat_container = findViewById(ViewIds3.chatContainer);
        ViewGroup.LayoutParams mLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chat_container.addView(chatLayout, mLayout);

        inputEditText = chatLayout.getEditTextView();
        emojiButton = chatLayout.getEmojiIconView();

        EmojiLayout emojiLayout = findViewById(ViewIds3.emojiLayout);
        this.emojiLayout = emojiLayout;
        // Posted so the height is read after the first layout pass, when getHeight returns the
        // real size; until then panelHeight stays 100.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                setPanelHeight(TopicChatInputDialog.this, getEmojiLayout(TopicChatInputDialog.this).getHeight());
            }
        });
        panelContainer = findViewById(ViewIds3.panelContainer);
    }

    /**
     * Example: the keyboard opens at 800 px, so the panel goes transparent and the emoji layout
     * becomes 800 px tall, keeping the input above the keyboard. When the keyboard closes with the
     * emoji button selected, the panel shows at panelHeight; with the button unselected, the
     * dialog is dismissed.
     */
    public void onKeyboardStateChanged(int keyboardHeight, boolean isKeyboardShowing) {
        if (emojiLayout == null) {
            return;
        }

        Resources system = context.getResources();
        if (system == null || system.getConfiguration() == null) {
            return;
        }
        Configuration cf = system.getConfiguration();
        // In landscape the dialog is dismissed and keyboardShown is left unchanged.
        if (cf.orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (isShowing()) {
                dismiss();
            }
            return;
        }

        keyboardShown = isKeyboardShowing;
        ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();

        if (keyboardShown) {
            setEmojiPanelShown(false);
            layoutParams.height = keyboardHeight;
        } else {
            if (emojiButton.isSelected()) {
                setEmojiPanelShown(true);
                layoutParams.height = panelHeight;
            } else {
                if (isShowing()) {
                    dismiss();
                }
            }
        }
        emojiLayout.setLayoutParams(layoutParams);
    }

    /**
     * Uses alpha rather than visibility, so the emoji layout keeps its height and space under the
     * input when hidden.
     */
    public final void setEmojiPanelShown(boolean visible) {
        emojiButton.setSelected(visible);
        emojiLayout.setAlpha(visible ? 1.f : 0.f);
    }

    // 清空at name
    public final void clearNickName() {
        if (chatLayout != null) {
            chatLayout.setNickName("");
        }
    }

    // 设置at name
    public final void setNickNameWithAt(String name) {
        if (chatLayout != null) {
            try {
                chatLayout.setNickName("@" + name);
            } catch (Exception e) {
                Logger3.log("dev2", "e:" + e.toString());
            }
        }
    }

    /**
     * The window is stretched to fill the screen so the input and panel can sit at the bottom.
     * initViews must run before setupListeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds5.dialogTopicChatInput);
        Window dialogWindow = getWindow();
        final WindowManager.LayoutParams windowManagerParams = dialogWindow.getAttributes();
        windowManagerParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManagerParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowManagerParams);
        setCancelable(true);
        // 软键盘控制类
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        initViews();
        setupListeners();
    }

    /**
     * These static accessors let the anonymous listeners above reach the dialog's fields;
     * setPanelHeight returns the value it stores.
     */
    public static InputMethodManager getInputMethodManager(TopicChatInputDialog dialog) {
        return dialog.inputMethodManager;
    }

    public static EditText getInputEditText(TopicChatInputDialog dialog) {
        return dialog.inputEditText;
    }

    public static EmojiLayout getEmojiLayout(TopicChatInputDialog dialog) {
        return dialog.emojiLayout;
    }

    public static Context getDialogContext(TopicChatInputDialog dialog) {
        return dialog.context;
    }

    public static ViewGroup getPanelContainer(TopicChatInputDialog dialog) {
        return dialog.panelContainer;
    }

    public static ChatLayout getChatLayout(TopicChatInputDialog dialog) {
        return dialog.chatLayout;
    }

    public static int setPanelHeight(TopicChatInputDialog dialog, int panelHeight) {
        dialog.panelHeight = panelHeight;
        return panelHeight;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The soft input mode is set before show so the window opens with the keyboard in the wanted
     * state. With isShow true the field is focused and the emoji panel is hidden; with false the
     * panel is shown instead. Any @ prefix is cleared.
     */
    public void showInput(boolean isShow) {
        if (getWindow() != null) {
            if (isShow) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }

        show();

        View focusView = inputEditText;
        if (isShow) {
            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            if (focusView != null) {
                focusView.clearFocus();
            }
        }
        setEmojiPanelShown(!isShow);
        clearNickName();
    }

    // 来自AT
    public void showWithNickName(boolean isShow, String nickName) {
        if (getWindow() != null) {
            if (isShow) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }

        show();

        View focusView = inputEditText;

        if (isShow) {
            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            if (focusView != null) {
                focusView.clearFocus();
            }
        }
        setEmojiPanelShown(!isShow);
        setNickNameWithAt(nickName);
    }
}
