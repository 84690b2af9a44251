/*
 * View model that fetches the match tips for an event from IndexRepository and publishes the
 * outcome through one StatefulLiveData. A successful response stores the list as the item, and a
 * failure stores the error code and message as the status. Observers read both outcomes from the
 * same live data, so whichever callback runs last decides what they see.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.MatchTipsBean;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class MatchTipsViewModel extends BaseViewModel {

    public IndexRepository tipsRepository;

    public StatefulLiveData<List<MatchTipsBean>> tipsLiveData;

    public MatchTipsViewModel(@NonNull Application application) {
        super(application);
        tipsRepository = new IndexRepository();
        tipsLiveData = new StatefulLiveData<>();
    }

    /**
     * Each call starts a new request and does not cancel earlier ones.
     */
    public void loadTips(int eventId) {
        tipsRepository.getMatchTipsList(eventId, new ResultCallback5<List<MatchTipsBean>>(this) {

            @Override
            public void onSuccess(List<MatchTipsBean> result) {
                tipsLiveData.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                tipsLiveData.setStatus(code, message);
            }
        });
    }
}
