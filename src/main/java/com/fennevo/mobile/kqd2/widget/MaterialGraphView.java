/*
 * Shows material statistics as a banner of chart pages: the page at position 0 is a line chart and
 * every other page is a bar chart. setData2 stores the data and a type code, then rebuilds the
 * pages. Each page's bind step turns the type into a label on the line chart data, or sets it on
 * every bar entry. refreshData rebuilds the pages from the stored data with a new type, so
 * setData2 must have run first for it to do anything.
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

import com.fennevo.mobile.common.widget.MaterialBarView;
import com.fennevo.mobile.common.widget.MaterialLineChatView;
import com.fennevo.mobile.common.widget.banner.MZBannerView;
import com.fennevo.mobile.kqd2.entity.BarInfo;
import com.fennevo.mobile.kqd2.entity.MaterialLineChatViewData;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ItemViewBinder;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ViewHolderFactory;

import java.util.List;

public class MaterialGraphView<T> extends FrameLayout {
    public MZBannerView bannerView;
    public List<T> data;
    /**
     * Read at bind time, so pages built after a change of type show the new label.
     */
    public int type; // 0 为 win，其他为 RES
    public OnGraphItemListener<T> listener;
    public MaterialGraphView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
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

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds5.view_banner, this, false);
        bannerView = (MZBannerView) view;
        addView(bannerView);
        bannerView.setIndicatorRes(ResourceIds5.graph_indicator_unselected, ResourceIds5.graph_indicator_selected);
    }


    /**
     * Element 0 must be a MaterialLineChatViewData and every later element a List of BarInfo, to
     * match the casts in GraphPageCreator.
     */
    public void setData2(List<T> data, int type, int currentPosition) {
        if (data == null || data.isEmpty()) {
            return;
        }
        try {
            this.data = data;
            this.type = type;
            // Looping is always off, so the charts stay in list order.
            bannerView.setCanLoop(false);
            bannerView.setIndicatorVisible(data.size() > 1);
            bannerView.setPages(data, new ViewHolderFactory() {
                @Override
                public ItemViewBinder createViewHolder() {
                    return new GraphPageCreator();
                }
            });
            int bottomMargin = (int) bannerView.getContext().getResources().getDimension(DimenRes.dp_25);
            // The 25dp bottom margin on the pager leaves room below the charts.
            bannerView.setPagerMargins(0,0,0,bottomMargin);
            bannerView.start();
            // currentPosition should be a valid index into data; any exception from this setup is
            // printed and ignored.
            bannerView.setCurrentItem(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getType(MaterialGraphView materialGraphView){
        return materialGraphView.type;
    }

    /**
     * Takes a raw List and hands it to applyBarType, so the element type is not checked here.
     */
    public static void setBarType(MaterialGraphView materialGraphView,List data,int type){
        materialGraphView.applyBarType(data, type);
    }

    /**
     * Null entries are skipped; an empty or null list changes nothing.
     */
    public final void applyBarType(List<? extends BarInfo> data, int type) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (BarInfo barInfo : data) {
            if (barInfo == null) {
                continue;
            }
            barInfo.setType(type);
        }
    }

    public class GraphPageCreator implements ItemViewBinder<T> {
        @Override
        public View createView(Context context, int position) {
            // The chart class depends only on position, and bindView picks its cast from the class
            // of the created view.
            if (position == 0) {
                return new MaterialLineChatView(context);
            } else {
                return new MaterialBarView(context);
            }
        }

        @Override
        public void bindView(Context context, int position, T data, View rootView) {
            if (data == null) {
                return;
            }
            if (rootView != null && rootView instanceof MaterialLineChatView) {
                MaterialLineChatViewData materialLineChatViewData = (MaterialLineChatViewData) data;
                // Type 0 labels the line chart "win"; any other value labels it "RES".
                materialLineChatViewData.setType(MaterialGraphView.getType(MaterialGraphView.this) == 0 ? "win" : "RES");
                ((MaterialLineChatView) rootView).setData(materialLineChatViewData);
            } else if (rootView != null && rootView instanceof MaterialBarView) {
                List<BarInfo> barInfos = (List<BarInfo>) data;
                // Every bar gets the same numeric type code held in the type field, before the
                // list is passed to the bar view.
                MaterialGraphView.setBarType(MaterialGraphView.this, barInfos, MaterialGraphView.getType(MaterialGraphView.this));
                ((MaterialBarView) rootView).setData(barInfos);
            }
        }
    }

    /**
     * The new type is stored even when there is no data yet, so a later setData2 call replaces it
     * with its own type argument.
     */
    public void refreshData(int type,int currentPosition){
        this.type = type;
        if(data != null){
            setData2(data,type,currentPosition);
        }
    }

    public void setListener(OnGraphItemListener<T> listener) {
        this.listener = listener;
    }

    public interface OnGraphItemListener<K> {

    }
}
