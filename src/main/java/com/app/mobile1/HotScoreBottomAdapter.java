/*
 * Draws the rows of a two-sided rate comparison list. update() stores the rows and asks for a
 * redraw. getCount() and getView() then read that list. Each row shows a type title, value2 on the
 * left and value1 on the right, and two bars whose pixel widths are the rates times itemWidth. The
 * bar with the larger rate gets a "high" background. getEmptyView supplies a separate layout for
 * the empty state.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.HotScoreBottomData;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜 底部 列表
 */
public class HotScoreBottomAdapter extends HeadViewAdapter {

    public List<HotScoreBottomData> items;
    /**
     * Set from the dp_99 dimension the first time getView inflates a row, before any bar width is
     * computed. It is the bar length in pixels at a rate of 1.0.
     */
    public float itemWidth = 0f;

    @Override
    public int getCount() {
        // With no list yet, the count is 0, so getView is not asked for rows before update()
        // supplies them.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.item_hot_score_bottom, parent, false);
            itemWidth = convertView.getContext().getResources().getDimension(DimenIds.dp_99);
        }

        TextView titleTV = convertView.findViewById(ViewIds4.tv_type);
        TextView leftTV = convertView.findViewById(ViewIds4.tv_value2);
        TextView rightTV = convertView.findViewById(ViewIds4.tv_value1);
        TextView leftPBV = convertView.findViewById(ViewIds4.tv_rate2_bar);
        TextView rightPBV = convertView.findViewById(ViewIds4.tv_rate1_bar);

        HotScoreBottomData data = items.get(position);

        // The rates are truncated to whole percents, and these are used only to pick backgrounds.
        // For example, 0.451 and 0.459 both become 45 and count as a tie.
        int rate2 = (int) (NumberUtils.toDecimal(data.getRate2()) * 100);
        int rate1 = (int) (NumberUtils.toDecimal(data.getRate1()) * 100);

        // The left bar follows rate2 and the right bar follows rate1. With an itemWidth of 297 px,
        // a rate2 of 0.5 gives a 148 px left bar after truncation.
        int width1 = (int) (NumberUtils.toDecimal(data.getRate2()) * itemWidth);
        int width2 = (int) (NumberUtils.toDecimal(data.getRate1()) * itemWidth);

        leftPBV.setWidth(width1);
        rightPBV.setWidth(width2);

        int leftBgId, rightBgId;
        // The side with the larger percent gets its "high" drawable. On a tie, both sides keep the
        // normal drawable.
        if (rate2 > rate1) {
            leftBgId = DrawableRes2.bg_rate2_high;
            rightBgId = DrawableRes2.bg_rate1_normal;
            leftPBV.setBackgroundResource(leftBgId);
        } else if (rate2 < rate1) {
            leftBgId = DrawableRes2.bg_rate2_normal;
            rightBgId = DrawableRes2.bg_rate1_high;
            leftPBV.setBackgroundResource(leftBgId);
        } else {
            leftBgId = DrawableRes2.bg_rate2_normal;
            rightBgId = DrawableRes2.bg_rate1_normal;
            leftPBV.setBackgroundResource(leftBgId);
        }
        rightPBV.setBackgroundResource(rightBgId);


        titleTV.setText(data.getType());
        leftTV.setText(data.getValue2());
        rightTV.setText(data.getValue1());
        return convertView;
    }

    /**
     * Replaces the whole list rather than appending to it. A null argument becomes an empty list,
     * so getView never reads a null list after this call.
     */
    public void update(List<HotScoreBottomData> items) {

        if (items == null) {
            items = new ArrayList<>();
        }

        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.layout_hot_score_empty, parent, false);
    }
}
