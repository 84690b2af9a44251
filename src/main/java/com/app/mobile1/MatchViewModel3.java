package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.api.data.FootballMatchEventProgress;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.api.data.TeamDataTracking;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;
import com.fennevo.mobile.common.im.entity.FootballStatisticsSoccer;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

/**
 * The match tab's data tracking: the teams' streaks over all matches (primary) and over the
 * followed matches (secondary). A failed request leaves the last data in place. A football
 * match's detail page reads its statistics, events, text live, event progress and match info
 * here too; each load reports failures through the status of its own live data.
 */
public class MatchViewModel3 extends BaseViewModel {
    public IndexRepository repository = new IndexRepository();
    public MutableLiveData<TeamDataTracking> primaryTracking = new MutableLiveData<>();
    public MutableLiveData<TeamDataTracking> secondaryTracking = new MutableLiveData<>();
    public ResultLiveData<FootballStatisticsSoccer> statistics = new ResultLiveData<>();
    public ResultLiveData<List<EventPhraseBean>> events = new ResultLiveData<>();
    public ResultLiveData<List<MatchPhraseBean>> phrases = new ResultLiveData<>();
    public ResultLiveData<List<MatchPhraseBean>> newerPhrases = new ResultLiveData<>();
    public ResultLiveData<FootballMatchEventProgress> eventProgress = new ResultLiveData<>();
    public ResultLiveData<MatchItemBean> matchInfo = new ResultLiveData<>();

    public MatchViewModel3(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<TeamDataTracking> getPrimaryTracking() {
        return primaryTracking;
    }

    public MutableLiveData<TeamDataTracking> getSecondaryTracking() {
        return secondaryTracking;
    }

    public void loadTrackingData(List<Integer> matchIds) {
        addDisposable(repository.getContinuousStatics(false, matchIds, trackingCallback(primaryTracking)));
    }

    /**
     * Tracking of the followed matches only.
     */
    public void requestFollowStatus(List<Integer> matchIds) {
        addDisposable(repository.getContinuousStatics(true, matchIds, trackingCallback(secondaryTracking)));
    }

    public ResultLiveData<FootballStatisticsSoccer> getStatistics() {
        return statistics;
    }

    public ResultLiveData<List<EventPhraseBean>> getEvents() {
        return events;
    }

    public void loadStatistics(int matchId) {
        addDisposable(repository.getSoccerContrast(matchId, deliverTo(statistics)));
    }

    public void loadEvents(int matchId) {
        addDisposable(repository.getSoccerEvents(matchId, deliverTo(events)));
    }

    public void loadPhrases(int matchId) {
        addDisposable(repository.getMatchPhrasesV8(matchId, 0, 0, deliverTo(phrases)));
    }

    /**
     * The text live after the phrase with the given id.
     */
    public void loadNewerPhrases(int matchId, int id) {
        addDisposable(repository.getIncrementMatchPhrases(matchId, id, deliverTo(newerPhrases)));
    }

    public void loadEventProgress(int matchId) {
        addDisposable(repository.getSoccerTrendChart(matchId, deliverTo(eventProgress)));
    }

    public void loadMatchInfo(String matchId) {
        addDisposable(repository.getMatchItemById(matchId, deliverTo(matchInfo)));
    }

    public final ResultCallback5<TeamDataTracking> trackingCallback(MutableLiveData<TeamDataTracking> target) {
        return new ResultCallback5<TeamDataTracking>(this) {
            @Override
            public void onSuccess(TeamDataTracking data) {
                target.setValue(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }
        };
    }
}
