/*
 * Message-centre screen with a title bar and three tabs backed by a ViewPager. bindEvents builds
 * the three fragments: two MessageListFragment instances with types 0 and 1 for the current user
 * id, plus a SystemMessageFragment. It pairs them by index with three titles and links the tabs to
 * the pager. initData wires the title bar so that action 1 or 2 closes the screen.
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
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.MessageListFragment;
import com.app.mobile1.SystemMessageFragment;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

public class LiveSeResActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;

    public ViewPager viewPager;

    public SlidingTabLayout tabLayout;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_message_center;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds6.title_bar);
        tabLayout = findViewById(ViewIds6.tab_layout);
        viewPager = findViewById(ViewIds6.view_pager);
        // initViews3 has an empty body, so this step only finds the views.
        initViews3();
    }

    @Override
    public void bindEvents() {
        ArrayList<String> titles = new ArrayList<>();
        List<Fragment> fragmentLists = new ArrayList<>();
        // Titles and fragments are added in the same order; index i of each list is the same tab.
        titles.add("赞我的");
        titles.add("评论/回复");
        titles.add("系统");
        // The two list fragments differ only in their first argument, 0 or 1. Both get the session
        // user id as a string.
        fragmentLists.add(MessageListFragment.newInstance(0, String.valueOf(UserSession.getUserId())));
        fragmentLists.add(MessageListFragment.newInstance(1, String.valueOf(UserSession.getUserId())));
        fragmentLists.add(new SystemMessageFragment());
        TabFragmentPagerAdapter tabPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentLists, titles);
        viewPager.setAdapter(tabPagerAdapter);
        // The limit equals the tab count, 3, so the pager keeps every fragment alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentLists.size());
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
        // onShow ignores its index. onHide calls ViewTracker's vibrateIfAllowed for every index.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int index) {

            }

            @Override
            public void onHide(int index) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
    }

    public final void initViews3() {}
    private void onTitleBarClick(View itemView, int action, String title) {
        // Both action 1 and action 2 finish the activity. Any other action does nothing.
        if (action == 2 || action == 1) {
            finish();
        }
    }

    @Override
    public void initData() {
        titleBar.setListener((itemView, action, title) -> {
            onTitleBarClick(itemView,action,title);
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
