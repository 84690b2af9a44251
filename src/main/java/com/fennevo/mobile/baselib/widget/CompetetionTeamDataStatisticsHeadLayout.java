package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.CompetetionDataBean;

import java.util.List;

/**
 * The statistics table at the head of a team's data page: one row per statistic, its three values
 * side by side.
 */
public class CompetetionTeamDataStatisticsHeadLayout extends LinearLayout {

    public CompetetionTeamDataStatisticsHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataStatisticsHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<CompetetionDataBean.DataItem> list, int matchType) {
        removeAllViews();
        if (list == null) {
            return;
        }
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (CompetetionDataBean.DataItem item : list) {
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(0, padding, 0, padding);
            for (String value : new String[]{item.firstValue, item.secondValue, item.thirdValue}) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setText(value == null ? "" : value);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
