/*
 * Binds each MatchFilter to a list row showing league name and match count, with the item's
 * selected flag driving the row state, the check icon and both text colors.
 */
package com.app.mobile1;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.kqd3.model.MatchFilter;

import java.util.List;

/**
 * 联赛筛选适配器
 */
public class LeagueFilterAdapter extends BaseQuickAdapter2<MatchFilter, BaseViewHolder2> {

    public LeagueFilterAdapter(List<MatchFilter> items) {
        super(LayoutRes2.aj, items);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchFilter item, int position) {
        // Selection goes on the whole row and again on the icon, so both follow item.isSelected().
        helper.itemView.setSelected(item.isSelected());
        helper.setText(IdRes2.c97, item.getLeagueName());
        // Concatenating with an empty string passes the numeric count as text.
        helper.setText(IdRes2.c9u, item.getNumber() + "");
        ImageView ivSelected = (ImageView) helper.getView(IdRes2.c9l);
        TextView tvName = (TextView) helper.getView(IdRes2.c97);
        TextView tvCount = (TextView) helper.getView(IdRes2.c9u);

        ivSelected.setSelected(item.isSelected());
        // Both branches set both colors because rows are reused. A row recycled from a selected
        // item would otherwise keep its t7 highlight. Unselected rows color the name (kv) and the
        // count (f0) differently.
        if (item.isSelected()) {
            tvName.setTextColor(ColorUtils3.getColor(mContext, ColorRes3.t7));
            tvCount.setTextColor(ColorUtils3.getColor(mContext, ColorRes3.t7));
        } else {
            tvName.setTextColor(ColorUtils3.getColor(mContext, ColorRes3.kv));
            tvCount.setTextColor(ColorUtils3.getColor(mContext, ColorRes3.f0));
        }
    }
}
