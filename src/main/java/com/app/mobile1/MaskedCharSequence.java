/*
 * Stands in for a CharSequence with the same length as its source, but every character reads as
 * '*', for masking passwords.
 */
package com.app.mobile1;

/**
 * 密码遮挡 ****
 */
public class MaskedCharSequence implements CharSequence {
    public CharSequence source;

    public MaskedCharSequence(CharSequence source) {
        this.source = source;
    }
    @Override
    public char charAt(int index) {
        return '*';
    }

    @Override
    public int length() {
        return source.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Sub-ranges stay masked; the source's subSequence applies the bounds checks.
        return new MaskedCharSequence(source.subSequence(start,end));
    }
}
