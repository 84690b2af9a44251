/*
 * Records screen with recharge and spending tabs, plus a withdraw-records tab in merchant mode,
 * shown in a non-swiping pager driven by a sliding tab strip. parseIntent reads the starting tab
 * and chargeBack. initViews sizes the status-bar spacer and finds the views; bindEvents, which
 * relies on those views, builds the tabs. The close button appears only when AuthGuard allows it,
 * and after a tab change only on the first tab. Pressing it either finishes or opens the wallet,
 * depending on chargeBack.
 */
package com.fennevo.mobile.user.ui.account.activity;

import com.app.mobile1.StringConstants;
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
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AuthGuard;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.DeviceStatFragment;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.SystemBarStyler;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.WallSpendFragment;
import com.app.mobile1.WithdrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  账单详情主界面
 */
@Route(path = "/USER/GeneralSettingsActivity")
public class GeneralSettingsActivity extends SystemBarActivity {
    public NoScrollViewPager viewPager;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public SlidingTabLayout tabLayout;
    /**
     * The tab selected on open; 0 when the extra is absent.
     */
    public int initialIndex;//标识第一个页面初始位置
    /**
     * When true, the close button only finishes; when false, it opens the wallet.
     */
    public boolean chargeBack;
    public ImageView backButton;
    public ImageView closeButton;

    public static void start(Context context, boolean chargeBack, int indexType) {
        Intent intent = new Intent();
        intent.setClass(context, GeneralSettingsActivity.class);
        intent.putExtra("indexType", indexType);
        intent.putExtra("chargeBack", chargeBack);
        context.startActivity(intent);
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        if (getIntent() != null) {
            // When an extra is missing its default applies: tab 0, and chargeBack false.
            initialIndex = getIntent().getIntExtra("indexType", 0);
            chargeBack = getIntent().getBooleanExtra("chargeBack", false);
        }
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_charge_details;
    }

    @Override
    public void bindEvents() {
        titles.add("充值");
        titles.add("消费");
        fragments.add(new DeviceStatFragment());
        fragments.add(WallSpendFragment.newInstance(1));
        // titles and fragments grow together so tab i labels fragment i; the third pair is added
        // only in merchant mode.
        boolean isMerchantMode = AuthGuard.INSTANCE.isMerchantMode();
        if(isMerchantMode){
            titles.add(StringConstants.WITHDRAW_TEXT);
            fragments.add(new WithdrawRecordFragment());
        }

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(initialIndex);
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {
            }

            @Override
            public void onHide(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Recomputed on each tab change: hidden on every tab when disabled, otherwise
                // shown only on tab 0, the recharge tab.
                if (!AuthGuard.INSTANCE.isCloseButtonEnabled()){
                    closeButton.setVisibility(View.GONE);
                }else {
                    closeButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Sizes the spacer view to the status bar height so content starts below the bar, which
        // applyStatusBar makes transparent.
        View statusBar = findView(IdRes4.status_bar_view);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams param = statusBar.getLayoutParams();
        param.height = statusBarHeight;
        statusBar.setLayoutParams(param);

        backButton = findViewById(IdRes4.back_button);
        closeButton = findViewById(IdRes4.close_button);
        tabLayout = (SlidingTabLayout) findViewById(IdRes4.tl_charge);
        viewPager = (NoScrollViewPager) findViewById(IdRes4.all_order_vp);
        if (!AuthGuard.INSTANCE.isCloseButtonEnabled()){
            closeButton.setVisibility(View.GONE);
        }else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void applyStatusBar() {
        // Transparent background with dark status bar icons, so the spacer set up in initViews
        // shows through.
        SystemBarStyler.with(this)
                .backgroundColor(ColorRes5.transparent)
                .barColor(getStatusBarColor())
                .darkFont(true).apply();
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chargeBack true, as sent by the wallet screen's title action, simply closes this
                // screen back to the one that opened it.
                if (!chargeBack){
                    // This opens the wallet while keeping this screen on the stack.
                    MatchRouter.openWalletOrLogin(GeneralSettingsActivity.this);
                }else {
                    finish();
                }
            }
        });
    }
}
