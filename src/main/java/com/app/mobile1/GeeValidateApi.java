/*
 * Serializes GeeValidateParams with Gson, posts it as a JSON body to the v4 check endpoint and
 * delivers the string response to the callback's onSuccess. Failures arrive as ApiError2 and are
 * passed to onFailed as a code and a message.
 */
package com.app.mobile1;

import com.google.gson.Gson;

public class GeeValidateApi extends ApiHelper {

    public static final String validateUrl = StringConstants.API_PREFIX + "-passport/app/v2/validate/gee";
    public static final String checkUrl = StringConstants.API_PREFIX + "-passport/app/v2/validate/gee/check";
    public static final String checkUrlV4 = StringConstants.API_PREFIX + "-passport/app/v4/validate/gee/check";

    /**
     * 处理API错误响应
     *
     * @param apiCallback 请求回调
     * @param error       API错误对象
     * @throws Exception 处理错误时抛出异常
     */
    public static void handleError(
            ApiCallback apiCallback,
            ApiError2 error
    ) throws Exception {
        apiCallback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable validateGee(GeeValidateParams data, ApiCallback<String> apiCallback) {
        final String jsonBody = new Gson().toJson(data);

        // The full URL is the base URL plus checkUrlV4; HeaderUtils.transform ties the request to
        // the callback's owner.
        return getApi(HttpRequests.newRequest(ApiHelper.getBaseUrl() + checkUrlV4))
                .setJsonBody(jsonBody).asClass(String.class).to(HeaderUtils.transform(apiCallback.getOwner()))
                .subscribe(
                        apiCallback::onSuccess,
                        (ApiErrorHandler) error -> handleError(apiCallback, error)
                );
    }
}
