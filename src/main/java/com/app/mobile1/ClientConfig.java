package com.app.mobile1;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How the media proxy caches: one file per url under cacheRoot, named by the url's MD5.
 * infoStorage keeps each url's content type, headerSource holds the headers sent with every
 * download, and diskUsage is handed each completed file.
 */
public class ClientConfig {
    public File cacheRoot;
    public Map<String, String> infoStorage = new ConcurrentHashMap<>();
    public Map<String, String> headerSource = new HashMap<>();
    public FileConsumer diskUsage;

    public File cacheFileFor(String url) {
        return new File(cacheRoot, Md5Utils.md5Hex(url));
    }
}
