// Stand-in for Matisse's Item (com.zhihu.matisse.internal.entity), which no registry serves: one
// image or video of the device's media store.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Item implements Parcelable {

    /**
     * The id of the grid's "take a photo" cell.
     */
    public static final long ITEM_ID_CAPTURE = -1;

    /** Media store id. */
    public final long a;
    /** MIME type. */
    public final String b;
    public final Uri uri;
    /** Size in bytes. */
    public final long d;
    /** Duration in ms; 0 for images. */
    public final long e;

    public Item(long id, String mimeType, Uri uri, long size, long duration) {
        this.a = id;
        this.b = mimeType;
        this.uri = uri;
        this.d = size;
        this.e = duration;
    }

    /**
     * The uri is the media store's entry for id.
     */
    public Item(long id, String mimeType, long size, long duration) {
        this(id, mimeType, ContentUris.withAppendedId(mimeType != null && mimeType.startsWith("image/")
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : mimeType != null && mimeType.startsWith("video/")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external"), id), size, duration);
    }

    /**
     * The item at the cursor's current row of a media store query.
     */
    public static Item valueOf(Cursor cursor) {
        int duration = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
        return new Item(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                duration >= 0 ? cursor.getLong(duration) : 0);
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isCapture() {
        return a == ITEM_ID_CAPTURE;
    }

    public boolean isVideo() {
        return b != null && b.startsWith("video/");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeString(b);
        dest.writeParcelable(uri, 0);
        dest.writeLong(d);
        dest.writeLong(e);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source.readLong(), source.readString(),
                    source.readParcelable(Uri.class.getClassLoader()), source.readLong(), source.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
