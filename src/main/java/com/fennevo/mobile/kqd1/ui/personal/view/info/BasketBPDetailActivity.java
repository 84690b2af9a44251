/*
 * Opens a screen that shows a BasketBPFragment for one user id. Callers use start(), which stores
 * the id under the "userId" key. initViews reads that same key, swaps a missing value for an empty
 * string, and adds the fragment to the container view. initData makes the title bar's back action
 * close the screen. applyStatusBar chooses the status and navigation bar colours and the font
 * shade according to whether AppConfig reports night mode.
 */
package com.fennevo.mobile.kqd1.ui.personal.view.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.AppConfig;
import com.app.mobile1.BasketBPFragment;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ViewIds5;

@Route(path = "/INFORMATION/BasketBPDetailActivity")
public class BasketBPDetailActivity extends BaseRefreshActivity {
    public String userId;

    /**
     * The extra key "userId" must match the key that initViews reads; if the two differ, the
     * screen falls back to an empty id.
     */
    public static final void start(Context context, String userId) {
        Intent intent = new Intent(context,
                BasketBPDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        CommonTitleBar mToolBar = findViewById(ViewIds5.titleBar);//标题栏
        // Only action 2 is handled, so every other title bar action is ignored.
        mToolBar.setListener((v, action, extra) -> {
            // action 2 is the left (back) button
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    public void applyStatusBar() {
        if (AppConfig.getInstance().isNightMode()) {
            // In night mode the status bar uses light font (dark font off) and both bars use the
            // night background colour.
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarColor(ColorRes2.nightBackground).navigationBarColor(ColorRes2.nightBackground).init();
        } else {
            // In day mode the status bar uses dark font over getStatusBarBackColor(), and the
            // navigation bar is white.
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(getStatusBarBackColor()).navigationBarColor(ColorRes2.white).init();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityBasketBpDetail;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        userId = getIntent().getStringExtra("userId");
        // A missing extra becomes "", so the fragment is never built with a null id.
        if (userId == null) {
            userId = "";
        }
        // Each call to this method adds a new fragment into the container view; the fragment
        // receives the normalised userId.
        getSupportFragmentManager().beginTransaction().add(ViewIds5.fragmentContainer, BasketBPFragment.newInstance(userId)).commit();
    }

    @Override
    public void onViewClick(View view) {

    }
}
