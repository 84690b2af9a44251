/*
 * Fetches a resource over HTTP on an executor thread and reads the body in 8 KB chunks until it
 * ends, the task is cancelled or a size cap is reached. It deletes the cache file when no bytes
 * arrive. enqueue submits the task only while it is not already queued, and cancel only marks a
 * queued task. run clears both flags at the end, so the same object can be queued again.
 */
package com.app.mobile1;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class DownloadTask implements Runnable {
    private static final int MAX_SIZE = 512 * 1024;

    public String url;

    public int retries;

    public ResourceCache resourceCache;

    public volatile boolean queued;

    public volatile boolean cancelled;

    /**
     * Has no effect on a task that is not queued, so a cancel before enqueue is not remembered.
     */
    public void cancel() {
        if (queued) {
            cancelled = true;
        }
    }

    /**
     * Synchronized together with the queued check, so two threads cannot submit the same task
     * twice.
     */
    public synchronized void enqueue(ExecutorService executor) {
        if (queued) {
            return;
        }
        queued = true;
        executor.submit(this);
    }

    public final void download() {
        HttpURLConnection conn = null;
        try {
            URL u = new URL(resourceCache.getRemoteUrl(url));
            conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            InputStream in = new BufferedInputStream(conn.getInputStream());
            byte[] buffer = new byte[8192];
            int size = -1;
            int length = 0;
            while ((length = in.read(buffer)) != -1) {
                size += length;
                if (cancelled) {
                    break;
                }
                if (size >= MAX_SIZE) {
                    break;
                }
            }
            // nothing was read, so the cached file is dropped
            if (size == -1) {
                File file = resourceCache.getCacheFile(url);
                if (file.exists()){
                    file.delete();
                }
            }
        } catch (Exception e) {
            // a failed download is ignored
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            this.download();
        }
        queued = false;
        cancelled = false;
    }

}
