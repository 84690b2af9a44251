package com.app.mobile1;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

/**
 * Looks a captured image up in the media store.
 */
public final class MediaStoreHelper {

    private MediaStoreHelper() {
    }

    /** The media store id of the image file, or -1 when the store does not hold it. */
    public static long getMediaId(Context context, File file) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{file.getAbsolutePath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }
}
