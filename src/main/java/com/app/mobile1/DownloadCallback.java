package com.app.mobile1;

/**
 * Follows an image download to a file: its start, then the saved location or a failure message.
 */
public interface DownloadCallback {
    void onStart();

    void onSaved(String dirPath, String fileName);

    void onSaveFailed(String message);
}
