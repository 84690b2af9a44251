/*
 * Declares a way to get a DataSource for a given integer index.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.upstream.DataSource;

public interface SourceFactoryProvider {
  DataSource createMediaSource(int index);
}
