/*
 * Runs a two-tab screen whose tabs are the children of a LinearLayout, with selection tracked only
 * through each child's selected flag. initViews selects tab 0, initData wires a click handler on
 * every tab, and title bar action 4 jumps to tab 1. Title actions 1 and 2 close the screen, and
 * applyStatusBar styles the system bars white with dark status bar icons.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.CommonViewPager;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.ViewIds6;

import java.util.ArrayList;
import java.util.List;

public class KillProcessActivity extends SystemBarActivity {


    /**
     * Marks the chosen tab selected and the other one unselected.
     */
    public final void selectTab(int position) {
        tabLayout.getChildAt(position).setSelected(true);

        // Math.abs(position - 1) maps 0 to 1 and 1 to 0, which works only with exactly two tabs; a
        // position of 2 would again yield 1.
        int other = Math.abs(position - 1);
        tabLayout.getChildAt(other).setSelected(false);
    }

    /**
     * 视图组件
     */
    public CommonTitleBar titleBar;
    public CommonViewPager viewPager;
    public final List<Fragment> fragments = new ArrayList<>();
    public LinearLayout tabLayout;

    @Override
    public void initData() {


        titleBar.setListener(
                new CommonTitleBar.OnTitleBarListener() {
                    @Override
                    public void onClicked(View titleBar, int action, String title) {
                        if (action == 2 ||
                                action == 1) {
                            finish();
                        } else if (action == 4) {
                            selectTab(1);
                        }
                    }
                });

        // 切换tab
        for (int i = 0; i < tabLayout.getChildCount(); ++i) {
            // Copies the loop index into a variable that never changes, because the lambda can
            // only capture effectively final locals.
            int finalI = i;
            tabLayout.getChildAt(i).setOnClickListener(v -> onTabClicked(finalI, v));
        }
    }


    @Override
    public void applyStatusBar() {
        // 指定状态栏颜色
        StatusBarStyler.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(ColorRes5.white)
                .navigationBarColor(ColorRes5.white).init();
    }

    /**
     * tab点击事件
     */
    private void onTabClicked(int tabIndex, View v) {

        selectTab(tabIndex);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.kill_process;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(ViewIds6.title_bar);
        viewPager = (CommonViewPager) findViewById(ViewIds6.view_pager);
        tabLayout = (LinearLayout) findViewById(ViewIds6.ll_tabs);

        // Runs once the tab layout has been found, so the first tab shows as selected before any
        // click.
        selectTab(0);
    }

}
