/*
 * Full-screen input dialog that hosts a MatchChatNewLayout and swaps between the soft keyboard and
 * an emoji panel placed under it. A layout listener on the root compares the window's visible
 * frame between layouts. When the keyboard opens, the emoji panel takes the keyboard's height but
 * turns transparent, reserving the space. When the keyboard closes, the panel shows at its
 * original height if the emoji toggle is on, and otherwise the dialog closes. Root height changes
 * go out on LiveEventBus under a key built from the host context's hash, and dismiss posts 0 on
 * the same key.
 */
package com.fennevo.mobile.baselib.widget.chat;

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
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

public class MatchChatInputDialog extends Dialog {

    public MatchChatNewLayout chatLayout;
    public ViewGroup rootLayout;
    public EditText inputEdit;
    public View emojiSwitch;
    public EmojiLayout emojiLayout;
    public InputMethodManager inputMethodManager;
    /**
     * True while the last visible-frame change was judged to be the keyboard opening.
     */
    public boolean keyboardShown;
    /**
     * Emoji panel height as first laid out; it is used when the panel replaces the keyboard and
     * restored on dismiss.
     */
    public int panelHeight;
    public Context chatContext;

    public MatchChatInputDialog(Context context, MatchChatNewLayout chatLayout) {
        super(context, StyleRes2.LiveInputTextDialog);
        this.chatContext = context;
        this.chatLayout = chatLayout;
    }

    private void insertEmoji(String emoji) {
        // Inserts at the start of the selection, so a selected range is kept and the emoji lands
        // before it.
        int pos = inputEdit.getSelectionStart();
        Editable text = inputEdit.getEditableText();
        if (text != null) text.insert(pos, emoji);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            // The keyboard is hidden only if it was tracked as open. The flag and panel height are
            // then reset so that a later show starts from the original layout.
            if (keyboardShown) {
                inputEdit.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
            keyboardShown = false;
            ViewGroup.LayoutParams lp = emojiLayout.getLayoutParams();
            lp.height = panelHeight;
            emojiLayout.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting 0 on this context's key tells its listeners that the input area is gone.
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + chatContext.hashCode(),
                Integer.class).post(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_match_chat_input);

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        setCancelable(true);

        inputMethodManager = (InputMethodManager) chatContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        initChatView();
        bindListeners();
    }

    public final void initChatView() {
        ViewGroup container = findViewById(ViewIds3.fl_content);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The chat layout is added to this dialog's frame, and its input and emoji toggle views
        // are taken from it.
        container.addView(chatLayout, lp);

        inputEdit = chatLayout.getEditTextView();
        emojiSwitch = chatLayout.getEmojiIconView();

        emojiLayout = findViewById(ViewIds3.emoji_layout);
        // Read in a posted task because getHeight is still 0 before the view has been laid out.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                panelHeight = emojiLayout.getHeight();
            }
        });

        rootLayout = findViewById(ViewIds3.rl_root);
    }

    public final void bindListeners() {
        rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public Rect lastVisibleFrame = new Rect();
            public int keyboardThreshold = 0;
            public int lastRootHeight = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int currentHeight = rootLayout.getHeight();
                // Posts only real changes, and only while showing, so repeated layouts at the same
                // height send nothing.
                if (currentHeight != lastRootHeight && isShowing()) {
                    lastRootHeight = currentHeight;
                    LiveEventBus.get(
                            "KEY_LIVE_CHAT_HEIGTH_CHANGE_" + chatContext.hashCode(),
                            Integer.class).post(currentHeight);
                }
                Resources res = v.getContext().getResources();
                if (res == null || res.getConfiguration() == null) return;
                int orientation = res.getConfiguration().orientation;
                // Any orientation other than portrait closes the dialog instead of handling the
                // keyboard and panel.
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (isShowing()) dismiss();
                    return;
                }
                Rect frame = new Rect();
                MatchChatInputDialog.this.getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(frame);
                // An unchanged visible frame means no keyboard change, so nothing below runs.
                if (frame.height() == lastVisibleFrame.height()
                        && frame.width() == lastVisibleFrame.width()) {
                    return;
                }
                // A shrink of the visible frame by more than a fifth of the screen counts as the keyboard
                if (keyboardThreshold == 0) {
                    keyboardThreshold = ScreenUtils.getScreenHeight(getContext()) / 5;
                }
                // Example: on a 2000px screen the threshold is 400. A frame shrinking from 1900 to
                // 1100 gives 800, which is over 400, so the keyboard counts as shown and the panel
                // takes 800px. Growing back gives -800, clamped to 0, so it counts as hidden. The
                // first layout compares against an empty frame and also gives 0.
                int kbHeight = lastVisibleFrame.height() - frame.height();
                if (kbHeight < 0) kbHeight = 0;
                lastVisibleFrame = frame;
                boolean shown = kbHeight > keyboardThreshold;
                if (shown != keyboardShown) {
                    keyboardShown = shown;
                    ViewGroup.LayoutParams lp = emojiLayout.getLayoutParams();
                    // If the keyboard is up, the panel reserves its height invisibly. If the
                    // keyboard is down and the toggle is on, the panel shows at panelHeight.
                    // Otherwise the keyboard was closed with no emoji panel wanted, so the dialog
                    // closes.
                    if (keyboardShown) {
                        updateEmojiButton(false);
                        lp.height = kbHeight;
                    } else if (emojiSwitch.isSelected()) {
                        updateEmojiButton(true);
                        lp.height = panelHeight;
                    } else {
                        if (isShowing()) dismiss();
                    }
                    emojiLayout.setLayoutParams(lp);
                }
            }
        });

        emojiSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the toggle was on, emoji mode was active and the keyboard is brought back. If
                // it was off, the keyboard is hidden, and the layout listener then shows the panel
                // because the toggle is now selected.
                boolean wasSelected = v.isSelected();
                v.setSelected(!wasSelected);
                EditText edit = inputEdit;
                if (wasSelected) {
                    edit.requestFocus();
                    inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
                } else {
                    edit.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(
                            inputEdit.getWindowToken(), 0);
                }
            }
        });

        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(emoji));

        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sends a DEL key-down to the EditText so it deletes exactly as the backspace
                    // key would.
                    KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    inputEdit.dispatchKeyEvent(keyDown);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        View closeBtn = findViewById(ViewIds3.view_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hides the keyboard before dismissing, because dismiss itself hides it only
                    // when keyboardShown is set.
                    inputMethodManager.hideSoftInputFromWindow(
                            inputEdit.getWindowToken(), 0);
                    MatchChatInputDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * true marks the toggle and shows the panel fully opaque; false unmarks it and makes the panel
     * transparent while it keeps its size.
     */
    public final void updateEmojiButton(boolean mode) {
        emojiSwitch.setSelected(mode);
        emojiLayout.setAlpha(mode ? 1.0f : 0.0f);
    }
}
