/*
 * Converts an Android Uri into a file system path. resolvePath sorts URIs by kind:
 * external-storage, downloads and media documents, plain content URIs, and file URIs. Each branch
 * either builds the path directly or hands a content URI, with an optional selection, to
 * getDataColumn, which reads the "_data" column of the first matching row. Any URI that no branch
 * recognizes yields null.
 */
package com.app.mobile1;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtils {
    /**
     * Returns the "_data" value of the first row, or null when the query returns no cursor or no
     * rows. getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column;
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                column = null;
            } else {
                column = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Throwable e) {
            // Closes the cursor before rethrowing so that a failed query or read does not leave it
            // open; the normal path closes it after the try.
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
        if (cursor != null) {
            cursor.close();
        }
        return column;
    }

    public static String getPath(Context context, Uri uri) {
        return resolvePath(context, uri);
    }

    public static String resolvePath(Context context, Uri uri) {
        String id;
        String path = null;
        // URIs that are not documents are handled by scheme: content URIs are queried directly,
        // file URIs already hold the path, and any other scheme gives null.
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        } else if (isExternalStorageDocument(uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Document ids take the form volume:relative-path; for example
            // "primary:Download/a.txt" becomes the external storage directory plus
            // "/Download/a.txt". Volumes other than primary return null.
            if ("primary".equalsIgnoreCase(split != null && split.length > 0 ? split[0] : "")) {
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getExternalStorageDirectory());
                sb.append("/");
                if (split != null && split.length > 1) {
                    path = split[1];
                } else {
                    path = "";
                }
                sb.append(path);
                return sb.toString();
            }
            return null;
        } else if (isDownloadsDocument(uri)) {
            // The document id is parsed as a numeric row id and appended to the public downloads
            // URI; an id that is not numeric makes Long.valueOf throw NumberFormatException.
            return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
        } else {
            if (isMediaDocument(uri)) {
                // Media ids look like "image:42", where the type before the colon selects the
                // collection and the number after it is the row id.
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                if (parts != null && parts.length > 0) {
                    id = parts[0];
                } else {
                    id = "";
                }
                if ("image".equals(id)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(id)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    if ("audio".equals(id)) {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        return null;
                    }
                }
                StringBuilder selection = new StringBuilder();
                selection.append("_id");
                selection.append("=?");
                StringBuilder selectionArg = new StringBuilder();
                // Without a part after the colon, the _id argument is an empty string.
                if (parts != null && parts.length > 1) {
                    selectionArg.append(parts[1]);
                }
                return getDataColumn(context, uri, selection.toString(), new String[]{selectionArg.toString()});
            }
            return null;
        }
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
