/*
 * Wraps the object's toString text in a SpannableString with no spans; a null object throws
 * NullPointerException.
 */
package com.app.mobile1;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * 将对象转换为 Spannable.
 */
public class ObjectSpannableConverter implements SpannableConverter {

    @Override
    public Spannable toSpannable(Object object) {
        return new SpannableString(object.toString());
    }
}
