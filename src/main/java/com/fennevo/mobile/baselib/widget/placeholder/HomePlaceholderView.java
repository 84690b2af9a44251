package com.fennevo.mobile.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The placeholder of the home tabs' lists: loading, empty and error states over the list.
 */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(@NonNull Context context) {
        super(context);
    }

    public HomePlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
