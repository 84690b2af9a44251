package com.app.mobile1;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps GIF bytes together with a drawable made from them.
 */
public class GifResource implements Resource<GifBytesDrawable> {
    // GIF 动画数据（二进制字节数组）
    public byte[] data;
    // 原始 GIF 可绘制对象
    public GifBytesDrawable drawable;
    // GIF 绘制回调（用于自定义绘制逻辑）
    public DrawCallback transformation;

    /**
     * 构造函数（初始化 GIF 数据和原始 Drawable）
     *
     * @param drawable 原始 GifBytesDrawable 对象
     * @param data     GIF 的二进制数据
     */
    public GifResource(GifBytesDrawable drawable, byte[] data) {
        this.drawable = drawable;
        this.data = data;
    }


    /**
     * 获取资源类型（GifBytesDrawable）
     *
     * @return 资源类型 Class
     */
    @NonNull
    @Override
    public Class<GifBytesDrawable> getResourceClass() {
        return GifBytesDrawable.class;
    }

    /**
     * 获取处理后的 GifBytesDrawable（应用自定义配置）
     *
     * @return 处理后的 GifBytesDrawable 对象
     */
    @NonNull
    @Override
    public GifBytesDrawable get() {
        // Each call decodes a new drawable from data, copying the loop count and any draw
        // callback. On an exception, the stored drawable is returned without the callback.
        try {
            // 创建新的 GifBytesDrawable（使用原始数据，确保独立实例）
            GifBytesDrawable ddd = new GifBytesDrawable(data);
            // 应用原始 Drawable 的循环次数配置
            ddd.setLoopCount(drawable.getLoopCount());
            // 应用自定义绘制回调（如有）
            if (transformation != null) {
                ddd.setDrawCallback(transformation);
            }
            return ddd;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 异常时返回原始 Drawable（降级处理）
        return drawable;
    }

    /**
     * 资源大小（用于缓存计算）
     *
     * @return 数据大小（字节）
     */
    @Override
    public int getSize() {
        // Reports the stored drawable's byte count, not data.length.
        return (int) drawable.getByteCount();
    }

    /**
     * 回收资源（停止动画并释放原始 Drawable）
     */
    @Override
    public void recycle() {
        // Stops and recycles only the stored drawable; drawables built by get are separate
        // objects.
        drawable.stop();
        drawable.recycle();
    }
}
