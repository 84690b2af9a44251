package com.app.mobile1;

import android.database.Cursor;
import android.net.Uri;

/**
 * Has a single method, so it can be implemented with a lambda.
 */
public interface CursorSource {
    /**
     * 按 URI 返回光标。
     * @param uri 光标的URI。
     * @return 光标。
     */
    Cursor queryCursor(Uri uri);
}
