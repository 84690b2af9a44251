/*
 * Hosts two tab pages, a company switch page and a news list page, in a ViewPager driven by a
 * sliding tab bar. onPostInit creates the view model, which initViews uses to pad the status bar
 * space. initViews then shows the pager area, hides the content area and calls setupPages to build
 * both fragments and the pager adapter. Back is passed on only while the company switch page
 * reports no data.
 */
package com.fennevo.mobile.kqd.ui.detail.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.CompanySwitchFragment;
import com.app.mobile1.CusDataHolder;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.NewsDetailViewModel2;
import com.app.mobile1.NewsListFragment4;
import com.app.mobile1.NoOpCusDataSource;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.StringRes5;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.StatusBarStyler;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情Activity
 */
public class NewsDetailActivity extends BaseRefreshActivity {

    /**
     * setupPages fills this list in the same order as tabTitles, so fragment i sits under title i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();
    public CompanySwitchFragment listPage;
    public NewsListFragment4 newsPage;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public NewsDetailViewModel2 viewModel;

    @Override
    public void initData() {
        // Routes the back button through onBackPressed, so it follows the same data check as the
        // system back key.
        getViewById(ViewIds4.newsBack).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                NewsDetailActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void applyStatusBar() {
        // 重写状态栏设置
        StatusBarStyler.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarBackColor())
                .navigationBarColor(ColorRes7.white)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.activityNewsDetail;
    }

    @Override
    public void bindEvents() {
        
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }


    /**
     * Both getters return a NoOpCusDataSource until setupPages creates the pages, so onBackPressed
     * can ask for data without a null check.
     */
    public CusDataHolder getNewsPageController() {
        if (newsPage == null) {
            return new NoOpCusDataSource();
        }
        return newsPage;
    }

    public CusDataHolder getListPageController() {
        if (listPage == null) {
            return new NoOpCusDataSource();
        }
        return listPage;
    }

    /**
     * 初始化页面
     */
    public final void setupPages() {
        // Appends to the lists without clearing them, so it must run only once; in this class,
        // initViews is its only caller.
        tabTitles.add(ResourceUtils.getString(StringRes5.companySwitchTabTitle));
        tabTitles.add(ResourceUtils.getString(StringRes5.newsListTabTitle));

        listPage = CompanySwitchFragment.newInstance();
        newsPage = NewsListFragment4.newInstance();

        fragments.add(listPage);
        fragments.add(newsPage);

        TabFragmentPagerAdapter pagerAdapter =
                new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so neither fragment is destroyed when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.notifyDataSetChanged();
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        viewModel = getViewModel(NewsDetailViewModel2.class);
    }

    @Override
    public void initViews() {
        // Uses the view model that onPostInit creates, so onPostInit must run first.
        viewModel.fitStatusBar(getViewById(ViewIds4.statusBarSpace), getStatusBarHeight());
        viewPager = (ViewPager) getViewById(ViewIds4.viewPager);
        tabLayout = (SlidingTabLayout) getViewById(ViewIds4.tabLayout);
        // The layout also holds the video article detail's parts, shown in the place of this
        // screen's tabs and pager, which start gone: this screen shows its own instead.
        ((View) viewPager.getParent()).setVisibility(View.VISIBLE);
        ((View) getViewById(ViewIds4.content_layout).getParent()).setVisibility(View.GONE);
        setupPages();
    }


    @Override
    public void onBackPressed() {
        // While the company switch page reports data, back is consumed and the screen stays open.
        if (!getListPageController().hasData()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewClick(View view) {
        
    }
}
