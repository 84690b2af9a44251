package com.app.mobile1;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Turns one MetadataInput into ExoPlayer Metadata; null means the entry could not be decoded.
 */
public interface MetadataDecoder {

  /**
   * Decodes the entry carried by {@link MetadataInput}.
   *
   * @param input Metadata to decode.
   * @return The decoded metadata object or null if the metadata could not be decoded.
   */
  @Nullable
  Metadata decode(MetadataInputBuffer input);
}
