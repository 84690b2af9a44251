package com.app.mobile1;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content uris for the app's own files, through the FileProvider of authority
 * packageName + ".fileProvider" (the one that UpdateManager uses for the apk).
 */
public final class FileProviderHelper {
    public static final FileProviderHelper INSTANCE = new FileProviderHelper();
    public static final FileProviderHelper Companion = INSTANCE;

    private FileProviderHelper() {
    }

    public Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    public Uri getUri(Context context, File file) {
        return getUriForFile(context, file);
    }
}
