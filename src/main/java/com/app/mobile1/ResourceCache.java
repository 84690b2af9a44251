package com.app.mobile1;

import java.io.File;

/**
 * The cache a download fills: the url to fetch a resource through, and the file it is kept in.
 */
public interface ResourceCache {
    String getRemoteUrl(String url);

    File getCacheFile(String url);
}
