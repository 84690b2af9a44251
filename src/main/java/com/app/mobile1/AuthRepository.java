package com.app.mobile1;

import com.fennevo.mobile.kqd.data.FileDataBean;

import java.io.File;

/**
 * The special-auth requests of ProphecyApi, plus the upload of the auth pictures.
 */
public class AuthRepository extends ProphecyApi {
    public static final String PLAYER_INFO = ApiUrls.PLAYER_INFO;

    /**
     * Uploads one picture to the upload server as the session user; the callback runs on the
     * main thread.
     */
    public Disposable uploadFile(File file, String bizType, ResultCallback11<FileDataBean> callback) {
        String uploadDocUrl = getUpBaseUrl() + "?_tt=" + System.currentTimeMillis();
        return getUpApi(RequestBuilder.postForm(uploadDocUrl)).addFile("file", file).add("uid", UserSession.getUserId()).add("type", bizType)
                .asData(FileDataBean.class)
                .subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
