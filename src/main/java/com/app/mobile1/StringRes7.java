package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class StringRes7 {
    public static final int cancel = R.string.cancel;
    public static final int noCastUrl = R.string.noCastUrl;
    public static final int noLiveUrl = R.string.noLiveUrl;
    public static final int selectSignal = R.string.selectSignal;
    public static final int topic_chat_tip = R.string.topic_chat_tip;

    private StringRes7() {
    }
}
