/*
 * Routes image display and download through the loader returned by
 * ImageGoOptions.INSTANCE.getStrategy(), taking display options from ImageGoOptions' listener
 * builder or, when that is null, from the loader's own config.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;

public final class ImageLoaders {

    public static final ImageOptions2.Builder defaultDisplayOptions() {
        ImageOptions2.Builder options = ImageGoOptions.INSTANCE.getListener();
        return options == null
                ? imageLoader().getConfig()
                : options;
    }

    public static final ImageLoader4 imageLoader() {
        return ImageGoOptions.INSTANCE.getStrategy();
    }

    /**
     * Each call applies crossFade(true) before build, whichever builder was chosen.
     */
    public static final void display(String url, View view, ImageLoadCallback callback) {
        imageLoader().loadImageInto(
                url, view, callback, defaultDisplayOptions()
                        .crossFade(true)
                        .build());
    }


    public static final void download(Context context, String url, String destPath, DownloadCallback callback) {
        imageLoader().loadImage(context, url, destPath, callback);
    }
}
