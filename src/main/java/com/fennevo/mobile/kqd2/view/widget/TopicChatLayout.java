/*
 * Provides a ChatLayout whose edit field is rebuilt according to an input type. Types 0 and 1 hold
 * plain text limited to 400. Type 2 puts a horn image and "x<count>" in front and limits the typed
 * part to 20. Type 3 puts a colored barrage label in front. Type 4 replaces the text with a blue
 * nickname and a suffix. setInputType, setNickName, setSelectBarrage, showKeyboard and
 * hideKeyboard all go through applyInputStyle, which reads the current content before rebuilding
 * the text. A text watcher enables sending only when the field has text and limits the field's
 * height to about three lines.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.fennevo.mobile.baselib.widget.chat.ChatLayout;
import com.fennevo.mobile.baselib.widget.chat.LiveChatEditText;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.ChineseLengthFilter;
import com.app.mobile1.MaxLengthFilter;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StringRes6;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.DensityUtil2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.DrawableRes3;

import java.util.List;

public class TopicChatLayout extends ChatLayout {
    /**
     * Holds 0 to 3; type 4 is applied by setNickName without being stored here, so later calls
     * return to the stored type.
     */
    public int inputType = 0;// 输入类型
    /**
     * A hex string for Color.parseColor; showKeyboard, hideKeyboard and setSelectBarrage reset it
     * to this value, and night mode ignores it.
     */
    public String chatColor = "#505B71";  //聊天字体颜色
    public String nickName;
    public LivePackData selectedBarrage = new LivePackData(); // 选中的彩色弹幕
    public LiveChatEditText editText; // 输入框
    public TextView sendView; // 发送文字
    public ImageView emojiIconView; // 表情

    // 默认文本
    public SpannableStringBuilder defaultContent;
    // at 文本
    public SpannableStringBuilder nickNameContent;
    // 弹幕文本
    public SpannableStringBuilder hintContent;

    /**
     * Shown in the type 2 prefix as "x<count>"; a new value only appears when applyInputStyle next
     * rebuilds the text.
     */
    public long hornCount = 0;
    /**
     * An ideographic space carrying the horn image span, built once and reused for every type 2
     * prefix.
     */
    public SpannableString spaceIcon;

    /**
     * Each constructor inflates the views before adding the watcher, because the watcher is
     * attached to editText, which initView sets.
     */
    public TopicChatLayout(@NonNull Context context) {
        super(context);
        initView();
        addTextWatcher();
    }

    public TopicChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        addTextWatcher();
    }

    public TopicChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        addTextWatcher();
    }

    /**
     * Night mode always uses fixed translucent white. A color string that fails to parse is
     * caught, so the field keeps its previous color.
     */
    private void setInputChatColor(String color) {
        try {
            if (AppConfig.getInstance().isNightMode()) {
                editText.setTextColor(Color.parseColor("#CCFFFFFF"));
            } else {
                editText.setTextColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * EditText throws when the index is outside the text, so a bad length is printed instead of
     * crashing.
     */
    private void setSelection(int length) {
        try {
            editText.setSelection(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        hideKeyboard();
    }

    @Override
    public void refreshColors() {
    }

    @Override
    public void onPause() {

    }

    /**
     * Clears the text and nickname, then reapplies the current type so its prefix is rebuilt. A
     * null nickname stays null.
     */
    @Override
    public void onBindInput() {
        // 清空
        if (editText != null) {
            editText.setText("");
        }
        if (this.nickName != null && !nickName.isEmpty()) {
            this.nickName = "";
        }

        setInputType(this.inputType);
    }

    /**
     * Switches to type 2, with the horn prefix and the 20-character limit, and resets the color.
     */
    @Override
    public void showKeyboard() {
        this.chatColor = "#505B71";
        setInputType(2);
    }

    @Override
    public void onDetach() {

    }

    /**
     * Switches to plain type 0; onStart calls this, so the layout starts without a prefix.
     */
    @Override
    public void hideKeyboard() {
        this.chatColor = "#505B71";
        setInputType(0);
    }

    @Override
    public EditText getEditTextView() {
        return this.editText;
    }

    @Override
    public ImageView getEmojiIconView() {
        return this.emojiIconView;
    }

    /**
     * Returns "" when reading the content throws.
     */
    @Override
    public String getInputContent() {
        String inputContent = "";
        try {
            inputContent = editText.getContentText();
        } catch (Exception e) {
            Log.e("TopicChatLayout", "getInputContent: ", e);
        }
        return inputContent;
    }

    public LiveChatEditText getInputEt() {
        return this.editText;
    }

    @Override
    public int getInputType() {
        return this.inputType;
    }

    public String getNickName() {
        return this.nickName;
    }

    @Override
    public LivePackData getSelectBarrage() {
        return this.selectedBarrage;
    }

    @Override
    public String getSelectChatColor() {
        return this.chatColor;
    }

    public TextView getSendTv() {
        return this.sendView;
    }

    /**
     * Reads the content first so typed text survives a type change, and an unknown type returns
     * without changes. Example, type 2 with hornCount 5 and content "hi": the fixed text is the
     * space icon plus "x5 " (4 chars), the text becomes that plus "hi", the filter allows 20 + 4 =
     * 24, and the cursor goes to 6.
     */
    public final void applyInputStyle(int type) {
        String inputContent = editText.getContentText();
        Log.e("getInputContent", "changeInputStyle: " + inputContent);
        if (4 == type) {
            setInputChatColor(this.chatColor);
            // Type 4 replaces the whole text with the nickname, so typed content is dropped and
            // the cursor is placed after it.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder prefix = buildNickName(type, this.nickName);
            editText.setText(prefix);
            inputContent = editText.getContentText();
            editText.setSelection(inputContent.length());
        } else {
            int length = 0;
            if (type == 0) {
                setInputChatColor(this.chatColor);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
                // Types 0 and 1 take the same path: the fixed text is the shared empty builder,
                // and the content is kept as is.
                editText.setFixedText(buildPrefix(type));
                SpannableStringBuilder prefix = new SpannableStringBuilder();
                prefix.append(inputContent);
                editText.setText(prefix);
                length = prefix.length();
            } else if (1 == type) {
                setInputChatColor(this.chatColor);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
                editText.setFixedText(buildPrefix(type));
                SpannableStringBuilder prefix = new SpannableStringBuilder();
                prefix.append(inputContent);
                editText.setText(prefix);
                length = prefix.length();
            } else if (2 == type) {
                setInputChatColor(this.chatColor);
                SpannableStringBuilder fixedText = buildPrefix(type);
                editText.setFixedText(fixedText);
                SpannableStringBuilder prefix = new SpannableStringBuilder();
                prefix.append(fixedText);
                // A non-empty nickname takes the place of the typed content rather than being
                // added to it.
                if (this.nickName == null || this.nickName.isEmpty()) {
                    prefix.append(inputContent);
                } else {
                    prefix.append(buildNickName(type, this.nickName));
                }

                // 限制20个字
                int maxLength = 20;
                MaxLengthFilter maxLengthFilter = new MaxLengthFilter(maxLength + fixedText.length());
                // Over 20 typed characters shows a tip and marks the filter over its limit. The
                // filter is installed after setText, so the rebuilt text itself passes through
                // unfiltered.
                if (inputContent.length() > maxLength) {
                    ToastUtils.show(getContext().getString(StringRes6.maxLengthTip));
                    maxLengthFilter.setOverLimit(true);
                }
                editText.setText(prefix);
                editText.setFilters(new InputFilter[]{maxLengthFilter});
                length = prefix.length();
            } else if (3 == type) {
                setInputChatColor(this.chatColor);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
                SpannableStringBuilder fixedText = buildPrefix(type);
                editText.setFixedText(fixedText);
                SpannableStringBuilder prefix = new SpannableStringBuilder();
                prefix.append(fixedText);
                if (this.nickName == null || this.nickName.isEmpty()) {
                    prefix.append(inputContent);
                } else {
                    prefix.append(buildNickName(type, this.nickName));
                }
                editText.setText(prefix);
                length = prefix.length();
            } else {
                return;
            }
            // Moves the cursor to the end of the rebuilt text.
            setSelection(length);
        }
    }

    /**
     * The type 2 prefix is rebuilt on every call so the current hornCount shows. The type 3 label
     * is built once and cached. Every other type gets one shared empty builder, so callers receive
     * the same instances each time.
     */
    public SpannableStringBuilder buildPrefix(int type) {
        if (2 == type) {
            SpannableStringBuilder prefix = new SpannableStringBuilder();

            // 空格
            if (spaceIcon == null) {
                Drawable mDrawable = getResources().getDrawable(DrawableRes3.hornIcon);
                // The horn image is sized to a 20 dp square so it lines up with the text.
                mDrawable.setBounds(0, 0, (int) getResources().getDimension(DimenRes2.dp_20), (int) getResources().getDimension(DimenRes2.dp_20));
                spaceIcon = SpanUtils2.imageSpan("\u3000", mDrawable);
            }
            int color = Color.parseColor("#cb9a66");
            SpannableString span3 = SpanUtils2.colorSpan("x" + hornCount + " ", color);
            prefix.append(spaceIcon).append(span3);

            return prefix;
        } else if (3 == type) {
            if (hintContent == null) {
                hintContent = new SpannableStringBuilder();
                int color = Color.parseColor("#cb9a66");
                SpannableString span = SpanUtils2.colorSpan(getContext().getString(StringRes6.barragePrefix), color);
                hintContent.append(span);
            }
            return hintContent;
        } else {
            if (defaultContent == null) {
                defaultContent = new SpannableStringBuilder("");
            }
        }
        return defaultContent;
    }

    /**
     * Reuses and clears one builder, so a value returned earlier changes on the next call.
     * Example, name "Ann": blue "Ann", then ":" and the suffix string.
     */
    public SpannableStringBuilder buildNickName(int type, String nickName) {
        if (this.nickNameContent == null) {
            this.nickNameContent = new SpannableStringBuilder("");
        } else {
            this.nickNameContent.clear();
        }
        int color = Color.parseColor("#4171e3");
        SpannableString span = SpanUtils2.colorSpan(nickName, color);
        this.nickNameContent.append(span);
        this.nickNameContent.append(":" + getContext().getString(StringRes6.nickNameSuffix));
        return this.nickNameContent;
    }

    @Override
    public void setOnBarrageClickListener(OnClickListener onClickListener) {

    }

    @Override
    public void setOnHornShowClickListener(OnClickListener onClickListener) {

    }

    @Override
    public void setOnHornClickListener(OnClickListener onClickListener) {

    }

    @Override
    public void setOnColorClickListener(OnClickListener onClickListener) {

    }

    @Override
    public void setOnTextClickListener(OnClickListener onClickListener) {

    }

    /**
     * The only listener setter here that does anything; without a send view the listener is
     * ignored.
     */
    @Override
    public void setOnSendListener(OnClickListener onSendListener) {
        if (sendView != null) {
            sendView.setOnClickListener(onSendListener);
        }
    }

    /**
     * Only stores the count; the prefix is not refreshed until the next style change.
     */
    @Override
    public void setHornCount(long hornCount) {
        this.hornCount = hornCount;
    }

    @Override
    public void setTextColors(List<ChatTxtColor.ColorList> colors) {

    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        applyInputStyle(this.inputType);
    }

    /**
     * An empty or null name reapplies the stored type; otherwise type 4 is applied. The name is
     * stored either way, so types 2 and 3 use it on later rebuilds.
     */
    @Override
    public void setNickName(String nickName) {
        this.nickName = nickName;
        int type = nickName == null || TextUtils.isEmpty(nickName) ? inputType : 4;
        applyInputStyle(type);
    }

    /**
     * A null barrage is ignored; otherwise the field switches to type 3 with the default color.
     */
    @Override
    public void setSelectBarrage(LivePackData selectedBarrage) {
        if (selectedBarrage != null) {
            this.selectedBarrage = selectedBarrage;
            this.chatColor = "#505B71";
            setInputType(3);
        }
    }


    /**
     * Up to three lines, the result is the full text height. From four lines on, it is the height
     * of the last three: with 5 lines of 40 px, getLineTop(5) 200 minus getLineTop(2) 80 gives
     * 120. The compound top and bottom padding is then added.
     */
    public final int measureTextHeight(TextView textView) {
        int line = textView.getLineCount();
        int height;
        if (line < 4) {
            height = textView.getLayout().getLineTop(line);
        } else {
            Layout layout = textView.getLayout();
            int headIndex = 3;
            int headHeight = layout.getLineTop(line - headIndex);
            height = layout.getLineTop(line) - headHeight;
        }
        return height + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    /**
     * Starts with a ChineseLengthFilter, which any later applyInputStyle call replaces with its
     * own filters.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes4.topicChatLayout, this, true);
        this.editText = findViewById(ViewIds5.chatInput);
        this.sendView = findViewById(ViewIds5.sendText);
        this.emojiIconView = findViewById(ViewIds5.emojiIcon);

        editText.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
    }

    public final void addTextWatcher() {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            // Extra 6 dp added to the measured height so the capped field is not cut flush at a
            // line edge.
            public int maxHeightOffset = DensityUtil2.dp2px(getContext(), 6F);

            @Override
            public void afterTextChanged(Editable s) {

                super.afterTextChanged(s);
                // Sending is enabled whenever the field has any text, so in type 2 the prefix
                // alone enables it.
                if (!TextUtils.isEmpty(editText.getText())) {
                    getSendView(TopicChatLayout.this).setEnabled(true);
                } else {
                    getSendView(TopicChatLayout.this).setEnabled(false);
                }

                // Past three lines, the max height is capped at three lines plus the offset so the
                // field scrolls instead of growing. It is only set when the value changes.
                if (editText.getLineCount() > 3) {
                    int width = computeTextHeight(TopicChatLayout.this, editText) + maxHeightOffset;
                    if (editText.getMaxHeight() != width) {
                        editText.setMaxHeight(width);
                    }
                }
            }
        });
    }

    /**
     * Static accessors used by the anonymous text watcher to reach this layout's members.
     */
    public static TextView getSendView(TopicChatLayout topicChatLayout) {
        return topicChatLayout.sendView;
    }

    public static int computeTextHeight(TopicChatLayout topicChatLayout, TextView tv) {
        return topicChatLayout.measureTextHeight(tv);
    }

}
