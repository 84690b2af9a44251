package com.app.mobile1;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports either a finished selection, with paths, original Uris and items, or a cancellation.
 */
public interface MediaSelectCallback {
    /**
     * 媒体资源选择完成
     *
     * @param realPaths 资源路径
     * @param oriPaths  原资源路径
     * @param items     item 包含mime type信息
     */
    void onSelected(ArrayList<String> realPaths, ArrayList<Uri> oriPaths, List<Item> items);

    /**
     * 取消媒体资源选择
     */
    void cancel();
}
