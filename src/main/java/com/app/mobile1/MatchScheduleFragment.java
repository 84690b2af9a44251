package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.common.widget.FilterHeaderView;

/**
 * Basketball schedule (index 2) and results (index 3), one date at a time from a date strip, as
 * the tennis MatchScheduleListFragment does: the schedule's strip runs on from today, the results'
 * strip ends today.
 */
public class MatchScheduleFragment extends BasketballMatchListFragment {
    public String selectedDate;
    public FilterHeaderView dateHeader;

    public static MatchScheduleFragment newInstance(int index) {
        MatchScheduleFragment fragment = new MatchScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FilterHeaderView createFilterHeader() {
        if (dateHeader == null) {
            dateHeader = new FilterHeaderView(getContext());
            dateHeader.showDateList();
        }
        return dateHeader;
    }

    @Override
    public void initView() {
        super.initView();
        selectedDate = AppUtils.getTodayDate();
        createFilterHeader().setDates(MatchScheduleHelper.buildDateFilterItems(getRequestId(), MatchScheduleHelper.DAYS_PER_WEEK), selectedDate);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        MatchDateStrip.bind(this, createFilterHeader(), getRequestId(), date -> selectedDate = date);
    }

    @Override
    public String getCurrentKey() {
        return selectedDate == null ? super.getCurrentKey() : selectedDate;
    }

    @Override
    public int getDataType() {
        return getRequestId() == 3 ? 3 : 1;
    }

    @Override
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 loadingState) {
        MatchDateStrip.showDay(this, response, getRequestId(), loadingState);
    }
}
