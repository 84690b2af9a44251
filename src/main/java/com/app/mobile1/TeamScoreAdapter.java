/*
 * Fills a list with one row per team, after a fixed head row, and supplies head and empty views to
 * HeadViewAdapter. Each row shows the average points scored and conceded, plus five per-period
 * values for each. computeQuarterStats finds the highest of the five values. tintScoreCell then
 * tints the highest scored cell red and tintLoseCell tints the highest conceded cell blue. update
 * swaps the data and refreshes the list.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.SingleScoreBean;

import java.util.ArrayList;
import java.util.List;

public class TeamScoreAdapter extends HeadViewAdapter {
    /**
     * Null until update is called, and getCount reports 0 while it is null. update replaces a null
     * list with an empty one.
     */
    public List<SingleScoreBean> items;


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows read items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View headView = convertView;
        if (headView == null) {
            // convertView is reused when present, but each child is looked up and each field reset
            // on every call. Recycled rows therefore show no stale text or color.
            headView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds6.jdu, parent, false);
        }
        ImageView ivTeamLogo = headView.findViewById(ViewIds4.gl);
        TextView tvTeamName = headView.findViewById(ViewIds4.j51);

        
        TextView tvGetAvg = headView.findViewById(ViewIds4.ddy);
        TextView tvGetQ1 = headView.findViewById(ViewIds4.df9);
        TextView tvGetQ2 = headView.findViewById(ViewIds4.dfv);
        TextView tvGetQ3 = headView.findViewById(ViewIds4.dfk);
        TextView tvGetQ4 = headView.findViewById(ViewIds4.df3);
        TextView tvGetQ5 = headView.findViewById(ViewIds4.df5);

        // Each bean needs a non-null team name and get and lose lists of at least five entries.
        // Fewer entries make get(4) throw.
        SingleScoreBean scoreBean = items.get(position);

        ImageLoader.loadImageNoFade(parent.getContext(), scoreBean.getTeamLogo(), ivTeamLogo);

        String strTeamName = scoreBean.getTeamName();
        // Names longer than four characters are cut to their first four, so "ABCDEFG" shows as
        // "ABCD".
        tvTeamName.setText(strTeamName.length() > 4 ? strTeamName.substring(0, 4) : strTeamName);
        tvGetAvg.setText("均得" + scoreBean.getGetAvg());
        List<String> getQuarterList = scoreBean.getGetQuarter();
        tvGetQ1.setText(getQuarterList.get(0));
        tvGetQ2.setText(getQuarterList.get(1));
        tvGetQ3.setText(getQuarterList.get(2));
        tvGetQ4.setText(getQuarterList.get(3));
        tvGetQ5.setText(getQuarterList.get(4));
        // Text must be set before tinting, because the tint compares each cell's current text with
        // the maximum's text.
        QuarterStats getMaxQuarterStats = computeQuarterStats(getQuarterList);
        tintScoreCell(getMaxQuarterStats, tvGetQ1);
        tintScoreCell(getMaxQuarterStats, tvGetQ2);
        tintScoreCell(getMaxQuarterStats, tvGetQ3);
        tintScoreCell(getMaxQuarterStats, tvGetQ4);
        tintScoreCell(getMaxQuarterStats, tvGetQ5);

        TextView tvLoseAvg = headView.findViewById(ViewIds4.dd0);
        TextView tvLoseQ1 = headView.findViewById(ViewIds4.dfm);
        TextView tvLoseQ2 = headView.findViewById(ViewIds4.dfp);
        TextView tvLoseQ3 = headView.findViewById(ViewIds4.dfj);
        TextView tvLoseQ4 = headView.findViewById(ViewIds4.dfo);
        TextView tvLoseQ5 = headView.findViewById(ViewIds4.dfd);
        List<String> loseQuarterList = scoreBean.getLoseQuarter();
        tvLoseAvg.setText("均失" + scoreBean.getLoseAvg());
        tvLoseQ1.setText(loseQuarterList.get(0));
        tvLoseQ2.setText(loseQuarterList.get(1));
        tvLoseQ3.setText(loseQuarterList.get(2));
        tvLoseQ4.setText(loseQuarterList.get(3));
        tvLoseQ5.setText(loseQuarterList.get(4));
        QuarterStats loseMaxQuarterStats = computeQuarterStats(loseQuarterList);
        tintLoseCell(loseMaxQuarterStats, tvLoseQ1);
        tintLoseCell(loseMaxQuarterStats, tvLoseQ2);
        tintLoseCell(loseMaxQuarterStats, tvLoseQ3);
        tintLoseCell(loseMaxQuarterStats, tvLoseQ4);
        tintLoseCell(loseMaxQuarterStats, tvLoseQ5);
        return headView;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        View headView = convertView;
        if (headView == null) {
            headView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds6.jds, parent, false);
        }
        return headView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutIds6.j5g, parent, false);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    public void update(List<SingleScoreBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * Cells are matched by string: maxText is the text of the first cell holding the maximum, so a
     * cell is tinted only when its text equals that exactly.
     */
    public final QuarterStats computeQuarterStats(List<String> data) {
        // Worked example: "10", "25", "25", "8", "0" gives max 25, allEqual false and maxText
        // "25", so cells two and three are both tinted.
        float val1 = NumberUtils.toFloat(data.get(0));
        float val2 = NumberUtils.toFloat(data.get(1));
        float val3 = NumberUtils.toFloat(data.get(2));
        float val4 = NumberUtils.toFloat(data.get(3));
        float val5 = NumberUtils.toFloat(data.get(4));
        float max = Math.max(Math.max(Math.max(Math.max(val1, val2), val3), val4), val5);
        QuarterStats result = new QuarterStats();
        boolean allEqual = val1 == val2 && val2 == val3 && val3 == val4 && val4 == val5;
        result.allEqual = allEqual;
        // When the largest value is 0, allEqual is forced true so that no cell is tinted, even if
        // the entries differ as text.
        if (max == 0) {
            result.allEqual = true;
        }
        // Ties resolve to the earliest position holding the maximum.
        result.maxText = max == val1 ? data.get(0) : max == val2 ? data.get(1)
                : max == val3 ? data.get(2) : max == val4 ? data.get(3) : data.get(4);
        return result;
    }

    public class QuarterStats {
        public boolean allEqual;
        public String maxText;
    }

    public final void tintScoreCell(QuarterStats maxQuarterStats, TextView textView) {
        int color = 0;
        if (!maxQuarterStats.allEqual && textView.getText().toString().equals(maxQuarterStats.maxText)) {
            // The highest scored cell gets a red background. Other cells get color 0, which is
            // fully transparent and clears any tint left from a recycled row.
            color = 0xFFFF4343;

        }
        textView.setBackgroundColor(color);
    }

    public final void tintLoseCell(QuarterStats maxQuarterStats, TextView textView) {
        int color = 0;
        if (!maxQuarterStats.allEqual && textView.getText().toString().equals(maxQuarterStats.maxText)) {
            // Follows the same rule as tintScoreCell, with blue for the highest conceded cell.
            color = 0xFF4185FF;

        }
        textView.setBackgroundColor(color);
    }
}
