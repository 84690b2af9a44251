/*
 * Row view for basketball matches that have not started: it supplies its own layout, and its
 * bindDetail only hides one placeholder element, ignoring the bean and the other arguments.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.OddsColorHelper;
import com.app.mobile1.LayoutIds6;

public class ScoreBasketNotStartView extends ScoreBasketHostStartView {
    public ScoreBasketNotStartView(Context context) {
        super(context);
    }

    public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.item_score_basket_not_start;
    }

    @Override
    public void bindDetail(MatchScheduleListItemBean bean, BaseViewHolder2 helper, int position, int viewType, OddsColorHelper oddsColorProvider) {
        // findViewById returns null when the inflated layout has no view with that id, so this
        // check lets the same code run on layouts without the placeholder.
        if (findViewById(ViewIds4.view_hide_not_start) != null) {
            findViewById(ViewIds4.view_hide_not_start).setVisibility(GONE);
        }
    }
}
