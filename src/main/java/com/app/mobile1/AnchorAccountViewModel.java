package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;

/**
 * Setting or changing the account password with an SMS code, and the customer service link.
 * passwordStateLiveData tells whether a password is already set.
 */
public class AnchorAccountViewModel extends BaseViewModel {
    public static final String SMS_TYPE = "7";

    public AttentionRepository repository = new AttentionRepository();
    public ResultLiveData<Boolean> passwordStateLiveData = new ResultLiveData<>();
    public ResultLiveData<Boolean> submitLiveData = new ResultLiveData<>();
    public ResultLiveData<AppConfig2> customerServiceLiveData = new ResultLiveData<>();
    public ResultLiveData<String> smsCodeLiveData = new ResultLiveData<>();

    public AnchorAccountViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPasswordState() {
        addDisposable(repository.getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + AttentionRepository.passwordPath))
                .asData(Boolean.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(set -> passwordStateLiveData.setData(set), (ApiErrorHandler) error -> passwordStateLiveData.setError(error.getCode(), error.getMessage())));
    }

    public void submit(String password, String code) {
        addDisposable(repository.submitPasswordChange(password, code, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String response) {
                submitLiveData.setData(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                submitLiveData.setError(errorCode, errorMsg);
            }
        }));
    }

    public void loadCustomerService() {
        addDisposable(repository.getEchatUrl(new ResultCallback11<AppConfig2>() {
            @Override
            public void onSuccess(AppConfig2 response) {
                customerServiceLiveData.setData(response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                customerServiceLiveData.setError(errorCode, errorMsg);
            }
        }));
    }

    public void sendSmsCode(String phone, String areaCode) {
        addDisposable(repository.fetchSmsCode(phone, areaCode, SMS_TYPE, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String response) {
                smsCodeLiveData.setData(response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                smsCodeLiveData.setError(errorCode, errorMsg);
            }
        }));
    }
}
