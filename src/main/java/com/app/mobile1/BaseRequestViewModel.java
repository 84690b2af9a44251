/*
 * Base for view models that run one request and publish its outcome in resultLiveData. A subclass
 * builds the request in createRequest, and fetchData passes it a callback. On success the callback
 * wraps the bean in a DataWrapper and sets it as the item; on failure it sets the code and message
 * as the status. The returned Disposable is then registered with addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;

public abstract class BaseRequestViewModel<Bean extends FallbackHolder> extends BaseViewModel {

    public StatefulLiveData<DataWrapper<Bean>> resultLiveData = new StatefulLiveData<>();

    public BaseRequestViewModel(@NonNull Application application) {
        super(application);
    }

    public abstract Disposable createRequest(ResultCallback11<Bean> callback);

    public void fetchData() {
        Disposable disposable = createRequest(new ResultCallback11<Bean>() {
            @Override
            public void onSuccess(Bean resultBean) {
                DataWrapper<Bean> resultLiveData = new DataWrapper<Bean>(resultBean);
                // Qualified with BaseRequestViewModel.this because the local variable on the line
                // above has the same name as the field.
                BaseRequestViewModel.this.resultLiveData.setItem(resultLiveData);
            }

            @Override
            public void onFailed(int code, String msg) {
                BaseRequestViewModel.this.resultLiveData.setStatus(code, msg);
            }
        });
        addDisposable(disposable);
    }

    public StatefulLiveData<DataWrapper<Bean>> getResultLiveData() {
        return resultLiveData;
    }
}
