package com.app.mobile1;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Sizes and clears cache directories.
 */
public final class CacheUtils {
    public static final CacheUtils INSTANCE = new CacheUtils();

    private CacheUtils() {
    }

    /**
     * Bytes of all files under file; 0 for null or a missing path.
     */
    public long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * The app's internal and external cache directories together.
     */
    public long getAppCacheSize(Context context) {
        return getDirSize(context.getCacheDir()) + getDirSize(context.getExternalCacheDir());
    }

    public void clearAppCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Deletes file, and everything under it when it is a directory.
     */
    public boolean deleteDir(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }

    /**
     * Two decimals in K below 1 MB, then M, then G: 0 gives "0.00K", 1536 gives "1.50K".
     */
    public String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
