/*
 * Runs a keyword search for anchors through LiveApiRepository and posts each outcome to the
 * inherited listLiveData as a Resource holding either the anchor list or the error code and
 * message. The current keyword field is sent unchanged, so setKeyword must run before loadData or
 * searchAnchors. Following an anchor goes through the same repository and reports to
 * followLiveData, which getFollowResult also returns.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchAnchor;

import java.util.List;

/**
 * Searches anchors by keyword and follows an anchor. Results arrive through listLiveData and
 * followLiveData.
 */
public class AnchorSearchViewModel extends BaseViewModel2<LiveSearchAnchor> {
    public LiveApiRepository liveRepository = new LiveApiRepository();
    public String keyword;
    public StatefulLiveData<String> followLiveData = new StatefulLiveData<>();

    public AnchorSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        searchAnchors();
    }

    public void followAnchor(long userId, String roomId) {
        liveRepository.followAnchor(roomId, new ResultCallback5(this) {
            @Override
            public void onFailed(int code, String msg) {
                // An empty or null server message is replaced by a fixed fallback text, so a
                // failure always carries a message.
                followLiveData.setStatus(code, TextUtils.isEmpty(msg) ? "关注失败" : msg);
            }

            @Override
            public void onSuccess(Object data) {
                // Success carries no payload; the empty string only marks that the follow
                // succeeded.
                followLiveData.setItem("");
            }
        });
    }

    public StatefulLiveData<String> getFollowResult() {
        return followLiveData;
    }

    public void setKeyword(String kw) {
        this.keyword = kw;
    }

    public void searchAnchors() {
        // The search subscription is handed to addDisposable; keyword is null if setKeyword was
        // never called.
        addDisposable(liveRepository.search(keyword, "2", null, new ResultCallback5<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch data) {
                // A null result posts nothing, so listLiveData keeps its previous value.
                if (data != null) {
                    List<LiveSearchAnchor> anchors = data.getAnchors();
                    Resource<List<LiveSearchAnchor>> result = new Resource<>();
                    result.setData(anchors);
                    AnchorSearchViewModel.this.listLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LiveSearchAnchor>> result = new Resource<>();
                result.setError(code, msg);
                AnchorSearchViewModel.this.listLiveData.setValue(result);
            }
        }));
    }
}
