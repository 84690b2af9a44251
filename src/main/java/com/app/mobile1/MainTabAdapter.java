/*
 * List adapter for a tab bar of MainTab items. getView inflates a fresh item view from one of two
 * layouts, chosen by SkinManager's skin flag, and fills in the icon and label. Selection changes
 * go through bindItemChecked, which swaps the icon between normal and selected images. A selected
 * tab also plays a scale animation and a one-shot GIF. GIF drawables come from gifCache, a static
 * map of weak references keyed by resource id.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile1.app.entity.MainTab;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MainTabAdapter extends ListBaseAdapter<MainTab> {


    @Override
    public void onItemSelectChanged(View view, boolean state, int position) {
        bindItemChecked(view, state, position);
    }

    /**
     * The GIF is skipped on the first selection after the adapter is created, because hasPlayedGif
     * is still false, so that tab shows only the static selected image. Every later selection
     * plays the GIF once, from the start, when the item has one (not -1).
     */
    @Override
    public void bindItemChecked(View itemView, boolean state, int position) {
        if (itemView == null) {
            return;
        }
        GifImageView gifImageView = itemView.findViewById(R.id.jh);

        TextView textView = itemView.findViewById(R.id.ji);
        textView.setSelected(state);
        MainTab item = getItem(position);
        if (item == null) {
            return;
        }
        if (state) {
            startScaleAnimation(gifImageView);
            // The static image is set first, so it stays visible when the GIF fails to load.
            gifImageView.setBackgroundResource(item.getSelectImageRes());
            if (hasPlayedGif && item.getSelectGifRes() != -1) {
                GifDrawable gifDrawable = loadGifDrawable(itemView.getContext(), item.getSelectGifRes());

                if (gifDrawable != null) {
                    // reset restarts a shared cached drawable that may already have finished
                    // playing on an earlier selection.
                    gifDrawable.reset();
                    gifDrawable.setLoopCount(1);
                    gifImageView.setBackground(gifDrawable);
                }
            }
            hasPlayedGif = true;
        } else {
            gifImageView.setBackgroundResource(item.getNormalImageRes());
        }
    }

    // gif 资源缓存，避免重复创建
    public static Map<Integer, WeakReference<GifDrawable>>
            gifCache = new HashMap<>();

    /**
     * Reuses a cached drawable while it is still reachable elsewhere; otherwise it decodes a new
     * one and caches a weak reference to it. A decode failure returns null and caches nothing. The
     * cache is static, so every adapter instance shares it.
     */
    public final GifDrawable loadGifDrawable(
            Context context, int gifResId) {
        GifDrawable gifDrawable = null;
        Reference<GifDrawable>
                sReference = gifCache.get(gifResId);
        if (sReference != null && sReference.get() != null) {
            gifDrawable = sReference.get();
        } else {
            try {
                gifDrawable = new GifDrawable(context.getResources(), gifResId);
                gifCache.put(gifResId, new WeakReference<>(gifDrawable));//放到缓存中
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gifDrawable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: each call inflates a new view with the application context
        // rather than the parent's.
        convertView = LayoutInflater.from(AppContext2.getAppContext()).inflate(SkinManager.getInstance().isEuropeanCupSkinSelected() ? R.layout.jv : R.layout.j9, parent, false);
        if (convertView != null) {
            ImageView imageView = convertView.findViewById(R.id.jh);
            TextView textView = convertView.findViewById(R.id.ji);
            MainTab item = getItem(position);

            if (item != null) {
                try {
                    imageView.setBackgroundResource(item.getNormalImageRes());
                    textView.setText(item.getName());
                    if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Under that skin, the tab named "直播" gets a 60 dp icon and all other tabs
                        // get 30 dp.
                        if ("直播".equals(item.getName())) {
                            layoutParams.height = DensityUtils.dpToPx(60.0F);
                            layoutParams.width = DensityUtils.dpToPx(60.0F);
                        } else {
                            layoutParams.height = DensityUtils.dpToPx(30.0F);
                            layoutParams.width = DensityUtils.dpToPx(30.0F);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return convertView;
    }

    public boolean hasPlayedGif = false;

    public final void startScaleAnimation(GifImageView itemView) {
        // 创建缩放动画
        Animation animation = AnimationUtils.loadAnimation(AppContext2.getAppContext(), R.anim.anim_tab_scale);

        // 开始动画
        itemView.startAnimation(animation);

    }
}
