/*
 * Creates LiveApiRepository, ImHttpApi and four StatefulLiveData holders for a chat screen. Its
 * methods read the signed-in user from UserSession.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class UserChatViewModel extends BaseViewModel {
    public LiveApiRepository liveRepository;
    public ImHttpApi service;
    public StatefulLiveData<String> textLiveData;
    public StatefulLiveData<ChatUserInfo> chatUserLiveData;
    public StatefulLiveData<String> noticeLiveData;
    public StatefulLiveData<List<String>> listLiveData;

    public UserChatViewModel(@NonNull Application application) {
        super(application);
        liveRepository = new LiveApiRepository();
        service = new ImHttpApi();
        textLiveData = new StatefulLiveData<>();
        chatUserLiveData = new StatefulLiveData<>();
        noticeLiveData = new StatefulLiveData<>();
        listLiveData = new StatefulLiveData<>();
    }

    public void onInputChanged(String text) {
    }

    public String getUserId() {
        UserInfo userInfo = UserSession.getUserInfo();
        // Returns an empty string, not null, when no user is signed in or the user has no uid.
        if (userInfo == null || userInfo.getUid() == null) return "";
        return "" + userInfo.getUid();
    }

    public boolean isLoggedIn() {
        // Only checks that a user record exists; the uid may still be null, which getUserId
        // handles.
        return UserSession.getUserInfo() != null;
    }
}
