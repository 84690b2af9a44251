package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

/**
 * Fetches a url's stream over HTTP with the given timeout, through Glide's HttpUrlFetcher.
 */
public class UrlDataFetcher implements DataFetcher<InputStream> {
    public final HttpUrlFetcher fetcher;

    public UrlDataFetcher(GlideUrl glideUrl, int timeout) {
        this.fetcher = new HttpUrlFetcher(glideUrl, timeout);
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        fetcher.loadData(com.bumptech.glide.Priority.valueOf(priority.name()),
                new com.bumptech.glide.load.data.DataFetcher.DataCallback<InputStream>() {
                    @Override
                    public void onDataReady(@Nullable InputStream data) {
                        callback.onDataReady(data);
                    }

                    @Override
                    public void onLoadFailed(@NonNull Exception e) {
                        callback.onLoadFailed(e);
                    }
                });
    }

    @Override
    public void cleanup() {
        fetcher.cleanup();
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource2 getDataSource() {
        return DataSource2.REMOTE;
    }
}
