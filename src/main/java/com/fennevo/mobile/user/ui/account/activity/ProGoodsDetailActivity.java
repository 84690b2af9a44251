/*
 * Shows a single switch row, pre-checked, under a title bar whose action code 2 closes the screen.
 * initViews must bind both views before initData uses them. Toggling the switch calls
 * onSwitchChanged, whose body is empty.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ViewIds6;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.SuperTextView;

public class ProGoodsDetailActivity extends SystemBarActivity {

    public SuperTextView switchItem;
    public CommonTitleBar titleBar;

    @Override
    public void initData() {

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        // The checked state is set before the listener is attached, so this initial change cannot
        // reach onSwitchChanged.
        switchItem.setSwitchIsChecked(true);
        switchItem.setSwitchCheckedChangeListener((compoundButton, aBoolean) -> onSwitchChanged(compoundButton, aBoolean));

    }

    public static void onSwitchChanged(CompoundButton compoundButton, boolean aBoolean) {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_set_goods_detail;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        switchItem = (SuperTextView) findViewById(ViewIds6.setting_commit);
        titleBar = (CommonTitleBar) findViewById(ViewIds6.app_title_bar);
    }

    @Override
    public void onViewClick(View v) {

    }
}
