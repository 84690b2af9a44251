package com.fennevo.mobile.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.mobile1.ItemViewBinder;
import com.app.mobile1.ViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 加底部指示器。循环时页数放大后取模，start 后按 delayedTime 自动翻页。
 */
public class MZBannerView<T> extends RelativeLayout {

    private static final int LOOP_COUNT = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<ImageView> indicators = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> data = new ArrayList<>();
    private ViewHolderFactory<? extends ItemViewBinder> holderFactory;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private int delayedTime = 3000;
    private int indicatorUnselectedRes;
    private int indicatorSelectedRes;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicatorContainer, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(realPosition(position));
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    /**
     * Turning the loop off stops the turning; a pager already set takes the new page count on the
     * page it shows.
     */
    public void setCanLoop(boolean canLoop) {
        int shown = realPosition(viewPager.getCurrentItem());
        this.canLoop = canLoop;
        if (!canLoop) {
            handler.removeCallbacks(loopRunnable);
        }
        if (viewPager.getAdapter() != null) {
            viewPager.setAdapter(new BannerAdapter());
            setCurrentItem(shown);
        }
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        indicatorUnselectedRes = unselectedRes;
        indicatorSelectedRes = selectedRes;
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicatorContainer.setPadding(left, top, right, bottom);
    }

    /**
     * 左右留白，相邻页露出边缘
     */
    public void setPageMargin(int left, int right) {
        setPagerMargins(left, 0, right, 0);
    }

    public void setPagerMargins(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        viewPager.setLayoutParams(params);
        viewPager.setClipToPadding(false);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setViewPagerTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(canLoop ? LOOP_COUNT / 2 * data.size() + position : position, false);
    }

    public void setPages(List<T> pages, ViewHolderFactory<? extends ItemViewBinder> factory) {
        data = pages;
        holderFactory = factory;
        indicatorContainer.removeAllViews();
        indicators.clear();
        for (int i = 0; i < data.size() && indicatorSelectedRes != 0; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 0, 6, 0);
            indicatorContainer.addView(dot);
            indicators.add(dot);
        }
        viewPager.setAdapter(new BannerAdapter());
        setCurrentItem(0);
        updateIndicators(0);
    }

    /**
     * 开始自动轮播（仅在可循环且多于一页时）
     */
    public void start() {
        handler.removeCallbacks(loopRunnable);
        if (canLoop && data.size() > 1) {
            handler.postDelayed(loopRunnable, delayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopRunnable);
        super.onDetachedFromWindow();
    }

    private int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == selected ? indicatorSelectedRes : indicatorUnselectedRes);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return canLoop ? data.size() * LOOP_COUNT : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = realPosition(position);
            ItemViewBinder<T> binder = holderFactory.createViewHolder();
            View view = binder.createView(container.getContext(), real);
            binder.bindView(container.getContext(), real, data.get(real), view);
            view.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(v, real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
