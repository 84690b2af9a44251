/*
 * RecyclerView adapter that shows a grid of image URLs, inflating one image view per cell and
 * loading each URL through ImageLoader.loadErrorImage. The item count is fixed at six, or at the
 * limit when that is smaller, and does not depend on how many URLs the list holds. When a non-zero
 * width and height are given, each image is resized through its FrameLayout params and gets a
 * small right and bottom margin.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> images;
    public Context context;
    public int itemHeight,itemWidth;

    /**
     * -1 means no limit; the first constructor keeps it, so the count is then 6.
     */
    public int itemLimit = -1;

    public ImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public ImageAdapter(Context context, List<String> images,int limit,int itemHeight,int itemWidth) {
        this.context = context;
        this.itemLimit = limit;
        this.images = images;
        this.itemHeight=itemHeight;
        this.itemWidth=itemWidth;
    }

    @Override
    public int getItemCount() {
        if (itemLimit != -1) {
            // For example, a limit of 3 gives 3 cells, a limit of 10 is capped to 6, and a limit
            // of 0 gives none.
            return Math.min(itemLimit, 6);
        }
        return 6;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Needed because the count can be larger than the list: with 2 URLs and 6 cells, positions
        // 2 to 5 load nothing.
        if (position >= 0 && position < images.size()) {
            if (holder instanceof ImageHolder) {
                ImageHolder imageHolder= (ImageHolder) holder;
                // Both sizes must be non-zero; the two-argument constructor leaves them at 0, so
                // the layout's own size is used. The cast expects the image view's parent to be a
                // FrameLayout.
                if (itemHeight!=0&&itemWidth!=0){
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageHolder.imageView.getLayoutParams();
                layoutParams.height=itemHeight;
                layoutParams.width=itemWidth;
                layoutParams.setMargins(0,0,context.getResources().getDimensionPixelOffset(DimenRes3.dp_2),context.getResources().getDimensionPixelOffset(DimenRes3.dp_2));
                }
                ImageLoader.loadErrorImage(context, images.get(position), imageHolder.imageView);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the RecyclerView.
        return new ImageHolder(View.inflate(context, LayoutRes2.lr, null));
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // Looked up once per holder; onBindViewHolder reuses this reference.
            imageView = view.findViewById(IdRes3.jre);
        }
    }
}
