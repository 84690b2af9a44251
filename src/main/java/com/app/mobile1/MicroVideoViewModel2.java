/*
 * Loads a paged list of MicroVideo items for one author and offers a removal action chosen by
 * type. loadData adds authorId and the current type to the base class's request parameters and
 * passes the base class's callback, so paging and result delivery stay in BaseViewModel2. The same
 * type field decides which request loadByType sends.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.micro_video.bean.MicroVideo;

import java.util.Map;

public class MicroVideoViewModel2 extends BaseViewModel2<MicroVideo> {

    public NewsApi repository;
    /**
     * Defaults to 1, and for that value loadByType sends no request.
     */
    public int type = 1;
    public String authorId = "";

    public MicroVideoViewModel2(@NonNull Application application) {
        super(application);
        repository = new NewsApi();
    }

    @Override
    public void loadData() {
        Map<String, String> map = getRequestParams();
        // Call setType and setAuthorId before loading, since each load reads their current values.
        map.put("authorId", authorId);
        map.put("type", type+"");
        addDisposable(repository.getPersonalVideos(map, getCallback()));
    }


    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Type 2 sends unlikeNews and type 3 sends removeConcerns. Any other type returns without
     * calling the callback, so a caller waiting on it gets no answer.
     */
    public void loadByType(String id, ResultCallback11<String> callback) {
        if(type == 2) {
            requestByTypeTwo(id, callback);
        } else if(type == 3) {
            requestByTypeThree(id, callback);
        }
    }

    public final void requestByTypeThree(String id, ResultCallback11<String> callback) {
        addDisposable(repository.removeConcerns(id, new ResultCallback11<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                // The caller hears of success only for code 200. A null result or another code
                // is reported through onFailed with the generic text.
                if(result != null) {
                    if(200 == result.getCode()) {
                        callback.onSuccess(AppContext2.getString(R.string.operationSuccess));
                        return;
                    }
                }
                callback.onFailed(-1, AppContext2.getString(R.string.operationFailed));
            }

            @Override
            public void onFailed(int code, String desc) {
                callback.onFailed(-1, AppContext2.getString(R.string.operationFailed));
            }
        }));
    }

    public final void requestByTypeTwo(String id, ResultCallback11<String> callback) {
        addDisposable(repository.unlikeNews(id, new ResultCallback11<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                if(result != null) {
                    if(200 == result.getCode()) {
                        callback.onSuccess(AppContext2.getString(R.string.operationSuccess));
                        return;
                    }
                }
                callback.onFailed(-1, AppContext2.getString(R.string.operationFailed));
            }

            @Override
            public void onFailed(int code, String desc) {
                // Unlike the type 3 request, a failure here passes on the server's description
                // when it is not empty; both requests report code -1.
                callback.onFailed(-1, TextUtils.isEmpty(desc) ? AppContext2.getString(R.string.operationFailed) : desc);
            }
        }));
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
}
