/*
 * Binds a single row that holds two pairs of ring charts with count titles and win percentages,
 * one pair per trend. update normalises the incoming list to either empty or exactly two entries.
 * getCount then reports one row for two entries and none otherwise. getView binds entry 0 to the
 * first pair of layouts and entry 1 to the second.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.Trend;
import com.fennevo.mobile7.chartlib.view.piechart.PieChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势饼状图adapter
 */
public class TrendPieAdapter extends HeadViewAdapter {

    /**
     * Null until update is first called, which getCount treats as empty; after update it is empty
     * or has two entries.
     */
    public List<Trend> trends;

    public String firstTitle;
    public String secondTitle;

    /**
     * Null titles are stored as empty strings.
     */
    public TrendPieAdapter(String firstTitle, String secondTitle) {
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        if (this.firstTitle == null) {
            this.firstTitle = "";
        }
        if (this.secondTitle == null) {
            this.secondTitle = "";
        }
    }

    /**
     * A null Trend is replaced by an empty one. The three slices are getXDW, getXDA and getXDD in
     * that order; the first gets its own colour, and the other two share one that depends on night
     * mode. The title shows the getXDW count with the win suffix, then the getXDD count with the
     * draw suffix only when it parses to a non-zero int, then the getXDA count with the lose
     * suffix.
     */
    public final void bindWinDrawLose(View view, Trend data, boolean isAll) {
        if (data == null) {
            data = new Trend();
        }
        TextView title = view.findViewById(R.id.tv_trend_title);
        TextView bfb = view.findViewById(R.id.tv_trend_percent);
        PieChart pieChart = view.findViewById(R.id.pie_chart);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtil.dp2px(view.getContext(), 10));
        pieChart.setBackColor(ColorUtils4.getColor(pieChart.getContext(), R.color.pie_back));
        List<RoseChartBean2> pies = new ArrayList<>();
        float first = NumberUtils.toFloat(data.getXDW());
        RoseChartBean2 firstBean = new RoseChartBean2(first, "");
        float second = NumberUtils.toFloat(data.getXDA());
        RoseChartBean2 secondBean = new RoseChartBean2(second, "");
        float third = NumberUtils.toFloat(data.getXDD());
        RoseChartBean2 thirdBean = new RoseChartBean2(third, "");
        pies.add(firstBean);
        pies.add(secondBean);
        pies.add(thirdBean);

