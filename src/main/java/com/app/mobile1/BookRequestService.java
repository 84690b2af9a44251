/*
 * Wraps CommunityRepository calls and reduces each reply to a success or a message. In every
 * method, a transport failure and a reply whose getCode() is not 200 both reach the listener as a
 * string only, and the int code is dropped. A 200 reply passes the whole CollectResult on.
 */
package com.app.mobile1;

import android.text.TextUtils;

public class BookRequestService {

    public CommunityRepository api = new CommunityRepository();


    /**
     * The id goes to api.favoriteNews, and the outcome goes to ResultListener8's onResult or
     * onMessage.
     */
    public void requestDetail(String id, ResultListener8 listener) {
        api.favoriteNews(id, new HttpCallback<CollectResult>() {
            @Override
            public void onFailed(int code, String str) {
                listener.onMessage(str);
            }

            @Override
            public void onSuccess(CollectResult kb) {
                if (kb.getCode() == 200) {
                    listener.onResult(kb);
                } else {
                    listener.onMessage(kb.getMessage());
                }
            }
        });
    }

    public void requestDetailByIdOrCode(String code, int id, DetailByIdCallback callback) {
        // A non-empty code takes priority and goes to likeNews; otherwise a non-zero id goes to
        // likeComment. With an empty code and id 0, no request is made and the callback is never
        // called.
        if (!TextUtils.isEmpty(code)) {
            api.likeNews(code, new HttpCallback<CollectResult>() {
                @Override
                public void onFailed(int code, String str) {
                    callback.onFailed(str);
                }

                @Override
                public void onSuccess(CollectResult kb) {
                    if (kb.getCode() == 200) {
                        callback.onSuccess(kb);
                    } else {
                        callback.onFailed(kb.getMessage());
                    }
                }
            });
        } else if (id != 0) {
            api.likeComment(id, new HttpCallback<CollectResult>() {
                @Override
                public void onFailed(int code, String str) {
                    callback.onFailed(str);
                }

                @Override
                public void onSuccess(CollectResult kb) {
                    if (kb.getCode() == 200) {
                        callback.onSuccess(kb);
                    } else {
                        callback.onFailed(kb.getMessage());
                    }
                }
            });
        }
    }

    public void submitRequest(String str, DetailByIdCallback callback) {
        // The string is passed unchanged to cancelConcernWithJson.
        api.cancelConcernWithJson(str, new HttpCallback<CollectResult>() {

            @Override
            public void onFailed(int code, String str) {
                callback.onFailed(str);
            }

            @Override
            public void onSuccess(CollectResult kb) {
                if (kb.getCode() == 200) {
                    callback.onSuccess(kb);
                } else {
                    callback.onFailed(kb.getMessage());
                }
            }
        });
    }
}
