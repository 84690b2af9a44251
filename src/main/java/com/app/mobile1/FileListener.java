package com.app.mobile1;

import java.io.File;

/**
 * Told how much of a url's cache file is available, in percent.
 */
public interface FileListener {
    void onCacheAvailable(File file, String url, int percent);
}
