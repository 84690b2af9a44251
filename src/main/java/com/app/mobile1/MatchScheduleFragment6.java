package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.common.widget.FilterHeaderView;

/**
 * Baseball schedule (tab 2) and results (tab 3), one date at a time from a date strip, as the
 * tennis MatchScheduleListFragment does: the schedule's strip runs on from today, the results'
 * strip ends today.
 */
public class MatchScheduleFragment6 extends BaseListFragment2 {
    public String selectedDate;
    public FilterHeaderView dateHeader;

    public static MatchScheduleFragment6 newInstance(int index, int leagueId, String leagueIds) {
        MatchScheduleFragment6 fragment = new MatchScheduleFragment6();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        args.putString("league_ids", leagueIds);
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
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
        createFilterHeader().setDates(MatchScheduleHelper.buildDateFilterItems(getListType(), MatchScheduleHelper.DAYS_PER_WEEK), selectedDate);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        MatchDateStrip.bind(this, createFilterHeader(), getListType(), date -> selectedDate = date);
    }

    @Override
    public String getCurrentKey() {
        return selectedDate == null ? super.getCurrentKey() : selectedDate;
    }

    @Override
    public int getDataType() {
        return getListType() == 3 ? 3 : 1;
    }

    @Override
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 loadingState) {
        MatchDateStrip.showDay(this, response, getListType(), loadingState);
    }
}
