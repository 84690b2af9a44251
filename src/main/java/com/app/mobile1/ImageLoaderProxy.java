/*
 * Shares one lazily created instance, guarded by double-checked locking, that forwards image
 * requests to whichever ImageLoader was last passed to setLoader. Until a non-null loader is set,
 * displayImage does nothing.
 */
package com.app.mobile1;

import android.widget.ImageView;

public class ImageLoaderProxy {

    public ImageLoader loader;

    public static ImageLoaderProxy instance;

    public static ImageLoaderProxy getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderProxy.class) {
                if (instance == null) {
                    instance = new ImageLoaderProxy();
                }
            }
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView, boolean isUseRecycleImageView) {
        // Reading the field once means a concurrent setLoader(null) cannot take effect between the
        // null check and the call.
        ImageLoader loader = this.loader;
        if (loader != null) {
            loader.loadImage(url, imageView, isUseRecycleImageView);
        }
    }

    public void setLoader(ImageLoader imageLoader) {
        loader = imageLoader;
    }
}
