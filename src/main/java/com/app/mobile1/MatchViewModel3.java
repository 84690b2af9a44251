package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.api.data.TeamDataTracking;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

/**
 * The match tab's data tracking: the teams' streaks over all matches (primary) and over the
 * followed matches (secondary). A failed request leaves the last data in place.
 */
public class MatchViewModel3 extends BaseViewModel {
    public IndexRepository repository = new IndexRepository();
    public MutableLiveData<TeamDataTracking> primaryTracking = new MutableLiveData<>();
    public MutableLiveData<TeamDataTracking> secondaryTracking = new MutableLiveData<>();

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
