/*
 * Each network call's disposable is handed to addDisposable in the base view model. login and
 * requestSmsCode build a fresh Resource for every callback and post it to their own LiveData. An
 * empty error message is replaced by a localized default, so observers always get some text.
 * logout starts a server request whose result is ignored, then clears local state right away
 * without waiting for it.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.common.base.BaseViewModel;

/**
 * Login, SMS-code request and logout; results reach observers as a Resource that holds
 * either data or an error.
 */
public class UserViewModel extends BaseViewModel {
    /**
     * Serves login, the SMS-code request and the logout request.
     */
    public AttentionRepository repository7 = new AttentionRepository();

    /**
     * Each emission is a new Resource holding either the login response or an error code and
     * message.
     */
    public MutableLiveData<Resource<String>> loginResult = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> smsResult = new MutableLiveData<>();

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

    public void login(String mobile, String smsCode) {
        // The repository is given the mobile number, the SMS code and the fixed type "6".
        addDisposable(repository7.fetchSmsCode(mobile, smsCode, "6", new ResultCallback11<String>() {
            @Override
            public void onSuccess(String result) {
                Resource<String> liveDataResult = new Resource<>();
                liveDataResult.setData(result);
                loginResult.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<String> liveDataResult = new Resource<>();
                // A null or empty server message is replaced by the localized login-failure
                // string.
                liveDataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringRes2.login_failed) : errMsg);
                loginResult.setValue(liveDataResult);
            }
        }));
    }

    public void logout() {
        // Both callbacks are empty, so a failed server logout changes nothing locally.
        addDisposable(repository7.fetchUserInfoByUser(new ResultCallback11<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {}

            @Override
            public void onFailed(int errCode, String errMsg) {}
        }));

        // The follow cache is cleared while the user ID is still readable, since clearUserData
        // below removes it; an ID of 0 means no user and skips this step.
        if(UserSession.getUserId() != 0) {
            String strKey = UserSession.getUserId() + "";
            FollowCache.clearUserFollows(strKey);
        }

        UserSession.clearUserData();
        // Other screens learn of the logout through this bus key after the session is already
        // cleared.
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    public void requestSmsCode(String mobile) {
        // Sends the same "6" type value as login.
        addDisposable(repository7.submitChannelCode(mobile, "6", new ResultCallback11<String>() {
            @Override
            public void onSuccess(String result) {
                Resource<String> liveDataResult = new Resource<>();
                liveDataResult.setData(result);
                smsResult.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<String> liveDataResult = new Resource<>();
                // A null or empty message falls back to the localized SMS-failure string.
                liveDataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringRes2.sms_code_failed) : errMsg);
                smsResult.setValue(liveDataResult);
            }
        }));
    }
}
