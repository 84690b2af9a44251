package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.WdAccountReqBody;

/**
 * Binds a withdraw account: sends the SMS code to the user's phone, then saves the account with
 * that code.
 */
public class WalletViewModel2 extends BaseViewModel {

    public final AttentionRepository repository = new AttentionRepository();
    public MutableLiveData<Resource<String>> bindResult = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> sendCodeResult = new MutableLiveData<>();

    public WalletViewModel2(@NonNull Application application) {
        super(application);
    }

    public void sendCode(String phone, String areaCode) {
        addDisposable(repository.fetchSmsCode(phone, areaCode, "7", post(sendCodeResult)));
    }

    public void bindAccount(WdAccountReqBody body) {
        addDisposable(repository.submitWithdrawAccountRequest(body, post(bindResult)));
    }

    public ResultCallback11<String> post(MutableLiveData<Resource<String>> liveData) {
        return new ResultCallback11<String>() {
            @Override
            public void onSuccess(String data) {
                Resource<String> result = new Resource<>();
                result.setData(data);
                liveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<String> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.request_failed) : message);
                liveData.setValue(result);
            }
        };
    }
}
