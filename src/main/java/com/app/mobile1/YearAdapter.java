/*
 * RecyclerView adapter that shows one YearView per MonthYearDiff item. Each holder's view is built
 * from the delegate's configured class, or from the library default, and is set up with the
 * delegate once. Each bind initialises the view with the item's year and month, then passes the
 * two stored values to measureSize. setCalendarDelegate must be called before any holder is
 * created, because creation reads the delegate without a null check.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.DefaultYearView;
import com.haibin.calendarview.YearView;

import java.lang.reflect.Constructor;

// 模块功能说明：年视图的 RecyclerView 适配器类

public final class YearAdapter extends com.haibin.calendarview.BaseRecyclerAdapter<MonthYearDiff> {

    // 日历配置
    public com.haibin.calendarview.CalendarViewDelegate calendarDelegate;
    /**
     * Both values go unchanged to measureSize on every bind, so changing them affects only views
     * bound afterwards.
     */
    public int selectedYear;
    public int selectedMonth;

    public YearAdapter(Context context) {
        super(context);
    }

    /**
     * 设置传给年视图的两个尺寸参数
     */
    public final void setSelectedYearMonth(int selectedYear, int selectedMonth) {
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
    }

    /**
     * 设置日历配置
     *
     * @param b 日历配置
     */
    public final void setCalendarDelegate(com.haibin.calendarview.CalendarViewDelegate b) {
        this.calendarDelegate = b;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        YearView yearView;
        // An empty class path selects DefaultYearView.
        if (TextUtils.isEmpty(calendarDelegate.getYearViewClassPath())) {
            yearView = new DefaultYearView(mContext);
        } else {
            try {
                // The configured class needs a public constructor taking a Context. If lookup or
                // construction fails, the error is printed and DefaultYearView is used instead.
                Constructor constructor = calendarDelegate.getYearViewClass().getConstructor(Context.class);
                yearView = (YearView) constructor.newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                yearView = new DefaultYearView(mContext);
            }
        }
        // Each year view fills the RecyclerView item in both directions.
        yearView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new YearViewHolder(yearView, calendarDelegate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, MonthYearDiff item, int position) {
        YearView yearView = ((YearViewHolder) holder).yearView;
        // Year and month are set on every bind, before measuring, because a recycled view may
        // still hold a previous item.
        yearView.init(item.getYear(), item.getMonth());
        yearView.measureSize(selectedYear, selectedMonth);
    }

    /**
     * 年视图的 ViewHolder 声明
     */
    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        public YearViewHolder(View itemView, com.haibin.calendarview.CalendarViewDelegate b) {
            super(itemView);
            // The cast relies on onCreateDefaultViewHolder always passing a YearView. setup runs
            // once per holder, not on each bind.
            yearView = (YearView) itemView;
            yearView.setup(b);
        }
    }

}
