package com.app.mobile1;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 字符过滤：只留下昵称允许的字母、数字和汉字（InputValidator.isChineseOrAlnum），其余输入丢弃。
 */
public class InputCharFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            String c = String.valueOf(source.charAt(i));
            if (InputValidator.isChineseOrAlnum(c)) {
                kept.append(c);
            }
        }
        // null keeps the input as typed.
        return kept.length() == end - start ? null : kept;
    }
}
