package com.app.mobile1;

import android.app.Application;

/**
 * Holds the IM app id and the listener that receives chat messages, and logs tab views.
 */
public class TrackingHelper {
    public static final String TAG = "TrackingHelper";
    public static TrackingHelper instance;
    public Long appId;
    public Application application;
    public ChatMessageListener chatMessageListener;

    public static synchronized TrackingHelper getInstance() {
        if (instance == null) {
            instance = new TrackingHelper();
        }
        return instance;
    }

    public void init(Long appId, Application application) {
        this.appId = appId;
        this.application = application;
    }

    public void setChatMessageListener(ChatMessageListener listener) {
        this.chatMessageListener = listener;
    }

    public void clearChatMessageListener() {
        this.chatMessageListener = null;
    }

    /**
     * Records that a tab of the given page type was shown; auto is true when it was not tapped.
     */
    public void trackTab(int type, Object tag, boolean auto) {
        Logger3.d(TAG, "tab type=" + type + " tag=" + tag + " auto=" + auto);
    }
}
