/*
 * Lets code that asks a SourceFactoryProvider for a data source by type use a single ExoPlayer
 * DataSource.Factory for every type.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * createMediaSource ignores type and always forwards to factory.createDataSource().
 */
public final class DelegatingCallFactory implements SourceFactoryProvider {

    public final DataSource.Factory factory;

    public DelegatingCallFactory(DataSource.Factory factory) {
        this.factory = factory;
    }

    @Override
    public DataSource createMediaSource(int type) {
        return factory.createDataSource();
    }
}
