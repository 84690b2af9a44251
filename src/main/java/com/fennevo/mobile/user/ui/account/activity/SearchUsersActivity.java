/*
 * Hosts a SlidingTabLayout over a ViewPager whose fragments are assembled in initViews.
 * parseIntent loads the session UserAnchor, and that value decides the tabs. With an anchor, a
 * UserWealthFragment tab is added first. Without one, the tab indicator color is set to 0 and the
 * only tab is a WealthFragment built with true. The anchor must therefore be read before initViews
 * runs.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.data.UserAnchor;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.StringRes2;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UserSession;
import com.app.mobile1.UserWealthFragment;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.WealthFragment;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.KeyboardStateListener;

import java.util.ArrayList;

public class SearchUsersActivity extends SystemBarActivity {

    /**
     * titles and fragments are parallel lists: titles[i] labels fragments[i], so both are always
     * appended together.
     */
    public ArrayList<String> titles;
    public ArrayList<Fragment> fragments;
    public UserAnchor anchor;

    public ImageView backButton;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Both lists are created up front because initViews appends to them rather than replacing
     * them.
     */
    public SearchUsersActivity() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        // The back icon simply finishes the activity.
        backButton.setOnClickListener(view -> finish());
    }

    @Override
    public void applyStatusBar() {
        // Makes the status bar transparent with light icons; the navigation bar takes the
        // activity's status bar color.
        ImmersionBar.with(this)
                .statusBarColor(ColorRes5.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        anchor = UserSession.getUserAnchor();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_search_users;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        // Sizes the spacer view to the real status bar height, since the bar itself is
        // transparent.
        View statusBarBackgroundView = findView(ViewIds6.status_bar_view);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusBarBackgroundView.getLayoutParams();
        params.height = statusBarHeight;
        statusBarBackgroundView.setLayoutParams(params);

        backButton = (ImageView) findViewById(ViewIds6.iv_back);
        tabLayout = (SlidingTabLayout) findViewById(ViewIds6.tab_layout);
        viewPager = (ViewPager) findViewById(ViewIds6.view_pager);
        // An anchor adds the user-wealth tab at index 0. Otherwise the indicator is set to color 0
        // and no extra tab is added.
        if (anchor != null) {
            titles.add(ResourceUtils.getString(StringRes2.user_wealth_tab));
            fragments.add(UserWealthFragment.newInstance());
        } else {
            tabLayout.setIndicatorColor(0);
        }

        titles.add(ResourceUtils.getString(StringRes2.wealth_tab));
        // Always added last. The flag passed to WealthFragment is true exactly when there is no
        // anchor.
        fragments.add(WealthFragment.newInstance(anchor == null));

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
        // onShow does nothing. onHide, called with a tab position, asks ViewTracker to vibrate if
        // allowed.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {
            }

            @Override
            public void onHide(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
    }
}
