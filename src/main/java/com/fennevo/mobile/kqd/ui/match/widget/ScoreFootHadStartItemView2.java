package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Started row of the football league list in the new list style (type 20).
 */
public class ScoreFootHadStartItemView2 extends ScoreFootHadStartItemView {

    public ScoreFootHadStartItemView2(Context context) {
        super(context);
    }

    public ScoreFootHadStartItemView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootHadStartItemView2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
