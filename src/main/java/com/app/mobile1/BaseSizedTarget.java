/*
 * Image target whose size is fixed at construction: getSize answers at once with the stored width
 * and height, setRequest and getRequest hold the current request, and the load and lifecycle
 * callbacks are empty hooks for subclasses to override.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseSizedTarget<T> implements ImageTarget<T> {
	public final int width;
	public final int height;
	
	@Nullable
	public Request2 request;
	
	public BaseSizedTarget() {
		// Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, which the dimension check accepts, so
		// the image's own size is requested.
		this(Integer.MIN_VALUE, Integer.MIN_VALUE);
	}
	
	public BaseSizedTarget(int width, int height) {
		if (!com.bumptech.glide.util.Util.isValidDimensions(width, height)) {
			throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
					+ " width: " + width + " and height: " + height);
		}
		this.width = width;
		this.height = height;
	}
	
	@Override
	public final void setRequest(@Nullable Request2 request) {
		this.request = request;
	}
	
	@Override
	@Nullable
	public final Request2 getRequest() {
		return request;
	}
	
	@Override
	public final void getSize(@NonNull DimensionListener cb) {
		cb.onSizeChanged(width, height);
	}
	
	@Override
	public void onLoadStarted(@Nullable Drawable placeholder) {
	}
	
	@Override
	public void onLoadCleared(@Nullable Drawable placeholder) {
	}
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onStop() {
	}
	
	@Override
	public void onDestroy() {
	}
	
	@Override
	public final void removeCallback(@NonNull DimensionListener cb) {
		// Do nothing, we don't retain a reference to our callback.
	}
}
