/*
 * Implements the picture selector's ImageEngine by loading images through Glide into ImageViews,
 * each load with its own size, crop and placeholder settings. getInstance lazily creates one
 * shared instance. Each ImageEngine load first checks the Context with ActivityCompatHelper and
 * returns without loading when that check fails; loadThumbnail skips that check. Pausing and
 * resuming forward to Glide's request manager for the given Context.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageEngine implements ImageEngine {
    public static GlideImageEngine instance;

    /**
     * The first null test avoids taking the lock once the instance exists; the second test, inside
     * the lock, stops two threads that both passed the first test from each creating an instance.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // An empty or null url falls back to a bundled drawable resource, so the view still shows
        // an image.
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? R.drawable.cfs : url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String uri, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requests a bitmap decoded at maxWidth by maxHeight rather than at the ImageView's
        // measured size.
        Glide.with(context)
                .asBitmap()
                .override(maxWidth, maxHeight)
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers load at 180 by 180, and sizeMultiplier 0.5 halves that to 90 by 90. The
        // image is then center-cropped and given 8-pixel rounded corners, in the listed order.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCropTransformation(), new RoundedCorners(8))

                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells get a fixed 200 by 200 center-cropped load with the same placeholder as album
        // covers.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * A square thumbnail of the local media at uri, resize pixels a side, for the picker's album
     * covers.
     */
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
                // Pauses the Glide requests tied to this Context until resumeRequests is called
                // for it.
                Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
Glide.with(context).resumeRequests();
    }
}
