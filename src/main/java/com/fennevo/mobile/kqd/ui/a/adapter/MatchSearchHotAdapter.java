/*
 * Binds hot search terms as tags whose whole item view is a TextView, with each name passed
 * through TextEllipsis with a limit of 6 and the tag background and text colour reapplied on every
 * bind.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.TextEllipsis;

import java.util.ArrayList;

public class MatchSearchHotAdapter extends BaseQuickAdapter2<HotSearch, BaseViewHolder2> {


    public MatchSearchHotAdapter() {
        super(LayoutIds6.match_search_hot_item, new ArrayList<HotSearch>());
    }

    @Override
    public void convert(BaseViewHolder2 helper, HotSearch item, int position) {
        TextView tv = (TextView) helper.itemView;
        tv.setText(TextEllipsis.ellipsize(item.getName(), 6));
        // Positions 0, 1 and 2 are set selected and every other position is cleared, so a recycled
        // view never keeps the top-three state.
        tv.setSelected(position < 3);
        tv.setBackground(ColorUtils3.getDrawable(mContext, DrawableRes2.hotTagBackground));
        tv.setTextColor(ColorUtils3.getColor(mContext, ColorRes7.hotTagTextColor));
    }
}
