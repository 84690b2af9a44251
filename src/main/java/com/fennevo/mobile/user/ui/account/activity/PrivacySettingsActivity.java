/*
 * Hosts a single fragment in a ViewPager and chooses it from the "type" intent extra. A type of 1,
 * or a missing extra, gives ProblemFragment titled 常见问题. Any other value gives
 * ReportFeedbackFragment titled 意见反馈. parseIntent must run before initViews and bindEvents,
 * because both read type to set the title and to build the page.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.mobile1.ColorRes5;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ProblemFragment;
import com.app.mobile1.ReportFeedbackFragment;
import com.app.mobile1.ViewIds6;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PrivacySettingsActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;

    public ViewPager viewPager;

    // 1：常见问题，其他：意见反馈
    public int type = 1;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Puts the type into the "type" extra that parseIntent reads; for example
     * startWithType(activity, 2) opens the feedback page.
     */
    public static void startWithType(FragmentActivity activity, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(activity, PrivacySettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title-bar actions 1 and 2 both close the screen.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });

    }

    @Override
    public void applyStatusBar() {
        // Makes the status bar transparent with light icons, since dark font is off, and gives the
        // navigation bar the activity's status-bar color.
        ImmersionBar.with(this).statusBarColor(ColorRes5.transparent).navigationBarColor(getStatusBarColor()).statusBarDarkFont(false).init();
    }

    @Override
    public void parseIntent() {
        super.parseIntent();

        // Without an intent, type keeps its field default of 1.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_privacy_settings;
    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(ViewIds6.app_title_bar);
        titleBar.setCenterTitle(type == 1 ? "常见问题" : "意见反馈");
        viewPager = (ViewPager) findViewById(ViewIds6.view_pager);
    }

    @Override
    public void bindEvents() {

        // Titles and fragments are parallel lists that always get exactly one entry each, so the
        // pager has a single page whose title matches the title bar.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        if (type == 1) {
            titles.add("常见问题");
            fragments.add(new ProblemFragment());
        } else {
            titles.add("意见反馈");
            fragments.add(new ReportFeedbackFragment());
        }
        //viewpager加载adapter
        TabFragmentPagerAdapter fragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
    }


    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
