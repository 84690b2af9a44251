/*
 * Ranking screen with four tabs in a ViewPager: a RankingFragment2 page followed by
 * RankingFragment pages for 1, 2 and 3. launch passes tabIndex, parseIntent reads it, and
 * initViews selects that tab, so parseIntent must run before initViews. The header offers back,
 * notification settings, which need a login, and goods management. Leaving through back posts a
 * refresh event on LiveEventBus.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ImmersionHelper;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.RankingFragment;
import com.app.mobile1.RankingFragment2;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.StringRes6;
import com.app.mobile1.TabPagerAdapter;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;

public class AvLiveMoreSettingActivity extends SystemBarActivity {

    /**
     * The tab opened first; it is 0 when the intent has no "tabIndex" extra.
     */
    public int tabIndex;

    public ArrayList<String> mTitles = new ArrayList<>();
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * A null activity is ignored and nothing is started.
     */
    public static void launch(Activity act, int tabIndex) {
        if (act == null) {
            return;
        }
        Intent intent = new Intent(act, AvLiveMoreSettingActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        act.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void applyStatusBar() {
        ImmersionHelper.with(this)
                .statusBarColor(ColorRes2.transparent)
                .titleBarColor(getStatusBarColor())
                .darkFont(false).apply();
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_av_live_more_setting;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void onPostInit() {

    }

    @Override
    public void initViews() {
        // The spacer view is sized to exactly the status bar height, so the transparent status bar
        // from applyStatusBar does not overlap the header.
        View viewById = findViewTyped(ViewIds5.status_bar_view);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewById.setLayoutParams(layoutParams);

        // These buttons pass this activity as listener, and onViewClick dispatches their taps by
        // view id.
        findViewById(ViewIds5.iv_back).setOnClickListener(this);
        findViewById(ViewIds5.iv_notification_setting).setOnClickListener(this);

        ImageView imShopUpload = findViewById(ViewIds5.iv_shop_upload);
        imShopUpload.setOnClickListener(this);

        SlidingTabLayout mTabLayout = findViewById(ViewIds5.tab_layout);
        ViewPager viewPager = findViewById(ViewIds5.view_pager);
        // Titles must stay in the same order as mFragments. Index 0 is a fixed string resource,
        // and indices 1 to 3 are config labels with the suffix "榜" appended.
        mTitles.add(ResourceUtils.getString(StringRes6.first_rank_tab));
        mTitles.add(AppConfig2.rankLabel1 + "榜");
        mTitles.add(AppConfig2.rankLabel2 + "榜");
        mTitles.add(AppConfig2.rankLabel3 + "榜");

        mFragments.add(RankingFragment2.newInstance());
        mFragments.add(RankingFragment.newInstance(1));
        mFragments.add(RankingFragment.newInstance(2));
        mFragments.add(RankingFragment.newInstance(3));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments);
        // The limit equals the page count (4), so every ranking page stays alive while tabs are
        // switched.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(adapter);
        mTabLayout.setViewPager(viewPager, mTitles);
        // tabIndex goes to the tab layout as read from the intent, without a range check here.
        mTabLayout.setCurrentTab(tabIndex);
        mTabLayout.setOnTabSelectListener(new KeyboardStateListener() {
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
    public void onBackPressed() {
        // The iv_back button also routes through here, so both the system back and the header back
        // post an empty payload on this key before the screen closes.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY").post("");
        super.onBackPressed();
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (ViewIds5.iv_back == id) {
            onBackPressed();
        } else if (ViewIds5.iv_notification_setting == id) {
            // A logged-out user is sent to login instead of the notification settings, which open
            // with code 103.
            if (LoginChecker.isLoggedIn()) {
                GroupNotificationSettingActivity.start(context, 103);
            } else {
                LoginChecker.toLogin(this);
            }
        } else if (ViewIds5.iv_shop_upload == id) {
            LiveGoodsProductGoodsManageActivity.launch(this);
        }
    }

}
