/*
 * Requests a short share link for a share type and id as a GET request. It parses the reply into
 * ShareUrlData and passes it to the callback's onSuccess, while errors go through reportFailure to
 * onFailed with their code and message.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd1.data.ShareUrlData;

public class ShareUrlApi extends ApiHelper {

    /**
     * The two %s are filled with shareType and then shareId.
     */
    public static final String SHARE_URL_FORMAT = StringConstants.API_PREFIX + "-news/shorturl/%s/%s";

    public static final String SHARE_SYSTEM_CONFIG_URL = StringConstants.API_PREFIX + "-support/cms/config/find/share/system";

    /**
     * The returned Disposable lets the caller cancel the request.
     */
    public Disposable fetchShareUrl(String shareType, String shareId, HttpCallback<ShareUrlData> httpCallback) {
        return getApi(RequestBuilder.get(String.format(SHARE_URL_FORMAT, shareType, shareId)))
                .asClass(ShareUrlData.class)
                .subscribe(httpCallback::onSuccess,
                        (ApiErrorHandler) (throwable) -> reportFailure(httpCallback, throwable));
    }

    // 回调异常
    public static void reportFailure(HttpCallback httpCallback, ApiError2 throwable) throws Exception {
        httpCallback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
    }
}
