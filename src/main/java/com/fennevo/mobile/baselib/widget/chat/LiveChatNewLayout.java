/*
 * Live-room chat input bar that inflates its own layout and, in every constructor, binds a text
 * watcher and a color-selection listener. The mode number in inputType drives applyInputMode,
 * which rebuilds the edit text: it sets the text color from chatColor, replaces the input filters,
 * and prefixes the draft with a horn-count icon, a barrage hint or a nickname reply prefix.
 * Keyboard show and hide, barrage selection, color selection and setNickName all go through
 * applyInputMode, so chatColor, nickName and hornCount take effect only if they are set before a
 * mode is applied.
 */
package com.fennevo.mobile.baselib.widget.chat;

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
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ChineseLengthFilter;
import com.app.mobile1.MaxLengthFilter;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ResIds;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.DensityUtil2;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ToastUtils;

import java.util.List;

public class LiveChatNewLayout extends ChatLayout {
    /**
     * This is the stored mode that onBindInput restores; reply mode 4 is applied without being
     * stored here.
     */
    public int inputType = 0;
    public TextView sendButton;
    public LiveChatEditText editText;
    public ImageView emojiIcon;
    public ImageView vipIcon;
    public ImageView animationPrefIcon;
    public LiveChatTopLayout topLayout;
    /**
     * The hint builders and the horn icon are built lazily on first use and then reused.
     */
    public SpannableStringBuilder defaultHint;
    public SpannableStringBuilder barrageHint;
    /**
     * A single builder is shared by every buildNickNamePrefix call and cleared each time.
     */
    public SpannableStringBuilder nickNamePrefix;
    public SpannableString hornIcon;
    /**
     * This is the default text color, which keyboard show, keyboard hide and barrage selection
     * reset to.
     */
    public String chatColor = "#505B71";
    public String nickName;
    public LivePackData selectBarrage = new LivePackData();
    /**
     * While this is zero, showKeyboard does not enter horn mode.
     */
    public long hornCount = 0L;

    public LiveChatNewLayout(@NonNull Context context) {
        super(context);
        this.inflateLayout();
        this.bindListeners();
    }

