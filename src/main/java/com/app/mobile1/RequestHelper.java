package com.app.mobile1;

import android.app.Activity;

public class RequestHelper {
    public MatchApi api = new MatchApi();
    public Activity activity;

    public RequestHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Likes the news item of that id. Both a transport error and any result code other than 200
     * call onFailure. The callback receives no code or message either way.
     */
    public void request(String newsId, RequestCallback callback) {
        api.postRequest(String.format(NewsApi.likeUrl, newsId), new HttpCallback<CollectResult>() {
            @Override
            public void onFailed(int code, String error) {
                callback.onFailure();
            }

            @Override
            public void onSuccess(CollectResult result) {
                if (result.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
