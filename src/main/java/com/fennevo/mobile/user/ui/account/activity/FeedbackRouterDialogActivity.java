/*
 * Shows a two-tab pager of subscribed and purchased material for the user id passed in the
 * "user_id" extra. parseIntent stores the id, defaulting to 0. bindEvents needs that id and the
 * views from initViews, and it builds both pages through the router with one shared
 * MaterialParams. It then links the tab strip to the pager.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.IdRes4;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRouterDialogActivity extends SystemBarActivity {


    public CommonTitleBar titleBar;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Read from the intent in parseIntent; it is 0 when the extra is missing.
     */
    public long userId;


    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_feedback_router_dialog;
    }



    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(IdRes4.title_bar);
        tabLayout = (SlidingTabLayout) findViewById(IdRes4.tab_layout);
        viewPager = (ViewPager) findViewById(IdRes4.view_pager);


        initViews2();
    }

    @Override
    public void bindEvents() {
        List<String> tabs = new ArrayList<>();
        List<Fragment> list = new ArrayList<>();
        tabs.add("订阅");
        tabs.add("购买");
        MaterialParams params = new MaterialParams();
        // Both fragments receive this same params instance, which holds the user id as a string.
        params.setUserId(String.valueOf(userId));

        Fragment materialPublishFragment = (Fragment) ArouterHelper.getInstance()
                .build("/INFORMATION/MaterialSubscribeFragment").withSerializable("params",params).navigation();
        Fragment materialBuyFragment = (Fragment) ArouterHelper.getInstance()
                .build("/INFORMATION/MaterialConsumeFragment").withSerializable("params",params).navigation();
        list.add(materialPublishFragment);
        list.add(materialBuyFragment);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list,tabs);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setViewPager(viewPager, tabs);
        // Registers ViewTracker's listeners on the tab strip after setViewPager has linked the
        // strip to the pager.
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);

    }

    @Override
    public void initData() {

        titleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));

    }

    private void onTitleBarClick(View v, int action, String extra) {
        // Action codes 1 and 2 close the screen; other codes are ignored.
        if(action == 2 || action == 1){
            finish();
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        userId = getIntent().getLongExtra("user_id",0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }

    public final void initViews2() {
    }
}
