/*
 * Requests the detail entity for a group through LiveApiRepository and publishes either the item
 * or a status code with a message on liveDetail, using the loading flag to ignore calls while one
 * request is outstanding.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.common.base.BaseViewModel;

public class LiveDetailViewModel2 extends BaseViewModel {

    public LiveApiRepository liveRepository = new LiveApiRepository();

    //频道详情
    public StatefulLiveData<LiveDetailEntityV4> liveDetail = new StatefulLiveData<>();

    public boolean loading;

    public LiveDetailViewModel2(@NonNull Application application) {
        super(application);
    }

    public void loadLiveDetail(String groupId) {
        // A second call made before either callback clears loading returns without sending another
        // request.
        if (loading) {
            return;
        }
        loading = true;
        UserInfo userInfo = UserSession.getUserInfo();
        // uid stays null when no user is stored, and that null is passed on to the request.
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        liveRepository.fetchUserResources();
        addDisposable(liveRepository.fetchLiveDetail(groupId, uid, "",
                new ResultCallback5<LiveDetailEntityV4>(this) {
                    @Override
                    public void onSuccess(LiveDetailEntityV4 data) {
                        loading = false;
                        if (data != null) {
                            liveDetail.setItem(data);
                        } else {
                            // A null body is reported as failure code -1 with an empty message,
                            // which onFailed then replaces with the fallback network-error text.
                            onFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        loading = false;
                        liveDetail.setStatus(statusCode,
                                TextUtils.isEmpty(message) ? "网络异常，请稍后再试" : message);
                    }
                }));
    }
}
