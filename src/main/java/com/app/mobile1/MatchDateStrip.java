package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.baselib.utils.Utils;
import com.fennevo.mobile.common.widget.FilterHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * The date strip of the football and basketball schedule (tab 2) and result (tab 3) lists, done
 * as the tennis MatchScheduleListFragment does it: a picked day clears the list and loads that
 * day; the schedule shows upcoming and undated matches, the results show finished ones.
 */
final class MatchDateStrip {

    private MatchDateStrip() {
    }

    static void bind(MatchListFragment5 fragment, FilterHeaderView header, int tabType, Utils.Callback<String> onDate) {
        header.setVisibility(View.VISIBLE);
        header.setOnDateItemClickListener((dateItem, position) -> {
            String date = AppUtils.formatDate(dateItem.getDate());
            onDate.onCall(date);
            MatchFilterUtils.clearFilterCache(fragment.getSportType(), fragment.getDataType());
            fragment.setPageIndex(1);
            MatchScoreManager.getInstance().setScoreKey(date);
            fragment.resetList();
            fragment.showPlaceholderLoading();
            fragment.loadNetData(LoadingState2.LOADING);
        });
        header.setSelectDateListener(v -> MatchScheduleHelper.showDatePicker(fragment.getActivity(), tabType == 2, date -> {
            String previous = fragment.getCurrentKey();
            if (!previous.equals(date)) {
                MatchFilterUtils.clearFilterCache(fragment.getSportType(), fragment.getDataType());
                fragment.setPageIndex(1);
                onDate.onCall(date);
            }
            MatchScheduleHelper.checkMatchDate(tabType, fragment, date, previous);
        }));
    }

    static void showDay(MatchListFragment5 fragment, MatchScheduleTodayResponse response, int tabType, LoadingState2 loadingState) {
        if (tabType != 3) {
            List<ItemTyped> items = new ArrayList<>();
            if (response != null) {
                items.addAll(MatchCacheManager.toItemList(response.uncoming));
                items.addAll(MatchCacheManager.toUpcomingList(response.unknown));
            }
            fragment.hidePlaceholder();
            fragment.onDataLoaded(fragment.filterList(items), loadingState);
            return;
        }
        if (response == null || response.finished == null) {
            fragment.hidePlaceholder();
            fragment.onDataLoaded(null, loadingState);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        MatchCacheManager.loadScoreItems(response.finished, new AppDataRepository.Callback2<List<ItemTyped>>() {
            @Override
            public void onSuccess(List<ItemTyped> data) {
                main.post(() -> {
                    fragment.hidePlaceholder();
                    fragment.onDataLoaded(fragment.filterList(data), loadingState);
                });
            }

            @Override
            public void onError(Exception e) {
                main.post(() -> fragment.onLoadError(e.getMessage(), loadingState));
            }
        });
    }
}
