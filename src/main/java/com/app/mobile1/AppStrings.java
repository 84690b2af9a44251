package com.app.mobile1;

/**
 * Texts of the update download and of the attention list: plain texts for the notification, and
 * string resource ids.
 */
public final class AppStrings {

    public static final String UPDATE_NOTIFICATION_TITLE = "Version update";
    public static final String DOWNLOADING = "Downloading";
    public static final String DOWNLOAD_COMPLETE = "Download complete";
    public static final String DOWNLOAD_FAILED = "Download failed";
    public static final String DOWNLOAD_ERROR = "Download error";
    public static final String REQUEST_FAILED = "Request failed";

    public static final int attention_list_empty = R.string.attention_list_empty;
    public static final int empty_response_message = R.string.empty_response_message;
    public static final int no_anchor_info = R.string.no_anchor_info;

    private AppStrings() {
    }
}
