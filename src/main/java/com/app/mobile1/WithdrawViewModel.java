/*
 * Loads withdrawal accounts and submits withdrawal requests through the repository, publishing
 * each outcome as a Resource in its own LiveData. Both methods hand the request's disposable to
 * the base view model and wrap either the success data or an error into a new Resource. An empty
 * error message is replaced by a default string, so observers always receive some text.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.WdAccount;
import com.fennevo.mobile.user.data.WdAccountReqBody;

import java.util.List;

public class WithdrawViewModel extends BaseViewModel {

    public final AttentionRepository repository = new AttentionRepository();
    /**
     * Each response sets a fresh Resource instead of modifying the previous one.
     */
    public MutableLiveData<Resource<List<WdAccount>>> accountsLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> withdrawResultLiveData = new MutableLiveData<>();

    public WithdrawViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadAccounts(int type) {
        addDisposable(repository.fetchBankAccounts(type, new ResultCallback11<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> data) {
                Resource<List<WdAccount>> result = new Resource<>();
                result.setData(data);
                // setValue may only be called on the main thread, so this callback has to be
                // delivered there.
                accountsLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<WdAccount>> result = new Resource<>();
                // A null or empty message falls back to the default error string; for example,
                // code 500 with "" yields the default text together with 500.
                result.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.default_error_message) : message);
                accountsLiveData.setValue(result);
            }
        }));
    }

    public void submitWithdraw(WdAccountReqBody accountReqBody) {
        // Any success string is passed through unchanged to withdrawResultLiveData.
        addDisposable(repository.submitWithdrawAccountAltRequest(accountReqBody, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String data) {
                Resource<String> result = new Resource<>();
                result.setData(data);
                withdrawResultLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<String> result = new Resource<>();
                // Failures follow the same default-message rule as loadAccounts.
                result.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.default_error_message) : message);
                withdrawResultLiveData.setValue(result);
            }
        }));
    }
}
