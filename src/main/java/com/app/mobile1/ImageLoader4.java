package com.app.mobile1;

import android.content.Context;
import android.view.View;

/**
 * Contract for loading images either by address with a download callback, or straight into a view
 * with optional per-call options.
 */
public interface ImageLoader4 {

    /**
     * 加载图片
     * @param object 外部调用时传入的object实例
     * @param address 图片地址
     * @param callback 下载完成的监听回调
     */
    void loadImage(Context context, Object object, String address, DownloadCallback callback);
    /**
     * 控件图片加载
     * @param object 外部调用时传入的object实例
     * @param view 需要赋值的控件
     * @param callback 加载完成的监听回调
     * @param options 是否对该次图片加载进行特殊定制
     */
    void loadImageInto(Object object, View view, ImageLoadCallback callback, ImageOptions2 options);
    /**
     * 获取图片加载配置
     */
    ImageOptions2.Builder getConfig();
}
