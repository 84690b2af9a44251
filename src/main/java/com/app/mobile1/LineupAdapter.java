/*
 * List adapter for a match lineup under a header layout that needs no binding. Each row binds one
 * MatchLineupItemBean into the shirt number, name, position, reason, avatar and a striped
 * background. setData swaps in the caller's list and refreshes, and getCount reports zero while no
 * list is set.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.MatchLineupItemBean;

import java.util.List;

public class LineupAdapter extends BaseListAdapter<MatchLineupItemBean> {
    @Override
    public int getLayoutId() {
        return LayoutIds6.itemMatchLineup;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds6.headerMatchLineup;
    }

    @Override
    public void bindHeader(View headerView, ViewGroup parent) {

    }

    @Override
    public void setData(List<MatchLineupItemBean> list) {
        // The caller's list reference itself is stored, so the adapter sees any later changes the
        // caller makes to that list.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(int position, View convertView, ViewGroup parent, MatchLineupItemBean item) {
        if (item == null) return;
        final TextView tvRank = convertView.findViewById(ViewIds4.tvShirtNumber);
        TextView tvName = convertView.findViewById(ViewIds4.tvPlayerName);
        TextView tvPositionOft = convertView.findViewById(ViewIds4.tvPosition);
        TextView tvHonor = convertView.findViewById(ViewIds4.tvReason);
        View lineView = convertView.findViewById(ViewIds4.viewBackground);
        tvRank.setText(item.getShirtNumber());
        // Names longer than six characters are cut to their first six plus an ellipsis; an
        // eight-character name shows six characters followed by "...".
        tvName.setText(item.getPlayerName() != null && item.getPlayerName().length() > 6 ? item.getPlayerName().substring(0, 6) + "..." : item.getPlayerName());
        tvPositionOft.setText(item.getPositionOften());
        tvHonor.setText(item.getReason());
        ImageLoader.loadPlaceholderImage(parent.getContext(), item.getPicUrl(), (ImageView) convertView.findViewById(ViewIds4.ivPlayerAvatar));
        // Even positions use the even colour and odd positions the odd colour, so rows alternate,
        // starting with row 0 as even.
        lineView.setBackgroundColor(ColorUtils3.getColor(position % 2 == 0 ? AppContext2.getContext() : AppContext2.getContext(), position % 2 == 0 ? ColorRes7.colorLineupEven : ColorRes7.colorLineupOdd));
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
}
