/*
 * Shows a fixed AIGC stream composition screen whose title and four tips come from AppConfig2. It
 * locks the screen to portrait, pushes the content layout below the status bar plus a 44dp bar,
 * and finishes when the close icon is tapped. launch opens it from either a Fragment or an
 * Activity.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.ViewIds5;

public class AigcStreamComposeActivity extends SystemBarActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // A failure to request portrait is only printed, so the screen still opens in its current
        // orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_aigc_stream_compose;
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initViews() {
        try {
            // Top margin = 44dp + status bar height; at a density of 3 with a 72px status bar this
            // is 132 + 72 = 204px. A cast failure is caught and printed, leaving the margin
            // unchanged.
            int margin = DisplayUtils.dpToPixelInt(getActivityContext(), 44.0F);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View titleView = findViewTyped(ViewIds5.content_layout);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleView.getLayoutParams();
            lp.topMargin = margin + statusBarHeight;
            titleView.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(ViewIds5.iv_close).setOnClickListener(this::onCloseClick);
        ((TextView) findViewTyped(ViewIds5.tv_title)).setText(AppConfig2.aigcComposeTitle);
        ((TextView) findViewTyped(ViewIds5.tv_tip_1)).setText(AppConfig2.aigcComposeTip1);
        ((TextView) findViewTyped(ViewIds5.tv_tip_2)).setText(AppConfig2.aigcComposeTip2);
        ((TextView) findViewTyped(ViewIds5.tv_tip_3)).setText(AppConfig2.aigcComposeTip3);
        ((TextView) findViewTyped(ViewIds5.tv_tip_4)).setText(AppConfig2.aigcComposeTip4);
    }

    @Override
    public void onViewClick(View view) {
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * A null owner is ignored. A Fragment starts the screen with its host activity as context, and
     * any owner that is neither a Fragment nor an Activity starts nothing.
     */
    public static void launch(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fg = (Fragment) owner;
            fg.startActivity(new Intent(fg.getActivity(), AigcStreamComposeActivity.class));
        } else if (owner instanceof Activity) {
            Activity ac = (Activity) owner;
            ac.startActivity(new Intent(ac, AigcStreamComposeActivity.class));
        }
    }
}
