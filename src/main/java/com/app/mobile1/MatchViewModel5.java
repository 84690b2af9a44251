/*
 * Routes match attention and user profile requests through AttentionRepository, and passes each
 * returned subscription to addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.PersonalInfo;

public class MatchViewModel5 extends BaseViewModel {

    public AttentionRepository repository = new AttentionRepository();
    public StatefulLiveData<PersonalInfo> personalInfoLiveData = new StatefulLiveData<>();

    public MatchViewModel5(@NonNull Application application) {
        super(application);
    }

    /**
     * A finished match queries the attention result, and any other match queries the attention
     * check. The caller's callback gets the outcome directly.
     */
    public void fetchMatchData(String matchId, boolean isFinish, ResultCallback11 callback) {
        addDisposable(isFinish
                ? repository.fetchAttentionResult(matchId, callback)
                : repository.fetchAttentionCheck(matchId, callback));
    }

    /**
     * 获取用户信息
     */
    public void loadPersonalInfo(long userId) {
        // The numeric id is sent as a string. Success publishes the profile and failure publishes
        // the code and message, both on personalInfoLiveData.
        addDisposable(repository.fetchPersonalInfoById(String.valueOf(userId), new ResultCallback11<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo result) {
                personalInfoLiveData.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                personalInfoLiveData.setStatus(code, message);
            }
        }));
    }
}
