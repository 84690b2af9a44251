/*
 * Loads one match's details and a tournament's schedule over the network, then publishes each
 * result, or the error's code and message, into a StatefulLiveData observed on the main thread.
 * Both requests build a URL-based call, parse the response, run on the io scheduler and report
 * back on the Android main thread, with the subscription handed to addDisposable. The schedule is
 * regrouped by day before publishing: a header entry is inserted wherever the date changes.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.MatchDataItem;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.TournamentMatchListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情ViewModel
 * 职责：
 * 1. 处理赛事详情的加载
 * 2. 处理锦标赛赛程列表的加载
 */
public class MatchViewModel2 extends BaseViewModel {

    public StatefulLiveData<List<MatchDataItem>> matches = new StatefulLiveData<>();
    /**
     * Filled by requestMatchDetail with either the parsed match or an error status.
     */
    public StatefulLiveData<MatchDataItem> selectedMatch = new StatefulLiveData<>();
    public StatefulLiveData<List<TournamentMatchListBean>> tournamentMatches = new StatefulLiveData<>();

    public MatchViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the match id and sport id, and parses the body as a single MatchDataItem.
     */
    public void requestMatchDetail(long matchId, int sportId) {
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.MATCH_DETAIL)))
                .addParam("id", matchId)
                .addParam("sportId", sportId)
                .parseAs(new GsonResponseConverter<MatchDataItem>() {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onMatchLoaded,
                        (ApiErrorHandler) this::onMatchFailed
                ));
    }

    private void onMatchLoaded(MatchDataItem match) throws Exception {
        selectedMatch.setItem(match);
    }

    /**
     * Failure goes into the status rather than the item, so observers can tell an error from a
     * loaded match.
     */
    private void onMatchFailed(ApiError2 error) throws Exception {
        selectedMatch.setStatus(error.getCode(), error.getMessage());
    }

    private void onTournamentMatchesLoaded(List<TournamentMatchListBean> matches) throws Exception {
        tournamentMatches.setItem(matches);
    }

    private void onTournamentMatchesFailed(ApiError2 error) throws Exception {
        tournamentMatches.setStatus(error.getCode(), error.getMessage());
    }

    /**
     * The cast on the error callback selects the ApiErrorHandler form, so failures arrive as
     * ApiError2 objects.
     */
    public void requestTournamentMatches(int sportId, String id, String userId) {

        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.TOURNAMENT_MATCHES)))
                .addParam("sportId", sportId)
                .addParam("id", id)
                .addParam("userId", userId)
                .parseAs(new ListResponseParser<TournamentMatchListBean>() {
                })
                .map(new ThrowingFunction<List<TournamentMatchListBean>, List<TournamentMatchListBean>>() {
                    @Override
                    public List<TournamentMatchListBean> apply(List<TournamentMatchListBean> items) {
                        // A null list is passed on unchanged without grouping.
                        if (items == null) return null;
                        List<TournamentMatchListBean> matches = new ArrayList<>();
                        // Starts empty so the first match's formatted date differs from it and
                        // opens the first group.
                        String lastDate = "";
                        for (TournamentMatchListBean match : items) {
                            // Only month and day are compared, and only against the previous item,
                            // so the input must be time-ordered; equal dates that are not adjacent
                            // each get their own header.
                            String currentDate = DateFormatter.format(
                                    DateFormatter.parse(match.matchTime), "MM-dd");
                            if (!lastDate.equals(currentDate)) {
                                // For example, matches on 03-14 10:00, 03-14 18:00 and 03-15 yield
                                // header, match, match, header, match: five items.
                                matches.add(new TournamentMatchListBean(
                                        match.matchTime, match.stageName, 1));
                                lastDate = currentDate;
                            }
                            matches.add(match);
                        }
                        return matches;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onTournamentMatchesLoaded,
                        (ApiErrorHandler) this::onTournamentMatchesFailed
                ));
    }
}
