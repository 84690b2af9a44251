package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

/**
 * Decodes bitmaps with {@link ImageDecoder}, scaled to the requested size when both sides are
 * positive.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class ImageDecoderBitmapDecoder {
    public final BitmapPoolAdapter bitmapPool = new BitmapPoolAdapter();

    public Resource<Bitmap> decode(@NonNull ImageDecoder.Source source, int width, int height,
            @NonNull RequestOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new ImageDecoder.OnHeaderDecodedListener() {
            @Override
            public void onHeaderDecoded(@NonNull ImageDecoder decoder,
                    @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source src) {
                if (width > 0 && height > 0) {
                    decoder.setTargetSize(width, height);
                }
            }
        });
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
