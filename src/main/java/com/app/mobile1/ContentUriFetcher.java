package com.app.mobile1;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A {@link DataFetcher} that opens data of type T from a content uri: an {@link AssetPathFetcher}
 * whose path is the uri, opened through the content resolver.
 */
public abstract class ContentUriFetcher<T> extends AssetPathFetcher<T> {
    public final Uri uri;
    public final ContentResolver contentResolver;

    public ContentUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(null, String.valueOf(uri));
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public T loadFromAssets(AssetManager assetManager, String assetPath) throws IOException {
        return openDescriptor(uri, contentResolver);
    }

    @Override
    public void closeResource(T data) throws IOException {
        close(data);
    }

    public abstract T openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void close(T data) throws IOException;
}
