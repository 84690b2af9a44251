/*
 * Pages through a list of image urls, showing one zoomable PhotoView per page. Tapping a photo
 * slides a top and a bottom panel out of view or back in. Page views are inflated once per slot
 * and kept in a SparseArray keyed by position modulo 4, so at most four views exist and later
 * positions reuse them. getItemPosition returns POSITION_NONE, so notifyDataSetChanged after
 * setImageUrls rebuilds every page.
 */
package com.app.mobile1;

import android.util.SparseArray;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    public List<String> imageUrls;

    
    public LinearLayout topPanel;
    
    public LinearLayout bottomPanel;
    
    public boolean panelsHidden = false;

    public SparseArray<PageHolder> viewHolders;

    public PhotoPagerAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        viewHolders = new SparseArray<>();
    }

    
    /**
     * Starts with no urls, so getCount is 0 until setImageUrls is called. togglePanels
     * dereferences both panels, and only this constructor sets them.
     */
    public PhotoPagerAdapter(LinearLayout topPanel, LinearLayout bottomPanel) {
        this(null);
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }

    
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Position 6 gives key 2, for example, so it reuses the view built for position 2 and
        // loads the new url into its PhotoView.
        int key = position % 4;
        PageHolder pageHolder = viewHolders.get(key);
        if (pageHolder == null) {
            View itemView = LayoutInflater.from(container.getContext()).inflate(LayoutIds5.bl, null);
            pageHolder = new PageHolder(itemView);
            viewHolders.put(key, pageHolder);
        }
        ImageLoader.loadImageNoFade(container.getContext(), imageUrls.get(position), pageHolder.photoView);
        container.addView(pageHolder.root);
        // The listener is set again on each instantiate, replacing the one from the view's earlier
        // position.
        pageHolder.photoView.setOnClickListener(v -> togglePanels(v));
        return pageHolder.root;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    
    private void togglePanels(View view) {
        if (!panelsHidden) {
            // Each panel moves by its own measured height, the bottom one down and the top one up,
            // and later moves back by the same amount. The offsets are relative to the current
            // translation.
            bottomPanel.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationYBy(bottomPanel.getMeasuredHeight())
                    .start();
            topPanel.animate()
                    .translationYBy(-topPanel.getMeasuredHeight())
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .start();
        } else {
            bottomPanel.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationYBy(-bottomPanel.getMeasuredHeight())
                    .start();
            topPanel.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .translationYBy(topPanel.getMeasuredHeight())
                    .start();
        }
        panelsHidden = !panelsHidden;
    }

    public static class PageHolder {
        /**
         * 根布局
         */
        public View root;
        public PhotoView photoView;

        public PageHolder(View root) {
            this.root = root;
            photoView = root.findViewById(ViewIds3.a8);
        }
    }
}
