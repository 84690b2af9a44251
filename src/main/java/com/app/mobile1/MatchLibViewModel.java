/*
 * Loads three pieces of match-library data for a match id: schedule, survey figures and survey
 * info. Each one is posted as a Resource on its own LiveData. A plain counter gates loadAll: it is
 * set to 3 before the requests start, and each success or failure callback lowers it. A new batch
 * therefore starts only after all three requests have answered. loadSurvey separately adds or
 * cancels an appointment through the same repository.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.api.data.MatchLibInfo;
import com.fennevo.mobile.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.fennevo.mobile.baselib.api.data.MatchPlanBean;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigital;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyInfo;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd2.entity.BarInfo;

import java.util.List;

public abstract class MatchLibViewModel extends BaseViewModel {
    /**
     * One repository instance per view model serves every request here.
     */
    public final IndexRepository repository19 = new IndexRepository();

    /**
     * 整体数据liveData
     */
    public MutableLiveData<Resource<MatchLibInfo>> matchLibInfoLive = new MutableLiveData<>();

    /**
     * 进度条
     */
    public MutableLiveData<Resource<List<List<BarInfo>>>> barInfosLive = new MutableLiveData<>();

    /**
     * 技术统计数据
     */
    public MutableLiveData<Resource<List<MatchLibInfoSeasonTeamStatItem>>> teamStatsLive = new MutableLiveData<>();

    /**
     * loadAll sets this to 3 and each callback subtracts one, so it reaches 0 after the third
     * answer. The load methods can also be called on their own, outside loadAll, and they still
     * decrement it. That can push it below zero, and canRequest treats a negative count as free.
     */
    public int pendingRequests = 0;

    /**
     * 赛程
     */
    public MutableLiveData<Resource<List<MatchPlanBean>>> matchPlansLive = new MutableLiveData<>();
    public MutableLiveData<Resource<SoccerSurveyDigital>> surveyDigitalLive = new MutableLiveData<>();
    public MutableLiveData<Resource<SoccerSurveyInfo>> surveyInfoLive = new MutableLiveData<>();

    public MatchLibViewModel(@NonNull Application application) {
        super(application);
    }

    
    /**
     * A new batch is allowed only once no request of the last loadAll is pending.
     */
    public boolean canRequest() {
        return pendingRequests <= 0;
    }

    /**
     * True once every request of the last loadAll has answered.
     */
    public boolean isAllLoaded() {
        // Unlike canRequest, this is false when the count has gone negative. For example, calling
        // loadMatchPlans alone with no loadAll first leaves 0 − 1 = −1.
        return pendingRequests == 0;
    }

    
    public void loadAll(String matchId) {

        if (!canRequest()) return;
        // Set before the calls start, one per request; adding a request here means changing this
        // value.
        pendingRequests = 3;
        loadMatchPlans(matchId);
        loadSurveyDigital(matchId);
        loadSurveyInfo(matchId);
    }

    
    public void loadSurvey(boolean type, String matchId, ApiCallback<String> apiCallback) {
        // true cancels the appointment for matchId and false adds one. The repository reports the
        // outcome to apiCallback.
        if (type) {
            repository19.cancelAppointment(matchId, apiCallback);
        } else {
            repository19.addAppointment(matchId, apiCallback);
        }
    }

    
    public void decrementPending() {
        pendingRequests--;
    }

    
    public final void loadSurveyDigital(String matchId) {
        // Both callbacks decrement first, so the count drops even if posting the result throws.
        addDisposable(repository19.getSoccerSurveyDigital(matchId, new ResultCallback5<SoccerSurveyDigital>(this) {
            @Override
            public void onSuccess(SoccerSurveyDigital data) {
                decrementPending();
                // Each response is wrapped in a new Resource, so observers receive a fresh
                // object for every success or error.
                Resource<SoccerSurveyDigital> result = new Resource<>();
                result.setData(data);
                surveyDigitalLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                decrementPending();
                Resource<SoccerSurveyDigital> result = new Resource<>();
                result.setError(code, message);
                surveyDigitalLive.setValue(result);
            }
        }));
    }

    /**
     * 赛程
     */
    public void loadMatchPlans(String matchId) {
        // Follows the same callback pattern as the other loads: lower the pending count, then post
        // either the data or the error code and message to matchPlansLive.
        addDisposable(repository19.getSoccerSurveySchedule(matchId, new ResultCallback5<List<MatchPlanBean>>(this) {
            @Override
            public void onSuccess(List<MatchPlanBean> data) {
                decrementPending();
                Resource<List<MatchPlanBean>> result = new Resource<>();
                result.setData(data);
                matchPlansLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                decrementPending();
                Resource<List<MatchPlanBean>> result = new Resource<>();
                result.setError(code, message);
                matchPlansLive.setValue(result);
            }
        }));
    }

    
    public final void loadSurveyInfo(String matchId) {
        addDisposable(repository19.getSoccerSurveyInfo(matchId, new ResultCallback5<SoccerSurveyInfo>(this) {
            @Override
            public void onSuccess(SoccerSurveyInfo data) {
                decrementPending();
                Resource<SoccerSurveyInfo> result = new Resource<>();
                result.setData(data);
                surveyInfoLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                decrementPending();
                Resource<SoccerSurveyInfo> result = new Resource<>();
                result.setError(code, message);
                surveyInfoLive.setValue(result);
            }
        }));
    }
}
