package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.common.widget.FilterHeaderView;

import java.util.List;

/**
 * Football schedule (index 2) and results (index 3), one date at a time from a date strip, as the
 * tennis MatchScheduleListFragment does: the schedule's strip runs on from today, the results'
 * strip ends today.
 */
public class ScheduleResultFragment extends FootballMatchFragment {
    public String selectedDate;
    public FilterHeaderView dateHeader;

    public static ScheduleResultFragment newInstance(int index, boolean isNeedLeagueFilter) {
        ScheduleResultFragment fragment = new ScheduleResultFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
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
        createFilterHeader().setDates(MatchScheduleHelper.buildDateFilterItems(getTabType(), MatchScheduleHelper.DAYS_PER_WEEK), selectedDate);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        MatchDateStrip.bind(this, createFilterHeader(), getTabType(), date -> selectedDate = date);
    }

    @Override
    public String getCurrentKey() {
        return selectedDate == null ? super.getCurrentKey() : selectedDate;
    }

    @Override
    public int getDataType() {
        return getTabType() == 3 ? 3 : 1;
    }

    @Override
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 loadingState) {
        MatchDateStrip.showDay(this, response, getTabType(), loadingState);
    }
}
