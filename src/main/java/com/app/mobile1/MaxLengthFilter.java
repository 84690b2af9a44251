package com.app.mobile1;

import android.text.InputFilter;

/**
 * Caps the input length. overLimit records that the text was placed over the cap before the
 * filter was installed; the filter still lets it be shortened and adds nothing until it fits.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    public boolean overLimit;

    public MaxLengthFilter(int max) {
        super(max);
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }
}
