package com.app.mobile1;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the head of a video into the app's cache, so the next page starts from local bytes.
 * Each url is fetched once; release() stops the work that is still pending.
 */
public class VideoPreloader {
    public static final int PRELOAD_BYTES = 512 * 1024;

    public final File cacheDir;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public VideoPreloader(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static VideoPreloader create(Context context) {
        return new VideoPreloader(new File(context.getCacheDir(), "video-preload"));
    }

    public File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()));
    }

    public void preload(String url) {
        if (url == null || url.isEmpty() || executor.isShutdown()) return;
        File file = cacheFile(url);
        if (file.exists()) return;
        executor.execute(() -> fetch(url, file));
    }

    public void fetch(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            cacheDir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Range", "bytes=0-" + (PRELOAD_BYTES - 1));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int n;
                while (total < PRELOAD_BYTES && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                }
            } finally {
                connection.disconnect();
            }
            part.renameTo(file);
        } catch (Exception e) {
            part.delete();
        }
    }

    public void release() {
        executor.shutdownNow();
    }
}
