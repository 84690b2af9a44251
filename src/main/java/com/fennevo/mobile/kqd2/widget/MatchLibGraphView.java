/*
 * Hosts a banner with graph-style indicator drawables and exposes ways to add page change
 * listeners and store a listener. The banner is inflated and attached once, from every
 * constructor, through initView.
 */
package com.fennevo.mobile.kqd2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.common.widget.banner.MZBannerView;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;

public class MatchLibGraphView<T> extends FrameLayout {
    public MZBannerView bannerView;
    public OnGraphListener<T> listener;

    public MatchLibGraphView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds5.view_banner, this, false);
        bannerView = (MZBannerView) view;
        addView(bannerView);
        // The unselected dot uses the graph drawable, while the selected dot uses the general
        // indicator drawable.
        bannerView.setIndicatorRes(ResourceIds5.graph_indicator_unselected, ResourceIds5.indicator_selected);
    }

    /**
     * 添加ViewPager滑动监听
     *
     * @param pageChangeListener 监听
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        if (pageChangeListener != null && bannerView != null) {
            bannerView.addPageChangeListener(pageChangeListener);
        }
    }


    /**
     * Stored in a public field for callers to read; OnGraphListener declares no methods.
     */
    public void setListener(OnGraphListener<T> listener) {
        this.listener = listener;
    }

    public interface OnGraphListener<K> {

    }

}
