/*
 * A FrameLayout subclass with the three standard constructors and no added behaviour; its content
 * comes entirely from children declared in a layout or added by callers.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IndexHistoryTotalView extends FrameLayout {
    public IndexHistoryTotalView(@NonNull Context context) {
        super(context);
    }

    public IndexHistoryTotalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexHistoryTotalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
