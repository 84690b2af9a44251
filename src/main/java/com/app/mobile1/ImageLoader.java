/*
 * Wraps Glide so callers can load a URL, Uri, File or drawable id into an ImageView with a
 * placeholder, optional RequestOptions and an optional 300 ms cross-fade. The image helpers, apart
 * from loadImageWithCallback and loadImageWithListener, end in loadImageCore. The postLoadImage
 * family first waits for view.post and rewrites the URL through
 * ImageUrlUtil.buildResizedUrlForView, loadResized* rewrite it with an explicit width and height,
 * and the rest pass the model unchanged. Strings that UrlParamParser marks as secret are parsed
 * into a GlideUrl before loading, and GIF strings skip the options, the transition and the custom
 * target.
 */
package com.app.mobile1;

import com.bumptech.glide.request.RequestOptions;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;

public interface ImageLoader {
    /**
     * The only abstract member; every other method here is static and can be called without an
     * implementation.
     */
    void loadImage(String url, ImageView imageView, boolean circle);

    // 图片加载核心方法：占位图、错误图、可选属性和淡入过渡
    @SuppressLint("CheckResult")
    public static void loadImageCore(Context context, Object model, ImageView view,
                                     @DrawableRes int placeholder, RequestOptions options, boolean allowTransition) {
        // A null context or view means there is nothing to load into; a finishing Activity is
        // skipped so that no request is started for a screen on its way out.
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        try {
            RequestManager requestManager = Glide.with(context);
            RequestBuilder<Drawable> requestBuilder;

            // Only String models are checked; a secret URL is replaced by the GlideUrl from
            // UrlParamParser.parse, and other models go to Glide as given.
            if (model instanceof String && UrlParamParser.isSecretUrl((String) model)) {
                String url = (String) model;
                requestBuilder = requestManager.load(UrlParamParser.parse(url));
            } else {
                requestBuilder = requestManager.load(model);
            }

            if (requestBuilder == null) return;

            // GIF 图片只设置占位图和错误图，直接加载到 ImageView
            if (isGifUrl(model)) {
                // GIFs get the plain ImageView target, so the caller's options, the cross-fade and
                // the themed placeholder handling below do not apply to them. isGifUrl looks at
                // the original model, so a secret URL ending in .gif also takes this path.
                requestBuilder.placeholder(placeholder)
                        .error(placeholder)
                        .into(view);
                return;
            }

            // Options go in before placeholder and error, so the helper's placeholder id takes
            // precedence over any placeholder or error set inside options.
            if (options != null) {
                requestBuilder.apply(options);
            }

            // 默认配置：占位图和错误图，平滑过渡
            requestBuilder
                    .placeholder(placeholder)
                    .error(placeholder);

            // The cross-fade lasts 300 ms; with crossFadeEnabled true, the placeholder fades out
            // as the image fades in.
            if (allowTransition) {
                requestBuilder.transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
            }

            // Captured once so the target below can tell when Glide hands back this same drawable
            // and can show the ColorUtils3 themed version of the placeholder id instead.
            final Drawable placeholderDrawable = requestBuilder.getPlaceholderDrawable();

            requestBuilder.into(new DrawableImageViewTarget(view) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (placeholder != 0 && resource == placeholderDrawable) {
                        view.setImageDrawable(ColorUtils3.getColorHelper().getThemedDrawable(context, placeholder));
                    } else {
                        super.onResourceReady(resource, transition);
                    }
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholderDrawableParam) {
                    super.onLoadStarted(placeholderDrawableParam);
                    if (placeholder != 0 && placeholderDrawableParam == placeholderDrawable) {
                        view.setImageDrawable(ColorUtils3.getColorHelper().getThemedDrawable(context, placeholder));
                    } else {
                        view.setImageDrawable(placeholderDrawableParam);
                    }
                }

                // The image keeps its own size, as a wrap_content view would be sized to the screen.
                @Override
                public void getSize(@NonNull SizeReadyCallback cb) {
                    cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                }

                // Left empty without calling super, so on failure this target sets no error
                // drawable itself and the view keeps what onLoadStarted put there.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }
            });

        } catch (Exception e) {
            // Any exception while building or starting the request is printed and dropped, and the
            // caller gets no signal.
            e.printStackTrace();
        }
    }


    /**
     * 异步尺寸调整图片加载
     */
    public static void postLoadImage(Context context, String url, ImageView view,
                                      int placeholder, RequestOptions properties, boolean allowTransition) {
        if (context == null || view == null) return;
        // The load runs later on the UI thread through view.post, not within this call, so the URL
        // is sized against the view as it is at that time.
        view.post(() -> loadSizedUrlImage(url, view, context, placeholder, properties, allowTransition));
    }

    /**
     * URL 尺寸调整并加载图片
     */
    public static void loadSizedUrlImage(String url, ImageView view, Context context,
                                         int placeholder, RequestOptions properties, boolean allowTransition) {
        String sizedUrl = ImageUrlUtil.buildResizedUrlForView(url, view);
        loadImageCore(context, sizedUrl, view, placeholder, properties, allowTransition);
    }

    // ==================== 基础加载方法 ====================

    public static void loadImage(Context context, String url, ImageView view) {
        // Shortest path: no placeholder, no options, cross-fade on, and a URL sized to the view.
        postLoadImage(context, url, view, 0, null, true);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView view,
                                              @DrawableRes int placeholder) {
        postLoadImage(context, url, view, placeholder, null, true);
    }

    /**
     * 动态尺寸调整加载
     */
    public static void loadResizedImage(Context context, String url, ImageView view, int width, int height) {
        // Sizes the URL from the given width and height and loads at once, without waiting for
        // view.post.
        String resizedUrl = ImageUrlUtil.buildResizedUrl(url, width, height);
        loadImageCore(context, resizedUrl, view, 0, null, true);
    }

    public static void loadResizedImageWithPlaceholder(Context context, String url, ImageView view,
                                                     @DrawableRes int placeholder, int width, int height) {
        String resizedUrl = ImageUrlUtil.buildResizedUrl(url, width, height);
        loadImageCore(context, resizedUrl, view, placeholder, null, true);
    }

    /**
     * 自定义转换加载
     */
    public static void loadImageWithTransform(Context context, String url, ImageView view,
                                            @DrawableRes int placeholder, RequestOptions properties) {
        postLoadImage(context, url, view, placeholder, properties, true);
    }

    public static void loadPlaceholderImage(Context context, String url, ImageView view) {
        // loadPlaceholderImage, loadFallbackImage, loadImageIfNotMember and loadCoverImage all
        // reach postLoadImage, so they size the URL to the view; only the placeholder differs.
        loadImageWithPlaceholder(context, url, view, ResourceIds5.loadingPlaceholder);
    }

    /**
     * URL带尺寸调整的占位符加载
     */
    public static void loadResizedPlaceholderImage(Context context, String url, ImageView view,
                                               int width, int height) {
        loadResizedImageWithPlaceholder(context, url, view, ResourceIds5.loadingPlaceholder, width, height);
    }

    
    /**
     * The radius goes to BlurTransformation as its only argument, and the result is loaded with no
     * placeholder.
     */
    public static void loadRoundedImage(Context context, String url, ImageView view, int roundingRadius) {
        RequestOptions properties = RequestOptions.bitmapTransform(new BlurTransformation(roundingRadius));
        postLoadImage(context, url, view, 0, properties, true);
    }

    // ==================== 专用加载器 ===================

    /**
     * 回退图片加载
     */
    public static void loadFallbackImage(Context context, String url, ImageView view) {
        loadImageWithPlaceholder(context, url, view, ResourceIds5.fallbackPlaceholder);
    }

    public static void loadImageIfNotMember(Context context, String url, ImageView view) {
        // Loads only when AppConfig.getInstance().isNightMode() is false; otherwise the view is
        // left as it is.
        boolean isMember = AppConfig.getInstance().isNightMode();
        if (!isMember) {
            loadImageWithPlaceholder(context, url, view, ResourceIds5.nonMemberPlaceholder);
        }
    }

    
    public static void loadCoverImage(Context context, String url, ImageView view) {
        loadImageWithPlaceholder(context, url, view, ResourceIds6.coverPlaceholder);
    }

    /**
     * 封面图片加载（带尺寸调整）
     */
    public static void loadResizedCoverImage(Context context, String url, ImageView view, int width, int height) {
        loadResizedImageWithPlaceholder(context, url, view, ResourceIds6.coverPlaceholder, width, height);
    }

    /**
     * Reads each entry's resource id, using -1 for entries that are not resources, and recycles
     * the TypedArray before returning; the context must be non-null.
     */
    public static int[] getResourceIds(Context context, int resId) {
        TypedArray ta = context.getResources().obtainTypedArray(resId);
        int[] resourceIds = new int[ta.length()];
        for (int i = 0; i < resourceIds.length; i++) {
            resourceIds[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();
        return resourceIds;
    }

    public static void loadImageFromString(Context context, String url, ImageView view,
                                          @DrawableRes int placeholder, RequestOptions properties, boolean allowTransition) {
        if (context == null || view == null) return;

        GlideUrl urlModel;
        // A plain URL is wrapped in GlideUrl, so loadImageCore sees a non-String model; isGifUrl
        // is then false and options and the transition always apply.
        if (!UrlParamParser.isSecretUrl(url)) {
            urlModel = new GlideUrl(url);
        } else {
            urlModel = UrlParamParser.parse(url);
        }

        // A null result from parse ends the call without loading.
        if (urlModel == null) return;
        loadImageCore(context, urlModel, view, placeholder, properties, allowTransition);
    }

    public static void loadImageWithoutFade(Context context, String url, ImageView view,
                                             @DrawableRes int placeholder) {
        // Same as loadImageWithPlaceholder minus the fade, but it loads at once with no URL
        // resizing.
        loadImageFromString(context, url, view, placeholder, null, false);
    }

    /**
     * 回调式下载
     */
    public static void loadImageWithCallback(Context context, String url, DownloadCallback callback) {
        // A null context or empty URL returns before any download, so the callback is never called
        // in that case.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoaders.download(context, url, ImageUtils.getDownloadDir(context), callback);
    }

    public static void loadImageWithListener(String url, ImageView view, ImageLoadCallback listener) {
        ImageLoaders.display(url, view, listener);
    }

    public static void loadResourceImage(Context context, @DrawableRes int resId, ImageView view) {
        // The int id is boxed to an Integer model, which Glide loads as a drawable resource; there
        // is no cross-fade.
        loadImageCore(context, resId, view, 0, null, false);
    }

    public static void loadResourceImageWithPlaceholder(Context context, @DrawableRes int resId,
                                                      ImageView view, @DrawableRes int placeholder) {
        loadImageCore(context, resId, view, placeholder, null, true);
    }

    public static void loadUriImage(Context context, Uri uri, ImageView view, int placeholder) {
        loadImageCore(context, uri, view, placeholder, null, true);
    }

    public static void loadFileImage(Context context, File file, ImageView view, int placeholder) {
        loadImageCore(context, file, view, placeholder, null, true);
    }

    public static void loadImageNoFade(Context context, String url, ImageView view) {
        // Passes the raw string, skipping URL resizing and view.post, with neither a placeholder
        // nor a fade.
        loadImageCore(context, url, view, 0, null, false);
    }

    public static void loadImageWithFade(Context context, String url, ImageView view, int placeholder) {
        loadImageCore(context, url, view, placeholder, null, true);
    }

    /**
     * 默认图片加载
     */
    public static void loadDefaultImage(Context context, String url, ImageView view) {
        // This helper and the load*Image helpers below it, through loadAvatarImage, load the raw
        // URL at once with a cross-fade. They differ only in the ResourceIds5 or ResourceIds6
        // placeholder they pass.
        loadImageCore(context, url, view, ResourceIds6.defaultImagePlaceholder, null, true);
    }

    /**
     * 缩略图加载
     */
    public static void loadThumbnailImage(Context context, String url, ImageView view) {
        loadImageWithFade(context, url, view, ResourceIds5.thumbnailPlaceholder);
    }

    /**
     * 加载状态图片加载
     */
    public static void loadLoadingImage(Context context, String url, ImageView view) {
        loadImageWithFade(context, url, view, ResourceIds5.loadingPlaceholder);
    }

    /**
     * 错误状态图片加载
     */
    public static void loadErrorImage(Context context, String url, ImageView view) {
        loadImageWithFade(context, url, view, ResourceIds5.errorPlaceholder);
    }

    /**
     * Banner图片加载
     */
    public static void loadBannerImage(Context context, String url, ImageView view) {
        loadImageWithFade(context, url, view, ResourceIds5.bannerPlaceholder);
    }

    /**
     * 方图加载
     */
    public static void loadSquareImage(Context context, String url, ImageView view) {
        loadImageWithFade(context, url, view, ResourceIds5.squarePlaceholder);
    }

    /**
     * 圆形图片加载
     */
    public static void loadCircleImage(Context context, String url, ImageView view) {
        loadImageWithFade(context, url, view, ResourceIds5.circlePlaceholder);
    }

    /**
     * 圆角图片加载
     */
    public static void loadRoundImage(Context context, String url, ImageView view) {
        loadImageWithFade(context, url, view, ResourceIds5.roundPlaceholder);
    }

    /**
     * 加载头像图片
     */
    public static void loadAvatarImage(Context context, String url, ImageView view) {
        loadImageWithFade(context, url, view, ResourceIds5.avatarPlaceholder);
    }

    /**
     * 加载网格模糊图片
     */
    public static void loadGridImage(Context context, String url, ImageView view) {
        // An empty or null URL returns before any request, leaving the view unchanged.
        if (TextUtils.isEmpty(url)) return;

        // Two square cells per row with three 12 dp gaps: on a 1080 px screen where 12 dp is 36
        // px, (1080 - 108) / 2 = 486, so the image is overridden to 486 x 486.
        int containerWidth = (ScreenUtils.getScreenWidth(context) -
                ScreenUtils.dp2px(12.0F) * 3) / 2;
        int containerHeight = containerWidth;

        // The transformations run in order, blur first and then the colour overlay.
        RequestOptions properties = RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new BlurTransformation(25, 2),
                        new ColorOverlayTransformation(687865856)))
                .placeholder(ResourceIds5.fallbackPlaceholder)
                .error(ResourceIds5.fallbackPlaceholder)
                .override(containerWidth, containerHeight);

        postLoadImage(context, url, view, 0, properties, true);
    }

    /**
     * 裁剪图片加载
     */
    public static void loadCroppedImage(Context context, String url, ImageView view,
                                       @DrawableRes int placeholder, int cornerRadius, boolean allowTransition) {
        RoundedCorners cornerTransform = new RoundedCorners(cornerRadius);
        RequestOptions properties = RequestOptions.bitmapTransform(cornerTransform);

        // For CENTER_CROP views the crop runs before rounding, so the corners are cut from the
        // cropped image rather than from the source.
        if (view.getScaleType() == android.widget.ImageView.ScaleType.CENTER_CROP) {
            properties.transform(new CenterCropTransformation(), cornerTransform);
        }

        postLoadImage(context, url, view, placeholder, properties, allowTransition);
    }

    /**
     * 加载刷新指示器
     */
    public static FrameAnimator createRefreshHeader(Context context, ImageView view) {
        // The frames are the drawable ids in the common_refresh array, in array order.
        return new FrameAnimator(view, getResourceIds(context, ArrayResIds.common_refresh), 60, 1);
    }

    /**
     * 检查是否为 GIF URL
     */
    public static boolean isGifUrl(Object model) {
        // Only String models can count as GIFs; Uri, File, resource ids and GlideUrl always return
        // false.
        if (model instanceof String) {
            String url = (String) model;
            if (url.trim().length() == 0) {
                return false;
            }
            // Example: "a.gif?w=1" keeps "a.gif" and matches; without a query, "a.gif" matches but
            // "a.gif.png" does not, because only the end is checked there.
            int index = url.indexOf("?");
            if (index != -1) {
                url = url.substring(0, index);
                return url.toLowerCase().contains(".gif");
            } else {
                return url.toLowerCase().endsWith(".gif");
            }
        }
        return false;
    }
}
