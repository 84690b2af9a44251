/*
 * Draws a row of data tab chips and tracks which one is selected. select sets isSelect on each
 * item so that only the one at the given position is true, then refreshes all rows. convert reads
 * that flag to pick the selected or unselected background and text colour.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.ColorRes7;

public class DataTabIndicatorAdapter extends BaseQuickAdapter2<DataTabIndicatorAdapter.IndicatorBean, BaseViewHolder2> {
    public DataTabIndicatorAdapter() {
        super(LayoutIds6.dataTabItem);
    }

    @Override
    public void convert(BaseViewHolder2 baseViewHolder2, IndicatorBean indicatorBean, int i) {
        int textColor;
        TextView textView = (TextView) baseViewHolder2.getView(ViewIds4.tabText);
        baseViewHolder2.setText(ViewIds4.tabText, indicatorBean.tabName);
        // isSelect is a Boolean that is unboxed here, so it must be non-null when bound; select
        // always stores a non-null value.
        if (indicatorBean.isSelect.booleanValue()) {
            textView.setBackground(ColorUtils3.getDrawable(this.mContext, DrawableRes2.selectedBackground));
            textColor = ColorUtils3.getColor(this.mContext, ColorRes7.white);
        } else {
            textView.setBackground(ColorUtils3.getDrawable(this.mContext, DrawableRes2.unselectedBackground));
            textColor = Color.parseColor("#8d8e90");
        }
        textView.setTextColor(textColor);
    }

    public void select(int i) {
        for (int index = 0; index < getData().size(); index++) {
            // A position outside the list leaves every item unselected.
            getData().get(index).isSelect = Boolean.valueOf(i == index);
        }
        // A full refresh is used because both the previously selected chip and the new one change.
        notifyDataSetChanged();
    }

    public static class IndicatorBean {
        public Boolean isSelect;
        public String tabName;

        public IndicatorBean(String tabName, Boolean isSelect) {
            this.tabName = tabName;
            this.isSelect = isSelect;
        }
    }
}
