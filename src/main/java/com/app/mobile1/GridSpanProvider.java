package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/** 网格布局的 item 跨度大小提供者。 */
public interface GridSpanProvider {

    /**
     * 给出 position 位置指定网格的 item 跨度大小。
     *
     * @param gridLayoutManager RecyclerView 配置的网格布局管理器。
     * @param position item 的 position 位置。
     * @param viewType item 的 Type 类型。
     * @return 跨度。
     */
    int getSpanSize(
            @NonNull GridLayoutManager gridLayoutManager, int position, int viewType);
}
