/*
 * Builds ExoPlayer DefaultDataSource instances that wrap a source from a supplied upstream
 * factory. Each one gets an optional transfer listener attached.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class ContextDataSourceFactory implements DataSource.Factory {

  public final Context context;
  @Nullable
  public final TransferListener listener;
  public final DataSource.Factory upstreamFactory;

  public ContextDataSourceFactory(Context context, DataSource.Factory upstreamFactory) {
    this(context, (TransferListener) null, upstreamFactory);
  }

  public ContextDataSourceFactory(Context context, @Nullable TransferListener listener,
                                  DataSource.Factory upstreamFactory) {
    // The application context is stored instead of the caller's context, so the factory does not
    // hold on to a shorter-lived context.
    this.context = context.getApplicationContext();
    this.listener = listener;
    this.upstreamFactory = upstreamFactory;
  }

  @Override
  public DefaultDataSource createDataSource() {
    // Each call makes a new upstream source and wraps it, so no two returned data sources share an
    // upstream instance.
    DefaultDataSource dataSource =
        new DefaultDataSource(context, upstreamFactory.createDataSource());
    // With the two-argument constructor the listener is null, and nothing is attached.
    if (listener != null) {
      dataSource.addTransferListener(listener);
    }
    return dataSource;
  }
}
