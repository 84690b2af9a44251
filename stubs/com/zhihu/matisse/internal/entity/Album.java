// Stand-in for Matisse's Album (com.zhihu.matisse.internal.entity), which no registry serves: one
// bucket of the media store, with its cover and the number of items in it.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;

public class Album {

    public final String id;
    public final String coverPath;
    public final String displayName;
    public final long count;

    private Album(String id, String coverPath, String displayName, long count) {
        this.id = id;
        this.coverPath = coverPath;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * The album at the cursor's current row: bucket_id, _data (the cover), bucket_display_name and
     * count.
     */
    public static Album valueOf(Cursor cursor) {
        return new Album(cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("_data")),
                cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")),
                cursor.getLong(cursor.getColumnIndexOrThrow("count")));
    }

    /** The album's id. */
    public String getId() {
        return id;
    }

    /** The name to show. */
    public String getDisplayName(Context context) {
        return displayName;
    }

    /** How many items it holds. */
    public long getCount() {
        return count;
    }

    /** The cover image's file path. */
    public String getCoverPath() {
        return coverPath;
    }
}
