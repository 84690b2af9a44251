/*
 * Runs a ContentResolver query that can be cancelled through an androidx CancellationSignal,
 * passing the platform signal it wraps to the resolver. A cancellation during the query surfaces
 * as OperationCanceledException2, and every other exception is rethrown as it is.
 */
package com.app.mobile1;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.OperationCanceledException;

import androidx.core.os.CancellationSignal;

/**
 * 内容查询帮助类
 */
public final class ContentQueryHelper {

    public static Cursor query(ContentResolver contentResolver,
                               Uri uri,
                               String[] projection,
                               String selection,
                               String[] selectionArgs,
                               String sortOrder,
                               CancellationSignal cancellationSignal
    ) {
        try {
            // getCancellationSignalObject returns the wrapped platform signal as an Object, so it
            // is cast here. A null androidx signal becomes a null platform signal, and the query
            // then runs without cancellation.
            android.os.CancellationSignal s = cancellationSignal != null
                    ? (android.os.CancellationSignal) cancellationSignal.getCancellationSignalObject() : null;
            return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, s);
        } catch (Exception e) {
            if (e instanceof OperationCanceledException) {
                throw new OperationCanceledException2();
            }
            // The try body throws only unchecked exceptions, so Java lets this rethrow of a
            // variable typed Exception compile without a throws clause.
            throw e;
        }
    }
}
