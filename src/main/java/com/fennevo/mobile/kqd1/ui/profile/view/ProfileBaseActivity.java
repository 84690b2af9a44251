/*
 * Base screen for profile pages, made of a status-bar spacer, an optional header from the
 * subclass, a title bar and a tab strip bound to a pager of fragments. initViews finds the shared
 * views and wires the retry and title-bar callbacks, and bindEvents starts the first loadData.
 * Subclasses call setupTabs once their data has arrived, so the tabs are built from getTitles and
 * createFragments. Titles and fragments are matched by position, so both must have the same length
 * and order. A retry goes back through loadData, so the subclass's load method is the single entry
 * for both the first load and a retry.
 */
package com.fennevo.mobile.kqd1.ui.profile.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.StatusBarStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProfileBaseActivity extends BaseRefreshActivity {
    public PlaceholderView placeholderView;
    public View contentView;
    public LinearLayout headerContainer;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Both lists are rebuilt from scratch on each setupTabs call, and the pager adapter is handed
     * these same list instances.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public TabFragmentPagerAdapter pagerAdapter;
    @Override
    public void initData() {

    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this).navigationBarColor(getStatusBarColor()).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_profile_base;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(ViewIds5.placeholder_view);
        contentView = findViewById(ViewIds5.status_bar_view);
        headerContainer = findViewById(ViewIds5.header_container);
        tabLayout = findViewById(ViewIds5.tab_layout);
        viewPager = findViewById(ViewIds5.view_pager);

        // The spacer view takes the height of the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = getStatusBarHeight();
        contentView.setLayoutParams(params);

        // A header id of zero or less means the subclass has no header, so nothing is inflated.
        if (getHeaderLayoutId()> 0) {
            View view = newLayoutInflater().inflate(getHeaderLayoutId(), null);
            headerContainer.addView(view);
        }

        // A retry from the error placeholder reruns loadData, the same path bindEvents uses for
        // the first load.
        getPlaceholderView().setPageErrorRetryListener(this::onPageRetry);
        CommonTitleBar commonTitleBar = findViewById(ViewIds5.title_bar);
        commonTitleBar.setListener(this::onTitleBarAction);
    }

    private void onPageRetry(View v) {
        loadData();
    }

    @Override
    public void bindEvents() {
        loadData();
    }

    private void onTitleBarAction(View v,int action,String title) {
        // Only action code 2 closes the screen; every other title-bar action is ignored.
        if(action == 2) {
            finish();
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    public void setupTabs() {
        // Clearing first makes repeated calls replace the tabs instead of appending duplicates. A
        // null title array or a null fragment list leaves that list empty.
        titles.clear();
        fragments.clear();
        if(getTitles() != null) {
            Collections.addAll(titles, getTitles());
        }

        List<BaseFragment6> items = createFragments();
        if(items != null) {
            fragments.addAll(items);
        }

        // Each tab gets an equal share of the screen width.
        float width = ScreenUtils.getScreenWidth(this) * 1.0f / titles.size();
        // For example, four titles on a 1080-pixel-wide screen give 270 per tab, so titles must be
        // non-empty for the width to be finite.
        tabLayout.setTabWidth(width);
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every tab's fragment alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager,titles);
        tabLayout.setCurrentTab(0);
        hidePlaceholder();
    }

    public abstract String[] getTitles();

    public abstract List<BaseFragment6> createFragments();
    public abstract int getHeaderLayoutId();

    public abstract void loadData();
}
