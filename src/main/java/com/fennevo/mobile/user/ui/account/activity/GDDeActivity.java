/*
 * Shows a tabbed list of a user's saved items or browsing history, with one CollectionListFragment
 * per list type. parseIntent reads the page type and user id. initViews then builds the titles and
 * fragments in matching order and binds them to the pager and the tab strip. Type 1 gives three
 * tabs for list types 1 to 3; any other type gives two tabs for list types 4 and 5.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.CollectionListFragment;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.TabPagerAdapter;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;

/**
 * 用户收藏 / 浏览记录列表
 */
@Route(path = "/USER/UserCollectionList")
public class GDDeActivity extends SystemBarActivity {

    public int pageType;
    public long userId;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public CommonTitleBar titleBar;

    @Override
    public void parseIntent() {
        super.parseIntent();
        Intent intent = getIntent();
        // Defaults to 1, the saved-items layout, when the extra is absent.
        pageType = intent.getIntExtra("type", 1);
        // Falls back to 1 when no userId extra is sent.
        userId = intent.getLongExtra("userId", 1);
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_user_collection_layout;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        tabLayout = (SlidingTabLayout) findViewById(IdRes4.tl);
        viewPager = (ViewPager) findViewById(IdRes4.vp);
        titleBar = findViewTyped(IdRes4.title_bar);

        // titles and fragments must stay the same length and order, since tab i labels fragment i.
        if (pageType == 1){
            titles.add("头条");
            fragments.add(CollectionListFragment.newInstance2(1, userId));
            titles.add("贴子");
            fragments.add(CollectionListFragment.newInstance2(2, userId));
            titles.add("微视频");
            fragments.add(CollectionListFragment.newInstance2(3, userId));

            titleBar.setCenterTitle("我的收藏");
        }else {
            titles.add("头条");
            fragments.add(CollectionListFragment.newInstance2(4, userId));
            titles.add("贴子");
            fragments.add(CollectionListFragment.newInstance2(5, userId));

            titleBar.setCenterTitle("我的浏览");
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // ViewPager raises any limit below 1 to its default of 1, so one page on each side is
        // still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) { }

            @Override
            public void onHide(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initData() {
        titleBar.getLeftImageButton().setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Bound to the title bar's left image button in initData; closes the screen.
     */
    private void onBackClick(View v){
        finish();
    }
}
