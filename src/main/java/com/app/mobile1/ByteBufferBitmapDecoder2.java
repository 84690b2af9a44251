/*
 * Decodes a ByteBuffer into a Bitmap on API 28 and later. It wraps the buffer as an ImageDecoder
 * source and passes that source, with the requested width, height and options, to an
 * ImageDecoderBitmapDecoder.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

@RequiresApi(api = Build.VERSION_CODES.P)
public final class ByteBufferBitmapDecoder2 implements ResourceDecoder<ByteBuffer, Bitmap> {

  public final ImageDecoderBitmapDecoder decoder = new ImageDecoderBitmapDecoder();

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull RequestOptions options)
      throws IOException {
    // Accepts every buffer without looking at its contents, so an unsupported format only shows up
    // as a failure in decode.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
      @NonNull RequestOptions options) throws IOException {
    ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
    return decoder.decode(imageSource, width, height, options);
  }
}
