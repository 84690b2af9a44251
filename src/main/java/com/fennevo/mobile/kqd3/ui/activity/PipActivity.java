/*
 * Uses the match-info settings layout. It hides the standard title bar, shows a spacer sized to
 * the status bar and sets its own title text while hiding the right-hand title action. It loads no
 * data and binds no events.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.StatusBarStyler;

public class PipActivity extends SystemBarActivity {

    @Override
    public void initData() {

    }

    @Override
    public void applyStatusBar() {
        // The status bar is transparent with light text, and the navigation bar takes
        // getStatusBarColor() from the base class.
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes3.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_match_info_settings;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        findViewById(IdRes3.title_bar).setVisibility(View.GONE);
        View statusBarView = findViewById(IdRes3.status_bar_placeholder);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // The placeholder's height is set to the device's status bar height, measured from this
        // activity.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);
        ((TextView) getViewById(IdRes3.title_text)).setText("APP内比赛信息设置");
        getViewById(IdRes3.title_right).setVisibility(View.GONE);
    }
}
