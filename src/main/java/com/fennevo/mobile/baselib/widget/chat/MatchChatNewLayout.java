/*
 * A smaller chat input bar that inflates layout_match_chat_new and limits input through
 * ChineseLengthFilter(400, 200). It keeps the send view enabled only while there is text and caps
 * the input's height once it passes three lines. The host wires the edit text and emoji icon
 * through their getters and attaches the send action with setOnSendListener.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.ChineseLengthFilter;
import com.app.mobile1.DensityUtil2;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.ViewIds3;

public class MatchChatNewLayout extends FrameLayout {

    private ImageView emojiIcon;
    private TextView sendTv;
    private EditText inputEt;

    public MatchChatNewLayout(@NonNull Context context) {
        // The shorter constructors chain to the three-argument one, so initViews and then
        // initListeners run exactly once.
        this(context, null);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_match_chat_new, this, true);
        inputEt = findViewById(ViewIds3.et_input);
        sendTv = findViewById(ViewIds3.tv_send);
        emojiIcon = findViewById(ViewIds3.iv_emoji);
        inputEt.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
    }

    private void initListeners() {
        inputEt.addTextChangedListener(new SimpleTextWatcher() {
            // A 6 dp margin added to the measured text height when capping the input.
            private int spacing = DensityUtil2.dp2px(getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                boolean hasText = !TextUtils.isEmpty(inputEt.getText());
                sendTv.setEnabled(hasText);
                // From the fourth line on, maxHeight becomes three lines plus padding and 6 dp.
                // setMaxHeight is called only when that value changes.
                if (inputEt.getLineCount() > 3) {
                    int textHeight = measureTextHeight(inputEt);
                    int maxHeight = textHeight + spacing;
                    if (inputEt.getMaxHeight() != maxHeight) {
                        inputEt.setMaxHeight(maxHeight);
                    }
                }
            }
        });
    }

    /**
     * Below 4 lines, the full text height is used. Otherwise only the last three lines count.
     * Example: 6 lines of 40 px give getLineTop(6) = 240 minus getLineTop(3) = 120, which is 120,
     * plus the compound padding.
     */
    private int measureTextHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int textHeight;

        if (lineCount < 4) {
            textHeight = textView.getLayout().getLineTop(lineCount);
        } else {
            Layout layout = textView.getLayout();
            int lineCount3 = layout.getLineTop(lineCount - 3);
            int lineCount4 = layout.getLineTop(lineCount);
            textHeight = lineCount4 - lineCount3;
        }

        return textHeight + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    public EditText getEditTextView() {
        return inputEt;
    }

    public ImageView getEmojiIconView() {
        return emojiIcon;
    }

    /**
     * Any exception while reading the input returns an empty string.
     */
    public String getInputContent() {
        try {
            return inputEt.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setOnSendListener(SingleClickListener listener) {
        if (null != sendTv) {
            sendTv.setOnClickListener(listener);
        }
    }
}
