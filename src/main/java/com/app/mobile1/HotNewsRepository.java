package com.app.mobile1;

import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd1.ui.home.bean.TabEntity;

import java.io.File;

/**
 * News requests: the news tabs, and media uploads for community posts.
 */
public class HotNewsRepository extends ApiHelper {

    public static final String TAB_LIST_URL = StringConstants.API_PREFIX + "-news/app/news/customLables";

    public void fetchTabs(ResultCallback5<TabEntity> callback) {
        getApi(RequestBuilder.get(getBaseUrl() + TAB_LIST_URL))
                .asData(TabEntity.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * water is sent as isNeedWater; the current time in "_tt" makes every upload URL different.
     */
    public Disposable uploadMedia(File file, String type, int water, ApiCallback<FileDataBean> callback) {
        return getUpApi(RequestBuilder.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserSession.getUserId())
                .add("type", type)
                .add("isNeedWater", water)
                .asData(FileDataBean.class)
                .to(HeaderUtils.bindLife(callback.getOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