    public LiveChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout();
        this.bindListeners();
    }

    public LiveChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateLayout();
        this.bindListeners();
    }

    /**
     * These static accessors are called from the anonymous listeners in bindListeners;
     * setChatColor returns the value it stored.
     */
    public static TextView getSendButton(LiveChatNewLayout layout) {
        return layout.sendButton;
    }

    public static int calcInputHeight(LiveChatNewLayout layout, TextView textView) {
        return layout.calcTextHeight(textView);
    }

    public static String setChatColor(LiveChatNewLayout layout, String chatColor) {
        layout.chatColor = chatColor;
        return chatColor;
    }

    /**
     * Input modes: 4 nickname reply, 0 and 1 plain text, 2 horn, 3 barrage.
     */
    public final void applyInputMode(int type) {
        // The draft is read before anything changes, so modes 0 and 1 and the nickname-less horn
        // and barrage modes can put it back after the prefix.
        String inputText = this.editText.getContentText();
        int selectionStart;

        if (4 == type) {
            this.setInputChatColor(this.chatColor);
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            // Reply mode replaces the whole draft with the nickname prefix and places the cursor
            // after it; it sets no fixed text.
            SpannableStringBuilder currentStr = this.buildNickNamePrefix(4, this.nickName);
            this.editText.setText(currentStr);
            inputText = this.editText.getContentText();
            selectionStart = inputText.length();
            this.editText.setSelection(selectionStart);
        } else if (type == 0) {
            this.setInputChatColor(this.chatColor);
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            // Plain mode uses an empty fixed text, restores the draft unchanged and moves the
            // cursor to its end.
            this.editText.setFixedText(this.buildInputHint(type));
            SpannableStringBuilder preStr = new SpannableStringBuilder();
            preStr.append(inputText);
            this.editText.setText(preStr);
            selectionStart = preStr.length();
            this.setSelection(selectionStart);
        } else if (1 != type) {
            SpannableStringBuilder currentMSStr;
            MaxLengthFilter lengthFilter;
            if (2 == type) {
                this.setInputChatColor(this.chatColor);
                currentMSStr = this.buildInputHint(type);
                this.editText.setFixedText(currentMSStr);
                SpannableStringBuilder preStr = new SpannableStringBuilder();
                preStr.append(currentMSStr);
                // When a nickname is set, the draft is dropped in favour of the reply prefix and
                // the 20-character check below is skipped.
                if (this.nickName != null && !this.nickName.isEmpty()) {
                    SpannableStringBuilder currentStr = this.buildNickNamePrefix(type, this.nickName);
                    preStr.append(currentStr);
                } else {
                    preStr.append(inputText);
                }

                // The horn limit is the prefix length plus 20, so a 4-character prefix allows 24
                // characters in total and 20 for the message.
                lengthFilter = new MaxLengthFilter(currentMSStr.length() + 20);
                // A carried-over draft over 20 characters shows a toast and flags the filter as over limit.
                if ((this.nickName == null || this.nickName.isEmpty()) && inputText.length() > 20) {
                    ToastUtils.show(this.getContext().getString(ResIds.horn_content_too_long));
                    lengthFilter.setOverLimit(true);
                }

                // setText runs the filters that are already installed, so the horn filter goes in
                // only afterwards and the carried-over draft is inserted without being cut to the
                // horn limit.
                this.editText.setText(preStr);
                this.editText.setFilters(new InputFilter[]{lengthFilter});
                selectionStart = preStr.length();
                this.setSelection(selectionStart);
            } else if (3 == type) {
                // Barrage mode keeps the 400 limit and puts the cached barrage hint in front of
                // the text.
                this.setInputChatColor(this.chatColor);
                this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
                currentMSStr = this.buildInputHint(type);
                this.editText.setFixedText(currentMSStr);
                SpannableStringBuilder preStr = new SpannableStringBuilder();
                preStr.append(currentMSStr);
                if (this.nickName != null && !this.nickName.isEmpty()) {
                    SpannableStringBuilder currentStr = this.buildNickNamePrefix(type, this.nickName);
                    preStr.append(currentStr);
                } else {
                    preStr.append(inputText);
                }

                this.editText.setText(preStr);
                selectionStart = preStr.length();
                this.setSelection(selectionStart);
            }
        } else {
            // Mode 1 repeats the mode 0 steps; the color listener switches to this mode so that a
            // newly picked color is applied to the text.
            this.setInputChatColor(this.chatColor);
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            this.editText.setFixedText(this.buildInputHint(type));
            SpannableStringBuilder preStr = new SpannableStringBuilder();
            preStr.append(inputText);
            this.editText.setText(preStr);
            selectionStart = preStr.length();
            this.setSelection(selectionStart);
        }

    }

    public SpannableStringBuilder buildInputHint(int type) {
        SpannableStringBuilder innerHintStr;
        // The horn prefix is rebuilt on every call because it shows the current hornCount, for
        // example x5 and a space when five horns are held; only the 20dp icon is cached.
        if (2 == type) {
            innerHintStr = new SpannableStringBuilder();
            if (this.hornIcon == null) {
                Drawable hornDrawable = ColorUtils3.getDrawable(this.getContext(), ResourceIds5.ic_horn);
                hornDrawable.setBounds(0, 0, (int) this.getResources().getDimension(DimenRes.dp_20), (int) this.getResources().getDimension(DimenRes.dp_20));
                hornIcon = SpanUtils2.imageSpan("　", hornDrawable);
            }

            SpannableString horStr = SpanUtils2.colorSpan("x" + this.hornCount + " ", Color.parseColor("#cb9a66"));
            innerHintStr.append(hornIcon).append(horStr);
            return innerHintStr;
        } else if (3 == type) {
            // The barrage hint is built once from the barrage_hint string and then returned as the
            // same instance.
            if (this.barrageHint == null) {
                this.barrageHint = new SpannableStringBuilder();
                String hintStr = this.getContext().getString(ResIds.barrage_hint);
                SpannableString spannableString = SpanUtils2.colorSpan(hintStr, Color.parseColor("#cb9a66"));
                this.barrageHint.append(spannableString);
            }

            return this.barrageHint;
        } else {
            if (this.defaultHint == null) {
                this.defaultHint = new SpannableStringBuilder("");
            }

            return this.defaultHint;
        }
    }

    public SpannableStringBuilder buildNickNamePrefix(int type, String nickName) {
        // The returned builder is the shared field, so a later call clears text that a caller may
        // still hold, and the type argument does not change the result. For the nickname Ann it
        // yields the colored name, a colon and then the reply_suffix string.
        if (this.nickNamePrefix == null) {
            this.nickNamePrefix = new SpannableStringBuilder("");
        } else {
            this.nickNamePrefix.clear();
        }

        SpannableString spannableString = SpanUtils2.colorSpan(nickName, Color.parseColor("#4171e3"));
        this.nickNamePrefix.append(spannableString);
        this.nickNamePrefix.append(":" + this.getContext().getString(ResIds.reply_suffix));
        return this.nickNamePrefix;
    }

    public final int calcTextHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int calcLineCount = 3;
        int textHeight;
        // Below four lines the height spans every line; from four lines on it spans only the last
        // three. With 40px lines and five lines, getLineTop(5)=200 minus getLineTop(2)=80 gives
        // 120, plus the compound top and bottom padding. getLayout() must not be null, so the view
        // has to be laid out first.
        if (lineCount < 4) {
            textHeight = textView.getLayout().getLineTop(lineCount);
        } else {
            Layout layout = textView.getLayout();
            int topY = layout.getLineTop(lineCount - calcLineCount);
            int bottomY = layout.getLineTop(lineCount);
            textHeight = bottomY - topY;
        }

        textHeight += textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight;
    }

    public void inflateLayout() {
        LayoutInflater.from(this.getContext()).inflate(LayoutIds5.layout_live_chat_new, this, true);
        this.editText = this.findViewById(ViewIds3.et_chat_input);
        this.sendButton = this.findViewById(ViewIds3.tv_send);
        this.emojiIcon = this.findViewById(ViewIds3.iv_emoji);
        this.animationPrefIcon = this.findViewById(ViewIds3.iv_animation_pref);
        this.vipIcon = this.findViewById(ViewIds3.iv_vip);
        this.topLayout = this.findViewById(ViewIds3.live_chat_top);
        // This initial filter stays only until applyInputMode installs a filter for a mode.
        this.editText.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
    }

    public final void bindListeners() {
        this.editText.addTextChangedListener(new SimpleTextWatcher() {
            public int padding;

            {
                // The 6dp of extra height is converted to pixels once per watcher.
                this.padding = DensityUtil2.dp2px(LiveChatNewLayout.this.getContext(), 6.0F);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Send is enabled whenever the field holds any text at all.
                LiveChatNewLayout.getSendButton(LiveChatNewLayout.this).setEnabled(!TextUtils.isEmpty(LiveChatNewLayout.this.editText.getText()));
                int lineCount = LiveChatNewLayout.this.editText.getLineCount();
                // Past three lines the max height is capped at the height of the last three lines
                // plus padding, so the field stops growing; setMaxHeight is called only when the
                // value changes.
                if (lineCount > 3) {
                    int height = LiveChatNewLayout.calcInputHeight(LiveChatNewLayout.this, LiveChatNewLayout.this.editText) + this.padding;
                    int maxHeight = LiveChatNewLayout.this.editText.getMaxHeight();
                    if (maxHeight != height) {
                        LiveChatNewLayout.this.editText.setMaxHeight(height);
                    }
                }

            }
        });
        this.topLayout.setOnChatColorItemSelectListener(new LiveChatTopLayout.OnChatColorItemSelectListener() {
            @Override
            public void onColorSelected(ChatTxtColor.ColorList color) {
                if (color != null) {
                    String colorStr = color.getValue();
                    // An empty color value is ignored; otherwise the color is stored and mode 1
                    // reapplies the input with it.
                    if (!TextUtils.isEmpty(colorStr)) {
                        LiveChatNewLayout.setChatColor(LiveChatNewLayout.this, colorStr);
                        LiveChatNewLayout.this.setInputType(1);
                    }
                }

            }
        });
    }

    public void setAnimationPrefSelected(boolean isSelected) {
        if (this.animationPrefIcon != null) {
            this.animationPrefIcon.setSelected(isSelected);
        }

    }

    public void setOnAnimationPrefClickListener(OnClickListener listener) {
        if (this.animationPrefIcon != null && listener != null) {
            this.animationPrefIcon.setOnClickListener(listener);
        }

    }

    @Override
    public void setOnBarrageClickListener(OnClickListener listener) {
        if (this.topLayout != null) {
            this.topLayout.setOnBarrageClickListener(listener);
        }

    }

    @Override
    public void setOnColorClickListener(OnClickListener listener) {
        if (this.topLayout != null) {
            this.topLayout.setOnColorClickListener(listener);
        }

    }

    @Override
    public void setOnHornClickListener(OnClickListener listener) {
        if (this.topLayout != null) {
            this.topLayout.setOnHornClickListener(listener);
        }

    }

    @Override
    public void setOnHornShowClickListener(OnClickListener listener) {
        if (this.topLayout != null) {
            this.topLayout.setOnHornShowClickListener(listener);
        }

    }

    @Override
    public void setOnSendListener(OnClickListener listener) {
        if (this.sendButton != null) {
            this.sendButton.setOnClickListener(listener);
        }

    }

    @Override
    public void setOnTextClickListener(OnClickListener listener) {
        if (this.topLayout != null) {
            this.topLayout.setOnTextClickListener(listener);
        }

    }

    @Override
    public void setOnVipListener(OnClickListener listener) {
        if (this.vipIcon != null) {
            this.vipIcon.setOnClickListener(listener);
        }

    }

    @Override
    public void onStart() {
        // Through hideKeyboard this resets the input to plain mode with the default color.
        this.hideKeyboard();
    }

    @Override
    public void onBindInput() {
        // Clears both the draft and any nickname and then reapplies the stored mode, so a pending
        // reply falls back to inputType.
        if (this.editText != null) {
            this.editText.setText("");
        }

        if (this.nickName != null && !this.nickName.isEmpty()) {
            this.nickName = "";
        }

        this.setInputType(this.inputType);
    }

    @Override
    public void refreshColors() {
        if (this.topLayout != null) {
            this.topLayout.showDefaultState();
        }

    }

    @Override
    public void onPause() {
        if (this.topLayout != null) {
            this.topLayout.openColorPanel();
        }

    }

    @Override
    public void showKeyboard() {
        // Horn mode is entered only when horns are held; with zero horns the call changes nothing.
        if (this.topLayout != null && this.hornCount != 0L) {
            this.topLayout.showNoBarrage();
            this.chatColor = "#505B71";
            this.setInputType(2);
        }
    }

    @Override
    public void onDetach() {
        if (this.topLayout != null) {
            this.topLayout.onRelease();
        }

    }

    @Override
    public void hideKeyboard() {
        // Resets the top bar and returns to plain mode with the default color; nothing happens
        // when the top bar is missing.
        if (this.topLayout != null) {
            this.topLayout.initViewsDefault();
            this.chatColor = "#505B71";
            this.setInputType(0);
        }
    }

    @Override
    public EditText getEditTextView() {
        return this.editText;
    }

    @Override
    public ImageView getEmojiIconView() {
        return this.emojiIcon;
    }

    @Override
    public String getInputContent() {
        try {
            // Any exception produces an empty string.
            return this.editText.getContentText();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public LiveChatEditText getInputEt() {
        return this.editText;
    }

    @Override
    public int getInputType() {
        return this.inputType;
    }

    public ImageView getIvVip() {
        return this.vipIcon;
    }

    @Override
    public LiveChatTopLayout getLivChatTop() {
        return this.topLayout;
    }

    public String getNickName() {
        return this.nickName;
    }

    @Override
    public LivePackData getSelectBarrage() {
        return this.selectBarrage;
    }

    @Override
    public void setSelectBarrage(LivePackData barrage) {
        // A null barrage is ignored; otherwise the barrage is stored, the color is reset and
        // barrage mode 3 is applied before the top bar is updated.
        if (barrage != null) {
            this.selectBarrage = barrage;
            this.chatColor = "#505B71";
            this.setInputType(3);
            if (this.topLayout != null) {
                this.topLayout.setSelectBarrage(barrage);
            }
        }

    }

    @Override
    public String getSelectChatColor() {
        return this.chatColor;
    }

    @Override
    public void setHornCount(long count) {
        this.hornCount = count;
    }

    public void setInputType(int type) {
        this.inputType = type;
        this.applyInputMode(this.inputType);
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName = nickName;
        int currentType = this.inputType;
        // A non-empty name applies reply mode 4 without changing inputType, while a null or empty
        // name reapplies the stored mode.
        if (nickName != null && !TextUtils.isEmpty(nickName)) {
            currentType = 4;
        }

        this.applyInputMode(currentType);

    }

    @Override
    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        if (this.topLayout != null) {
            this.topLayout.setTextColors(colors);
        }

    }

    private void setInputChatColor(String chatColor) {
        try {
            // Night mode replaces the chosen color with a fixed one; an unparsable color string
            // throws inside parseColor and is caught, which leaves the previous text color.
            if (AppConfig.getInstance().isNightMode()) {
                this.editText.setTextColor(Color.parseColor("#CCFFFFFF"));
            } else {
                this.editText.setTextColor(Color.parseColor(chatColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setSelection(int selectionStart) {
        try {
            // setSelection throws when the index is beyond the text now in the view, for example
            // after a filter trimmed it; the exception is caught and the cursor is not moved.
            this.editText.setSelection(selectionStart);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
