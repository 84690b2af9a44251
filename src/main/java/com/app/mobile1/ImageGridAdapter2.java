/*
 * Shows image URLs in a grid whose column count follows the number of images unless spanFixed is
 * set. setImages takes the RecyclerView: it swaps its first item decoration for a spacing
 * decoration, installs a new GridLayoutManager, picks the item layout for the column count and
 * replaces the data. convert then loads each URL into its cell's image view.
 */
package com.app.mobile1;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter2 extends BaseQuickAdapter2<String, BaseViewHolder2> {

    public int spanCount = 1; // 默认列数
    public boolean spanFixed = false; // 是否固定列数
    public int spacingDp = 5; // 图片间距 (dp)
    /**
     * calcSpanCount never returns 4, so the typeFour layout is used only when spanCount is set to
     * 4 with spanFixed true.
     */
    public final int typeOne = 1;

    public final int typeTwo = 2;

    public final int typeThree = 3;

    public final int typeFour = 4;

    public ImageGridAdapter2() {
        super(new ArrayList<>());
    }

    public ImageGridAdapter2( @Nullable List<String> data) {
        super(data);
    }

    /**
     * 设置图片数据
     */
    public void setImages(RecyclerView recyclerView, List<String> urls) {
        // When StringUtils6.isEmpty reports the list empty, the previous images, layout manager
        // and decoration stay as they were.
        if(StringUtils6.isEmpty(urls)) return ;
        if (!spanFixed) {
            spanCount = calcSpanCount(urls.size());
        }
        // 移除旧的 ItemDecoration
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridSpacingItemDecoration5(spanCount,
                ViewUtils2.dpToPx(spacingDp),
                ViewUtils2.dpToPx(spacingDp),
                0));
        // 设置 LayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        // 重新设置 Adapter 的布局

        setLayoutForSpan(spanCount);
        setNewData(urls);
        notifyDataSetChanged();
    }

    public final int calcSpanCount(int size) {
        // No image or one image gives 1 column, two give 2, and three or more give 3, so 5 URLs
        // give 3.
        return size <= 1 ? typeOne : (size <= 2 ? typeTwo : typeThree);
    }


    @Override
    public void convert(BaseViewHolder2 helper, String item, int position) {
        ImageView imageView =(ImageView) helper.getView(ViewIds5.ctt);

        loadImage(imageView,position);

    }

    public void loadImage(ImageView imageView, int position) {

        ImageLoader.loadImageWithListener(getItem(position), imageView, new ImageLoadCallback() {
            @Override
            public void onPathLoaded(String path) {

            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {

            }
        });
    }

    public void setLayoutForSpan(int spanCount) {
        // Any span other than 1, 2 or 4, including 3, uses the default layout.
        switch (spanCount) {
            case typeOne -> mLayoutResId = (LayoutRes4.es); // 1列
            case typeTwo -> mLayoutResId = (LayoutRes4.eu); // 2列
            case typeFour -> mLayoutResId = ( LayoutRes4.u3);
            default -> mLayoutResId = (LayoutRes4.e7); // 含3列
        }
    }


}
