/*
 * Each loadData call starts a LiveApiRepository request and routes the result into resultData:
 * setItem with the string on success, setStatus with code and message on failure.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;

/**
 * Loads a string result and posts it to {@link #resultData}.
 */
public class FetchStringViewModel extends BaseViewModel {
    public ResultLiveData<String> resultData = new ResultLiveData<>();

    public FetchStringViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        // The request handle is registered through addDisposable; repeated calls start separate
        // requests.
        addDisposable(new LiveApiRepository().fetchApplyResult(new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                resultData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                resultData.setStatus(code, msg);
            }
        }));
    }
}
