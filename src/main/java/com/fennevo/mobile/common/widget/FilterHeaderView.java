/*
 * Shows a header with a title, a date-picker button and either a horizontal strip of days or a
 * filter hint panel. The strip's items are DateItem objects, compared by calendar day and held in
 * the adapter's single data list. setDates, toggleDate, setScrollTopostion, selectDateByMillis and
 * item clicks all rewrite the selected flags in that list and refresh the adapter. The first three
 * also scroll to the selected item. Only clicks are reported through DateClickListener.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ClickDebounce;
import com.app.mobile1.DateUtils2;
import com.app.mobile1.LayoutFactory;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FilterHeaderView extends SkinCompatLinearLayout {
    public RelativeLayout dateContainer;
    public LinearLayout filterHintLayout;
    public RecyclerView dateRecyclerView;
    public ImageView selectDateButton;
    /**
     * Created during field initialization, before the constructor bodies run, so initViews can
     * attach it. Every method below edits its data list in place.
     */
    public DateAdapter dateAdapter = new DateAdapter();
    public DateClickListener dateClickListener;
    public TextView titleView;

    public static class DateItem {
        public Date date;
        public Boolean selected;
        /**
         * Marks the extra day that toggleDate appends to a seven-item list; toggleDate only
         * rewrites or removes items with this flag set.
         */
        public Boolean enabled = false;

        public DateItem(Date date,Boolean selected) {
            this.date = date;
            this.selected = selected;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setSelected2(Boolean selected) {
            this.selected = selected;
        }

        /**
         * 判断两个DateItem对象的日期是否相同
         */
        @Override
        public boolean equals(Object obj) {
            // Equality is by calendar day only, so items at 09:00 and 22:00 of the same day are
            // equal. containsDate and toggleDate rely on this.
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            DateItem that = (DateItem) obj;
            // 比较日期是否相同
            return compareDays(this.date, that.date) == 0;
        }

    }

    public interface DateClickListener {
        void onDateSelected(DateItem dateItem, int position);
    }

    public FilterHeaderView(Context context) {
        super(context);
        initViews();
    }

    public FilterHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 按天比较两个日期，忽略时间部分
     */
    public static int compareDays(Date date1, Date date2) {
        // Both dates are truncated to midnight in default-time-zone calendars. So a day at 23:59
        // compared with the next day at 00:01 gives a negative result, and two times on one day
        // give 0.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // 清除时间部分，只保留日期
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        return cal1.compareTo(cal2);
    }

    public final void initViews() {
        // The view fields are assigned only here. Both constructors call this, so they are set
        // before any other method can run.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.FILTER_HEADER_VIEW, this);

        dateContainer = findViewById(ViewIds3.DATE_CONTAINER);
        selectDateButton = findViewById(ViewIds3.SELECT_DATE_BUTTON);
        filterHintLayout = findViewById(ViewIds3.FILTER_HINT_LAYOUT);
        titleView = findViewById(ViewIds3.TITLE_TEXT);
        // 初始化RecyclerView
        dateRecyclerView = findViewById(ViewIds3.DATE_RECYCLER_VIEW);
        dateRecyclerView.setLayoutManager(LayoutFactory.createHorizontalLayoutManager(getContext()));
        dateRecyclerView.setAdapter(dateAdapter);
    }

    public void showDateList() {
        dateContainer.setVisibility(VISIBLE);
        filterHintLayout.setVisibility(GONE);
    }

    public void showFilterHint() {
        dateContainer.setVisibility(GONE);
        filterHintLayout.setVisibility(VISIBLE);
    }

    public void refreshDates() {
        dateAdapter.notifyDataSetChanged();
    }

    public View getFilterHintView() {
        return filterHintLayout;
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSelectDateListener(OnClickListener listener) {
        selectDateButton.setOnClickListener(listener);
    }


    public void setDates(List<DateItem> dates, String selecteDateStr) {
        // The list is cleared and refilled rather than replaced, so the adapter keeps the same
        // instance.
        dateAdapter.getData().clear();
        dateAdapter.getData().addAll(dates);
        dateAdapter.notifyDataSetChanged();
        int scrollTopostion = 0;
        // The string is cut to the start of its day. Matching items become selected and all others
        // are cleared. The strip scrolls to the last match, or to 0 if nothing matches.
        Date date = DateUtils2.parseDate(selecteDateStr);
        Date dateStartOfDay1 = DateUtils2.startOfDay(date, 0);
        for (int i = 0; i < dateAdapter.getData().size(); i++) {
            FilterHeaderView.DateItem item = dateAdapter.getData().get(i);
            Date dateStartOfDay2 = item.getDate();
            item.setSelected2(compareDays(dateStartOfDay1, dateStartOfDay2) == 0);
            if (item.selected) {
                scrollTopostion = i;
            }
        }

        dateRecyclerView.scrollToPosition(scrollTopostion);

        // Each call replaces the click handler. Item clicks reach onDateItemClick only after the
        // first setDates.
        dateAdapter.setOnItemClickListener(this::onDateItemClick);

    }

    public final boolean containsDate(DateItem dateItem) {
        for (DateItem item : dateAdapter.getData()) {
            if (item.equals(dateItem)) {
                return true;
            }
        }
        return false;

    }

    public void toggleDate(Date date2) {
        // If the day is not listed and there are exactly seven items, the day is appended as the
        // enabled extra item, giving eight. Otherwise only the first enabled item is handled: an
        // unlisted day overwrites its date, and a listed day that differs from it removes it. With
        // no enabled item and a size other than seven, nothing is added. Example: toggling an
        // outside day into seven items gives eight, and toggling a day among the seven then
        // removes the extra item.
        Date dateStartOfDay2 = DateUtils2.startOfDay(date2, 0);
        DateItem dateItem2 = new DateItem(dateStartOfDay2, false);
        if (!containsDate(dateItem2) && dateAdapter.getData().size() == 7) {
            dateAdapter.getData().add(dateItem2);
            dateItem2.enabled = true;
        } else {
            DateItem d2Del = null;
            for (DateItem item : dateAdapter.getData()) {
                if (!item.enabled) {
                    continue;
                }
                // The empty statement lets the not-listed case fall through to setDate. Only the
                // listed case can mark the item for removal.
                if (!containsDate(dateItem2)) ; else {
                    if (!item.equals(dateItem2)) {
                        d2Del = item;
                        break;
                    }
                }
                item.setDate(dateStartOfDay2);
                break;
            }

            // Removal waits until after the loop, so the list is not changed while it is being
            // iterated.
            if (d2Del != null) dateAdapter.getData().remove(d2Del);


        }
        // The reversed arguments sort the newest day first.
        Collections.sort(dateAdapter.getData(), new Comparator<DateItem>() {
            @Override
            public int compare(DateItem o1, DateItem o2) {
                return compareDays(o2.date, o1.date);
            }
        });
        int scrollTopostion = 0;

        // Only items on the toggled day end up selected. The strip scrolls to the last of them, or
        // to 0 if there are none.
        for (int i = 0; i < dateAdapter.getData().size(); i++) {
            FilterHeaderView.DateItem item = dateAdapter.getData().get(i);
            Date dateStartOfDay1 = item.getDate();
            item.selected= compareDays(dateStartOfDay2, dateStartOfDay1) == 0;
            if (item.selected) {
                scrollTopostion = i;
            }
        }

        dateAdapter.notifyDataSetChanged();

        dateRecyclerView.scrollToPosition(scrollTopostion);

    }


    private void onDateItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (ClickDebounce.isFastDoubleClick()) {
            return;
        }
        ViewTracker.INSTANCE.vibrateIfAllowed();
        FilterHeaderView.DateItem clickedDate = (FilterHeaderView.DateItem) adapter.getItem(position);
        // Every item is deselected and then the clicked one is selected, so one item is selected
        // when the listener receives it with its adapter position.
        for (Object object : adapter.getData()) {
            if (object instanceof DateItem) {
                ((DateItem) object).setSelected2(false);
            }
        }
        dateAdapter.notifyDataSetChanged();
        clickedDate.setSelected2(true);

        if (dateClickListener != null) {
            dateClickListener.onDateSelected(clickedDate, position);
        }
    }

    public void performClickAt(int position) {
        // The click fires only if that item's view is currently laid out, because
        // findViewByPosition returns null otherwise. The cast needs the layout manager set in
        // initViews to be a LinearLayoutManager.
        if (dateAdapter.getData() == null || position >= dateAdapter.getData().size()) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) dateRecyclerView.getLayoutManager();
        View itemView = layoutManager.findViewByPosition(position);

        if (itemView != null) {
            itemView.performClick();  // 触发点击
        }
    }

    public void setScrollTopostion(int scrollToPosition) {
        List<FilterHeaderView.DateItem> dateItems = dateAdapter.getData();
        if (dateItems == null) return;
        // A position at or beyond the size does nothing. A negative position selects the last
        // item, so with seven items -1 selects index 6.
        int len = dateItems.size();
        if (scrollToPosition < len) {
            if (scrollToPosition < 0) {
                scrollToPosition = len - 1;
            }
            for (int i = 0; i < len; i++) {
                dateItems.get(i).selected = i == scrollToPosition;
            }
            dateAdapter.notifyDataSetChanged();
            dateRecyclerView.scrollToPosition(scrollToPosition);
        }
    }

    public void setOnDateItemClickListener(DateClickListener listener) {
        this.dateClickListener = listener;
    }

    /**
     * 根据时间戳（毫秒）选择日期并更新选中状态
     *
     * @param timestamp 时间戳（毫秒）
     * @return 有此前未选中的同一天日期项被选中时返回该日期项，否则返回 null
     */
    public DateItem selectDateByMillis(long timestamp) {
        if (timestamp <= 0) {
            return null;
        }
        // 将时间戳转换为 Date 对象
        Date targetDate = new Date(timestamp);
        DateItem selectedDate = null;
        boolean dataChanged = false;
        // 遍历日期列表，更新选中状态
        for (DateItem item : dateAdapter.getData()) {
            // 判断日期是否相同（忽略时间）
            boolean isSelected = compareDays(targetDate, item.getDate()) == 0;

            // 同一天的日期项此前未选中时，记录选中状态变化
            if (isSelected && !item.selected) {
                // The refresh and the return value happen only when a same-day item was not
                // already selected. If it already was, null is returned and nothing is refreshed.
                dataChanged = true;
            }

            // 更新选中状态
            item.setSelected2(isSelected);

            // 找到选中的日期
            if (item.selected) {
                // When several items share the day, the last one is returned.
                selectedDate = item;
            }
        }

        // 如果选中状态有变化，刷新 RecyclerView 并返回选中的日期项
        if (dataChanged) {
            dateAdapter.notifyDataSetChanged();
            return selectedDate;
        }

        return null;
    }

    public static class DateAdapter extends BaseQuickAdapter2<DateItem, BaseViewHolder2> {

        public DateAdapter() {
            super(LayoutIds5.ITEM_FILTER_DATE, new ArrayList<>());
        }

        @Override
        public void convert(BaseViewHolder2 helper, FilterHeaderView.DateItem item, int position) {
            if (helper == null || item == null) return;
            boolean isToday = DateUtils2.formatDate(new Date()).equals(DateUtils2.formatDate(item.getDate()));
            // Today is detected by comparing formatted strings. It gets a fixed label in the
            // weekday text at size 12.0, while other days fill both texts at size 10.0.
            if (isToday) {
                helper.setText(ViewIds3.DATE_WEEKDAY_TEXT, "今日");
                helper.setTextSize(ViewIds3.DATE_WEEKDAY_TEXT, 12.0f);
            } else {
                helper.setText(ViewIds3.DATE_MONTH_DAY_TEXT, DateUtils2.formatMonthDay(item.getDate().getTime()));
                helper.setText(ViewIds3.DATE_WEEKDAY_TEXT, DateUtils2.formatWeekday(item.getDate().getTime()));
                helper.setTextSize(ViewIds3.DATE_WEEKDAY_TEXT, 10.0f);
            }
            helper.setGone(ViewIds3.DATE_MONTH_DAY_TEXT, !isToday);
            // The item's selected flag drives the selected state of the background and of both
            // texts.
            helper.getView(ViewIds3.DATE_ITEM_BG).setSelected(item.selected);

            helper.getView(ViewIds3.DATE_MONTH_DAY_TEXT).setSelected(item.selected);
            helper.getView(ViewIds3.DATE_WEEKDAY_TEXT).setSelected(item.selected);
        }
    }
}
