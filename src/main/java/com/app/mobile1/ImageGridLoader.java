/*
 * Loads nine-grid images through ImageLoader with a placeholder and the given size. It never
 * returns a cached bitmap, and nothing is loaded in night mode.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennevo.mobile.common.widget.multiview.NineGridView;

/**
 * 九宫格图片加载
 */
public class ImageGridLoader implements NineGridView.GridImageLoader{
    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }

    @Override
    public void displayImage(Context context, ImageView imageView, String url, int width, int height) {
        //夜间模式，直接不加载
        if(AppConfig.getInstance().isNightMode()){
            return;
        }
        ImageLoader.loadResizedImageWithPlaceholder(context, url, imageView, ResourceIds5.img_placeholder, width, height);
    }
}
