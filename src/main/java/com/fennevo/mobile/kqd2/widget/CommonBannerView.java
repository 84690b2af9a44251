/*
 * A configurable image carousel built on MZBannerView, generic over banner entries that supply an
 * image URL and a default image. The constructors set the defaults: a zoom page transformer, the
 * indicator drawables and the side margin. The setters change these fields, but only setData reads
 * them, so they must be called before setData. setData builds the pages through BannerPageCreator,
 * which picks layouts and image sizes by currentType. Type 1 gives wide banner images, and type 2
 * gives small tiles or a lucky box tile with a count. Page clicks go to the listener with the
 * entry at the clicked position.
 */
package com.fennevo.mobile.kqd2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fennevo.mobile.common.widget.banner.MZBannerView;
import com.fennevo.mobile.kqd2.entity.BannerInfo;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ItemViewBinder;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.Refreshable;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ScreenUtils2;
import com.app.mobile1.ViewHolderFactory;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ZoomTranslatePageTransformer;

import java.util.List;

/**
 * 通用banner
 */
public class CommonBannerView<T extends BannerInfo> extends FrameLayout implements Refreshable {

    public MZBannerView bannerView;
    /**
     * Passed to the banner's setDelayedTime on the next setData.
     */
    public int delayTime = 5000;
    /**
     * When either indicator resource is -1, setData skips all indicator setup.
     */
    public int unSelectRes;
    public int selectRes;
    public int leftRightMargin; // 左右边距
    /**
     * 1 selects the standard wide banner layout; 2 selects the lucky box or small layouts and
     * requires the entries to be CommonBannerInfo.
     */
    public int currentType = 1; // 2 幸运盲盒
    public OnBannerClickListener<T> listener;
    /**
     * Applied in setData only when not null; set it to null to keep the banner's own paging
     * effect.
     */
    public ViewPager.PageTransformer pageTransformer;
    /**
     * Kept so page clicks and BannerPageCreator can look up entries by position.
     */
    public List<T> data;

    public CommonBannerView(@NonNull Context context) {
        super(context);
        // The default transformer scales side pages to 0.8 and offsets them by the dp_5 dimension;
        // the same setup is repeated in each constructor.
        float marginRight = getContext().getResources().getDimension(DimenRes.dp_5);
        pageTransformer = new ZoomTranslatePageTransformer(0.8f, (int) marginRight);
        unSelectRes = ResourceIds5.indicator_unselected;
        selectRes = ResourceIds5.indicator_selected;
        leftRightMargin = (int) getContext().getResources().getDimension(DimenRes.dp_6);
        initView(context);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float marginRight = getContext().getResources().getDimension(DimenRes.dp_5);
        pageTransformer = new ZoomTranslatePageTransformer(0.8f, (int) marginRight);
        unSelectRes = ResourceIds5.indicator_unselected;
        selectRes = ResourceIds5.indicator_selected;
        leftRightMargin = (int) getContext().getResources().getDimension(DimenRes.dp_6);
        initView(context);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float marginRight = getContext().getResources().getDimension(DimenRes.dp_5);
        pageTransformer = new ZoomTranslatePageTransformer(0.8f, (int) marginRight);
        unSelectRes = ResourceIds5.indicator_unselected;
        selectRes = ResourceIds5.indicator_selected;
        leftRightMargin = (int) getContext().getResources().getDimension(DimenRes.dp_6);
        initView(context);
    }

