/*
 * Wraps an input field and a small top hint label in one layout. The two-argument constructor
 * inflates the layout, reads the XML attributes into the public fields, applies them and installs
 * the focus and text listeners, in that order, because each later step uses the views found first.
 * While the user types, one text watcher does several jobs: it forwards events to an optional
 * outside watcher, slides the top label in when the box gains content and out when it empties, and
 * switches text size and typeface between the empty and filled states. When has_space is false, it
 * also regroups the text with a space after every spaceLength characters, and getText returns the
 * content with those spaces removed.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatRelativeLayout;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.StyleableRes;
import com.app.mobile1.LayoutIds5;

import java.util.Objects;

public class AnimationEditText extends SkinCompatRelativeLayout {
    public float height;
    public TextView hintView;
    public CommonEditText editText;
    public CharSequence hint;
    public int hintColor;
    public int inputType;
    public boolean showDelete;
    /**
     * With grouping on, this counts only non-space characters, because applyAttributes widens the
     * length filter by the number of spaces that will be inserted.
     */
    public int maxLength;
    public int maxLines;
    public int paddingTop;
    /**
     * Sets the group size for space insertion and defaults to 4. With grouping on, a value of 0
     * makes the division in applyAttributes throw ArithmeticException.
     */
    public int spaceLength;
    /**
     * Grouping runs only when this is false, so the XML default of true leaves the text as typed.
     */
    public boolean hasSpace;
    public float editTextSize;
    public float editTextHintSize;
    public float hintSize;
    public int gravity;
    public int hintTopColor;
    public String digits;
    public boolean hasTopHints;
    /**
     * Outside watcher that receives the wrapped events; it is read on each callback, so it can be
     * set at any time.
     */
    public TextWatcher textWatcher;
    public Typeface typeface = null;
    public View.OnFocusChangeListener focusChangeListener;

    public AnimationEditText(Context context) {
        this(context, null);
    }

    public AnimationEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // readAttributes must come first, because it inflates the layout and finds hintView and
        // editText, which applyAttributes and initListeners both dereference.
        readAttributes(context, attrs);
        applyAttributes();
        initListeners();
        initPlaceholder();
    }

    public AnimationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initPlaceholder() {
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.AnimationEditText);
        try {
            // The layout is inflated before any attribute is read, so the child views exist when
            // they are styled. The TypedArray is recycled in finally even if inflation throws.
            LayoutInflater.from(context).inflate(LayoutIds5.layout_animation_edit_text, this);
            hintView = findViewById(ViewIds3.tv_top_hint);
            editText = findViewById(ViewIds3.et_input);
            hint = a.getString(StyleableRes.AnimationEditText_android_hint);
            digits = a.getString(StyleableRes.AnimationEditText_android_digits);
            hintColor = a.getColor(StyleableRes.AnimationEditText_android_textColorHint, -6971984);
            hintTopColor = a.getColor(StyleableRes.AnimationEditText_hintTopColor, -6971984);
            height = a.getDimension(StyleableRes.AnimationEditText_android_height, getResources().getDimension(DimenRes.dp_68));
            paddingTop = a.getDimensionPixelSize(StyleableRes.AnimationEditText_android_paddingTop, (int) getResources().getDimension(DimenRes.dp_32));
            inputType = a.getInteger(StyleableRes.AnimationEditText_android_inputType, 0);
            gravity = a.getInteger(StyleableRes.AnimationEditText_android_gravity, 17);
            maxLines = a.getInteger(StyleableRes.AnimationEditText_android_maxLines, 1);
            showDelete = a.getBoolean(StyleableRes.AnimationEditText_show_delete, false);
            maxLength = a.getInteger(StyleableRes.AnimationEditText_android_maxLength, 15);
            spaceLength = a.getInteger(StyleableRes.AnimationEditText_space_length, 4);
            hasSpace = a.getBoolean(StyleableRes.AnimationEditText_has_space, true);
            hasTopHints = a.getBoolean(StyleableRes.AnimationEditText_hasTopHints, true);

            editTextSize = a.getDimension(StyleableRes.AnimationEditText_editTextSize, getResources().getDimension(DimenRes.sp_16));
            editTextHintSize = a.getDimension(StyleableRes.AnimationEditText_editTextHintSize, getResources().getDimension(DimenRes.sp_16));
            hintSize = a.getDimension(StyleableRes.AnimationEditText_hintSize, getResources().getDimension(DimenRes.sp_10));
        } finally {
            a.recycle();
        }
    }

    public final void applyAttributes() {
        hintView.setTextColor(hintTopColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        editText.setInputType(inputType);
        editText.setHintTextColor(hintColor);
        editText.setMaxLines(maxLines);

        int spaceMum = 0;
        if (!hasSpace) {
            // Example: maxLength 15 and spaceLength 4 give 3 extra slots, so the filter allows 18
            // characters, enough for 1234 5678 9012 345.
            spaceMum = maxLength / spaceLength;
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength + spaceMum)};
        editText.setFilters(filters);
        setEditTextHintSize(false);
        editText.setDelete(showDelete);
        if (!TextUtils.isEmpty(digits)) {
            // Restricts typed characters to those in the digits string; a missing or empty
            // attribute leaves key handling to the input type.
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }

    public final void initListeners() {
        // The listener editText already had is kept, so the wrapper calls it first and then the
        // one set through setOnEditTextFocusChangeListener.
        final View.OnFocusChangeListener listener = editText.getOnFocusChangeListener();
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) {
                    listener.onFocusChange(v, hasFocus);
                }

                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            /**
             * 改变之前长度
             */
            private int beforeLength = 0;

            /**
             * 改变之后长度
             */
            private int afterLength = 0;

            /**
             * 是否重置了EditText的内容
             */
            private boolean resetText = false;

            /**
             * EditText的Cursor位置
             */
            private int cursorPosition = 0;

            /**
             * 原始数据
             */
            private StringBuffer digitsBuffer = new StringBuffer();

            /**
             * 空格数目
             */
            private int spaceCount = 0;

            /**
             * 放置空格后的字符数组
             */
            private char[] changedTextCharArray;

            /**
             * EditText内容改变之前回调
             *
             * @param s     内容
             * @param start 开始位置
             * @param count 被替换的长度
             * @param after 新增的长度
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // With grouping on, this records the old length and its space count and empties
                // digitsBuffer, which onTextChanged then refills with the whole new text.
                if (!hasSpace) {
                    // 内容改变前长度
                    beforeLength = s.length();
                    if (digitsBuffer.length() > 0) {
                        digitsBuffer.delete(0, digitsBuffer.length());
                    }
                    // 计算出空多少个空格
                    spaceCount = 0;
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == ' ') {
                            spaceCount++;
                        }
                    }
                }
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            /**
             * EditText内容改变之中回调
             *
             * @param s      内容
             * @param start  开始位置
             * @param before 被替换的长度
             * @param count  新增的长度
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Decides whether afterTextChanged will regroup. If the length is unchanged, the
                // text is shorter than spaceLength, or this pass comes from the regrouping's own
                // setText (resetText already true), the flag is cleared and the method returns
                // early, which also skips forwarding onTextChanged to the outside watcher.
                // Otherwise resetText is set for afterTextChanged.
                if (!hasSpace) {
                    // 内容改变后长度
                    afterLength = s.length();
                    // 可控内容记录
                    digitsBuffer.append(s.toString());

                    // 长度未变化、长度不足或已进行过重置时不处理
                    if (afterLength == beforeLength || afterLength <= spaceLength - 1 || resetText) {
                        // 关闭标志位
                        resetText = false;
                        return;
                    }
                    // 置标志位
                    resetText = true;
                }
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }

            }

            /**
             * EditText内容改变之后回调
             *
             * @param editable 可编辑内容对象
             */
            @Override
            public void afterTextChanged(Editable editable) {
                // The outside watcher gets the text before it is regrouped, then gets the grouped
                // text again from the nested pass that the setText below causes.
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                }
                // 获取输入框内容，去除首尾空白
                String inputText = editable.toString().trim();
                int inputLength = inputText.length();
                // The label text is set only while the label is empty, so typing more characters
                // into a filled box doesn't restart the slide-in.
                if (hasTopHints) {
                    if (inputLength == 0) {
                        hideAnimated(hintView);
                    } else if (TextUtils.isEmpty(hintView.getText())) {
                        hintView.setText(hint);
                        showAnimated(hintView);
                    }
                }
                // State is chosen by trimmed length, so whitespace-only content counts as empty
                // for the label, the typeface and the text size.
                editText.setTypeface(inputLength == 0 ? null : typeface);
                setEditTextHintSize(inputLength != 0);

                // 判断标志位，否则有可能导致死循环
                if (resetText && !hasSpace) {
                    // 重新组装字符串
                    // 记录光标位置
                    cursorPosition = editText.getSelectionEnd();
                    // Rebuilds the grouping from scratch: all spaces are stripped, then one space
                    // is inserted at index (spaceLength + 1) * k + spaceLength for k = 0, 1, 2 and
                    // so on. Example with spaceLength 4 and buffer 123456789: spaces go in at
                    // index 4 and then 9, giving 1234 5678 9 with spaceAddCount 2.
                    int index = 0;
                    // 去空格
                    while (index < digitsBuffer.length()) {
                        if (digitsBuffer.charAt(index) == ' ') {
                            digitsBuffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    // 再重组，每spaceLength个字符做一个空格
                    index = 0;
                    // The cursor moves by the number of new spaces beyond those counted before the
                    // change. Typing a fifth digit after 1234 sets the selection end to 5; one
                    // space is added where there were none, so the cursor ends at 6, after 1234 5.
                    int spaceAddCount = 0;
                    while (index < digitsBuffer.length()) {
                        if (index == spaceLength + spaceLength * spaceAddCount + spaceAddCount) {
                            digitsBuffer.insert(index, ' ');
                            spaceAddCount++;
                        }
                        index++;
                    }

                    // 如果新增空格数超过原有空格数
                    if (spaceAddCount > spaceCount) {
                        // 游标位置后移相应空格数
                        cursorPosition += (spaceAddCount - spaceCount);
                    }

                    // 放置空格后的字符数组
                    changedTextCharArray = new char[digitsBuffer.length()];
                    // 从digitsBuffer获取char数组
                    digitsBuffer.getChars(0, digitsBuffer.length(), changedTextCharArray, 0);
                    // 重组后的字符串
                    String resultString = digitsBuffer.toString();
                    // 如果游标位置大于重组完成的字符串，将游标位置赋值到字符串末端
                    if (cursorPosition > resultString.length()) {
                        cursorPosition = resultString.length();
                        //  如果游标位置小于0,将游标位置赋值到0
                    } else if (cursorPosition < 0) {
                        cursorPosition = 0;
                    }
                    // This setText re-enters the watcher. The nested onTextChanged sees resetText
                    // still true, clears it and returns, so no second regrouping happens. The
                    // cursor is placed afterwards, on the new Editable.
                    editText.setText(resultString);
                    // 将游标放置在正确位置上
                    Selection.setSelection(editText.getText(), cursorPosition);
                    // 置标志符为false，本次循环执行结束
                    resetText = false;
                }
            }
        });
    }

    private void setEditTextHintSize(boolean hasInput) {
        // When the two sizes differ, typed text uses editTextSize and the empty box uses
        // editTextHintSize, so the hint can differ in size from the input. When they are equal,
        // editTextHintSize serves both. The hint is set again on each call, so a value given to
        // setHint is picked up on the next change.
        if (editTextSize != editTextHintSize) {
            if (hasInput) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
            } else {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextHintSize);
            }
            editText.setHint(hint);
        } else {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextHintSize);
            editText.setHint(hint);
        }
    }

    public final void hideAnimated(final TextView view) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setRepeatMode(Animation.REVERSE);
        animationSet.setDuration(300);
        view.startAnimation(animationSet);
        // Matches the 300 ms animation. Clearing the text afterwards, if the box is still empty,
        // marks the hint as hidden for the check in afterTextChanged.
        CountDownTimer timer = new CountDownTimer(300, 300) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // If text was typed during the 300 ms, the label keeps its text and visibility.
                if (editText.getText().toString().trim().length() == 0) {
                    view.setText("");
                    view.setVisibility(View.GONE);
                }
            }
        };
        timer.start();
    }

    public final void showAnimated(final TextView view) {
        // Made visible before animating, so the slide up from one label height below, fading in
        // over 300 ms, can be seen.
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300);
        view.startAnimation(animationSet);
    }

    public String getText() {
        // All spaces are removed, so callers get the ungrouped input; spaces the user typed are
        // dropped as well.
        return editText.getText().toString().replaceAll(" ", "");
    }

    public void setText(String text) {
        if (editText != null) {
            // Runs through the text watcher, so the hint, size and grouping rules also apply to
            // text set in code.
            editText.setText(text);
        }
    }

    public void setHint(CharSequence hint) {
        // Also stored, so that setEditTextHintSize and the top label use the new hint. A label
        // already showing keeps its old text until it has been hidden.
        this.hint = hint;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public void setTextWatcher(TextWatcher listener) {
        textWatcher = listener;
    }

    public void setInputTypeFace(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setOnEditTextFocusChangeListener(View.OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setSelection(int index) {
        if (editText != null) {
            Editable text = editText.getText();
            Objects.requireNonNull(text);
            // Does nothing if the index is past the current length; on success the field also
            // becomes focusable and requests focus. Objects.requireNonNull throws
            // NullPointerException if the Editable is null.
            if (text.length() >= index) {
                editText.setSelection(index);
                editText.setFocusable(true);
                editText.requestFocus();
            }
        }
    }
}
