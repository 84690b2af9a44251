package com.fennevo.mobile.common.widget.multiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.mobile1.ImageInfo;
import com.app.mobile1.NineGridAdapter;

import java.util.List;

/**
 * 九宫格图片：三列，单张图片显示为两格宽的方图；最多显示 maxSize 张。
 * 图片由全局的 GridImageLoader 加载，点击交给适配器的 onImageClick。
 */
public class NineGridView extends ViewGroup {

    private static GridImageLoader imageLoader;

    private NineGridAdapter adapter;
    private int maxSize = 9;
    private final int spacing;
    private int cellSize;
    private int columns;
    private boolean imagesLoaded;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(GridImageLoader loader) {
        imageLoader = loader;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        int count = images == null ? 0 : Math.min(images.size(), maxSize);
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.createImageView(getContext());
            final int index = i;
            imageView.setOnClickListener(v -> this.adapter.onImageClick(getContext(), this, index, this.adapter.getImageInfo()));
            addView(imageView);
        }
        imagesLoaded = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            cellSize = (width - spacing * 2) / 3;
            columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
            if (count == 1) {
                cellSize = cellSize * 2 + spacing;
            }
            int rows = (count + columns - 1) / columns;
            height = rows * cellSize + (rows - 1) * spacing;
            int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<ImageInfo> images = adapter == null ? null : adapter.getImageInfo();
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cellSize + spacing);
            int top = getPaddingTop() + (i / columns) * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
            if (!imagesLoaded && imageLoader != null && images != null) {
                imageLoader.displayImage(getContext(), child, images.get(i).thumbnailUrl, cellSize, cellSize);
            }
        }
        imagesLoaded = getChildCount() > 0;
    }

    public interface GridImageLoader {
        void displayImage(Context context, ImageView imageView, String url, int width, int height);

        Bitmap getCacheImage(String url);
    }
}
