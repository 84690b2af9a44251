/*
 * Shows a chat input bar whose emoji panel is kept in step with the soft keyboard. The constructor
 * inflates the layout and calls initViews, which finds the child views and binds the listeners.
 * After the first layout pass it records the panel's measured height and starts listening for
 * keyboard changes. Keyboard events reach processKeyboardChange, which resizes, reveals or hides
 * the panel. Clicks on the emoji, clear and send controls read and set the emojiPanelShown flag
 * and the emoji icon's selected state to decide what to show. Sent text is filtered by
 * getInputContent and handed to the OnSendListener.
 */
package com.fennevo.mobile.baselib.widget.input;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fennevo.mobile.baselib.widget.chat.EmojiLayout;
import com.fennevo.mobile.baselib.widget.chat.LiveChatEditText;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ResIds;
import com.app.mobile1.KeyboardHeightProvider;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.DensityUtil2;

/**
 * 聊天输入框，处理键盘弹出和收起。
 */
public class SimpleInputView extends FrameLayout {

    public LiveChatEditText editText;
    public View ivEmoji;
    public EmojiLayout emojiLayout;
    public ViewGroup container;
    public View ivClear;
    public TextView tvSend;
    public OnSendListener sendListener;
    public InputMethodManager inputMethodManager;

    /**
     * Panel height in pixels used while the emoji icon is selected; the posted block in initViews
     * replaces it with the panel's measured height.
     */
    public int emojiHeight = 100;
    public boolean emojiPanelShown = false;
    /**
     * Last keyboard state reported in portrait; landscape events return before this is set.
     */
    public boolean keyboardVisible;

    /**
     * When true, sending empties the input right after the text has been read.
     */
    public boolean clearNow = true;

