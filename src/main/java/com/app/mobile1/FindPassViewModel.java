package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.BaseViewModel;

/**
 * Find password: sends the SMS code, checks it against the account, then sets the new password.
 * The account and code of the last successful check are kept for the reset, whose success hands
 * on the user that the check returned.
 */
public class FindPassViewModel extends BaseViewModel {
    public AttentionRepository userRepository = new AttentionRepository();
    public StatefulLiveData<String> sendCodeResult = new StatefulLiveData<>();
    public StatefulLiveData<UserInfo> verifyCodeResult = new StatefulLiveData<>();
    public StatefulLiveData<UserInfo> resetPasswordResult = new StatefulLiveData<>();

    public String account;
    public String verifyCode;
    public UserInfo verifiedUser;

    public FindPassViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendVerifyCode(String phone, String areaNo) {
        addDisposable(userRepository.fetchSmsCode(phone, areaNo, "3", new ResultCallback11<String>() {
            @Override
            public void onSuccess(String data) {
                sendCodeResult.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                sendCodeResult.setStatus(code, msg);
            }
        }));
    }

    public void verifyCode(String account, String code, String areaNo) {
        addDisposable(userRepository.fetchUserInfoByCode(account, code, areaNo, new ResultCallback11<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                FindPassViewModel.this.account = account;
                verifyCode = code;
                verifiedUser = data;
                verifyCodeResult.setItem(data);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                verifyCodeResult.setStatus(errorCode, msg);
            }
        }));
    }

    public void resetPassword(String password, String areaNo) {
        addDisposable(userRepository.bindPhoneSecret(account, password, areaNo, verifyCode, new ApiCallback<String>(ProcessLifecycleOwner.get()) {
            @Override
            public void onSuccess(String data) {
                resetPasswordResult.setItem(verifiedUser);
            }

            @Override
            public void onFailed(int code, String msg) {
                resetPasswordResult.setStatus(code, msg);
            }
        }));
    }
}
