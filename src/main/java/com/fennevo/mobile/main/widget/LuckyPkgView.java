/*
 * Container that creates the four lucky-package screens (home, edit, list and pay) and stacks them
 * in one FrameLayout. Each screen is exposed through a getter so callers can wire listeners and
 * choose which screen is shown. Children are added in that order, so the pay view draws on top and
 * the home view at the bottom. No visibility is set here.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LuckyPkgView extends FrameLayout {

    private LuckyPkgHomeView homeView;
    private LuckyPkgPayView payView;
    private LuckyPkgEditView editView;
    private LuckyPkgListView listView;

    public LuckyPkgView(@NonNull Context context) {
        super(context);
        initChildViews(context);
    }

    public LuckyPkgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChildViews(context);
    }

    public LuckyPkgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildViews(context);
    }

    private void initChildViews(Context context) {
        homeView = new LuckyPkgHomeView(context);
        // Plain ViewGroup.LayoutParams carry no gravity, so the FrameLayout places each child at
        // its top-start corner, sized to its content.
        ViewGroup.LayoutParams homeLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(homeView, homeLp);

        editView = new LuckyPkgEditView(context);
        ViewGroup.LayoutParams editLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(editView, editLp);

        listView = new LuckyPkgListView(context);
        ViewGroup.LayoutParams listLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(listView, listLp);

        payView = new LuckyPkgPayView(context);
        ViewGroup.LayoutParams payLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(payView, payLp);
    }

    public LuckyPkgEditView getLuckyPkgEditView() {
        return editView;
    }

    public LuckyPkgHomeView getLuckyPkgHomeView() {
        return homeView;
    }

    public LuckyPkgListView getLuckyPkgListView() {
        return listView;
    }

    public LuckyPkgPayView getLuckyPkgPayView() {
        return payView;
    }
}
