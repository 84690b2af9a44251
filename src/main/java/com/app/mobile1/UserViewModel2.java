/*
 * Exposes four user requests from AttentionRepository to the UI through ResultLiveData fields.
 * Each public method starts one request and writes into its own field: on success the result goes
 * in with setItem, and on failure the code and message go in with setStatus. The returned
 * Disposable is handed to addDisposable. The fields are created in the constructor, so they can be
 * observed before any request is made.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.UserTk;

public class UserViewModel2 extends BaseViewModel {

    /**
     * A single repository instance serves every request this view model makes.
     */
    public AttentionRepository userRepository = new AttentionRepository();
    public ResultLiveData<String> codeResult;
    public ResultLiveData<UserTk> userTkResult;

    public ResultLiveData<UserInfo> userInfoResult;
    public ResultLiveData<UserInfo> selfInfoResult;

    public UserViewModel2(@NonNull Application application) {
        super(application);

        codeResult = new ResultLiveData<>();
        userTkResult = new ResultLiveData<>();
        userInfoResult = new ResultLiveData<>();
        selfInfoResult = new ResultLiveData<>();
    }

    public void loadUserInfo(String deviceNo, String deviceType,
                             String mobile, String fullName) {
        // Results go to userInfoResult, separate from selfInfoResult, so a registration result and
        // the current user's info are observed separately.
        Disposable d = userRepository.registerByMobileAlt(deviceNo, deviceType, mobile, fullName, new ResultCallback11<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                userInfoResult.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                userInfoResult.setStatus(code, message);
            }
        });
        addDisposable(d);
    }

    public void loadCurrentUser() {
        Disposable d = userRepository.fetchUserInfoByUser(new ResultCallback11<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                selfInfoResult.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                selfInfoResult.setStatus(code, message);
            }
        });
        addDisposable(d);
    }

    public void login(String deviceNo, String mobile, String smsCode) {
        // A successful verification delivers a UserTk to userTkResult.
        Disposable d = userRepository.verifyMobileCode(deviceNo, mobile, smsCode, new ResultCallback11<UserTk>() {
            @Override
            public void onSuccess(UserTk result) {
                userTkResult.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                userTkResult.setStatus(code, message);
            }
        });
        addDisposable(d);
    }

    public void sendVerifyCode(String deviceNo, String mobile) {
        // The third argument is always the constant "1".
        Disposable d = userRepository.fetchSmsCode(deviceNo, mobile, "1", new ResultCallback11<String>() {
            @Override
            public void onSuccess(String result) {
                codeResult.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                codeResult.setStatus(code, message);
            }
        });
        addDisposable(d);
    }
}
