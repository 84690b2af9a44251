package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class StringRes8 {
    public static final int cast_url_empty = R.string.cast_url_empty;
    public static final int loadingMessage = R.string.loadingMessage;
    public static final int noFollowData = R.string.noFollowData;
    public static final int title_invite = R.string.title_invite;
    public static final int upload_failed = R.string.upload_failed;
    public static final int uploading = R.string.uploading;

    private StringRes8() {
    }
}
