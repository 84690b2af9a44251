package com.app.mobile1;

/**
 * The anchor application requests of the live service.
 */
public class AnchorApplyRequest extends ApiHelper {

    /**
     * The result text of the user's application; empty when there is none yet. Bound to the
     * callback's lifecycle owner.
     */
    public Disposable fetchApplyResult(ApiCallback<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + LiveApiRepository.applyResultUrl))
                .asClass(String.class)
                .as(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result)
                        , error -> callback.onFailed(error.getCode(), error.getMsg()));
    }
}
