/*
 * A callback interface that receives either an error as a ByteReader or a dispatch of three
 * values.
 */
package com.app.mobile1;

public interface PlaybackSink {


  void handleError(ByteReader error);


  void dispatch(
          PtsTimestampAdjuster pts,
          ExtractorOutput selectionInfo,
          MediaSourceOwner.Range infoChunk);
}
