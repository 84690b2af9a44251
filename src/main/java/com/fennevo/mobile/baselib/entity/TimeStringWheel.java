/*
 * Wheel item that shows its string unchanged.
 */
package com.fennevo.mobile.baselib.entity;

import androidx.annotation.Nullable;

import com.app.mobile1.ShowTextProvider;

public class TimeStringWheel implements ShowTextProvider {

    private String text;

    public TimeStringWheel(String text) {
        this.text = text;
    }

    /**
     * Delegates to Object.equals, so two items with the same text still compare unequal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }

    @Override
    public String getShowText() {
        return text;
    }

    /**
     * Unlike getShowText, this never returns null: a null text becomes an empty string.
     */
    public String getText() {
        return text==null?"":text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
