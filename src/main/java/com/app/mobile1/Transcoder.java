package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An interface for a class that can transform an arbitrary loaded resource into another arbitrary
 * resource type.
 *
 * @param <Z> The type of resource that will be transcoded.
 * @param <R> The type of resource that will be produced.
 */
public interface Transcoder<Z, R> {

  /**
   * Transform the given resource into another resource type.
   *
   * @param toTranscode Resource to transform.
   * @param options Options for the transcoding.
   * @return {@link Resource} containing the transcoded resource.
   */
  @Nullable
  Resource<R> transcode(
          @NonNull Resource<Z> toTranscode, @NonNull RequestOptions options);
}
