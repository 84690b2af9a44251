/*
 * Inflates a header that shows a title, a subtitle, a row of stat items and a radar chart
 * comparing two series of team stats. The constructors run initView, which inflates the layout and
 * looks up the views, so bindData can only be used after construction. bindData reads the first
 * six data items. For each one it fills the matching stat item inside statsContainer and adds one
 * value pair to a list. That list is handed to the radar view in the same order as the stat items.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennevo.mobile.baselib.data.CompetetionDataBean;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

public class CompetetionTeamDataGraphHeadLayout extends LinearLayout implements View.OnClickListener {


    public MatchRadarView radarView;
    public TextView titleView;
    public TextView subtitleView;
    public ConstraintLayout statsContainer;

    public CompetetionTeamDataGraphHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CompetetionTeamDataGraphHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompetetionTeamDataGraphHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_team_data_graph_head, this, true);
        statsContainer = findViewById(IdRes2.cl_stats_container);

        titleView = findViewById(IdRes2.tv_title);
        subtitleView = findViewById(IdRes2.tv_subtitle);
        radarView = findViewById(IdRes2.radar_view);

        titleView.setText("能力谱图");
    }

    /**
     * The list must hold at least six items, or data.get(i) throws. statsContainer must have at
     * least seven children, because child 0 is skipped. secondValue and thirdValue must parse as
     * numbers, or Float.valueOf / Double.valueOf throws NumberFormatException.
     */
    public void bindData(String matchTitle, List<CompetetionDataBean.DataItem> data) {
        subtitleView.setText(matchTitle);
        List<MatchRadarView.RadarData> dataList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CompetetionDataBean.DataItem dataItem = data.get(i);
            ConstraintLayout statsItem = (ConstraintLayout) statsContainer.getChildAt(i + 1); // +1 到stats容器获取

            ((TextView) statsItem.findViewById(IdRes2.tv_stat_name)).setText(dataItem.firstValue);

            // Only the fourth item is not a percentage. It is either a per-match rounds count or a
            // duration in seconds, depending on its firstValue label.
            if (i == 3) {

                // 非场均回合时数值按秒显示为时长
                if (!dataItem.firstValue.equals("场均回合")) {
                    float v = Float.valueOf(dataItem.secondValue);
                    // The seconds value is multiplied by 1000 because the formatter is given
                    // milliseconds. An empty result falls back to "00:00".
                    String s = DateFormatter.format((long) (v * 1000), "mm:ss");
                    ((TextView) statsItem.findViewById(IdRes2.tv_stat_value)).setText(TextUtils.isEmpty(s) ? "00:00" : s);
                    float v2 = Float.valueOf(dataItem.thirdValue);
                    String s2 = DateFormatter.format((long) (v2 * 1000), "mm:ss");
                    ((TextView) statsItem.findViewById(IdRes2.tv_stat_compare)).setText(TextUtils.isEmpty(s2) ? "/00:00" : "/" + s2);

                    // One hour maps to the full radar scale of 100. For example, 1800 seconds
                    // gives 1800 / 3600 * 100 = 50.
                    Double progress1 = v * 1.0 / 3600 * 100;
                    Double progress2 = v2 * 1.0 / (60 * 60) * 100;
                    dataList.add(new MatchRadarView.RadarData(progress1, progress2));
                } else {
                    // Sixty rounds maps to the full scale of 100. For example, a value of 30 gives
                    // 30 / 60 * 100 = 50.
                    Double progress1 = Double.valueOf(dataItem.secondValue) / 60 * 100;
                    Double progress2 = Double.valueOf(dataItem.thirdValue) / 60 * 100;
                    dataList.add(new MatchRadarView.RadarData(progress1, progress2));
                    ((TextView) statsItem.findViewById(IdRes2.tv_stat_value)).setText(dataItem.secondValue);
                    ((TextView) statsItem.findViewById(IdRes2.tv_stat_compare)).setText("/" + dataItem.thirdValue);


                }

            } else {
                ((TextView) statsItem.findViewById(IdRes2.tv_stat_value)).setText(dataItem.secondValue + "%");
                ((TextView) statsItem.findViewById(IdRes2.tv_stat_compare)).setText("/" + dataItem.thirdValue + "%");

                // Percentage items go to the radar unscaled, so they are expected to lie in the 0
                // to 100 range like the scaled values above.
                dataList.add(new MatchRadarView.RadarData(Double.valueOf(dataItem.secondValue), Double.valueOf(dataItem.thirdValue)));
            }


        }


        // The list holds six pairs in stat order, which fixes which radar axis each stat lands on.
        radarView.setDataList(dataList);
    }

    @Override
    public void onClick(View v) {

    }


}
