/*
 * Shows league standing tabs for football or basketball, picked by the "sport_type" string that
 * the router injects. initViews first calls Router.instance.inject so that sportType is set, then
 * styles the header for that sport and finally calls setupTabs, which pairs tab titles with
 * ranking fragments in a ViewPager. The layout comes from a view binding inflated in
 * createContentView, and every view access goes through that binding. Page changes trigger a
 * vibration through ViewTracker.
 */
package com.fennevo.mobile.kqd.ui.a.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.AppConfig;
import com.app.mobile1.BasketRankingFragment;
import com.app.mobile1.CellInfoMockBinding;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.FootballRankFragment;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.Router;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分
 */
@Route(path = "/SCORE/CellInfoMockActivity")
public class CellInfoMockActivity extends BaseRefreshActivity {

    /**
     * Assigned in createContentView; initViews, setupTabs and getPlaceholderView all read views
     * from it.
     */
    public CellInfoMockBinding binding;


    @Override
    public View createContentView() {
        binding = CellInfoMockBinding.inflate(newLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void applyStatusBar() {
        // Night mode turns off dark status bar text; both branches end with transparent status and
        // navigation bars.
        if (AppConfig.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorRes7.transparent)
                    .navigationBarColor(ColorIds.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarBackColor())
                    .statusBarColor(ColorRes7.transparent)
                    .navigationBarColor(ColorIds.transparent)
                    .init();
        }

    }

    @Override
    public int getLayoutId() {
        // Returns 0; the content view here comes from the binding inflated in createContentView.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public void bindEvents() {

    }

    /**
     * Any value other than "football", including the empty default, gets the basketball tabs and
     * header.
     */
    @Autowired(name = "sport_type")
    public String sportType = "";

    /**
     * Index of the tab selected after setup; the shown code never changes it from 0, the first
     * tab.
     */
    public int pageIndex = 0;

    public final void setupTabs() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Each title is added together with its fragment, so the two lists stay index-aligned;
        // every fragment gets a numeric string argument.
        if (sportType.equals("football")) {
            titleList.add("英超");
            fragmentList.add(FootballRankFragment.newInstance("9"));
            titleList.add("意甲");
            fragmentList.add(FootballRankFragment.newInstance("15"));
            titleList.add("西甲");
            fragmentList.add(FootballRankFragment.newInstance("3"));
            titleList.add("德甲");
            fragmentList.add(FootballRankFragment.newInstance("21"));
            titleList.add("法甲");
            fragmentList.add(FootballRankFragment.newInstance("20"));
            titleList.add("中超");
            fragmentList.add(FootballRankFragment.newInstance("227"));
        } else {
            titleList.add("NBA");
            fragmentList.add(BasketRankingFragment.newInstance("580"));
            titleList.add("CBA");
            fragmentList.add(BasketRankingFragment.newInstance("673"));
        }
        if (titleList.size() == fragmentList.size()) {
            binding.viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
            // The limit equals the page count, so every tab's fragment stays alive once created
            // instead of being rebuilt on swipe.
            binding.viewPager.setOffscreenPageLimit(fragmentList.size());
            binding.tabLayout.setViewPager(binding.viewPager, titleList);
            binding.viewPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void initViews() {
        // Must run first: sportType is read later in this method and in setupTabs.
        Router.instance.inject(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
        // The cast requires the tab layout's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        if (sportType.equals("football")) { //足球
            binding.titleView.setText("足球积分排行榜");
            // Football's six tabs span the full width, while basketball's two tabs sit in a
            // centred 100 dp strip.
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            binding.headerImage.setBackgroundColor(Color.parseColor("#242433"));
            binding.headerImage.setImageResource(DrawableRes2.j59);//足球
        } else { //篮球
            binding.headerImage.setBackgroundColor(Color.parseColor("#363459"));
            binding.headerImage.setImageResource(DrawableRes2.j34);//篮球
            binding.titleView.setText("篮球积分排行榜");
            layoutParams.width = ScreenUtils.dp2px(100.0F);
            layoutParams.gravity = Gravity.CENTER;
        }
        // Built only after the injection and header setup above, so the tabs match the injected
        // sport.
        setupTabs();
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CellInfoMockActivity.this.finish();
            }
        });
    }

    @Override
    public boolean isAsyncInflate() {
        return false;
    }
}
