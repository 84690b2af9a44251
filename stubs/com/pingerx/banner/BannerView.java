// Stand-in for pingerx's BannerView (com.pingerx.banner), which no registry serves: pages in a
// ViewPager, each inflated and bound by a binder from the factory it is given, with a row of dots
// under them marking the page shown. A page is as high as its tallest one when the banner wraps
// its content.
package com.pingerx.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.mobile1.BinderFactory;
import com.app.mobile1.ItemBinder2;

import java.util.List;

public class BannerView<T> extends FrameLayout {

    private static final int INDICATOR_HEIGHT_DP = 30;

    public final ViewPager viewPager;
    public final LinearLayout indicator;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int indicatorHeight = dp(INDICATOR_HEIGHT_DP);
        viewPager = new ViewPager(context);
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pagerParams.bottomMargin = indicatorHeight;
        addView(viewPager, pagerParams);
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPage(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Shows one page per item, from the first; each page's view comes from a new binder, which is
     * also told when the page is tapped.
     */
    public void setPages(List<T> data, BinderFactory<T, ? extends ItemBinder2<? super T>> factory) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ItemBinder2<? super T> binder = factory.createBinder();
                T item = data.get(position);
                View page = LayoutInflater.from(container.getContext()).inflate(binder.getLayoutId(), container, false);
                binder.bindView(page, item);
                page.setOnClickListener(v -> binder.onItemClick(v, position, item));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        indicator.removeAllViews();
        for (int index = 0; index < data.size(); index++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        markPage(0);
    }

    private void markPage(int position) {
        for (int index = 0; index < indicator.getChildCount(); index++) {
            ((GradientDrawable) indicator.getChildAt(index).getBackground())
                    .setColor(index == position ? Color.rgb(0x99, 0x99, 0x99) : Color.rgb(0xDD, 0xDD, 0xDD));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // A ViewPager has no height of its own, so the banner takes its tallest page's.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Measured once, the pager adds the pages that it shows.
            viewPager.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int tallest = 0;
            for (int index = 0; index < viewPager.getChildCount(); index++) {
                View page = viewPager.getChildAt(index);
                page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, page.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(tallest + dp(INDICATOR_HEIGHT_DP), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
