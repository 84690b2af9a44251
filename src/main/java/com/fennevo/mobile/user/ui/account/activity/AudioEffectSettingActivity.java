/*
 * Shows a list fragment for the signed-in user inside a page with a title bar. The view comes from
 * RankingFragmentBinding. initViews places an AttentionListFragment, built with the value 1 and
 * the user's uid as text, into the fragment container. The title bar's action 2 closes the screen,
 * and the status bar style follows the app's night mode setting.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.mobile1.AppConfig;
import com.app.mobile1.AttentionListFragment;
import com.app.mobile1.AttentionViewModel2;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.IdRes4;
import com.app.mobile1.Router;
import com.app.mobile1.RankingFragmentBinding;
import com.app.mobile1.UserSession;
import com.app.mobile1.StatusBarStyler;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.BaseRefreshActivity;

/**
 * Registered under this route path so the router can open it by path.
 */
@Route(path = "/USER/AudioEffectSettingActivity")
public class AudioEffectSettingActivity extends BaseRefreshActivity {
    public AttentionViewModel2 viewModel;
    public RankingFragmentBinding binding;

    @Override
    public int getLayoutId() {
        // Returns no layout id, because the content view is inflated from the binding in
        // createContentView.
        return 0;
    }

    @Override
    public View createContentView() {
        this.binding = RankingFragmentBinding.inflate(newLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void initData() {
        // binding is set in createContentView, so that method must have run before this one.
        this.binding.titleBar.setListener((v, action, extra) -> onTitleAction(v, action, extra));
    }

    @Override
    public void applyStatusBar() {
        if (AppConfig.getInstance().isNightMode()) {
            StatusBarStyler.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(ColorRes5.transparent).navigationBarColor(getStatusBarColor()).init();
        } else {
            StatusBarStyler.with(this).statusBarColor(getStatusBarBackColor()).statusBarColor(ColorRes5.transparent).navigationBarColor(getStatusBarColor()).init();
        }
    }

    @Override
    public boolean isAsyncInflate() {
        return false;
    }

    private void onTitleAction(View v, int action, String extra) {
        // Only action 2 closes this screen, and action 1 is ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void onPostInit() {
        this.viewModel = getViewModel(AttentionViewModel2.class);
    }

    @Override
    public void initViews() {
        // Router injection runs before the user is read. The uid is turned into text by string
        // concatenation, so 42 becomes "42".
        Router.instance.inject(this);
        UserInfo user = UserSession.getUserInfo();
        // commitAllowingStateLoss lets the replace go ahead even after the activity state has been
        // saved. The cost is that the change can be lost when that state is restored.
        getSupportFragmentManager().beginTransaction().replace(IdRes4.fragmentContainer, AttentionListFragment.newInstance(1, "" + user.getUid())).commitAllowingStateLoss();
    }
}
