/*
 * Sizes a ViewPager to one page's content height and can block touch paging. Each measure pass
 * takes the view stored in pageViews under currentPage and measures it with unbounded height. It
 * caches that height in pageHeight and then measures the pager at exactly that height. Callers
 * fill pageViews and currentPage.
 */
package com.fennevo.mobile.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomHeightViewPager extends ViewPager {
    public int currentPage;
    public int pageHeight = 0; // 缓存当前页面的高度
    public boolean scrollable = true; // 控制是否可以滚动
    public HashMap<Integer, View> pageViews = new LinkedHashMap<>();


    public CustomHeightViewPager(Context context) {
        super(context);
    }

    public CustomHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 当前页面存在时，测量其内容高度
        if(pageViews.size()>currentPage) {
            // The size check counts entries, not keys, so get can still return null. In that case
            // the cached pageHeight is reused, and it is 0 if no page has been measured yet.
            View child = pageViews.get(currentPage);
            if (child != null) {
                // 测量当前页面内容的高度
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                pageHeight = child.getMeasuredHeight(); // 缓存高度
            }
        }

        // 将 ViewPager 设置为其内容的高度
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2); // 设置新的高度
    }



    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the touch without handing it to ViewPager, so no drag paging
        // starts from it.
        if (!scrollable) {
            // 如果不允许滚动，拦截并消费事件
            return true;
        }
        return super.onTouchEvent(ev);
    }

    // 提供一个公共方法来设置是否可以滚动
    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }

}
