/*
 * Handles the reply to an add-favorite request from the topic bottom bar. It mirrors the remove
 * callback: both outcomes re-enable the tapped view. Success posts the topic id under the collect
 * event key and reports true to the bar's collect listener.
 */
package com.fennevo.mobile.kqd1.widget;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ToastUtils;

public class CollectCallback extends ApiCallback<String> {
    private final TopicDetailBottomLayout layout;
    private final View view;

    public CollectCallback(TopicDetailBottomLayout layout, LifecycleOwner owner, View view) {
        super(owner);
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onSuccess(String data) {
        // Must run on every path because onCollectClick disabled the view to block repeat taps
        // while the request was pending.
        view.setEnabled(true);
        ToastUtils.show("收藏成功");
        // Subscribers to this key receive the bar's newsId as a String.
        LiveEventBus.get("KEY_TOPIC_COLLECT", String.class)
                .post(layout.newsId);
        if (layout.collectListener != null) {
            layout.collectListener.onCollectChanged(true);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        // The bar has already switched its flag and icon to collected, and this path does not
        // restore them.
        view.setEnabled(true);
        ToastUtils.show(errorMessage);
    }
}
