package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Started row of the football league list. It shows and updates like the hot list's row.
 */
public class ScoreFootHadStartItemView extends ScoreFootHotItemView {

    public ScoreFootHadStartItemView(Context context) {
        super(context);
    }

    public ScoreFootHadStartItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootHadStartItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
