/*
 * Sends account-related requests to the shared AttentionRepository and reports each outcome on its
 * own LiveData field. Submitting a withdrawal account body fills accountResult. Loading bank types
 * fills tagList. Sending a report fills followResult. UI code learns results only by observing
 * these fields. The first two calls wrap the repository's return value in addDisposable;
 * submitReport does not.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.WdAccountReqBody;

import java.util.List;

public class AccountViewModel extends BaseViewModel {

    public AttentionRepository repository = new AttentionRepository();
    public StatefulLiveData<List<String>> tagList = new StatefulLiveData<>();
    public MutableLiveData<Resource<String>> accountResult = new MutableLiveData<>();
    public StatefulLiveData<String> followResult = new StatefulLiveData<>();

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    public void submitAccount(WdAccountReqBody param) {
        addDisposable(repository.submitWithdrawAccountRequest(param, new ResultCallback11<String>() {

            @Override
            public void onSuccess(String status) {
                Resource<String> result = new Resource<>();
                result.setData(status);
                accountResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> result = new Resource<>();
                // When the server gives no message, the requestFailed string resource is used
                // instead, so the observer always has error text to show.
                result.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes2.requestFailed) : msg);
                accountResult.setValue(result);
            }
        }));

    }

    public void loadTagList(int code) {
        addDisposable(repository.fetchBankTypes(code, new ResultCallback11<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // An empty list is sent to onFailed with code -1 and the noData string. Observers
                // therefore see a status, not an empty item.
                if (!result.isEmpty()) {
                    tagList.setItem(result);
                } else {
                    onFailed(-1, ResourceUtils.getString(StringRes2.noData));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                tagList.setStatus(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes2.requestFailed) : msg);
            }
        }));
    }

    public void submitReport(String accountName,String desc) {
        // The literal "7" is passed as the third argument. Here the failure message is forwarded
        // unchanged, even when it is empty.
        repository.fetchSmsCode(accountName,desc, "7", new ResultCallback11<String>() {
            @Override
            public void onSuccess(String result) {
                followResult.setItem(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                followResult.setStatus(code, msg);
            }
        });
    }

}
