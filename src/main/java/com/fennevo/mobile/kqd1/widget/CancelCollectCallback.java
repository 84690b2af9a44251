/*
 * Posts the result of a remove-favorite request from the topic bottom bar. On either outcome it
 * re-enables the collect button that the bar disabled before sending. On success it also
 * broadcasts the topic id on an event bus and tells the bar's collect listener that the topic is
 * no longer collected.
 */
package com.fennevo.mobile.kqd1.widget;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ToastUtils;

public class CancelCollectCallback extends ApiCallback<String> {
    private final TopicDetailBottomLayout layout;
    private final View view;

    public CancelCollectCallback(TopicDetailBottomLayout layout, LifecycleOwner owner, View view) {
        super(owner);
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onSuccess(String data) {
        // The bar disables this view before the request, so each outcome must re-enable it or the
        // button stays dead.
        view.setEnabled(true);
        ToastUtils.show("取消成功");
        // Other screens can observe this key to drop the topic from their collected lists, keyed
        // by the bar's current newsId.
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).post(layout.newsId);
        if (layout.collectListener != null) {
            layout.collectListener.onCollectChanged(false);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        // Only re-enables and shows the server message; the collected flag and icon set before the
        // request stay as they are.
        view.setEnabled(true);
        ToastUtils.show(errorMessage);
    }
}
