/*
 * Shows two text tabs plus a tip icon and a label. The tabs are identified by the integers 55 and
 * 66. A tab click reports its id to the ItemClickListener and then restyles the tabs so that only
 * the clicked one looks selected. initView selects 55 at start, and setSelectedState shows or
 * hides the icon and the label together.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.mobile1.ColorRes2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;

public class MaterialTabLayout extends RelativeLayout implements View.OnClickListener {

    public ItemClickListener itemClickListener;
    public Context context;
    public TextView tabLeft;
    public TextView tabRight;
    public ImageView iconView;
    public TextView labelView;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Attaches the listener to the tip icon; if findViewById found no icon, the call does nothing.
     */
    public void addDialogShowListener(OnClickListener listener) {
        if (iconView != null) {
            iconView.setOnClickListener(listener);
        }
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(LayoutRes4.view_material_tab, this, true);
        tabLeft = findViewById(ViewIds5.tvTabLeft);
        tabLeft.setOnClickListener(this);
        tabRight = findViewById(ViewIds5.tvTabRight);
        tabRight.setOnClickListener(this);
        iconView = findViewById(ViewIds5.ivTabTip);
        labelView = findViewById(ViewIds5.tvTabLabel);
        updateTabStyle(55);
    }

    /**
     * Every call first resets both tabs to the normal colour with no background, then highlights
     * the tab that matches tabId. Any id other than 55 or 66 leaves both tabs unselected.
     */
    public final void updateTabStyle(int tabId) {
        tabLeft.setTextColor(ColorUtils3.getColor(context, ColorRes2.tab_text_normal));
        tabRight.setTextColor(ColorUtils3.getColor(context, ColorRes2.tab_text_normal));
        tabLeft.setBackground(null);
        tabRight.setBackground(null);

        if (tabId == 55) {
            tabLeft.setTextColor(ColorUtils3.getColor(context, ColorRes2.tab_text_selected));
            tabLeft.setBackground(ColorUtils3.getDrawable(context, DrawableRes3.tab_selected_bg));
        } else if (tabId == 66) {
            tabRight.setTextColor(ColorUtils3.getColor(context, ColorRes2.tab_text_selected));
            tabRight.setBackground(ColorUtils3.getDrawable(context, DrawableRes3.tab_selected_bg));
        }
    }

    /**
     * The icon and the label always share one visibility: visible for true, gone for false.
     */
    public void setSelectedState(boolean isRes) {
        iconView.setVisibility(isRes ? VISIBLE : GONE);
        labelView.setVisibility(isRes ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // A click on any view other than the two tabs returns early and leaves the style
        // unchanged.
        int id = v.getId();
        int currentId;
        if (id == ViewIds5.tvTabLeft) {
            currentId = 55;
            // The listener hears of the click before the style update, so it runs while the
            // previous tab still looks selected. itemClickListener must be set before any tab is
            // clicked.
            itemClickListener.onItemClick(v, currentId);
        } else if (id == ViewIds5.tvTabRight) {
            currentId = 66;
            itemClickListener.onItemClick(v, currentId);
        } else {
            return;
        }
        updateTabStyle(currentId);
    }

    public interface ItemClickListener {

        void onItemClick(View view, int postion);

    }

}
