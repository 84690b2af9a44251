/*
 * Wallet screen with a recharge page and, in merchant mode only, a withdraw page, held in a
 * ViewPager2. Two tab labels and two panels switch along with the page. The amount from the intent
 * is shown divided by 100 until the view model's amountResult supplies a balance. The action
 * button accepts at most one press per 1.5 seconds. On page 0 it asks the view model to load
 * recharge; on page 1 it multiplies the withdraw fragment's input by 100 and submits it behind a
 * loading dialog that nicknameResult closes.
 */
package com.fennevo.mobile.user.ui.account.activity;

import com.app.mobile1.StringConstants;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.Amount;
import com.app.mobile1.AppConfig;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AuthGuard;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.FragmentListAdapter;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.ListUtils;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.Resource;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.WalletRechargeFragment;
import com.app.mobile1.WalletViewModel;
import com.app.mobile1.WithdrawFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 冲值頁面
 */
@Route(path = "/USER/WalletActivity")
public class GamingRankNavActivity extends SystemBarActivity {

    /**
     * Read once when the activity is constructed; selects the colour of the unselected tab in
     * night mode.
     */
    public boolean useAltColor = AppConfig.getInstance().isNightMode();

    public long lastClickTime;//上次点击时间
    public CommonTitleBar titleBar;
    public ViewPager2 viewPager;
    public TextView walletTab;
    public TextView rankTab;
    public TextView extraTab;
    public View walletPanel;
    public View rankPanel;
    public Button actionButton;
    public TextView balanceText;
    public long uid;
    public double amount;
    public List<Fragment> fragments;
    public WalletViewModel viewModel;

    /**
     * The amount travels under the key "mount", which initViews reads back; both sides must use
     * the same key.
     */
    public static void start(Context context, long uid, double amount) {
        Intent intent = new Intent(context, GamingRankNavActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("mount", amount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_wallet_layout;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        uid = getIntent().getLongExtra("uid", 0);
        amount = getIntent().getDoubleExtra("mount", 0);
        titleBar = findViewById(IdRes4.title_bar);
        viewPager = findViewById(IdRes4.view_pager);
        walletTab = findViewById(IdRes4.wallet_tab);
        rankTab = findViewById(IdRes4.rank_tab);
        extraTab = findViewById(IdRes4.extra_tab);
        walletPanel = findViewById(IdRes4.wallet_panel);
        rankPanel = findViewById(IdRes4.rank_panel);
        actionButton = findViewById(IdRes4.action_btn);
        balanceText = findViewById(IdRes4.banlance_ts3);
        // amount is divided by 100 before formatting, so an extra of 12345.0 passes "123.45" to
        // formatAmount.
        balanceText.setText(StringUtils4.formatAmount(String.valueOf((amount / 100))));

        rankTab.setText(StringConstants.WITHDRAW_TEXT);
        fragments = new ArrayList<>();
        fragments.add(WalletRechargeFragment.newInstance(uid, amount));
        // Without merchant mode only the recharge fragment exists, and the withdraw panel and both
        // extra tabs are hidden, so page 1 has no tab leading to it.
        boolean isMerchantMode = AuthGuard.INSTANCE.isMerchantMode();
        if (isMerchantMode){
            fragments.add(WithdrawFragment.newInstance());
        }
        int visibility = isMerchantMode ? View.VISIBLE : View.GONE;
        rankPanel.setVisibility(visibility);
        rankTab.setVisibility(visibility);
        extraTab.setVisibility(visibility);
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        // Keeps every page, one or two of them, attached, so switching never recreates a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swiping keeps the tab colours, button label and panels in step with the page;
                // any page other than 0 is treated as withdraw.
                if (position == 0){
                    selectWalletTab();
                }else {
                    selectRankTab();
                }
            }
        });
        walletTab.setOnClickListener(v -> onWalletTabClick(v));
        rankTab.setOnClickListener(v -> onRankTabClick(v));
        // The simulated click selects page 0 and applies the wallet-tab state at start-up.
        walletTab.performClick();

