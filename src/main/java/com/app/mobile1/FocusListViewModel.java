/*
 * Loads the focus list and changes follow state. loadData requests the focus endpoint with the
 * base request params and parses a FocusListBean off the main thread. On the main thread it hands
 * the bean, or the error code and message, to the base callback, and every subscription goes to
 * addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd2.model.entity.FocusListBean;

public class FocusListViewModel extends BaseViewModel2<FocusListBean.FocusBean> {
    public ArticleApi followRepository = new ArticleApi();
    public ProphecyApi apiHelper = new ProphecyApi();

    public FocusListViewModel(@NonNull Application application) {
        super(application);
    }

    private void onFocusListLoaded(FocusListBean data) throws Exception {
        getCallback().onSuccess(data);
    }
    private void onFocusListError(ApiError2 e) throws Exception {
        getCallback().onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    @Override
    public void loadData() {
        addDisposable(apiHelper.getApi(RequestBuilder
                .buildUrl(ProphecyApi.focusUrl))
                .addAll(getRequestParams())
                .asClass(FocusListBean.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .K(this::onFocusListLoaded, (ApiErrorHandler) this::onFocusListError)
        );


    }

    /**
     * isCancel true cancels the follow for id and false follows; the callback goes to the
     * repository unchanged.
     */
    public void toggleFollow(int id,boolean isCancel,ResultCallback11 callback){
        if(isCancel){
            addDisposable(followRepository.cancelPostAttention(id, callback));
        }else{
            addDisposable(followRepository.attendPost(id, callback));
        }
    }

}
