/*
 * A Glide RequestManager whose request builders come back typed as GlideRequest and whose stored
 * options are kept as AppRequestOptions. The as method builds every GlideRequest itself. The other
 * typed entry points call the superclass and cast its result, which holds only because the
 * superclass creates its builders through as. Options passed to setRequestOptions are converted
 * before the superclass stores them.
 */
package com.app.mobile1;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

@SuppressWarnings("ALL")
public class ImageRequestManager extends RequestManager {
  public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle treeNode,
			 @NonNull RequestManagerTreeNode connectivityMonitorFactory, @NonNull Context context) {
    // The four arguments go to the superclass in the same order they arrive.
    super(glide, treeNode, connectivityMonitorFactory, context);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // Options that are already an AppRequestOptions pass through unchanged. Any other instance is
    // applied onto a fresh AppRequestOptions, so stored settings always sit in that type.
    super.setRequestOptions(requestOptions instanceof AppRequestOptions
	? requestOptions
	: new AppRequestOptions().apply(requestOptions));
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Creates the concrete builder that the casting overrides below depend on; returning any other
    // RequestBuilder type here would make those casts throw ClassCastException.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<File> download(@Nullable Object url) {
    return (GlideRequest<File>) super.download(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@DrawableRes @RawRes @Nullable Integer id) {
    return (GlideRequest<Drawable>) super.load(id);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object resource) {
    return (GlideRequest<Drawable>) super.load(resource);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String url) {
    return (GlideRequest<Drawable>) super.load(url);
  }
}
