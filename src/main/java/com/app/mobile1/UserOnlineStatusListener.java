/*
 * Forwards online status codes to a TextFilterService. It holds both the chat client and the
 * service through weak references, so the listener keeps neither of them alive.
 */
package com.app.mobile1;

import com.app.mobile1.app.service.TextFilterService;

import java.lang.ref.WeakReference;

/**
 * 在线状态监听
 */
public class UserOnlineStatusListener implements PositionListener {
    public WeakReference<ImClientBase> chatRef;
    public WeakReference<TextFilterService> serviceRef;

    public UserOnlineStatusListener(ImClientBase chat, TextFilterService service) {
        chatRef = new WeakReference<>(chat);
        serviceRef = new WeakReference<>(service);
    }

    @Override
    public void onPositionChanged(int statusCode) {
        if (chatRef != null && chatRef.get() != null) {
            if (serviceRef != null && serviceRef.get() != null) {
                // The status code reaches the service only for the two client types checked here;
                // for other types it is only logged. Once either referent has been collected,
                // nothing happens at all.
                if (chatRef.get().getType() == ImClientBase.RongYunIM || chatRef.get().getType() == ImClientBase.JUGGLEIM) {
                    serviceRef.get().onRongYunStatusChanged(statusCode);
                }
                Logger3.log("TextFilterService", "user online status code:" + statusCode);
            }
        }
    }
}
