/*
 * Renders rows that compare two rates per statistic type: each row shows a type label, two values
 * and two bars whose widths scale with the rates. update replaces the list and refreshes the view.
 * getView inflates a row when needed, reads the full bar width from a dimension, then sizes and
 * colours the bars and formats both values according to the type string. An empty-state view is
 * supplied by getEmptyView.
 */
package com.app.mobile1;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.HotScoreBottomData;

import java.util.ArrayList;
import java.util.List;

public class HotScoreAdapter extends HeadViewAdapter {
    /**
     * Null until update is first called; getCount reports zero while it is null.
     */
    public List<HotScoreBottomData> data;
    /**
     * Full bar width in pixels, read from the dp_110 dimension whenever a row is inflated; a rate
     * of 1.0 fills it.
     */
    public float itemWidth = 0f;
    public String leftTitle;
    public String rightTitle;

    public HotScoreAdapter(String leftTitle, String rightTitle) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; getView reads rows straight from data by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getEmptyView(View contentView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_slotview_is_empty, parent, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_top_header_of_table_layout, parent, false);
            Resources resources = convertView.getContext().getResources();
            itemWidth = resources.getDimension(R.dimen.dp_110);
        }
        TextView left = convertView.findViewById(R.id.table_item_type);
        TextView rate1 = convertView.findViewById(R.id.table_item_value1);
        TextView rate2 = convertView.findViewById(R.id.table_item_value2);
        // bar1 is found by id rate2 and bar2 by id rate1, matching the rate getters used for each
        // below.
        TextView bar1 = convertView.findViewById(R.id.rate2);
        TextView bar2 = convertView.findViewById(R.id.rate1);
        HotScoreBottomData item = data.get(position);

        // Rates are compared at two-decimal precision: 0.456 and 0.459 both truncate to 45, so
        // they count as equal and both bars get the plain backgrounds.
        int width1 = (int) (NumberUtils.toFloat(item.getRate2()) * 100);
        int width2 = (int) (NumberUtils.toFloat(item.getRate1()) * 100);

        // Bar widths are proportional to the rates
        bar1.setWidth((int) (NumberUtils.toFloat(item.getRate2()) * itemWidth));
        // For example, a rate of 0.25 with an itemWidth of 440 gives a 110 pixel bar.
        bar2.setWidth((int) (NumberUtils.toFloat(item.getRate1()) * itemWidth));

        // The bar with the higher rate gets the "higher" background for its side.
        if (width1 < width2) {
            bar1.setBackgroundResource(R.drawable.bg_rate_bar_left);
            bar2.setBackgroundResource(R.drawable.bg_rate_bar_right_higher);
        } else if (width1 > width2) {
            bar1.setBackgroundResource(R.drawable.bg_rate_bar_left_higher);
            bar2.setBackgroundResource(R.drawable.bg_rate_bar_right);
        } else {
            bar1.setBackgroundResource(R.drawable.bg_rate_bar_left);
            bar2.setBackgroundResource(R.drawable.bg_rate_bar_right);
        }

        String tmp = "";
        // A type containing the no-unit keyword shows raw values, a type equal to the unit type
        // name gets the unit suffix, and any other type gets the default suffix; contains is
        // tested first, so a type matching both takes the raw branch.
        if (item.getType().contains((ResourceUtils.getString(R.string.type_keyword_no_unit)))) {
            rate1.setText(item.getValue1());
            tmp = item.getValue2();
        } else if (item.getType().equals(ResourceUtils.getString(R.string.type_name_with_unit))) {
            rate1.setText(item.getValue1() + ResourceUtils.getString(R.string.value_unit_suffix));
            tmp = item.getValue2() + ResourceUtils.getString(R.string.value_unit_suffix);
        } else {

            rate1.setText(item.getValue1() + ResourceUtils.getString(R.string.value_default_suffix));
            tmp = item.getValue2() + ResourceUtils.getString(R.string.value_default_suffix);
        }
        rate2.setText(tmp);
        left.setText(item.getType());
        return convertView;
    }

    public void update(List<HotScoreBottomData> data) {
        // A null list becomes an empty one, so data is never null again after the first update.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

}