    /**
     * 添加ViewPager滑动监听
     *
     * @param pageChangeListener 监听
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        // Calls before initView has run, or with a null listener, are ignored.
        if (pageChangeListener != null && bannerView != null) {
            bannerView.addPageChangeListener(pageChangeListener);
        }
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds5.view_banner, this, false);
        bannerView = (MZBannerView) view;
        addView(bannerView);
    }


    public MZBannerView getBannerView() {
        return bannerView;
    }

    public void setBannerCanLoop(boolean canLoop) {
        if (bannerView != null) {
            bannerView.setCanLoop(canLoop);
        }
    }

    public void setCurrentType(int type) {
        this.currentType = type;
    }

    /**
     * 添加数据
     */
    public void setData(final List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Stored before the banner is set up because BannerPageCreator reads entries by position
        // from this field.
        this.data = data;
        try {
            // The click listener reads the current listener field on each click, so a listener set
            // after setData still receives clicks.
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    try {
                        if (listener != null) {
                            // Exceptions, for example from a position outside the list, are
                            // printed and then ignored.
                            listener.onItemClick(data.get(position), position);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            bannerView.setDelayedTime(delayTime);
            // A single entry neither loops nor shows an indicator.
            bannerView.setCanLoop(data.size() > 1);
            if (unSelectRes != -1 && selectRes != -1) {
                bannerView.setIndicatorRes(unSelectRes, selectRes);
                bannerView.setIndicatorVisible(data.size() > 1);
                // The negative bottom padding of 4dp moves the indicator down.
                bannerView.setIndicatorPadding(0, 0, 0, -ScreenUtils.dpToPx(4.0F));
            }
            bannerView.setPages(data, new ViewHolderFactory() {
                @Override
                public ItemViewBinder createViewHolder() {
                    return new BannerPageCreator();
                }
            });
            // leftRightMargin is used for both the left and right page margins.
            bannerView.setPageMargin(leftRightMargin, leftRightMargin);
            if (pageTransformer != null) {
                bannerView.setViewPagerTransformer(pageTransformer);
            }
            bannerView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setLeftRightMargin(int leftRightMargin) {
        this.leftRightMargin = leftRightMargin;
    }

    public void setListener(OnBannerClickListener<T> listener) {
        this.listener = listener;
    }

    public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }

    public void setUnSelectRes(int unSelectRes) {
        this.unSelectRes = unSelectRes;
    }

    /**
     * createView stores the views it finds in these fields, and bindView writes to them, so
     * bindView works on the views found by this creator's latest createView.
     */
    public class BannerPageCreator implements ItemViewBinder<T> {
        public ImageView imageView;
        public TextView countView;
        public TextView badgeView;

        @Override
        public View createView(Context context, int position) {
            View view = null;
            // The layout is chosen per position only in type 2, where it depends on whether the
            // entry has a lucky box group.
            if (currentType == 1) {
                view = LayoutInflater.from(context).inflate(LayoutIds5.item_banner, bannerView, false);
            } else if (currentType == 2) {
                // Here position indexes the stored data list, so each element must be a
                // CommonBannerInfo when currentType is 2.
                LuckyBoxGroup luckyBoxGroup = ((CommonBannerInfo) data.get(position)).getLuckyBoxGroup();
                if (luckyBoxGroup != null) {
                    view = LayoutInflater.from(context).inflate(LayoutIds5.item_banner_lucky_box,bannerView,false);
                    countView = view.findViewById(ViewIds3.tv_count);
                    badgeView = view.findViewById(ViewIds3.tv_badge);
                } else {
                    view = LayoutInflater.from(context).inflate(LayoutIds5.item_banner_small,bannerView,false);
                }
            }
            // Every layout used here is expected to contain iv_banner.
            imageView = view.findViewById(ViewIds3.iv_banner);
            return view;
        }

        @Override
        public void bindView(Context context, int position, T data, View rootView) {

            if (data == null) {
                return;
            }

            int defaultResId = 0;
            String imgUrl = "";
            int width = 0;
            int height = 0;
            if (currentType == 1) {
                // A default id of 0 is treated as "none" and replaced with the generic banner
                // placeholder.
                defaultResId = data.getDefaultResId() == 0 ? ResourceIds5.banner_placeholder : data.getDefaultResId();
                imgUrl = data.getImgUrl();
                // Wide banner images are loaded at the screen width minus 24dp and a fixed height
                // of 150dp.
                width = (int) (ScreenUtils2.getScreenWidth() - ResourceUtils.getDimension(DimenRes.dp_24));
                height = (int) ResourceUtils.getDimension(DimenRes.dp_150);
            } else if (currentType == 2) {
                // The entry is fetched again from the outer list at position, which gives the same
                // object as the data parameter.
                LuckyBoxGroup luckyBoxGroup = ((CommonBannerInfo) CommonBannerView.this.data.get(position)).getLuckyBoxGroup();
                if (luckyBoxGroup != null) {
                    countView.setText(String.valueOf(luckyBoxGroup.getEnableCount()));
                    // A count of zero keeps its space but is hidden, so the layout does not shift.
                    if (luckyBoxGroup.getEnableCount() == 0) {
                        countView.setVisibility(INVISIBLE);
                    }else {
                        countView.setVisibility(VISIBLE);
                    }
                    imageView.setImageResource(ResourceIds5.lucky_box_image);
                    badgeView.setVisibility(VISIBLE);
                    // Lucky box tiles use a local drawable, so the URL image load below is
                    // skipped.
                    return;
                }else {
                    defaultResId = ResourceIds5.banner_small_placeholder;
                    imgUrl = data.getImgUrl();
                    // Small tiles are loaded as 52dp squares with the small placeholder.
                    width = (int) ResourceUtils.getDimension(DimenRes.dp_52);
                    height = (int) ResourceUtils.getDimension(DimenRes.dp_52);
                }
            } else {
                // Any other type leaves the page unbound.
                return;
            }
            ImageLoader.loadResizedImageWithPlaceholder(context, imgUrl, imageView, defaultResId, width, height);
        }
    }


    public interface OnBannerClickListener<K> {
        /**
         * 点击事件
         *
         * @param data     对象
         * @param position 位置
         */
        void onItemClick(K data, int position);
    }


    @Override
    public void refresh() {

    }
}
