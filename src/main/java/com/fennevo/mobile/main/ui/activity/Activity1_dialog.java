/*
 * Ranking screen with two fixed tabs and an optional third web tab, whose page URL comes from
 * ConfigManager2; the web tab is left out when that URL is empty. initViews sets up the status bar
 * spacing, the tabs, a swinging icon animation and the background. It also stores tabLayout and
 * viewPager, which initData uses to attach listeners, so initViews must run first.
 */
package com.fennevo.mobile.main.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.ConfigManager2;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.IdRes3;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.RankingFragment3;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.WealthRankingFragment;
import com.app.mobile1.WebFileChooserFragment;

import java.util.ArrayList;

/**
 * @ClassName: Activity1_dialog
 */
public class Activity1_dialog extends SystemBarActivity {

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout rootLayout;

    private void onBackClick() {
        finish();
    }

    /**
     * Pivots at the horizontal centre of the view's top edge (x 0.5 and y 0, relative to the
     * view). With CycleInterpolator(1), each 2000 ms pass swings from 0 to 20 degrees, back
     * through 0 to -20 and then to 0, and this repeats forever.
     */
    public static Animation createRotateAnimation() {
        RotateAnimation animation = new RotateAnimation(0f, 20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
        animation.setInterpolator(new CycleInterpolator(1f));
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2000);
        return animation;
    }

    @Override
    public void initData() {
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int onShowTime) {
            }

            @Override
            public void onHide(int onHideTime) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_ranking;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        // Moves the content down by the status bar height through its top margin; the cast
        // requires the view's parent to be a RelativeLayout.
        View statusHeightView = findViewTyped(IdRes3.status_bar_space);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusHeightView.getLayoutParams();
        params.topMargin = statusBarHeight;
        statusHeightView.setLayoutParams(params);

        findViewById(IdRes3.iv_back).setOnClickListener(v -> onBackClick());

        tabLayout = findViewById(IdRes3.tab_layout);
        viewPager = findViewById(IdRes3.view_pager);
        tabLayout.setGradientIndicatorDrawable(DrawableIds.tab_indicator_gradient);

        titles.add("人气主播榜");
        titles.add("壕气达人榜");
        fragments.add(RankingFragment3.newInstance());
        fragments.add(WealthRankingFragment.newInstance());
        // The web tab is added only when a ranking URL is configured, and its title and fragment
        // are added together so both lists keep the same length, two or three.
        if (!TextUtils.isEmpty(ConfigManager2.getInstance().getRankingUrl())) {
            titles.add("世界杯大V主播榜");
            fragments.add(WebFileChooserFragment.newInstance(ConfigManager2.getInstance().getRankingUrl()));
        }
        // The pager shows fragments in the order they were added, so tab 0, selected below, is the
        // first ranking fragment.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
        ImageView rotateIcon = findViewTyped(IdRes3.rotate_icon);
        Animation rotateAnimation = createRotateAnimation();
        rotateIcon.startAnimation(rotateAnimation);

        rootLayout = findViewById(IdRes3.root_layout);
        rootLayout.setBackgroundResource(DrawableIds.ranking_bg);
    }

    @Override
    public void onViewClick(View v) {

    }
}
