package com.app.mobile1;

/**
 * The outcome of BookRequestService.requestDetailByIdOrCode: the result that the server accepted
 * with code 200, or the failure's message.
 */
public interface DetailByIdCallback {
    void onSuccess(CollectResult result);

    void onFailed(String msg);
}
