/*
 * Sends two requests to support endpoints, each carrying channelCode, version and clientType 1.
 * The String response goes to the listener's onSuccess, and an ApiError is passed through the
 * static reporters to onFailed with its code and message. Each method returns the Disposable for
 * its subscription.
 */
package com.app.mobile1;

public class SupportApi extends ApiHelper {
    public static final String MENU_LIST_URL = StringConstants.SERVICE_PREFIX + "-support/v2/support/menu/list";
    public static final String IS_TOAST_URL = StringConstants.SERVICE_PREFIX + "-support/version/get/isToast";


    /**
     * Forwards the API error code and message to the menu listener.
     */
    public static void reportMenuError(ResultCallback11<String> listener, ApiError apiError) throws Exception {
        listener.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
    }

    public static void reportToastError(HttpCallback<String> listener, ApiError apiError) throws Exception {
        listener.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
    }


    /**
     * The menu request sets connect, read and write timeouts of 2000L. The toast request sets no
     * timeouts, so it keeps the request builder's defaults.
     */
    public Disposable fetchMenuList(ResultCallback11<String> listener) {
        return this.getApi(HttpRequests.create(MENU_LIST_URL))
                .add("channelCode", AppContext2.getChannelCode())
                .add("version", AppContext2.getVersionName())
                .add("clientType", 1)
                .connectTimeout(2000L)
                .readTimeout(2000L)
                .writeTimeout(2000L)
                .asClass(String.class)
                .subscribe((data) -> {
                    listener.onSuccess(data);
                }, (ApiErrorConsumer) error -> reportMenuError(listener, error));
    }

    /**
     * Same query parameters as the menu request, reported through an HttpCallback instead.
     */
    public Disposable fetchToastFlag(HttpCallback<String> listener) {
        return this.getApi(HttpRequests.create(IS_TOAST_URL))
                .add("channelCode", AppContext2.getChannelCode())
                .add("version", AppContext2.getVersionName())
                .add("clientType", 1)
                .asClass(String.class)
                .subscribe((data) -> {
                    listener.onSuccess(data);
                }, (ApiErrorConsumer) error -> reportToastError(listener, error));
    }
}
