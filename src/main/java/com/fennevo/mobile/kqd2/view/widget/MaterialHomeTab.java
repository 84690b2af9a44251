/*
 * Implements a three-tab bar whose tabs are TextViews inflated from a layout, and reports tab
 * changes to one OnTabClickListener. A user click goes through onClick and a request from code
 * goes through selectTab; both run the same state machine keyed on currentIndex, where -1 means no
 * tab has been current yet. Clicking the current tab toggles its selected flag. Clicking another
 * tab restyles the bar through applyTabStyle, selects only the new tab and fires onTabChanged
 * followed by onTabSelected callbacks. setCurrentItem and setLastChildTrue only move currentIndex,
 * with no restyling and no callbacks.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.DrawableRes3;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

public class MaterialHomeTab extends LinearLayout implements View.OnClickListener {
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    /**
     * Index of the current tab (0, 1 or 2). It stays -1 until a tab is first chosen, and while it
     * is -1 no deselect callback is sent for a previous tab.
     */
    public int currentIndex = -1;
    public List<View> tabViews = new ArrayList<>();
    /**
     * May stay null. Every callback site checks it, so selection and styling still happen without
     * a listener.
     */
    public OnTabClickListener tabClickListener;

    public MaterialHomeTab(Context context) {
        super(context);
        initView(context);
    }

    public MaterialHomeTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialHomeTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Called from every constructor. The layout must provide tv_tab_first, tv_tab_second and
     * tv_tab_third, because they are dereferenced right away to attach this view as their click
     * listener.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes4.view_widget_home_tab, this, true);
        firstTab = findViewById(ViewIds5.tv_tab_first);
        secondTab = findViewById(ViewIds5.tv_tab_second);
        thirdTab = findViewById(ViewIds5.tv_tab_third);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
    }

    /**
     * Only records the index and leaves tab styles, selected flags and the listener untouched. The
     * next click on this index is therefore treated as a click on the current tab and toggles it.
     */
    public void setCurrentItem(int currentItem) {
        this.currentIndex = currentItem;
    }

    public int getCurrentItem(){
        return currentIndex;
    }

    /**
     * Dispatches on the clicked view's id. A click from any view other than the three tabs falls
     * through every branch and changes nothing.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (ViewIds5.tv_tab_first == viewId) {
            // For the first tab the style is applied before the current-tab check, so it is
            // reapplied even when the click only toggles the current tab. The other two tabs are
            // restyled only when they become current.
            applyTabStyle(0);
            if (currentIndex == 0) {
                // A second click on the current tab toggles its selected flag and reports the new
                // state, with no onTabChanged call.
                firstTab.setSelected(!firstTab.isSelected());
                if (null != tabClickListener) tabClickListener.onTabSelected(0, firstTab.isSelected());
            } else {
                firstTab.setSelected(true);
                secondTab.setSelected(false);
                thirdTab.setSelected(false);
                // Callback order on a switch: onTabChanged(new), then onTabSelected(old, false) if
                // a tab was current, then onTabSelected(new, true). Example: with currentIndex 2,
                // clicking the first tab gives onTabChanged(0), onTabSelected(2, false),
                // onTabSelected(0, true).
                if (null != tabClickListener) {
                    tabClickListener.onTabChanged(0);
                    if (currentIndex != -1) {
                        tabClickListener.onTabSelected(currentIndex, false);
                    }
                    tabClickListener.onTabSelected(0, true);
                }
            }
            // Set only after the callbacks, so a listener that calls getCurrentItem while they run
            // still sees the previous index.
            currentIndex = 0;
        } else if (ViewIds5.tv_tab_second == viewId) {
            if (currentIndex == 1) {
                secondTab.setSelected(!secondTab.isSelected());
                if (null != tabClickListener) tabClickListener.onTabSelected(1, secondTab.isSelected());
            } else {
                applyTabStyle(1);
                secondTab.setSelected(true);
                firstTab.setSelected(false);
                thirdTab.setSelected(false);
                if (null != tabClickListener) {
                    tabClickListener.onTabChanged(1);
                    if (currentIndex != -1) {
                        tabClickListener.onTabSelected(currentIndex, false);
                    }
                    tabClickListener.onTabSelected(1, true);
                }
            }
            currentIndex = 1;
        } else if (ViewIds5.tv_tab_third == viewId) {

            if (currentIndex == 2) {
                thirdTab.setSelected(!thirdTab.isSelected());
                if (null != tabClickListener) tabClickListener.onTabSelected(2, thirdTab.isSelected());
            } else {
                applyTabStyle(2);
                thirdTab.setSelected(true);
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                if (null != tabClickListener) {
                    tabClickListener.onTabChanged(2);
                    if (currentIndex != -1) {
                        tabClickListener.onTabSelected(currentIndex, false);
                    }
                    tabClickListener.onTabSelected(2, true);
                }
            }
            currentIndex = 2;
        }
    }

    /**
     * Gives the tab at index the "#FFFFFF" text colour and the bg_tab_selected background, and
     * gives the other two the "#646060" colour and bg_tab_normal. Any index other than 0, 1 or 2
     * leaves all three unchanged.
     */
    public final void applyTabStyle(int index) {
        switch (index) {
            case 0:
                firstTab.setTextColor(Color.parseColor("#FFFFFF"));
                secondTab.setTextColor(Color.parseColor("#646060"));
                thirdTab.setTextColor(Color.parseColor("#646060"));
                firstTab.setBackgroundResource(DrawableRes3.bg_tab_selected);
                secondTab.setBackgroundResource(DrawableRes3.bg_tab_normal);
                thirdTab.setBackgroundResource(DrawableRes3.bg_tab_normal);
                break;
            case 1:
                firstTab.setTextColor(Color.parseColor("#646060"));
                secondTab.setTextColor(Color.parseColor("#FFFFFF"));
                thirdTab.setTextColor(Color.parseColor("#646060"));
                firstTab.setBackgroundResource(DrawableRes3.bg_tab_normal);
                secondTab.setBackgroundResource(DrawableRes3.bg_tab_selected);
                thirdTab.setBackgroundResource(DrawableRes3.bg_tab_normal);
                break;
            case 2:
                firstTab.setTextColor(Color.parseColor("#646060"));
                secondTab.setTextColor(Color.parseColor("#646060"));
                thirdTab.setTextColor(Color.parseColor("#FFFFFF"));
                firstTab.setBackgroundResource(DrawableRes3.bg_tab_normal);
                secondTab.setBackgroundResource(DrawableRes3.bg_tab_normal);
                thirdTab.setBackgroundResource(DrawableRes3.bg_tab_selected);
                break;
        }

    }

    /**
     * Programmatic counterpart of onClick with the same branches and callbacks. Selecting the
     * index that is already current toggles it off rather than keeping it selected, and indexes
     * outside 0 to 2 do nothing.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                applyTabStyle(0);
                if (currentIndex == 0) {
                    firstTab.setSelected(!firstTab.isSelected());
                    if (null != tabClickListener) tabClickListener.onTabSelected(0, firstTab.isSelected());
                } else {
                    firstTab.setSelected(true);
                    secondTab.setSelected(false);
                    thirdTab.setSelected(false);
                    if (null != tabClickListener) {
                        tabClickListener.onTabChanged(0);
                        if (currentIndex != -1) {
                            tabClickListener.onTabSelected(currentIndex, false);
                        }
                        tabClickListener.onTabSelected(0, true);
                    }

                }
                currentIndex = 0;

                break;
            case 1:
                if (currentIndex == 1) {
                    secondTab.setSelected(!secondTab.isSelected());
                    if (null != tabClickListener) tabClickListener.onTabSelected(1, secondTab.isSelected());
                } else {
                    applyTabStyle(1);
                    secondTab.setSelected(true);
                    firstTab.setSelected(false);
                    thirdTab.setSelected(false);
                    if (null != tabClickListener) {
                        tabClickListener.onTabChanged(1);
                        if (currentIndex != -1) {
                            tabClickListener.onTabSelected(currentIndex, false);
                        }
                        tabClickListener.onTabSelected(1, true);
                    }

                }
                currentIndex = 1;
                break;
            case 2:

                if (currentIndex == 2) {
                    thirdTab.setSelected(!thirdTab.isSelected());
                    if (null != tabClickListener) tabClickListener.onTabSelected(2, thirdTab.isSelected());
                } else {
                    applyTabStyle(2);
                    thirdTab.setSelected(true);
                    secondTab.setSelected(false);
                    firstTab.setSelected(false);
                    if (null != tabClickListener) {
                        tabClickListener.onTabChanged(2);
                        if (currentIndex != -1) {
                            tabClickListener.onTabSelected(currentIndex, false);
                        }
                        tabClickListener.onTabSelected(2, true);
                    }

                }
                currentIndex = 2;
                break;
        }
    }

    /**
     * Same effect as setCurrentItem: sets currentIndex with no restyling and no callbacks.
     */
    public void setLastChildTrue(int i) {
        currentIndex = i;
    }

    /**
     * Replaces any earlier listener. Passing null stops all callbacks.
     */
    public void setTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Interface definition for a callback to be invoked when a tab is clicked.
     */
    public interface OnTabClickListener {
        /**
         * Callback when a tab's selected state changes.
         *
         * @param index      The index of the tab (0-based).
         * @param isSelected Whether the tab is selected or not.
         */
        void onTabSelected(int index, boolean isSelected);

        /**
         * Callback when a different tab becomes the current one.
         */
        void onTabChanged(int index);
    }
}
