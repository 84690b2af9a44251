/*
 * Loads same-odds history for one match from IndexRepository and forwards success or failure to
 * the callback from getCallback. setParams must be called before loadData, because loadData copies
 * those four fields into the request map.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd.data.IndexHistoryData;

import java.util.Map;

public class MatchDetailViewModel3 extends BaseViewModel2 {
    public IndexRepository repository;
    public String matchId;
    public String bookId;
    public int type;
    public boolean isShowDuiFang;

    public MatchDetailViewModel3(@NonNull Application application) {
        super(application);
        repository = new IndexRepository();
    }

    public void setParams(String matchId, String bookId, int type, boolean isShowDuiFang) {
        this.matchId = matchId;
        this.bookId = bookId;
        this.type = type;
        this.isShowDuiFang = isShowDuiFang;
    }

    @Override
    public void loadData() {
        Map<String, String> param = getRequestParams();
        param.put("matchId", matchId);
        param.put("bookId", bookId);
        // type is sent as a decimal string, and isShowDuiFang as "1" or "0" under the isSameLeague
        // key; for example, type 2 with true sends "2" and "1".
        param.put("type", type + "");
        param.put("isSameLeague", isShowDuiFang ? "1" : "0");
        ResultCallback11<IndexHistoryData> callback = getCallback();
        repository.getHistorySameOdd(param, new ResultCallback5<IndexHistoryData>(this) {
            @Override
            public void onSuccess(IndexHistoryData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }
}
