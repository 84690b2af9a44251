package com.app.mobile1;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class HuaweiTrackIdReader {

    /**
     * Reads a track id for packageName from column 4 of a content provider. Returns null when the
     * query yields no cursor or five or fewer columns; columns 1–3 are only logged.
     */
    public static String queryTrackId(String packageName, Application app) {
        Log.i("HuaweiAppmarketUtil", "getTrackId");
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver resolver = app.getContentResolver();
        Cursor cursor = null;
        String trackId = null;
        try {
            cursor = resolver
                    .query(uri,
                            null,
                            null,
                            new String[]{
                                    packageName
                            }, null);
            if (cursor != null && cursor.moveToFirst()) {
                Log.i("HuaweiAppmarketUtil", "packageName="
                        + packageName);

                if (cursor.getColumnCount() > 4) {
                    Log.i("HuaweiAppmarketUtil",
                            "enter appgallery time="
                                    + cursor.getString(1));
                    Log.i("HuaweiAppmarketUtil", "installed time="
                            + cursor.getString(2));
                    Log.i("HuaweiAppmarketUtil", "donwload time="
                            + cursor.getString(3));
                    Log.i("HuaweiAppmarketUtil", "track id="
                            + cursor.getString(4));
                    trackId = cursor.getString(4);
                } else {
                    Log.e("HuaweiAppmarketUtil", "appgallery not support");
                }
            }

        } finally {
            // The cursor is closed in finally, even when the query or a read throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return trackId;
    }
}
