/*
 * Holds live-room state for a screen and runs its room requests through LiveApiRepository. Each
 * request posts its outcome into one of three StatefulLiveData holders: the item on success, and
 * the error code and message on failure. Observers read these holders through the getters. roomId
 * must be set with setRoomId before refreshLiveDetail, because that request sends it.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.common.base.BaseViewModel;

public class LiveDetailViewModel3 extends BaseViewModel {
    public LiveApiRepository liveRepository;
    public String roomId;
    public String roomCode;
    /**
     * Holds the room detail from refreshLiveDetail.
     */
    public StatefulLiveData<LiveDetailEntityV4> detailLiveData;
    /**
     * Holds the follow outcome from followAnchor.
     */
    public StatefulLiveData<LiveDetailEntity> entityLiveData;
    /**
     * Holds the unfollow outcome from unfollowAnchor.
     */
    public StatefulLiveData<String> messageLiveData;

    public LiveDetailViewModel3(@NonNull Application application) {
        super(application);
        liveRepository = new LiveApiRepository();
        detailLiveData = new StatefulLiveData<>();
        entityLiveData = new StatefulLiveData<>();
        messageLiveData = new StatefulLiveData<>();
    }

    public void unfollowAnchor(String id, String actionCode) {
        // Only actionCode is sent. Success posts an empty string, so observers learn that the call
        // succeeded but get no data from it.
        liveRepository.unfollowAnchor(actionCode, new ResultCallback5(this) {
            @Override
            public void onSuccess(Object o) {
                messageLiveData.setItem("");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                messageLiveData.setStatus(errCode, errMsg);
            }
        });
    }

    public StatefulLiveData<LiveDetailEntity> getEntityLiveData() {
        return entityLiveData;
    }

    public StatefulLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public StatefulLiveData<LiveDetailEntityV4> getDetailLiveData() {
        return detailLiveData;
    }

    /**
     * Calls followAnchor with actionCode. Success posts a new, empty
     * LiveDetailEntity rather than response data.
     */
    public void followAnchor(String id, String actionCode) {
        liveRepository.followAnchor(actionCode, new ResultCallback5(this) {
            @Override
            public void onSuccess(Object o) {
                entityLiveData.setItem(new LiveDetailEntity());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                entityLiveData.setStatus(errCode, errMsg);
            }
        });
    }


    public void refreshLiveDetail() {
        // With no signed-in user, the uid is null and the detail request is made without one.
        UserInfo userInfo = UserSession.getUserInfo();
        Long uid = userInfo != null ? userInfo.getUid() : null;
        liveRepository.fetchUserResources();
        // The request is registered with addDisposable, which hands it to BaseViewModel. Its
        // result lands in detailLiveData.
        addDisposable(liveRepository.fetchLiveDetail(this.roomId, uid, "", new ResultCallback5<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 result) {
                detailLiveData.setItem(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                detailLiveData.setStatus(errCode, errMsg);
            }
        }));
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
