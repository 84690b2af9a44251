/*
 * Reservation screen with a tab pager that always shows a reservation list and, only when showType
 * is 2, a second tab with followed anchors. initViews builds the tabs from showType, so
 * parseIntent must run before it. Both the back button and the system back key finish with
 * RESULT_OK, which reaches the fragment that launched the screen through start.
 */
package com.fennevo.mobile.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.AnchorReservationFragment2;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.FollowListFragment;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;

/**
 * @ClassName: AVReplayLoadingActivity
 */
@Route(path = "/LIVE/AVReplayLoadingActivity")
public class AVReplayLoadingActivity extends BaseRefreshActivity {

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Defaults to 2, which adds the second tab; parseIntent uses the same default when the extra
     * is missing.
     */
    public int showType = 2;

    /**
     * Only a Fragment owner starts the screen, so the result comes back to that fragment's
     * onActivityResult with requestCode; any other owner does nothing.
     */
    public static void start(LifecycleOwner owner, int requestCode) {
        if (null == owner) return;

        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            Intent intent = new Intent(activity, AVReplayLoadingActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void applyStatusBar() {
        ImmersionBar.with(this).navigationBarColor(ColorRes4.transparent).statusBarColor(getStatusBarColor()).statusBarDarkFont(true).init();
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        if (null != getIntent()) {
            showType = getIntent().getIntExtra("showType", 2);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_reservation;
    }

    @Override
    public void bindEvents() {

    }

    private void onBackClick(View v) {
        finishWithResult();
    }

    public final void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void initViews() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        View view = findViewTyped(IdRes3.status_bar_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        findViewById(IdRes3.iv_back).setOnClickListener(v -> onBackClick(v));

        SlidingTabLayout tabLayout = findViewById(IdRes3.tab_layout);
        ViewPager viewPager = findViewById(IdRes3.view_pager);

        titles.add("我的预约");
        fragments.add(AnchorReservationFragment2.newInstance());

        // Any other showType leaves a single reservation tab.
        if (showType == 2) {
            titles.add("我关注的主播");
            fragments.add(FollowListFragment.newInstance());
        } else {
            tabLayout.setTextBold(0);
        }
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);
    }

    /**
     * finishWithResult has already called finish; the super call then runs the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }
}
