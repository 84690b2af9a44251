/*
 * Shows a preview of one of two alert features: a GIF, a title and a description picked from the
 * launching intent's extras. "type" 1 gives the goal tip preview and any other value gives the
 * match push preview. "sportType" 2 swaps in an alternate goal tip GIF. The status bar is made
 * transparent, so a spacer view is sized to its height to keep the content below it.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DrawableRes4;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.StatusBarUtils;

import pl.droidsonroids.gif.GifImageView;

/**
 * 进球提示 / 比赛推送 的效果预览页
 */
public class AlphaLivePlanDetailAct extends SystemBarActivity {
    @Override
    public void applyStatusBar() {
        // The status bar is transparent with light icons, so the layout draws under it; the spacer
        // sized in initViews keeps the title from sitting beneath the bar.
        ImmersionBar.with(AlphaLivePlanDetailAct.this).statusBarColor(ColorRes3.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_live_plan_detail;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        View vStatusBar = findViewById(IdRes2.v_status_bar);
        getViewById(IdRes2.v_extra).setVisibility(View.GONE);

        // The spacer gets the real status bar height in pixels. Without this it would keep its
        // layout height and the content could overlap or gap the transparent bar.
        vStatusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(AlphaLivePlanDetailAct.this);
        vStatusBar.setVisibility(View.VISIBLE);
        GifImageView ivGif = (GifImageView) getViewById(IdRes2.iv_gif_preview);
        TextView tvDesc = (TextView) getViewById(IdRes2.tv_desc);
        // A missing extra falls back to 1, the goal tip. ConversationListActivity sends 1 or 2,
        // and 2 lands in the else branch.
        int type = getIntent().getIntExtra("type", 1);
        // Only 2 picks the alternate GIF. The launches in ConversationListActivity send no
        // sportType, so they read -1 and get the standard goal tip GIF.
        int sportType = getIntent().getIntExtra("sportType", -1);
        if (type == 1) {
            //进球提示
            ((TextView) getViewById(IdRes2.tv_title)).setText("进球提示");
            tvDesc.setText("开启APP内事件提示，您将会在对应位置收到以下提示，不再错过比赛精彩瞬间。");
            ivGif.setImageDrawable(ColorUtils3.getDrawable(this,
                    sportType == 2 ? DrawableRes4.gif_goal_tip_sport_two: DrawableRes4.gif_goal_tip)
            );
        } else {
            //比赛推送
            ((TextView) getViewById(IdRes2.tv_title)).setText("比赛推送");
            tvDesc.setText("开启推送之后，我们将根据设置，第一时间为您呈现所关注比赛进程，您可在手机通知栏及时查阅。");
            ivGif.setImageResource(DrawableRes4.gif_match_push);
        }
        getViewById(IdRes2.v_extra).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }
}
