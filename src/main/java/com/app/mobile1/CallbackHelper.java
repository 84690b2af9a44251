/*
 * Passes a user pair's block check straight to AppDataRepository.isBlack2 and relays its success
 * value or exception to the given callback; with a null callback the outcome is dropped.
 */
package com.app.mobile1;

public class CallbackHelper {

    /**
     * 是否被拉黑
     */
    public static void request(String userId, String targetId, AppDataRepository.Callback2<Boolean> callback) {
        AppDataRepository.getInstance().isBlack2(userId, targetId, new AppDataRepository.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean resultModel) {
                if (null != callback) callback.onSuccess(resultModel);
            }

            @Override
            public void onError(Exception e) {
                if (null != callback) callback.onError(e);
            }
        });
    }
}