        updateTabColors(true);
    }

    @Override
    public void onPostInit() {
        // viewModel is assigned only here and initData dereferences it, so the base class must
        // call onPostInit before initData.
        viewModel = getViewModel(WalletViewModel.class);
    }

    @Override
    public void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    // Action 3 opens the records screen at tab 0 with chargeBack true, so that
                    // screen's close button just returns here.
                    GeneralSettingsActivity.start(GamingRankNavActivity.this, true, 0);
                }
            }
        });

        viewModel.amountResult.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> resource) {
                try {
                    // A failed result, or an exception while reading the balance, leaves the
                    // balance already shown unchanged.
                    if (resource.isSuccessed()) {
                        balanceText.setText(StringUtils4.formatAmount(String.valueOf(resource.getData().getBalance())));
                    }
                } catch (Exception e) {

                }
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                long time = System.currentTimeMillis();
                // A press within 1500 ms of the last accepted press is dropped. Only accepted
                // presses move lastClickTime, so after a press at 0 ms one at 1000 ms is ignored
                // and the next accepted one comes at 1500 ms or later.
                if (time - lastClickTime < 1500){//防抖1500毫秒
                    return;
                }
                lastClickTime = time;

                int curridx = viewPager.getCurrentItem();
                if (curridx == 0){
                    viewModel.loadShowRecharge();
                }else {
                    // Page 1 exists only in merchant mode; getOrNull and the instanceof check make
                    // this branch do nothing otherwise.
                    Fragment fragment = ListUtils.getOrNull(fragments,1);
                    if (fragment != null && fragment instanceof WithdrawFragment){
                        showLoadingDialog();
                        String nickname = ((WithdrawFragment)fragment).getInputText();
                        // The entered amount is multiplied by 100 as a string before sending, the
                        // reverse of the division by 100 used for display.
                        nickname = NumberUtils.multiply(nickname, "100");
                        viewModel.updateNickname(nickname);
                    }
                }
            }
        });

        viewModel.nicknameResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> data) {
                // Closes the dialog opened by a withdraw press on every result, success or
                // failure.
                dismissLoading();
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Returns the balance text exactly as displayed, or "" before initViews has found the view.
     */
    public String getBalance2(){
        if (balanceText == null){
            return "";
        }

        return balanceText.getText().toString();
    }

    /**
     * These static wrappers switch only the tab colours, button label and panels; unlike the tab
     * clicks they do not move the pager.
     */
    public static void selectWalletTab(GamingRankNavActivity activity){
        activity.selectWalletTab();
    }

    public static void selectRankTab(GamingRankNavActivity activity){
        activity.selectRankTab();
    }

    private void onWalletTabClick(View view){
        viewPager.setCurrentItem(0, false);
        selectWalletTab();
    }

    private void onRankTabClick(View view){
        viewPager.setCurrentItem(1, false);
        selectRankTab();
    }

    /**
     * true highlights the wallet tab and dims the withdraw tab; false does the reverse. The dimmed
     * colour depends on useAltColor.
     */
    public final void updateTabColors(boolean isOnlyMark){
        if (isOnlyMark){
            walletTab.setTextColor(ColorUtils3.getColor(this, ColorRes5.black));
            rankTab.setTextColor(ColorUtils3.getColor(this, !useAltColor ? ColorRes5.tabTextNormal : ColorRes5.grayEA));
        }else {
            rankTab.setTextColor(ColorUtils3.getColor(this, ColorRes5.black));
            walletTab.setTextColor(ColorUtils3.getColor(this, !useAltColor ? ColorRes5.tabTextNormal : ColorRes5.grayEA));
        }
    }

    public final void selectWalletTab(){
        actionButton.setText("立即支付");
        updateTabColors(true);
        walletPanel.setVisibility(View.VISIBLE);
        rankPanel.setVisibility(View.GONE);
    }

    public final void selectRankTab(){
        actionButton.setText("立即" + StringConstants.WITHDRAW_TEXT);
        updateTabColors(false);
        walletPanel.setVisibility(View.GONE);
        rankPanel.setVisibility(View.VISIBLE);
    }
}
