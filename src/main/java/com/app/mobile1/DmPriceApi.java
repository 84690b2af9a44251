/*
 * Sends a price-setting request and relays the outcome to a `ResultCallback11`: a `Boolean` on
 * success, or a code and message on failure.
 */
package com.app.mobile1;

public class DmPriceApi extends ApiHelper {

    /**
     * The price goes out multiplied by 100, e.g. 5 is sent as 500. The returned `Disposable` lets
     * callers cancel the pending request.
     */
    public Disposable requestSetPrice(int dmType, int price, ResultCallback11<Boolean> callback) {
        return getApi(RequestBuilder.post(getBaseUrl()+ DmPriceUrls.SET_PRICE))
                .add("dmType", dmType)
                .add("price", price * 100)
                .asClass(Boolean.class)
                .subscribe(data -> notifySuccess(callback, data), (ApiErrorHandler) err -> notifyFailure(callback, err));
    }

    public static void notifySuccess(ResultCallback11 listener, Boolean data) throws Exception {
        listener.onSuccess(data);
    }

    public static void notifyFailure(ResultCallback11 listener, ApiError2 err) throws Exception {
        listener.onFailed(err.getCode(), err.getMessage());
    }

}
