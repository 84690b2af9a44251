package com.app.mobile1;

import android.text.Spannable;

/**
 * Turns an object into the text a view shows.
 */
public interface SpannableConverter {

    Spannable toSpannable(Object object);
}
