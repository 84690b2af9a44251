/*
 * Contract for a source that supplies media chunks. getNextChunk writes the next load into a
 * PendingCapture, using the playback position and the queued chunks. The loader then reports each
 * chunk's completion or error back.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;

import java.io.IOException;
import java.util.List;

public interface MediaChunkSource {

  void maybeThrowError() throws IOException;

  long getAdjustedSeekPositionUs(long positionUs, Span seekParameters);

  void getNextChunk(long playbackPositionUs, long loadPositionUs,
      List<? extends MediaChunk> queue, PendingCapture out);

  boolean onChunkLoadError(Chunk chunk, boolean cancelable,
      Exception e, long blacklistDurationMs);

  void onChunkLoadCompleted(Chunk chunk);

  int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

}
