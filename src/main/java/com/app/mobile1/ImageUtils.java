package com.app.mobile1;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Directories, file copies and threads for saving and caching images.
 */
public final class ImageUtils {

    private static final String TAG = "ImageUtils";
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ImageUtils() {
    }

    public static boolean isGif(Object model) {
        return ImageLoader.isGifUrl(model);
    }

    /** The app's pictures directory, ending with a separator so a file name can be appended. */
    public static String getSaveDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Glide's disk cache directory. */
    public static File getImageCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static boolean copyFile(File source, File dest) {
        try {
            FileUtils.copyFile(source, dest);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copy failed", e);
            return false;
        }
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        ResourceUtils.runOnMainThread(runnable);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void reportLoadError(String message) {
        Log.e(TAG, message);
    }

    public static void reportSaveError(String message) {
        Log.e(TAG, message);
    }
}
