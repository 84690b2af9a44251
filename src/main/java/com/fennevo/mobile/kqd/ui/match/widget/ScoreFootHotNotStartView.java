/*
 * Another row variant built on the same base class. It keeps all of the base binding, supplies its
 * own layout and turns score refreshes into no-ops.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;

public class ScoreFootHotNotStartView extends ScoreFootHostStartView {

    public ScoreFootHotNotStartView(Context context) {
        super(context);
    }

    public ScoreFootHotNotStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootHotNotStartView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public int getLayoutId() {
        // The layout resource is the only change this class makes to what the base row displays.
        return LayoutIds6.layout_score_foot_hot_not_start;
    }

    /**
     * Empty override. Score updates leave this row's views untouched, and no goal animation or
     * colour change happens.
     */
    @Override
    public void updateScore(MatchScheduleListItemBean item, BaseViewHolder2 holder, int position) {

    }
}