        pieChart.setArrColorRgb(AppConfig.getInstance().isNightMode() ? new int[][]{
                {255, 96, 96},
                {41, 41, 50},
                {41, 41, 50},
        } : new int[][]{
                {255, 96, 96},
                {233, 234, 235},
                {233, 234, 235},
        });
        pieChart.setChartData(pies, null);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpanUtils2.colorText(data.getXDW() + StringConstants.winCountSuffix, 0xFFFF4343)).append("    ");
        if (NumberUtils.toInt(data.getXDD()) != 0) {
            builder.append(SpanUtils2.colorText(data.getXDD() + StringConstants.drawCountSuffix, 0xFF009900)).append("    ");
        }
        builder.append(SpanUtils2.colorText(data.getXDA() + StringConstants.loseCountSuffix, 0xFF4185FF));
        title.setText(builder);
        SpannableStringBuilder percentage = new SpannableStringBuilder();
        // The win rate is the first slice over the total, truncated. Counts 6, 3 and 1 give 6 / 10
        // * 100 = 60%. The running total is cast to int after each addition. When all counts are 0
        // the float division is 0/0, which is NaN, and the int cast turns it into 0%.
        int sum = 0;
        for (RoseChartBean2 pie : pies) {
            sum = (int) (sum + pie.getNum());
        }
        int i = (int) (first / sum * 100);
        percentage.append(SpanUtils2.colorText(i + "%", 0xFFFF4343)).append("\n")
                .append(SpanUtils2.colorText(StringConstants.winRateLabel, ColorUtils4.getColor(ResourceUtils.getAppContext(), R.color.rate_label_text)));
        bfb.setText(percentage);
    }

    /**
     * Uses the same layout as bindWinDrawLose, with slices getAsiaAllWin, getAsiaAllLost and
     * getAsiaAllDraw and the handicap win and lose suffixes. The draw count again appears only
     * when it is non-zero.
     */
    public final void bindAsiaHandicap(View view, Trend data, boolean isAll) {
        if (data == null) {
            data = new Trend();
        }
        TextView title = view.findViewById(R.id.tv_trend_title);
        TextView bfb = view.findViewById(R.id.tv_trend_percent);
        PieChart pieChart = view.findViewById(R.id.pie_chart);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtil.dp2px(view.getContext(), 10));
        pieChart.setBackColor(ColorUtils4.getColor(pieChart.getContext(), R.color.pie_back));
        List<RoseChartBean2> pies = new ArrayList<>();
        float first = NumberUtils.toFloat(data.getAsiaAllWin());
        RoseChartBean2 firstBean = new RoseChartBean2(first, "");
        float second = NumberUtils.toFloat(data.getAsiaAllLost());
        RoseChartBean2 secondBean = new RoseChartBean2(second, "");
        float third = NumberUtils.toFloat(data.getAsiaAllDraw());
        RoseChartBean2 thirdBean = new RoseChartBean2(third, "");
        pies.add(firstBean);
        pies.add(secondBean);
        pies.add(thirdBean);
        pieChart.setArrColorRgb(AppConfig.getInstance().isNightMode() ? new int[][]{
                {255, 96, 96},
                {41, 41, 50},
                {41, 41, 50},
        } : new int[][]{
                {255, 96, 96},
                {233, 234, 235},
                {233, 234, 235},
        });
        pieChart.setChartData(pies, null);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpanUtils2.colorText(data.getAsiaAllWin() + StringConstants.asiaWinCountSuffix, 0xFFFF4343)).append("    ");
        if (NumberUtils.toInt(data.getAsiaAllDraw()) != 0) {
            builder.append(SpanUtils2.colorText(data.getAsiaAllDraw() + StringConstants.drawCountSuffix, 0xFF009900)).append("    ");
        }
        builder.append(SpanUtils2.colorText(data.getAsiaAllLost() + StringConstants.asiaLoseCountSuffix, 0xFF4185FF));
        title.setText(builder);
        SpannableStringBuilder percentage = new SpannableStringBuilder();
        int sum = 0;
        for (RoseChartBean2 pie : pies) {
            sum = (int) (sum + pie.getNum());
        }
        // The same truncated rate applies here: 4 wins out of 8 gives 50%.
        int i = (int) (first / sum * 100);
        percentage.append(SpanUtils2.colorText(i + "%", 0xFFFF4343)).append("\n")
                .append(SpanUtils2.colorText(StringConstants.asiaWinRateLabel, ColorUtils4.getColor(ResourceUtils.getAppContext(), R.color.rate_label_text)));
        bfb.setText(percentage);
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trend_empty, parent, false);
    }

    /**
     * One row carries both trends, so the count is 1 whenever any data is held.
     */
    @Override
    public int getCount() {
        if (trends == null || trends.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The layout is inflated and its two section titles set only when no view is recycled, while
     * the four chart groups are rebound on every call. An exception from a missing entry or view
     * is logged, and the remaining binds in that pass are skipped.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_pie, parent, false);
            TextView one = convertView.findViewById(R.id.tv_first_trend_title);
            TextView two = convertView.findViewById(R.id.tv_second_trend_title);
            if (one != null) {
                one.setText(StringConstants.firstTrendTitle);
            }
            if (two != null) {
                two.setText(StringConstants.secondTrendTitle);
            }
        }
        try {
            bindAsiaHandicap(convertView.findViewById(R.id.layout_first_asia), trends.get(0), true);
            bindWinDrawLose(convertView.findViewById(R.id.layout_first_win_draw_lose), trends.get(0), true);
            bindAsiaHandicap(convertView.findViewById(R.id.layout_second_asia), trends.get(1), false);
            bindWinDrawLose(convertView.findViewById(R.id.layout_second_win_draw_lose), trends.get(1), false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    /**
     * Null input and input that holds only nulls become a new empty list. A list of any size other
     * than two is cleared in place, which includes the caller's own list, so the empty view shows.
     * For example, [null, t] is kept and its null entry draws as an empty Trend, while [t1, t2,
     * t3] is cleared.
     */
    public void update(List<Trend> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean empty = true;
        for (Trend trend : list) {
            if (trend != null) {
                empty = false;
                break;
            }
        }
        if (empty) {
            list = new ArrayList<>();
        }
        if (list.size() != 2) {
            if (!list.isEmpty()) {
                list.clear();
            }
        }
        this.trends = list;
        notifyDataSetChanged();
    }
}
