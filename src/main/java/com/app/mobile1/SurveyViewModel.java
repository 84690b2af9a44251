/*
 * Loads schedule plans, a data summary and an info summary for one match id. refresh checks
 * canRequest, sets pendingRequests to 3 and fires all three requests. Each callback lowers the
 * count through one static helper, then posts a Resource holding the data or the error to its own
 * live field. Each request's returned handle is passed to addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.MatchPlanBean;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigital;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyInfo;

import java.util.List;

/**
 * 赛程相关ViewModel，针对比赛请求赛程计划、数据概况与信息概况
 */
public class SurveyViewModel extends MatchLibViewModel {

    public SurveyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Either outcome first lowers the pending count, then posts a Resource that holds either
     * the data or the error code and message.
     */
    public final void loadSurveyDigital2(String mid) {
        addDisposable(repository19.getSoccerSurveyDigital(mid, new ResultCallback5<SoccerSurveyDigital>(this) {
            @Override
            public void onSuccess(SoccerSurveyDigital ssb) {
                onDigitalLoaded(SurveyViewModel.this);
                Resource<SoccerSurveyDigital> result = new Resource<>();
                result.setData(ssb);
                surveyDigitalLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                onDigitalFailed(SurveyViewModel.this);
                Resource<SoccerSurveyDigital> result = new Resource<>();
                result.setError(code, msg);
                surveyDigitalLive.setValue(result);
            }
        }));
    }

    /**
     * Same pattern as loadSurveyDigital2, with the info summary posted to surveyInfoLive.
     */
    public final void loadSurveyInfo2(String mid) {
        addDisposable(repository19.getSoccerSurveyInfo(mid, new ResultCallback5<SoccerSurveyInfo>(this) {
            @Override
            public void onSuccess(SoccerSurveyInfo ssb) {
                onInfoLoaded(SurveyViewModel.this);
                Resource<SoccerSurveyInfo> result = new Resource<>();
                result.setData(ssb);
                surveyInfoLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                onInfoFailed(SurveyViewModel.this);
                Resource<SoccerSurveyInfo> result = new Resource<>();
                result.setError(code, msg);
                surveyInfoLive.setValue(result);
            }
        }));
    }

    /**
     * Same pattern again, with the list of schedule plans posted to matchPlansLive.
     */
    public final void loadMatchPlans2(String mid) {
        addDisposable(repository19.getSoccerSurveySchedule(mid, new ResultCallback5<List<MatchPlanBean>>(this) {
            @Override
            public void onSuccess(List<MatchPlanBean> mpb) {
                onPlanLoaded(SurveyViewModel.this);
                Resource<List<MatchPlanBean>> result = new Resource<>();
                result.setData(mpb);
                matchPlansLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                onPlanFailed(SurveyViewModel.this);
                Resource<List<MatchPlanBean>> result = new Resource<>();
                result.setError(code, msg);
                matchPlansLive.setValue(result);
            }
        }));
    }

    public void refresh(String mid) {
        if (!canRequest()) return;
        // Set before any request starts, so a callback that runs early still counts down from the
        // full total of three.
        pendingRequests = 3;
        loadMatchPlans2(mid);
        loadSurveyDigital2(mid);
        loadSurveyInfo2(mid);
    }

    /**
     * Each of the six helpers lowers the count once, and every success and failure path calls
     * exactly one of them, so three finished requests take the count down by three.
     */
    public static void onPlanLoaded(SurveyViewModel viewModel) {
        viewModel.decrementPending();
    }

    public static void onPlanFailed(SurveyViewModel viewModel) {
        viewModel.decrementPending();
    }

    public static void onDigitalLoaded(SurveyViewModel viewModel) {
        viewModel.decrementPending();
    }

    public static void onDigitalFailed(SurveyViewModel viewModel) {
        viewModel.decrementPending();
    }

    public static void onInfoLoaded(SurveyViewModel viewModel) {
        viewModel.decrementPending();
    }

    public static void onInfoFailed(SurveyViewModel viewModel) {
        viewModel.decrementPending();
    }
}
