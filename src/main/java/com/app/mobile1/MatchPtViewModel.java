package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.PtMatchBean;
import com.fennevo.mobile.baselib.api.data.PtRecord;

import java.util.Map;

/**
 * The user's record of predicted matches of one sport, page by page.
 */
public class MatchPtViewModel extends BaseViewModel2<PtMatchBean> {
    public IndexRepository repository = new IndexRepository();
    public int sportType;

    public MatchPtViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    @Override
    public void loadData() {
        final ResultCallback11<PtRecord> callback = getCallback();
        Map<String, String> params = getRequestParams();
        params.put("sportType", String.valueOf(sportType));
        addDisposable(repository.getAiUserRecord(params, new ResultCallback5<PtRecord>(this) {
            @Override
            public void onSuccess(PtRecord record) {
                callback.onSuccess(record);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        }));
    }
}
