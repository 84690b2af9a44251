/*
 * Handles the result of a favorite request started from the post list. Both outcomes re-enable the
 * tapped view. Success posts the post id on KEY_TOPIC_REMOVE_COLLECT so observers such as the list
 * drop that post, and failure shows the message as a toast.
 */
package com.app.mobile1;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class FavoriteCallback extends ApiCallback<String> {
    private final CommunityPostListFragment fragment;
    private final View view;
    private final String postId;
    public FavoriteCallback(CommunityPostListFragment f, LifecycleOwner owner, View v, String id) {
        super(owner);
        this.fragment=f;
        this.view=v;
        this.postId=id;
    }

    @Override
    public void onSuccess(String result) {
        view.setEnabled(true);
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).post(postId);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        view.setEnabled(true);
        ToastUtils.show(message);
    }


}