    public SimpleInputView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LayoutIds5.view_simple_input, this, true);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        editText = (LiveChatEditText) findViewById(ViewIds3.et_input);
        ivEmoji = findViewById(ViewIds3.iv_emoji);

        emojiLayout = (EmojiLayout) findViewById(ViewIds3.emoji_layout);
        container = (ViewGroup) findViewById(ViewIds3.layout_input_container);
        ivClear = findViewById(ViewIds3.iv_clear);
        tvSend = (TextView) findViewById(ViewIds3.tv_send);

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Posted so it runs after layout, since emojiLayout.getHeight() is 0 before that. Keyboard
        // tracking is set up only when the context is an AppCompatActivity, and the panel then
        // starts hidden.
        post(() -> {
            if (context instanceof AppCompatActivity) {
                KeyboardHeightProvider provider = new KeyboardHeightProvider((AppCompatActivity) context);
                provider.addKeyBoardChangeListener((isKeyBoardShow, keyboardHeight) -> {
                    onKeyboardChanged(isKeyBoardShow, keyboardHeight);
                });
            }
            emojiHeight = emojiLayout.getHeight();
            hideEmojiPanel();
        });
        bindListeners();
    }

    private void onKeyboardChanged(boolean isKeyBoardShow, int keyboardHeight) {
        processKeyboardChange(keyboardHeight, isKeyBoardShow);
    }

    public final void bindListeners() {
        editText.addTextChangedListener(new SimpleTextWatcher() {

            // 6dp converted to pixels once per watcher and added on top of the measured three-line
            // height.
            public final int padding = DensityUtil2.dp2px(AppContext2.getApp(), 6f);

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Send is enabled only while the raw text is non-empty; clearInput sets "", which
                // runs this again and leaves Send disabled.
                tvSend.setEnabled(!TextUtils.isEmpty(editText.getText()));
                // The max height is capped only past three lines, so the box grows freely up to
                // three lines; setMaxHeight is skipped when the value has not changed.
                if (editText.getLineCount() > 3) {
                    int d = padding + measureInputHeight(editText);
                    if (editText.getMaxHeight() != d) {
                        editText.setMaxHeight(d);
                    }
                }
            }
        });

        tvSend.setOnClickListener(this::onSendClick);
        ivClear.setOnClickListener(this::onClearClick);
        ivEmoji.setOnClickListener(this::onEmojiClick);

        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(emoji));
        emojiLayout.setOnEmojiDeleteClickListener(this::onEmojiDeleteClick);
    }

    private void onSendClick(View v) {
        // Disabled first so a second tap cannot send again; afterTextChanged turns it back on only
        // when it sees non-empty text.
        tvSend.setEnabled(false);
        // Read before clearInput, so the listener still receives the typed text even when clearNow
        // empties the box.
        String content = getInputContent();
        if (clearNow) {
            clearInput();
        }
        OnSendListener listener = sendListener;
        if (listener != null) {
            listener.onSend(content);
        }
    }

    public String getInputContent() {
        try {
            // Removes every match of the regex resource from the content text; any failure, such
            // as a malformed pattern, is logged and yields an empty string.
            return editText.getContentText().replaceAll(getContext().getString(ResIds.input_filter_regex), "");
        } catch (Exception e) {
            Log.e("SimpleInputView", "getInputContent: ", e);
            return "";
        }
    }

    public void clearInput() {
        if (editText != null) {
            editText.setText("");
        }
    }

    private void onClearClick(View v) {
        // Closes the keyboard and the panel; the whole bar is hidden only when the filtered
        // content is empty, so typed text keeps it on screen.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        hideEmojiPanel();
        String content = getInputContent();
        if (TextUtils.isEmpty(content)) {
            setVisibility(GONE);
        }
    }

    public void hideEmojiPanel() {
        emojiPanelShown = false;
        emojiLayout.setVisibility(GONE);
        ivClear.setVisibility(GONE);
    }

    public void showInput() {
        emojiPanelShown = true;
        emojiLayout.setVisibility(VISIBLE);
        ivClear.setVisibility(VISIBLE);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void onEmojiClick(View v) {
        // The selected state read before toggling picks the branch: unselected means open the
        // emoji panel in place of the keyboard, selected means go back to the keyboard.
        boolean selected = v.isSelected();
        v.setSelected(!selected);
        if (!selected) {
            Log.e("SimpleInputView", "ivEmoji.setOnClickListener: v.isSelected = " + !selected);
            // The panel is made opaque at emojiHeight and the bar visible, then focus and the
            // keyboard are dropped, so the keyboard callback later sees a close with the icon
            // still selected.
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            setIvEmojiSelected(true);
            layoutParams.height = emojiHeight;
            emojiPanelShown = true;
            emojiLayout.setVisibility(View.VISIBLE);
            ivClear.setVisibility(VISIBLE);
            setVisibility(View.VISIBLE);
            editText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            // Reopening the keyboard triggers processKeyboardChange, which clears the icon's
            // selection and turns the panel into a transparent spacer.
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    private void insertEmoji(String emoji) {
        // Inserts at the cursor position rather than appending, leaving the text on either side in
        // place.
        int start = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (editable != null) {
            editable.insert(start, emoji);
        }
    }

    private void onEmojiDeleteClick(View v) {
        try {
            // Only a key-down DEL is sent, which the edit text handles as a single backspace.
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            editText.dispatchKeyEvent(keyEventDown);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIvEmojiSelected(boolean active) {
        ivEmoji.setSelected(active);
        // Alpha 0 keeps the panel in the layout, taking up its height, while drawing nothing;
        // alpha 1 shows the emojis.
        emojiLayout.setAlpha(active ? 1.0F : 0.0F);
    }

    public final void processKeyboardChange(int heightDiff, boolean isOpen) {
        if (emojiLayout == null) {
            return;
        }
        Resources res = getContext().getResources();
        if (res == null || res.getConfiguration() == null) {
            return;
        }
        // In landscape the panel is only hidden, and the keyboard state is not recorded.
        if (res.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (emojiPanelShown) {
                hideEmojiPanel();
            }
            return;
        }

        keyboardVisible = isOpen;
        ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
        // Keyboard open: the panel becomes a visible but transparent block as tall as the
        // keyboard, so a heightDiff of 800 gives an 800px spacer.
        if (keyboardVisible) {
            setIvEmojiSelected(false);
            layoutParams.height = heightDiff;
            emojiPanelShown = true;
            emojiLayout.setVisibility(View.VISIBLE);
            ivClear.setVisibility(VISIBLE);
        } else {
            Log.e("SimpleInputView", "processKeyboardChangedEvent: ivEmoji.isSelected() = " + ivEmoji.isSelected());
            // Keyboard closed: a selected emoji icon means the user switched to emojis, so the
            // panel stays at emojiHeight and turns opaque; otherwise an open panel is dismissed,
            // and an empty bar is hidden as well.
            if (ivEmoji.isSelected()) {
                setIvEmojiSelected(true);
                layoutParams.height = emojiHeight;
            } else {
                if (emojiPanelShown) {
                    hideEmojiPanel();
                    if (TextUtils.isEmpty(getInputContent())) {
                        setVisibility(GONE);
                    }
                }
            }
        }
        // Applied once for every portrait branch so that the height change takes effect.
        emojiLayout.setLayoutParams(layoutParams);
    }

    /**
     * Returns the pixel height of at most three lines plus the top and bottom compound padding.
     * With 40px lines, 2 lines give getLineTop(2)=80, and 5 lines give
     * getLineTop(5)-getLineTop(2)=200-80=120, the height of the last three lines. It needs a
     * laid-out text view, because getLayout() is null before layout.
     */
    public final int measureInputHeight(TextView textView) {
        int lines = textView.getLineCount();
        int h;
        if (lines < 4) {
            h = textView.getLayout().getLineTop(lines);
        } else {
            Layout layout = textView.getLayout();
            int line1 = layout.getLineTop(lines - 3);
            int line2 = layout.getLineTop(lines);
            h = line2 - line1;
        }
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        h += padding;
        return h;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    public void setClearNow(boolean innerClear) {
        this.clearNow = innerClear;
    }

    public interface OnSendListener {

        void onSend(String content);

    }

}
