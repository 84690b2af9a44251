package com.app.mobile1;

import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A match list's followed matches: the matches it is handed become the list's rows, and a follow
 * or cancel of one of the list's matches updates that row's follow mark.
 */
public class MatchCollectHelper {
    public final MatchListFragment5 fragment;
    public Disposable disposable;

    public MatchCollectHelper(MatchListFragment5 fragment) {
        this.fragment = fragment;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    /**
     * The rows are built off the main thread and shown on it. A newer call drops an older one
     * still running.
     */
    public void subscribe(MatchListFragment5 fragment, List<MatchScheduleListItemBean> matches) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = ApiObservable.just(matches)
                .subscribeOn(ThreadPools.getExecutor())
                .map(list -> {
                    List<ItemTyped> rows = new ArrayList<>();
                    for (MatchScheduleListItemBean match : list) {
                        rows.add(MatchCacheManager.toScoreBean(match));
                    }
                    return rows;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> fragment.onDataLoaded(rows, LoadingState2.NO_LOADING));
    }

    public Observer<CollectEvent> getCollectObserver() {
        return event -> {
            if (event == null || fragment.getAdapter() == null) {
                return;
            }
            for (ItemTyped item : fragment.getAdapter().getData()) {
                if (item instanceof MatchScheduleScoreBean) {
                    MatchScheduleListItemBean match = ((MatchScheduleScoreBean) item).match;
                    if (match != null && match.matchId == event.getMatchId()) {
                        match.setFocus(event.getFocus());
                    }
                }
            }
            fragment.refreshList();
        };
    }
}
