/*
 * Shows up to four sport tabs, built from whichever of football, basketball, tennis and baseball
 * SportsTypes reports as enabled, and reports the chosen tab's name to a listener. initView
 * inflates the layout and fills three parallel lists in that fixed order, so index i belongs to
 * tab i+1. It then hides unused tabs through refreshTabs and selects the first tab. Each tab click
 * calls setViewState to move the highlight, label and selected icon, then passes the name at that
 * index to OnMatchTabSelectedListener. The shown code fills the lists and count only in initView.
 */
package com.fennevo.mobile.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.mobile1.DrawableIds;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Logger2;
import com.app.mobile1.SportsTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事类型Tab
 * */
public class AnchorMatchTypeTab extends FrameLayout {

    /**
     * Each constructor calls initView directly instead of chaining to another constructor, so
     * setup runs once per instance.
     */
    public AnchorMatchTypeTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AnchorMatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnchorMatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // UI组件属性
    public FrameLayout container;

    public ConstraintLayout tab1Layout;
    public ConstraintLayout tab2Layout;
    public ConstraintLayout tab3Layout;
    public ConstraintLayout tab4Layout;

    public TextView tab1Label;
    public TextView tab2Label;
    public TextView tab3Label;
    public TextView tab4Label;

    public ImageView tab1Highlight;
    public ImageView tab2Highlight;
    public ImageView tab3Highlight;
    public ImageView tab4Highlight;

    public ImageView tab1Icon;
    public ImageView tab2Icon;
    public ImageView tab3Icon;
    public ImageView tab4Icon;

    /**
     * Parallel lists: entry i of names, iconResIds and selectedIconResIds describe the same sport
     * and tab i+1, and all three grow together in initView.
     */
    public List<String> names = new ArrayList<>();
    public List<Integer> iconResIds = new ArrayList<>();
    public List<Integer> selectedIconResIds = new ArrayList<>();
    /**
     * Number of enabled sports, from 0 to 4. It equals the size of each list above and decides how
     * many tabs are visible.
     */
    public int count = 0;

    // 事件回调
    public AnchorMatchTypeTab.OnMatchTabSelectedListener listener;

    /**
     * 初始化
     * */
    public final void initView(@NonNull Context context) {

        // With attachToRoot true, inflate returns this view itself, so t is the widget and the
        // lookups below search the inflated children.
        FrameLayout t = (FrameLayout)LayoutInflater.from(context).inflate(LayoutIds.zx,this,true);

        // 初始化组件
        container = t.findViewById(IdRes3.m4);

        tab1Layout = t.findViewById(IdRes3.jt0);
        tab2Layout = t.findViewById(IdRes3.jt1);
        tab3Layout = t.findViewById(IdRes3.ja9);
        tab4Layout = t.findViewById(IdRes3.ja5);

        tab1Label = t.findViewById(IdRes3.jti);
        tab2Label = t.findViewById(IdRes3.jtr);
        tab3Label = t.findViewById(IdRes3.ja3);
        tab4Label = t.findViewById(IdRes3.jaj);


        tab1Highlight = t.findViewById(IdRes3.jte);
        tab2Highlight = t.findViewById(IdRes3.jtq);
        tab3Highlight = t.findViewById(IdRes3.jav);
        tab4Highlight = t.findViewById(IdRes3.jam);

        tab1Icon = t.findViewById(IdRes3.jth);
        tab2Icon = t.findViewById(IdRes3.jt4);
        tab3Icon = t.findViewById(IdRes3.jak);
        tab4Icon = t.findViewById(IdRes3.jap);

        // 初始化数据
        if (SportsTypes.isFootballEnabled()) {
            count++;
            names.add("足球");
            iconResIds.add(DrawableIds.jeh);
            selectedIconResIds.add(DrawableIds.jei);
        }
        if (SportsTypes.isBasketballEnabled()) {
            count++;
            names.add("篮球");
            iconResIds.add(DrawableIds.juq);
            selectedIconResIds.add(DrawableIds.ju4);
        }
        if (SportsTypes.isTennisEnabled()) {
            count++;
            names.add("网球");
            iconResIds.add(DrawableIds.j01);
            selectedIconResIds.add(DrawableIds.j0q);
        }
        if (SportsTypes.isBaseballEnabled()) {
            count++;
            names.add("棒球");
            iconResIds.add(DrawableIds.jcg);
            selectedIconResIds.add(DrawableIds.jcn);
        }

        // 调整数据展示
        if ((count == 2) || (count == 3)) {
            container.setBackgroundResource(DrawableIds.jsy);
        }

        // 刷新视图
        refreshTabs();

        // 初始化事件
        tab1Layout.setOnClickListener(this::onFirstTabClick);
        tab2Layout.setOnClickListener(this::onSecondTabClick);
        tab3Layout.setOnClickListener(this::onThirdTabClick);
        tab4Layout.setOnClickListener(this::onFourthTabClick);

        // Registering a listener makes the widget clickable, so taps that miss every tab end here
        // and are only logged.
        setOnClickListener(AnchorMatchTypeTab::onInterceptClick);

        // 设置首个Tab选中
        setViewState(1);
    }

