/*
 * Registers a Glide-backed loader with ImageLoaderProxy and performs its loads. Each URL is
 * decoded as a bitmap with a default placeholder and error image, and is optionally cropped to a
 * circle.
 */
package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImageLoader3 {

    public static void init(Context context) {
        // The lambda captures this context, so every later load through the proxy uses it for
        // Glide.with.
        ImageLoaderProxy.getInstance().setLoader((url, toView, circle) -> loadImage(context, url, toView, circle));
    }

    public static void loadImage(Context context, String iconUrl, ImageView view, boolean circle) {
        BaseRequestOptions request = Glide.with(context).asBitmap().load(iconUrl);
        // Circular loads go straight into the ImageView; plain loads go through a
        // BitmapImageViewTarget.
        if (circle) {
            BaseRequestOptions circleRequest = (RequestBuilder) request.circleCrop();
            ((RequestBuilder) ((RequestBuilder) circleRequest.placeholder(DrawableRes3.default_image)).error(DrawableRes3.default_image)).into(view);
        } else {
            ((RequestBuilder) ((RequestBuilder) request.placeholder(DrawableRes3.default_image)).error(DrawableRes3.default_image)).into(new BitmapImageViewTarget(view));
        }
    }
}
