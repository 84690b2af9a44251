/*
 * View model base that issues API requests through an ApiHelper and tracks their subscriptions.
 * Each request method shows a LoadingNewDialog and subscribes to the repository's query. The
 * result then goes to a static handler, which hides the dialog and then calls an optional callback
 * and/or updates an optional StatefulLiveData. All subscriptions gather in one
 * CompositeDisposable, which onCleared disposes before calling onCleanup. The view model is also a
 * ResultCallback2 whose onResult adds disposables, and deliverTo passes it into each callback it
 * builds.
 */
package com.fennevo.mobile.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.common.dialog.LoadingNewDialog;
import com.app.mobile1.ApiError2;
import com.app.mobile1.ApiHelper;
import com.app.mobile1.CompositeDisposable;
import com.app.mobile1.Disposable;
import com.app.mobile1.ApiErrorHandler;
import com.app.mobile1.RequestBuilder;
import com.app.mobile1.ResultCallback2;
import com.app.mobile1.ResultCallback5;
import com.app.mobile1.StatefulLiveData;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class BaseViewModel extends AndroidViewModel implements ResultCallback2 {
    /**
     * Created in the constructor; used by resolveApi and by both request methods.
     */
    public ApiHelper repository;
    /**
     * Only stored and returned here; whoever creates the view model must set it.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Null until the first addDisposable call creates it.
     */
    public CompositeDisposable disposables;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        repository = new ApiHelper();
    }


    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public void onResult(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void onCancel() {

    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public static void handleSuccess(LoadingNewDialog dialog, Function1 function1, StatefulLiveData statefulLiveData, Object t) throws Exception {
        // The dialog is hidden first, then the callback runs, then the live data is set; a null
        // callback or a null live data is skipped.
        dialog.hideLoading();
        if (function1 != null) {
            function1.invoke(t);
        }
        if (statefulLiveData != null) {
            statefulLiveData.setItem(t);
        }
    }

    public static void handleError(LoadingNewDialog dialog, Function1 function1, StatefulLiveData statefulLiveData, ApiError2 apiError) throws Exception {
        // The callback gets the whole error object, while the live data only gets its code and
        // message.
        dialog.hideLoading();
        if (function1 != null) {
            function1.invoke(apiError);
        }
        if (statefulLiveData != null) {
            statefulLiveData.setStatus(apiError.getErrorCode(), apiError.getErrorMessage());
        }
    }

    public static void handleListSuccess(LoadingNewDialog dialog, Function1 function1, StatefulLiveData statefulLiveData, List list) throws Exception {
        // Same order as handleSuccess, with a List result.
        dialog.hideLoading();
        if (function1 != null) {
            function1.invoke(list);
        }
        if (statefulLiveData != null) {
            statefulLiveData.setItem(list);
        }
    }

    public static void handleListError(LoadingNewDialog dialog, Function1 function1, StatefulLiveData statefulLiveData, ApiError2 apiError) throws Exception {
        // Same as handleError, used by the list requests.
        dialog.hideLoading();
        if (function1 != null) {
            function1.invoke(apiError);
        }
        if (statefulLiveData != null) {
            statefulLiveData.setStatus(apiError.getErrorCode(), apiError.getErrorMessage());
        }
    }

    public final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * A request callback bound to this view model that sets the result, or the error's code and
     * message, on the given live data.
     */
    public final <T> ResultCallback5<T> deliverTo(StatefulLiveData<T> target) {
        return new ResultCallback5<T>(this) {
            @Override
            public void onSuccess(T data) {
                target.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setStatus(code, msg);
            }
        };
    }

    public final void clearDisposables() {
        // Does nothing if no subscription was ever added; the field is not reset after dispose.
        if (disposables == null) {
            return;
        }
        disposables.dispose();
    }

    public <T> void requestString(Map<String, Object> params, String api) {
        // No live data or callback is passed, so a result only hides the loading dialog.
        this.<String>requestEntityWithDialog(false, params, api, (StatefulLiveData) null, (Function1) null, (Function1) null, String.class);
    }

    public <T> void requestEntity(Map<String, Object> params, String api, StatefulLiveData statefulLiveData, Class<T> clazz) {
        // The result is written to the given live data; pass null to only show and hide the
        // dialog.
        this.<T>requestEntityWithDialog(true, params, api, statefulLiveData, (Function1) null, (Function1) null, clazz);
    }

    public <T> void requestEntityList(Map<String, Object> params, String api, StatefulLiveData statefulLiveData, Class<T> clazz) {
        this.<T>requestEntityListWithDialog(true, params, api, statefulLiveData, (Function1) null, (Function1) null, clazz);
    }

    public <T> void requestEntityListWithCallbacks(Map<String, Object> params, String api, Function1 successCallback, Function1 errorCallback, Class<T> clazz) {
        this.<T>requestEntityListWithDialog(true, params, api, (StatefulLiveData) null, successCallback, errorCallback, clazz);
    }

    public RequestBuilder resolveApi(RequestBuilder requestBuilder) {
        return repository.getApi(requestBuilder);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        clearDisposables();
        onCleanup();
    }

    public void onCleanup() {

    }

    public final <T> void requestEntityWithDialog(boolean showDialog, Map<String, Object> params, String api, StatefulLiveData statefulLiveData, Function1 successCallback, Function1 errorCallback, Class<T> clazz) {

        final LoadingNewDialog loadingNewDialog = new com.fennevo.mobile.common.dialog.LoadingNewDialog();
        // The dialog is shown on every call; the showDialog flag only goes to queryEntity.
        loadingNewDialog.showLoading();
        // Adding the subscription here ties its disposal to onCleared.
        addDisposable(repository.queryEntity(showDialog, params, api, clazz)
                .subscribe(t -> {
                    handleSuccess(loadingNewDialog, successCallback, statefulLiveData, t);
                }, (ApiErrorHandler) throwable -> {
                    handleError(loadingNewDialog, errorCallback, statefulLiveData, throwable);
                }));
    }

    public final <T> void requestEntityListWithDialog(boolean showDialog, Map<String, Object> params, String api, StatefulLiveData statefulLiveData, Function1 successCallback, Function1 errorCallback, Class<T> clazz) {
        final LoadingNewDialog loadingNewDialog = new LoadingNewDialog();
        loadingNewDialog.showLoading();
        // Same flow as requestEntityWithDialog, but through queryEntityList and the list handlers.
        addDisposable(repository.queryEntityList(showDialog, params, api, clazz)
                .subscribe(t -> {
                    handleListSuccess(loadingNewDialog, successCallback, statefulLiveData, t);
                }, (ApiErrorHandler) throwable -> {
                    handleListError(loadingNewDialog, errorCallback, statefulLiveData, throwable);
                }));
    }

}
