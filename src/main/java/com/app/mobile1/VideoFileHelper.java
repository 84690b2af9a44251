package com.app.mobile1;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.fennevo.mobile.baselib.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Sizes of videos to upload, and their cover pictures.
 */
public final class VideoFileHelper {

    private VideoFileHelper() {
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0L;
    }

    /** True when size bytes are within limit of the unit: "B", "K", "M" or "G". */
    public static boolean checkSize(long size, double limit, String unit) {
        double bytes;
        switch (unit.toUpperCase()) {
            case "K":
                bytes = limit * 1024;
                break;
            case "M":
                bytes = limit * 1024 * 1024;
                break;
            case "G":
                bytes = limit * 1024 * 1024 * 1024;
                break;
            default:
                bytes = limit;
        }
        return size <= bytes;
    }

    /**
     * Saves the video's first frame as a JPEG beside the video, off the main thread, and hands the
     * file to the callback on the main thread; null when no frame could be read.
     */
    public static void extractCover(String videoPath, Utils.Callback<File> callback) {
        new Thread(() -> {
            File cover = new File(videoPath + "_cover.jpg");
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                Bitmap frame = retriever.getFrameAtTime(0);
                if (frame == null) {
                    cover = null;
                } else {
                    try (OutputStream out = new FileOutputStream(cover)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
            } catch (RuntimeException | IOException e) {
                cover = null;
            } finally {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                    // Nothing is held after a failed release.
                }
            }
            File result = cover;
            AppContext2.MAIN_HANDLER.post(() -> callback.onCall(result));
        }).start();
    }
}
