/*
 * A three-tab selector bar that inflates its own layout and handles clicks on the three tab
 * containers itself. onClick ignores a tap on the tab already selected and restyles the bar
 * through updateTabColors. It then tells the listener the new and previous index, and only after
 * that stores the new selectedIndex. selectedIndex starts at -1, so before the first selection
 * getCurrentItem returns -1 and the bar shows the layout's own styling. setCurrentItem selects by
 * simulating a click on a direct child.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.ColorRes2;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.DrawableRes3;

import java.util.ArrayList;
import java.util.List;

public class SuspendedMaterialRankTab extends LinearLayout implements View.OnClickListener {

    public TextView tabText1;
    public TextView tabText2;
    public TextView tabText3;

    public ImageView tabIcon1;
    public ImageView tabIcon2;
    public ImageView tabIcon3;

    public LinearLayout tabLayout1;
    public LinearLayout tabLayout2;
    public LinearLayout tabLayout3;

    /**
     * -1 means no tab has been selected yet; onClick only ever stores 0, 1 or 2.
     */
    public int selectedIndex = -1;

    /**
     * Views whose tab_img1 child setLastChildTrue marks as selected by list index.
     */
    public List<View> tabViews = new ArrayList<>();

    /**
     * Optional; when it is null, clicks still restyle the bar and update selectedIndex.
     */
    public TabSelectListener tabClickListener;

    public SuspendedMaterialRankTab(Context context) {
        super(context);
        initView(context);
    }

    public SuspendedMaterialRankTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SuspendedMaterialRankTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the findViewById calls below search them.
        LayoutInflater.from(context).inflate(LayoutRes4.element_suspended_tab2, this, true);

        tabText1 = findViewById(ViewIds5.id_tab_text1);
        tabText2 = findViewById(ViewIds5.id_tab_text2);
        tabText3 = findViewById(ViewIds5.id_tab_text3);

        tabIcon1 = findViewById(ViewIds5.id_tab_icon1);
        tabIcon2 = findViewById(ViewIds5.id_tab_icon2);
        tabIcon3 = findViewById(ViewIds5.id_tab_icon3);

        tabLayout1 = findViewById(ViewIds5.id_tab_layout1);
        tabLayout2 = findViewById(ViewIds5.id_tab_layout2);
        tabLayout3 = findViewById(ViewIds5.id_tab_layout3);

        // This view handles all three clicks itself and tells them apart by view id in onClick.
        tabLayout1.setOnClickListener(this);
        tabLayout2.setOnClickListener(this);
        tabLayout3.setOnClickListener(this);
    }

    public void setTabClickListener(TabSelectListener listener) {
        this.tabClickListener = listener;
    }

    public int getCurrentItem() {
        return selectedIndex;
    }

    public void setLastChildTrue(int position) {
        // Records the index without restyling or notifying the listener. A later tap on that same
        // tab is then stopped by onClick's guard and never restyles it. Example: after
        // setLastChildTrue(1), tapping the second tab returns at once.
        selectedIndex = position;

        if (tabViews != null) {
            for (int i = 0; i < tabViews.size(); i++) {
                tabViews.get(i).findViewById(ViewIds5.tab_img1).setSelected(position == i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (ViewIds5.id_tab_layout1 == i) {
            // Example: with selectedIndex -1, tapping the first tab calls updateTabColors(0), then
            // onTabSelected(0, -1), then stores 0. Tapping it again returns here with no callback.
            if (selectedIndex == 0) return;

            updateTabColors(0);
            if (tabClickListener != null) {
                // Called before selectedIndex changes, so the second argument is the previously
                // selected tab.
                tabClickListener.onTabSelected(0, selectedIndex);
            }
            selectedIndex = 0;
        } else if (ViewIds5.id_tab_layout2 == i) {
            if (selectedIndex == 1) return;

            updateTabColors(1);
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(1, selectedIndex);
            }
            selectedIndex = 1;
        } else if (ViewIds5.id_tab_layout3 == i) {
            if (selectedIndex == 2) return;

            updateTabColors(2);
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(2, selectedIndex);
            }
            selectedIndex = 2;
        }
    }

    public final void updateTabColors(int activeIndex) {
        // Exactly one tab gets white text, its selected icon and the stting_1 background. The
        // other two get #505B71 text, normal icons and a transparent background. An index outside
        // 0 to 2 changes nothing.
        switch (activeIndex) {
            case 0:
                // 设置文字颜色
                tabText1.setTextColor(Color.parseColor("#FFFFFF"));
                tabText2.setTextColor(Color.parseColor("#505B71"));
                tabText3.setTextColor(Color.parseColor("#505B71"));

                // 设置图标
                tabIcon1.setBackgroundResource(DrawableRes3.tab1_icon_selected);
                tabIcon2.setBackgroundResource(DrawableRes3.tab2_icon_normal);
                tabIcon3.setBackgroundResource(DrawableRes3.tab3_icon_normal);

                // 设置背景
                tabLayout1.setBackgroundResource(DrawableRes3.stting_1);
                // A color resource works here because setBackgroundResource turns it into a color
                // drawable.
                tabLayout2.setBackgroundResource(ColorRes2.transparent);
                tabLayout3.setBackgroundResource(ColorRes2.transparent);
                break;

            case 1:
                // 设置文字颜色
                tabText1.setTextColor(Color.parseColor("#505B71"));
                tabText2.setTextColor(Color.parseColor("#FFFFFF"));
                tabText3.setTextColor(Color.parseColor("#505B71"));

                // 设置图标
                tabIcon1.setBackgroundResource(DrawableRes3.tab1_icon_normal);
                tabIcon2.setBackgroundResource(DrawableRes3.tab2_icon_selected);
                tabIcon3.setBackgroundResource(DrawableRes3.tab3_icon_normal);

                // 设置背景
                tabLayout1.setBackgroundResource(ColorRes2.transparent);
                tabLayout2.setBackgroundResource(DrawableRes3.stting_1);
                tabLayout3.setBackgroundResource(ColorRes2.transparent);
                break;

            case 2:
                // 设置文字颜色
                tabText1.setTextColor(Color.parseColor("#505B71"));
                tabText2.setTextColor(Color.parseColor("#505B71"));
                tabText3.setTextColor(Color.parseColor("#FFFFFF"));

                // 设置图标
                tabIcon1.setBackgroundResource(DrawableRes3.tab1_icon_normal);
                tabIcon2.setBackgroundResource(DrawableRes3.tab2_icon_normal);
                tabIcon3.setBackgroundResource(DrawableRes3.tab3_icon_selected);

                // 设置背景
                tabLayout1.setBackgroundResource(ColorRes2.transparent);
                tabLayout2.setBackgroundResource(ColorRes2.transparent);
                tabLayout3.setBackgroundResource(DrawableRes3.stting_1);
                break;
        }
    }


    public void setCurrentItem(int item) {
        // The index is checked against this view's direct children, not the three tabs. The
        // simulated click reaches onClick, and can change the selection, only when that child is
        // one of the three tab layouts.
        if (item > -1 && item < getChildCount()) {
            View childAt = getChildAt(item);
            if (childAt != null) childAt.performClick();
        }
    }

    /**
     * Receives the newly selected index and the one selected before it, which is -1 on the first
     * selection.
     */
    public interface TabSelectListener {
        void onTabSelected(int position, int lastPosition);
    }


}
