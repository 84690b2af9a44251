/*
 * Loads images through Glide into an ImageView according to an ImageOptions2, and saves images to
 * storage. loadImageInto picks a GIF request when the model is a GIF and cross-fade is on, and a
 * bitmap request otherwise. loadGif or loadBitmap adds thumbnail, size and listener settings, and
 * buildRequestOptions adds caching, priority, placeholder, signature and transformations before a
 * copy of the request is started. Results and errors reach the ImageLoadCallback as a bitmap or a
 * message. loadImage hands a SaveImageTask to a background runner, which calls downloadFile and
 * then copies the file.
 */
package com.app.mobile1;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.GlideException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

public final class GlideImageLoader implements ImageLoader4 {


    /**
     * Each failure path reports a message through onPathLoaded instead of throwing; the two early
     * returns also report it through ImageUtils.reportLoadError.
     */
    @Override
    public void loadImageInto(Object any, View view, ImageLoadCallback callback, ImageOptions2 options) {
        if (view == null) {
            String errorMsg = "图片加载失败：any为null或者view为null";
            if (callback != null) callback.onPathLoaded(errorMsg);
            ImageUtils.reportLoadError(errorMsg);
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            String errorMsg = "图片加载失败：context为null";
            if (callback != null) callback.onPathLoaded(errorMsg);
            ImageUtils.reportLoadError(errorMsg);
            return;
        }

        try {
            RequestBuilder<?> requestBuilder;
            RequestOptions requestOptions;

            // With the defaults from getConfig, crossFade is true, so GIF models take this branch;
            // with crossFade off, a GIF is loaded as a bitmap.
            if (ImageUtils.isGif(any) && options.isCrossFade()) {
                // GIF图展示
                requestBuilder = loadGif(context, any, options, Glide.with(context).asGif().load(any), callback);
                // The check runs after the request is built, and the exception is caught below, so
                // a non-ImageView view only produces a failure message.
                if (!(view instanceof ImageView)) {
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
                requestOptions = buildRequestOptions(view, context, any, options);
                // Options are applied to a clone, so the builder returned by loadGif keeps its own
                // settings.
                requestBuilder.clone().apply(requestOptions).into((ImageView) view);
            } else {
                requestBuilder = loadBitmap(context, any, options, Glide.with(context).asBitmap().load(any), callback);
                if (!(view instanceof ImageView)) {
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
                requestOptions = buildRequestOptions(view, context, any, options);
                requestBuilder.clone().apply(requestOptions).into((ImageView) view);
            }

        } catch (Exception e) {
            // Reached for any exception above, including a non-ImageView view; the error resource
            // is shown only when the view is an ImageView.
            if (callback != null) callback.onPathLoaded("图片加载失败：" + e.getMessage());
            // 加载默认错误图
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(options.getErrorResId());
            }
        }
    }

    @SuppressLint("CheckResult")
    public final RequestBuilder<Bitmap> loadBitmap(Context context, Object any, ImageOptions2 options, RequestBuilder<Bitmap> builder, ImageLoadCallback callback) {
        // 是否启用动画
        if (options.isAnimated()) {
            // Cross-fade here depends on isAnimated, which is separate from isCrossFade, the flag
            // that selects the GIF path.
            builder.transition(BitmapTransitionOptions.withCrossFade());
        }
        if (options.getAlpha() > 0) {
            // A positive alpha option is passed as Glide's size multiplier, which scales the
            // loaded dimensions, e.g. 0.5 loads at half width and height; Glide rejects values
            // above 1.
            builder.sizeMultiplier(options.getAlpha());
        }
        if (!TextUtils.isEmpty(options.getLabel())) {
            // When a label is set, a thumbnail is added to the builder. The
            // listener is attached after this so that it lands on the builder that is actually
            // returned.
            builder = builder
                    .thumbnail(Glide.with(context).asBitmap().load(options.getLabel()));
        }

        // Both handlers return false, so Glide still does its normal handling and sets the
        // resource or the error drawable on the target.
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object any, Target<Bitmap> target, boolean isFirstResource) {
                if (callback != null) callback.onPathLoaded(e != null ? e.getMessage() : null);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object any, Target<Bitmap> target,
                             DataSource dataSource, boolean isFirstResource) {
                if (callback != null) callback.onBitmapLoaded(resource);
                return false;
            }
        });
        return builder;
    }

    @SuppressLint("CheckResult")
    public final RequestBuilder<GifDrawable> loadGif(Context context, Object any, ImageOptions2 options, RequestBuilder<GifDrawable> builder, ImageLoadCallback callback) {
        if (options.getAlpha() > 0) {
            builder.sizeMultiplier(options.getAlpha());
        }
        if (!TextUtils.isEmpty(options.getLabel())) {
            // Same thumbnail as in loadBitmap, so the listener below is attached to the returned
            // builder.
            builder = builder
                    .thumbnail(Glide.with(context).asGif().load(options.getLabel()));
        }

        builder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object any, Target<GifDrawable> target, boolean isFirstResource) {
                if (callback != null) callback.onPathLoaded(e != null ? e.getMessage() : null);
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object any, Target<GifDrawable> target,
                             DataSource dataSource, boolean isFirstResource) {
                // The callback takes a bitmap, so for a GIF it receives the first frame, or null
                // when the resource is null.
                if (callback != null) callback.onBitmapLoaded(resource != null ? resource.getFirstFrame() : null);
                return false;
            }
        });
        return builder;
    }

    @SuppressLint("CheckResult")
    public final RequestOptions buildRequestOptions(View view, Context context, Object any, ImageOptions2 options) {
        RequestOptions requestOptions = new RequestOptions();

        // 设置缓存策略
        int strategy = options.getCacheStrategy().getStrategy();
        // The integer code from the options is matched against each CacheStrategy constant; an
        // unmatched code falls back to DiskCacheStrategy.RESOURCE.
        DiskCacheStrategy downsampleStrategy;
        if (strategy == ImageOptions2.CacheStrategy.NONE.getStrategy()) {
            downsampleStrategy = DiskCacheStrategy.NONE;
        } else if (strategy == ImageOptions2.CacheStrategy.AUTOMATIC.getStrategy()) {
            downsampleStrategy = DiskCacheStrategy.AUTOMATIC;
        } else if (strategy == ImageOptions2.CacheStrategy.DATA.getStrategy()) {
            downsampleStrategy = DiskCacheStrategy.DATA;
        } else if (strategy == ImageOptions2.CacheStrategy.ALL.getStrategy()) {
            downsampleStrategy = DiskCacheStrategy.ALL;
        } else {
            downsampleStrategy = DiskCacheStrategy.RESOURCE;
        }
        requestOptions.diskCacheStrategy(downsampleStrategy);

        // 设置优先级
        int priority = options.getPriority().getPriority();
        // Only LOW and HIGH are mapped explicitly; any other code, including NORMAL, becomes
        // Priority.NORMAL.
        Priority priorityObj;
        if (priority == ImageOptions2.Priority.LOW.getPriority()) {
            priorityObj = Priority.LOW;
        } else if (priority == ImageOptions2.Priority.HIGH.getPriority()) {
            priorityObj = Priority.HIGH;
        } else {
            priorityObj = Priority.NORMAL;
        }
        requestOptions.priority(priorityObj);

        // The memory cache is skipped exactly when isCircle is true.
        requestOptions.skipMemoryCache(options.isCircle());

        // 占位图
        if (options.getPlaceholderResId() != 0) {
            // A non-zero resource id takes precedence; the drawable is used only when the id is 0,
            // and the same rule applies to the error image below.
            requestOptions.placeholder(options.getPlaceholderResId());
        } else if (options.getPlaceholder() != null) {
            requestOptions.placeholder(options.getPlaceholder());
        }

        // 错误图
        if (options.getErrorResId() != 0) {
            requestOptions.error(options.getErrorResId());
        } else if (options.getErrorDrawable() != null) {
            requestOptions.error(options.getErrorDrawable());
        }

        if (options.isBlurred()) {
            // isBlurred turns off Glide's animations for this request.
            requestOptions.dontAnimate();
        }

        // 缓存标识
        String signature = options.getTitle();
        // The signature becomes part of Glide's cache key. It is the title when set, otherwise the
        // model's text form, so a null model gives the key "null".
        if (signature != null) {
            requestOptions.signature(new ObjectKey(signature));
        } else {
            requestOptions.signature(new ObjectKey(String.valueOf(any)));
        }

        options.getTransformation();

        // 灰度
        if (options.isGrayscale()) {
            requestOptions.transform(new GrayscaleTransformation(options.getMaxWidth(), options.getMaxHeight()));
        }

        // 模糊变换
        if (options.isMirrored()) {
            // isMirrored selects the blur transformation, using the X and Y radii from the
            // options.
            requestOptions.transform(new BlurTransformation2(context, options.getRadiusX(), options.getRadiusY()));
        }

        // 圆角
        if (options.isRounded()) {
            // Center crop is chained before the rounded corners only for an ImageView whose scale
            // type is FIT_CENTER, CENTER_INSIDE, CENTER or CENTER_CROP; other views and scale
            // types get rounded corners alone.
            CenterCropTransformation cornerTransformation = null;
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                if (imageView.getScaleType() == ImageView.ScaleType.FIT_CENTER
                        || imageView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE
                        || imageView.getScaleType() == ImageView.ScaleType.CENTER
                        || imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                    cornerTransformation = new CenterCropTransformation();
                }
            }
            if (cornerTransformation == null) {
                // The rounded corners transformation takes the rotation and load policy values
                // from the options.
                requestOptions.transform(new RoundedCornersTransformation(options.getRotation(), options.getLoadPolicy()));
            } else {
                // transforms applies both in the given order, so the image is cropped first and
                // the corners are cut on the cropped result.
                requestOptions.transforms(cornerTransformation,
                        new RoundedCornersTransformation(options.getRotation(), options.getLoadPolicy()));
            }
        }

        return requestOptions;
    }

    @Override
    public ImageOptions2.Builder getConfig() {
        // Defaults: a light grey placeholder, AUTOMATIC disk caching, NORMAL priority, and both
        // animation and cross-fade enabled.
        ImageOptions2.Builder config = new ImageOptions2.Builder();
        config.placeholder(new ColorDrawable(Color.parseColor("#F2F2F2")));
        config.cacheStrategy(ImageOptions2.CacheStrategy.AUTOMATIC);
        config.priority(ImageOptions2.Priority.NORMAL);
        config.animated(true);
        config.crossFade(true);
        return config;
    }

    @Override
    public void loadImage(Context context, Object any, String path, DownloadCallback callback) {
        // onStart fires before the argument check, so with a null context or model the callback
        // sees a start with no later result.
        if (callback != null) {
            callback.onStart();
        }
        if (context == null || any == null) {
            return;
        }
        // The task downloads and copies off the main thread, and its outcome is posted back
        // through SaveResultRunnable or SaveErrorRunnable.
        SaveImageTask saveTask = new SaveImageTask(this,any, path, context, callback);
       ImageUtils.runInBackground(saveTask);
    }

    public File downloadFile(Context context, Object any)  {
        File file = null;
        try {
            // submit().get() blocks until Glide has the file, which is why SaveImageTask calls
            // this from a background thread; on failure or interruption, null is returned.
            file = Glide.with(context).download(any).submit().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return file;
    }
}
