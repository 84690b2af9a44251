/*
 * Follow-search screen whose only actions close it: the back button and title bar action 2 both
 * call finish. initViews picks the title bar's status bar mode from the night-mode setting, and
 * refresh sets the status bar color again.
 */
package com.fennevo.mobile.main.ui.activity;

import android.view.View;
import android.widget.Button;

import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Refreshable;
import com.app.mobile1.AppConfig;

/**
 * @ClassName: FollowSearchActivity
 */
public class FollowSearchActivity extends BaseRefreshActivity implements Refreshable {

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Only action 2 from the title bar closes the screen; any other action is ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_follow_search;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        Button btnBack = findViewTyped(IdRes3.btn_back);
        CommonTitleBar titleBar = findViewTyped(IdRes3.title_bar);

        // Passes mode 1 in night mode and 0 otherwise.
        titleBar.setStatusBarMode(AppConfig.getInstance().isNightMode() ? 1 : 0);
        btnBack.setOnClickListener(v -> onBackClick(v));
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
    }

    /**
     * Called through Refreshable; sets the status bar to the status_bar_bg color.
     */
    @Override
    public void refresh() {
        ImmersionBar.with(this).statusBarColor(ColorRes4.status_bar_bg).init();
    }
}
