package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.LeaguePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a TableList, one per league-table entry; a row shows the name of the match's team it
 * belongs to, and rows of other teams stay blank.
 */
public class LeaguePointAdapter extends HeadViewAdapter {

    public final List<LeaguePoint> data = new ArrayList<>();

    /**
     * A null list clears the rows.
     */
    public void update(List<LeaguePoint> points) {
        data.clear();
        if (points != null) {
            data.addAll(points);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LeaguePoint getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        name.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LeaguePoint point = data.get(position);
        name.setText(point == null || point.getCurrTeamName() == null ? "" : point.getCurrTeamName());
        return name;
    }
}
