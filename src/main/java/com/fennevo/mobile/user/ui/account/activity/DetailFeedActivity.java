/*
 * Shows two user lists for one user in a tab pager whose pages cannot be swiped. launch puts
 * clickType, indexType and userId in the Intent, and parseIntent reads them back. bindEvents then
 * builds two titles and two AttentionListFragment3 pages, types 1 and 2, for that userId, and
 * links the adapter to the tab layout. The titles come from one string pair when userId is the
 * signed-in user and another pair otherwise. initViews sizes a spacer to the status bar height
 * because applyStatusBar makes the status bar transparent.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.viewpager.NoScrollViewPager;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.StringRes2;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.AttentionListFragment3;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/USER/DetailFeedActivity")
public class DetailFeedActivity extends SystemBarActivity {
    public ImageView backButton;
    public SlidingTabLayout tabLayout;
    public NoScrollViewPager viewPager;

    public int clickType = 1;
    public int indexType;
    public String userId;

    public List<String> tabTitles = new ArrayList<>();

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * The keys must match those read in parseIntent, and userId must be non-null because
     * bindEvents calls equals on it.
     */
    public static void launch(Context activity, int clickType, int indexType, String userId) {
        Intent intent = new Intent();
        intent.setClass(activity, DetailFeedActivity.class);
        intent.putExtra("clickType", clickType);
        intent.putExtra("indexType", indexType);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void applyStatusBar() {
        // The status bar is transparent and the navigation bar uses the screen color. Dark icons
        // are used only outside night mode.
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes5.transparent)
                .navigationBarColor(getStatusBarColor())
                .darkFont(!AppConfig.getInstance().isNightMode()).apply();
    }

    @Override
    public void parseIntent(){
        super.parseIntent();
        if (getIntent() != null) {
            // Defaults: clickType 1 opens the first tab (follows), any other the fans tab.
            clickType = getIntent().getIntExtra("clickType", 1);
            indexType = getIntent().getIntExtra("indexType", 0);
            userId = getIntent().getStringExtra("userId");
        }
    }
    @Override
    public int getLayoutId() {
        return LayoutRes3.jnp;
    }

    @Override
    public void bindEvents() {
        // userId is compared as a string with the session id, which picks between the signed-in
        // and other-user string pairs. Title order must match fragment order, so the first title
        // labels the type-1 page.
        tabTitles.add(ResourceUtils.getString(userId.equals(String.valueOf(UserSession.getUserId())) ? StringRes2.jmt : StringRes2.jma));
        tabTitles.add(ResourceUtils.getString(userId.equals(String.valueOf(UserSession.getUserId())) ? StringRes2.jmx : StringRes2.jmw));
        fragments.add(AttentionListFragment3.newInstance(1, userId));
        fragments.add(AttentionListFragment3.newInstance(2, userId));
        //构建适配器
        TabFragmentPagerAdapter mAdapter2 = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter2);

        //关联ViewPager
        tabLayout.setViewPager(viewPager, tabTitles);

        // This runs after setViewPager, which creates the tabs that setCurrentTab indexes.
        tabLayout.setCurrentTab(clickType == 1 ? 0 : 1);

        // Only onHide does any work, vibrating when allowed, and onShow is empty.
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
    public void initViews() {
        View rul_statusBar = findView(ViewIds6.w);
        //获取状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        //动态修改view的高度
        ViewGroup.LayoutParams layoutParams = rul_statusBar.getLayoutParams();
        // The spacer is given the real status bar height so content starts below the transparent
        // status bar.
        layoutParams.height = statusBarHeight;
        rul_statusBar.setLayoutParams(layoutParams);
        backButton = findViewById(ViewIds6.v90);
        tabLayout = findViewById(ViewIds6.di3);
        viewPager = findViewById(ViewIds6.v9e);

    }

    @Override
    public void onViewClick(View v) {
    }
}
