/*
 * Shows a fixed number of image cells, loading each one from the URL list with a placeholder
 * drawable chosen by position and dark mode. In dark mode, cells that have a URL are grayed with
 * one color filter that is built once and then shared. Cells past the end of the URL list get an
 * empty URL and keep their placeholder choice.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 图片预览适配器
 */

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> imageUrls;
    public boolean darkMode;
    /**
     * This is the count reported to RecyclerView; it does not depend on the size of imageUrls.
     */
    public int itemCount;

    /**
     * Null until applyGrayFilter first runs; after that the same filter is reused for every cell.
     */
    public ColorMatrixColorFilter grayFilter;

    public ImageGridAdapter(Context context, List<String> imageUrls, boolean darkMode, int itemCount) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.darkMode = darkMode;
        this.itemCount = itemCount;
    }

    //图片置灰
    public final void applyGrayFilter(ImageView imageView) {
        if (imageView == null) return;
        if (grayFilter == null) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 removes all color, which leaves a grayscale image.
            matrix.setSaturation(0);
            grayFilter = new ColorMatrixColorFilter(matrix);
        }

        imageView.setColorFilter(grayFilter);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        @DrawableRes int placeResId;
        // Positions 0 to 6 each have a light and a dark placeholder; for example, position 5 gets
        // jr6 in dark mode and jre otherwise.
        switch (position) {
            case 0: {
                placeResId = darkMode ? R.drawable.jrp : R.drawable.jre;
            }
            break;
            case 1: {
                placeResId = darkMode ? R.drawable.jrj : R.drawable.jrh;
            }
            break;
            case 2: {
                placeResId = darkMode ? R.drawable.jro : R.drawable.jri;
            }
            break;
            case 3: {
                placeResId = darkMode ? R.drawable.jrd : R.drawable.jr1;
            }
            break;
            case 4: {
                placeResId = darkMode ? R.drawable.jrb : R.drawable.jrq;
            }
            break;
            case 5: {
                placeResId = darkMode ? R.drawable.jr6 : R.drawable.jre;
            }
            break;
            case 6: {
                placeResId = darkMode ? R.drawable.jrf : R.drawable.jre;
            }
            break;
            default:
                // Positions 7 and beyond use jrp whether or not dark mode is on.
                placeResId = R.drawable.jrp;
        }
        String imageUrl = "";
        // With itemCount 7 and three URLs, positions 3 to 6 keep the empty string.
        if (imageUrls.size() > position) {
            imageUrl = imageUrls.get(position);
        }
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            ImageLoader.loadImageWithFade(context, imageUrl, viewHolder.image, placeResId);
            // The else branch clears the filter because a recycled holder may still carry gray
            // from an earlier bind.
            if (!TextUtils.isEmpty(imageUrl) && darkMode) {
                applyGrayFilter(viewHolder.image);
            } else {
                viewHolder.image.clearColorFilter();
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so layout params from the root of the layout are
        // not applied.
        return new ImageViewHolder(View.inflate(context, R.layout.ls, null));
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.j4l);
        }
    }
}
