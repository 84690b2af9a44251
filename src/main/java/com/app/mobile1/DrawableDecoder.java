/*
 * Wraps a Bitmap decoder so its output is delivered as a BitmapDrawable resource. handles is
 * passed through unchanged. decode runs the inner decoder, then wraps the resulting Bitmap
 * resource with the given Resources in a Glide LazyBitmapDrawableResource.
 */
package com.app.mobile1;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;
import java.io.IOException;

public class DrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {

	public final ResourceDecoder<DataType, Bitmap> decoder;
	public final Resources resources;

	public DrawableDecoder(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> decoder) {
		// Both dependencies are null-checked at construction, so a missing one fails at once
		// rather than at decode time.
		this.resources = Preconditions.checkNotNull(resources);
		this.decoder = Preconditions.checkNotNull(decoder);
	}

	@Override
	public boolean handles(@NonNull DataType data, @NonNull RequestOptions reqOptions) throws IOException {
		return decoder.handles(data, reqOptions);
	}

	@Override
	public Resource<BitmapDrawable> decode(@NonNull DataType data, int width, int height,
			@NonNull RequestOptions reqOptions) throws IOException {
		Resource<Bitmap> bitmapResource = decoder.decode(data, width, height, reqOptions);
		// The inner decoder alone decides sizing from width and height; its result is handed to
		// the wrapper as it is.
		return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
	}

}
