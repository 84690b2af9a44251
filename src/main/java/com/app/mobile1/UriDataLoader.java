package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Loads one resource through the wrapped data source and keeps what the parser returns.
 */
public final class UriDataLoader<T> implements Loader.Loadable {

  public interface Parser<T> {

    /** Parses loaded data. */
    T parse(Uri uri, InputStream inputStream)
        throws IOException;
  }

  
  public final int type;

  public final StatsDataSource dataSource;
  public final DataSpec dataSpec;
  public final Parser<? extends T> parser;

  /**
   * Null until a load completes. It is volatile so other threads see the value written by load().
   */
  @Nullable
  public volatile T result;

  public UriDataLoader(
      DataSource dataSource,
      Uri uri,
      int type,
      Parser<? extends T> parser) {
    this(dataSource, new DataSpec(uri, 1), type, parser);
  }

  public UriDataLoader(
      DataSource dataSource,
      DataSpec dataSpec,
      int type,
      Parser<? extends T> parser) {
    this.dataSource = new StatsDataSource(dataSource);
    this.dataSpec = dataSpec;
    this.type = type;
    this.parser = parser;
  }

  @Override
  public final void cancelLoad() {
  }

  /**
   * The stream is closed in finally even if opening or parsing throws. On failure, result keeps
   * its previous value.
   */
  @Override
  public final void load() throws IOException {
    dataSource.resetBytesRead();
    LazyOpenInputStream po = new LazyOpenInputStream(dataSource, dataSpec);
    try {
      po.openIfNeeded();
      // The parser gets the URI read from the data source after opening, not the one in dataSpec.
      Uri uri = Assertions.checkNotNull(dataSource.getUri());
      result = parser.parse(uri, po);
    } finally {
      Util.closeQuietly(po);
    }
  }


  /**
   * Returns the number of bytes loaded.
   *
   * @return The number of bytes loaded.
   */
  public long getBytesLoaded() {
    return dataSource.getBytesRead();
  }

  /** Returns the URI from which data was loaded. */
  public Uri getUri() {
    return dataSource.getLastOpenedUri();
  }


  /**
   * Returns the result of the load, or null if no load has completed.
   */
  @Nullable
  public final T getResult() {
    return result;
  }

  /** Returns the response headers associated with this instance, as a map of header name to value.*/
  public Map<String, List<String>> getResponseHeaders() {
    return dataSource.getLastResponseHeaders();
  }


}
