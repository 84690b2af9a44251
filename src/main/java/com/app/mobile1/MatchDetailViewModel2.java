/*
 * Runs keyword lookups through IndexRepository and publishes each outcome into a StatefulLiveData
 * for observers. getAiMatch results go to matchDetail and markAiMatchRead results go to
 * keywordResult. In both cases a failure is stored as its code and message via setStatus.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.PtMatchBean;
import com.fennevo.mobile.common.base.BaseViewModel;

public class MatchDetailViewModel2 extends BaseViewModel {

    public IndexRepository repository21;

    public StatefulLiveData<PtMatchBean> detailResult;

    public StatefulLiveData<String> keywordResult;

    public StatefulLiveData<PtMatchBean> matchDetail;

    public long lastMatchId = 0;

    public MatchDetailViewModel2(@NonNull Application application) {
        super(application);

        repository21 = new IndexRepository();

        detailResult = new StatefulLiveData<>();
        keywordResult = new StatefulLiveData<>();

        matchDetail = new StatefulLiveData<>();

    }

    /**
     * Null or empty keywords return before any request, so matchDetail gets neither item nor
     * status for them; otherwise the request handle is passed to addDisposable.
     */
    public void loadMatchDetail(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        addDisposable(repository21.getAiMatch(keywords, new ResultCallback5<PtMatchBean>(this) {
            @Override
            public void onSuccess(PtMatchBean data) {
                matchDetail.setItem(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchDetail.setStatus(code, message);
            }
        }));
    }

    /**
     * Same empty-keyword guard as loadMatchDetail; the string result or failure lands in
     * keywordResult.
     */
    public void loadSuggestion(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            return;
        }

        addDisposable(repository21.markAiMatchRead(keywords, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                keywordResult.setItem(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                keywordResult.setStatus(errCode, errMsg);
            }
        }));
    }

}