    /**
     * 刷新Tab数据
     */
    public final void refreshTabs() {
        // 默认隐藏
        tab1Layout.setVisibility(View.GONE);
        tab2Layout.setVisibility(View.GONE);
        tab3Layout.setVisibility(View.GONE);
        tab4Layout.setVisibility(View.GONE);
        try {
            if (count >= 1) {
                tab1Layout.setVisibility(View.VISIBLE);
                tab1Label.setText(names.get(0));
                tab1Icon.setImageResource(iconResIds.get(0));
            }
            if (count >= 2) {
                tab2Layout.setVisibility(View.VISIBLE);
                tab2Label.setText(names.get(1));
                tab2Icon.setImageResource(iconResIds.get(1));
            }
            if (count >= 3) {
                tab3Layout.setVisibility(View.VISIBLE);
                tab3Label.setText(names.get(2));
                tab3Icon.setImageResource(iconResIds.get(2));
            }
            if (count >= 4) {
                tab4Layout.setVisibility(View.VISIBLE);
                tab4Label.setText(names.get(3));
                tab4Icon.setImageResource(iconResIds.get(3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns how many sports were enabled when the widget was built, which is also how many tabs
     * are visible.
     */
    public int getNum() {
        return count;
    }

    /**
     * 点击第一个Tab
     */
    private void onFirstTabClick(View view) {
        // 设置当前Tab被选中
        setViewState(1);
        if (listener != null) {
            try {
                // 通知选中事件
                listener.onTabSelected(names.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击第二个Tab
     */
    private void onSecondTabClick(View view) {
        // Same as the first tab with index 1; since GONE views take no clicks, this runs only when
        // count is at least 2.
        setViewState(2);
        if (listener != null) {
            try {
                listener.onTabSelected(names.get(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 点击第三个Tab
     */
    private void onThirdTabClick(View view) {
        // Same pattern with index 2, reachable only when count is at least 3.
        setViewState(3);
        if (listener != null) {
            try {
                listener.onTabSelected(names.get(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 点击第四个Tab
     */
    private void onFourthTabClick(View view) {
        // Same pattern with index 3, reachable only when all four sports are enabled.
        setViewState(4);
        if (listener != null) {
            try {
                listener.onTabSelected(names.get(3));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拦截点击事件
     * */
    public static void onInterceptClick(View view) {
        Logger2.log("拦截事件");
    }

    /**
     * 设置Tab状态
     * */
    private void setViewState(int tabNum) {

        // Resets all four tabs to unselected before marking tabNum, so only one tab shows its
        // label and highlight. A tabNum outside 1 to 4 leaves every tab unselected.
        try {
            // 恢复默认状态
            tab1Label.setVisibility(View.GONE);
            tab2Label.setVisibility(View.GONE);
            tab3Label.setVisibility(View.GONE);
            tab4Label.setVisibility(View.GONE);

            // INVISIBLE keeps each highlight's space in the layout, unlike the GONE used for the
            // labels.
            tab1Highlight.setVisibility(View.INVISIBLE);
            tab2Highlight.setVisibility(View.INVISIBLE);
            tab3Highlight.setVisibility(View.INVISIBLE);
            tab4Highlight.setVisibility(View.INVISIBLE);

            // The count guards keep the normal-icon reset within list bounds, so hidden tabs are
            // never read.
            if (count >= 1) tab1Icon.setImageResource(iconResIds.get(0));
            if (count >= 2) tab2Icon.setImageResource(iconResIds.get(1));
            if (count >= 3) tab3Icon.setImageResource(iconResIds.get(2));
            if (count >= 4) tab4Icon.setImageResource(iconResIds.get(3));

            // 选择当前状态
            if(tabNum == 1){
                tab1Highlight.setVisibility(View.VISIBLE);
                tab1Label.setVisibility(View.VISIBLE);
                tab1Icon.setImageResource(selectedIconResIds.get(0));
            }
            else if (tabNum == 2) {
                tab2Highlight.setVisibility(View.VISIBLE);
                tab2Label.setVisibility(View.VISIBLE);
                tab2Icon.setImageResource(selectedIconResIds.get(1));
            }
            else if (tabNum == 3) {
                tab3Highlight.setVisibility(View.VISIBLE);
                tab3Label.setVisibility(View.VISIBLE);
                tab3Icon.setImageResource(selectedIconResIds.get(2));
            }
            else if (tabNum == 4) {
                tab4Highlight.setVisibility(View.VISIBLE);
                tab4Label.setVisibility(View.VISIBLE);
                tab4Icon.setImageResource(selectedIconResIds.get(3));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 设置选中事件回调
     */
    public void setOnMatchTabSelectedListener(AnchorMatchTypeTab.OnMatchTabSelectedListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.listener = listener;
    }

    /**
     * 选中回调事件，当用户选中某一类赛事时触发
     * */
    public interface OnMatchTabSelectedListener {

        /**
         * Called with the sport name on the clicked tab, taken from names at that tab's index.
         */
        void onTabSelected(String str);

    }
}
