/*
 * A horizontally scrolling strip of rounded tabs kept in step with a ViewPager or ViewPager2.
 * setupWithViewPager rebuilds the tabs from the pager's adapter, registers a page listener that
 * calls setSelectedTab, and selects tab 0. A tab click notifies the listener, moves the pager and
 * selects the tab directly. setSelectedTab deselects the previous child, selects the new one and
 * scrolls it into view. Each inner TabItemView restyles itself from the outer view's colors,
 * widths and corner radius, and the style setters store a value and then call refreshTabs to
 * restyle every tab at once.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.app.mobile1.TabFragmentAdapter;
import com.app.mobile1.TabPagerAdapter;
import com.app.mobile1.TabItem;

import java.util.ArrayList;
import java.util.List;

public class HomeTabLayout extends HorizontalScrollView {
    /**
     * This is an index into tabContainer's children. It starts at 0, and onTabClick compares it
     * with the clicked index to tell a reselection from a new selection.
     */
    public int selectedIndex = 0;
    /**
     * Holds one TabItemView per tab, in the same order as tabs; each child's tag is its index.
     */
    public LinearLayout tabContainer;
    public List<TabItem> tabs;
    public ViewPager viewPager;
    public ViewPager2 viewPager2;
    /**
     * Optional. Only clicks are reported to it; page swipes reach setSelectedTab without calling
     * it.
     */
    public OnTabSelectedListener tabSelectedListener;
    public int selectedBackgroundColor; // 激活时背景颜色
    public int textColorSelected;      // 激活时字体颜色(真白:0xFFFFFFFF)
    public int textColorNormal;        // 未激活时字体颜色
    public int iconColorSelected;     // 已选中时 Icon 颜色
    public int iconColorNormal;       // 未选中时 Icon 颜色
    public int iconSpacing;
    public int iconPadding;
    public int tabMargin;
    public int cornerRadius;
    public boolean showIcons = true;
    /**
     * Both widths are in dp and converted by dpToPx when a tab is styled; for example, at density
     * 3.0, 62dp gives 186px and 48dp gives 144px.
     */
    public int selectedTabWidth = 62;      // 选中标签宽度,默认62dp
    public int unselectedTabWidth = 48;    // 未选中标签宽度,默认48dp

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabReselected(int position);
    }

    public HomeTabLayout(Context context) {
        super(context);
        initView();
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * These static accessors take the outer instance so TabItemView reads the current values,
     * which is why a setter followed by refreshTabs shows on every tab.
     */
    public static int convertDp(HomeTabLayout homeTabLayout, int dp) {
        return homeTabLayout.dpToPx(dp);
    }

    public static int getSelectedTabWidth(HomeTabLayout homeTabLayout) {
        return homeTabLayout.selectedTabWidth;
    }

    public static int getSelectedBackgroundColor(HomeTabLayout homeTabLayout) {
        return homeTabLayout.selectedBackgroundColor;
    }

    public static int getTextColorSelected(HomeTabLayout homeTabLayout) {
        return homeTabLayout.textColorSelected;
    }

    public static boolean isShowIcons(HomeTabLayout homeTabLayout) {
        return homeTabLayout.showIcons;
    }

    public static int getUnselectedTabWidth(HomeTabLayout homeTabLayout) {
        return homeTabLayout.unselectedTabWidth;
    }

    public static int getTextColorNormal(HomeTabLayout homeTabLayout) {
        return homeTabLayout.textColorNormal;
    }

    public static int getCornerRadius(HomeTabLayout homeTabLayout) {
        return homeTabLayout.cornerRadius;
    }

    /**
     * The tag set in TabItemView.initViews holds the index. The listener runs before
     * setSelectedTab updates selectedIndex, and that order is what lets a click on the current tab
     * count as a reselect.
     */
    private void onTabClick(View view) {
        int position = (int) view.getTag();
        if (tabSelectedListener != null) {
            if (selectedIndex == position) {
                tabSelectedListener.onTabReselected(position);
            } else {
                tabSelectedListener.onTabSelected(position);
            }
        }
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position, true); //  滑动或是 移动
        } else if (viewPager != null) {
            viewPager.setCurrentItem(position, true);
        }
        // Selection is also applied directly here, so the strip updates even when no pager is
        // attached.
        setSelectedTab(position);
    }

    public void addTab(TabItem tab) {
        tabs.add(tab);
        // 自定義 視圖
        TabItemView tabView = new TabItemView(getContext(), tabs.size() - 1);
        tabView.setLabel(tab.title);
        tabView.setIcon(tab.icon);
        // 設置佈局參數
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                dpToPx(unselectedTabWidth),
                dpToPx(28));
        // Each tab starts at the unselected width and 28dp high; later, applyState changes only
        // the width.
        tabContainer.addView(tabView, tabParams);
        // 點擊
        HomeTabLayout self = this;
        tabView.setOnClickListener(v -> {
            self.onTabClick(v);
        });
    }

    /**
     * Rounds to the nearest pixel; for example, 18dp at density 2.75 is 49.5, which gives 50px.
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public final void initView() {
        setHorizontalScrollBarEnabled(false);
        // These defaults are set in code rather than read from attrs; cornerRadius is in dp and
        // converted in createBackground.
        this.selectedBackgroundColor = 0xFF2196F3;
        this.textColorSelected = 0xFFFFFFFF;
        this.textColorNormal = 0xFF666666;
        this.iconColorSelected = 0xFFFFFFFF;
        this.iconColorNormal = 0xFF666666;
        this.iconSpacing = 6;
        this.iconPadding = 12;
        this.tabMargin = 0;
        this.cornerRadius = 10;
        // 標籤容器,用於存放Tab
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        // A WRAP_CONTENT width lets the container grow wider than this view so it can be scrolled.
        addView(tabContainer, new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        // 標籤列表
        tabs = new ArrayList<>();
    }

    // 将选中的标签滚动到居中位置
    public final void scrollToTab(int position) {
        // Out-of-range positions are ignored, including any call made before tabs exist.
        if (position < 0 || position >= tabContainer.getChildCount()) return;
        View selectedView = tabContainer.getChildAt(position);
        if (selectedView == null) return;
        // 计算目标位置
        int left = selectedView.getLeft();
        selectedView.getRight();
        // Subtracting half the free space lines the tab's middle up with this view's middle; for
        // example, a 186px tab at left 600 in a 1080px strip gives 600 - 447 = 153.
        int targetX = left - (getWidth() - selectedView.getWidth()) / 2;
        // 平滑滚动到目标位置
        smoothScrollTo(targetX, 0);
    }

    public void setIconMetrics(int iconSpacing, int iconPadding) {
        this.iconSpacing = iconSpacing;
        this.iconPadding = iconPadding;
        refreshTabs();
    }

    /**
     * The selected flag is written directly before updateState, so every tab is restyled even when
     * its selection is unchanged, which setSelected's change check would skip.
     */
    public final void refreshTabs() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TabItemView tabView = (TabItemView) tabContainer.getChildAt(i);
            if (tabView != null) {
                tabView.selected = i == selectedIndex;
                tabView.updateState(i == selectedIndex);
            }
        }
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        refreshTabs();
    }

    public void setIconColorNormal(int iconColorNormal) {
        this.iconColorNormal = iconColorNormal;
        refreshTabs();
    }

    public void setIconColorSelected(int iconColorSelected) {
        this.iconColorSelected = iconColorSelected;
        refreshTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        refreshTabs();
    }

    public void setSelectedTab(int position) {
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        // 取消之前选中标签
        if (selectedIndex >= 0 && selectedIndex < tabContainer.getChildCount()) {
            TabItemView prevView = (TabItemView) tabContainer.getChildAt(selectedIndex);
            if (prevView != null) {
                prevView.setSelected(false);
            }
        }
        // 選中當前Tab
        selectedIndex = position;
        TabItemView currentView = (TabItemView) tabContainer.getChildAt(position);
        if (currentView != null) {
            currentView.setSelected(true);
        }
        // 滚动到选中标签
        scrollToTab(position);
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        refreshTabs();
    }


    public void setTabMargin(int tabMargin) {
        this.tabMargin = tabMargin;
        refreshTabs();
    }

    public void setTextColorNormal(int textColorNormal) {
        this.textColorNormal = textColorNormal;
        refreshTabs();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        refreshTabs();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // When the pager has items, its adapter must be a TabPagerAdapter, because each tab comes
        // from getTab; another adapter type fails with a ClassCastException in the loop.
        if (viewPager.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager2 must have an adapter");
        }
        // 清除所有 Tab
        tabContainer.removeAllViews();
        tabs.clear();
        // 為每個Item創建Tab
        int itemCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < itemCount; i++) {
            TabPagerAdapter pagerAdapter = (TabPagerAdapter) viewPager.getAdapter();
            TabItem tab = pagerAdapter.getTab(i);
            addTab(tab);
        }
        // 同步選中狀態
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }
        });
        // 設置選中第一個
        setSelectedTab(0);
    }

    public void setupWithViewPager(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
        // This follows the same flow as the ViewPager overload, but the adapter must be a
        // TabFragmentAdapter and the count comes from getItemCount.
        if (viewPager2.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager2 must have an adapter");
        }
        // 清除所有 Tab
        tabContainer.removeAllViews();
        tabs.clear();
        // 為每個Item 創建Tab
        int itemCount = viewPager2.getAdapter().getItemCount();
        for (int i = 0; i < itemCount; i++) {
            TabFragmentAdapter pagerAdapter = (TabFragmentAdapter) viewPager2.getAdapter();
            TabItem tabItem = pagerAdapter.getItem(i);
            addTab(tabItem);
        }
        // 同步選中狀態
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }
        });
        // 設置選中第一個
        setSelectedTab(0);
    }

    // 自定義的 tab 标签布局
    public class TabItemView extends LinearLayout {
        /**
         * The icon is an 18dp square and shows only while the tab is selected and showIcons is
         * true.
         */
        public ImageView iconView;
        public TextView labelView;
        /**
         * Checked by setSelected to skip restyling when nothing changes; refreshTabs also writes
         * it directly.
         */
        public boolean selected = false;
        public int tabIndex;

        public TabItemView(Context context, int index) {
            super(context);
            this.tabIndex = index;
            initViews();
        }

        public final void initViews() {
            // 基礎樣式
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            setTag(tabIndex);
            // 圖標視圖
            iconView = new ImageView(getContext());
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LayoutParams iconParams = new LayoutParams(
                    convertDp(HomeTabLayout.this, 18),
                    convertDp(HomeTabLayout.this, 18)
            );
            iconParams.setMargins(0, 0, 0, 0);
            addView(iconView, iconParams);
            // Starts hidden, and only applyState for a selected tab can show it.
            iconView.setVisibility(GONE);

            // 文字視圖
            labelView = new TextView(getContext());
            labelView.setGravity(Gravity.CENTER);
            labelView.setTextSize(13);
            LayoutParams labelParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            // The setSelected(false) that follows changes nothing, because selected already starts
            // false, so applyState does not run. That matters because applyState reads
            // getLayoutParams(), which has no value until addTab attaches the view.
            addView(labelView, labelParams);
            // 初始狀態
            setSelected(false);
        }

        public void setIcon(Drawable icon) {
            if (icon != null) {
                iconView.setImageDrawable(icon);
            }
        }

        public void setLabel(String label) {
            labelView.setText(label);
        }

        public void updateState(boolean isSelected) {
            this.applyState(isSelected);
        }

        /**
         * For a selected tab this sets a 62dp width, bold text, a filled rounded background and an
         * icon shown if showIcons. For an unselected tab it sets 48dp, normal text, a transparent
         * background and no icon. The closing setLayoutParams makes the width change take effect
         * in layout.
         */
        public final void applyState(boolean selected) {
            LayoutParams params = (LayoutParams) getLayoutParams();
            if (selected) {
                // 選中狀態
                params.width = convertDp(HomeTabLayout.this, getSelectedTabWidth(HomeTabLayout.this));
                labelView.setTypeface(Typeface.DEFAULT_BOLD);
                setBackground(createBackground(getSelectedBackgroundColor(HomeTabLayout.this)));
                labelView.setTextColor(getTextColorSelected(HomeTabLayout.this));
                iconView.setVisibility(isShowIcons(HomeTabLayout.this) ? VISIBLE : GONE);
                iconView.setColorFilter(HomeTabLayout.this.iconColorSelected);
            } else {
                // 未選中狀態
                params.width = convertDp(HomeTabLayout.this, getUnselectedTabWidth(HomeTabLayout.this));
                labelView.setTypeface(Typeface.DEFAULT);
                setBackground(createBackground(Color.TRANSPARENT));
                labelView.setTextColor(getTextColorNormal(HomeTabLayout.this));
                iconView.setVisibility(GONE);
                iconView.setColorFilter(HomeTabLayout.this.iconColorNormal);

            }
            setLayoutParams(params);

        }

        /**
         * Builds a new drawable on each call, so tabs never share background state.
         */
        public final GradientDrawable createBackground(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // 設置圓角
            drawable.setCornerRadius(convertDp(HomeTabLayout.this, getCornerRadius(HomeTabLayout.this)));
            return drawable;
        }


        /**
         * This overrides the View method; only a change in the flag restyles the tab, so repeated
         * calls with the same value do nothing.
         */
        @Override
        public void setSelected(boolean selected) {
            if (this.selected != selected) {
                this.selected = selected;
                updateState(selected);
            }
        }
    }
}
