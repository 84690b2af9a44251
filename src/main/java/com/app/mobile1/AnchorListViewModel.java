package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.AnchorContribution;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

/**
 * An anchor's contribution rankings, and following or unfollowing a user on them.
 */
public class AnchorListViewModel extends BaseViewModel {
    public LiveApiRepository liveRepository = new LiveApiRepository();
    public ResultLiveData<List<AnchorContribution>> contributions = new ResultLiveData<>();

    public AnchorListViewModel(@NonNull Application application) {
        super(application);
    }

    public ResultLiveData<List<AnchorContribution>> getContributions() {
        return contributions;
    }

    /**
     * Type 0 loads the day's ranking and any other type the week's.
     */
    public void loadContributions(String anchorId, int type) {
        ResultCallback5<List<AnchorContribution>> callback = new ResultCallback5<List<AnchorContribution>>(this) {
            @Override
            public void onSuccess(List<AnchorContribution> data) {
                contributions.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                contributions.setError(code, message);
            }
        };
        addDisposable(type == 0 ? liveRepository.fetchDayRank(anchorId, callback) : liveRepository.fetchWeekRank(anchorId, callback));
    }

    public void follow(String userId, ApiCallback callback) {
        liveRepository.followAnchor(userId, forward(callback));
    }

    public void unfollow(String userId, ApiCallback callback) {
        liveRepository.unfollowAnchor(userId, forward(callback));
    }

    /**
     * Hands the repository's answer on to callback.
     */
    public final ResultCallback5 forward(ApiCallback callback) {
        return new ResultCallback5(this) {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(code, message);
            }
        };
    }
}
