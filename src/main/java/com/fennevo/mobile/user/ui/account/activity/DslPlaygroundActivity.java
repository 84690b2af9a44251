/*
 * Displays one system message passed as the "info" parcelable extra, showing its title, creation
 * time and content in three text views, and title bar action 2 closes the screen.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.SystemMessagerBean;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ViewIds6;

public class DslPlaygroundActivity extends SystemBarActivity {
    public CommonTitleBar titleBar;
    public TextView titleView;
    public TextView timeView;
    public TextView contentView;

    public SystemMessagerBean message;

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
    }
    @Override
    public int getLayoutId() {
        return LayoutRes3.jan;
    }

    @Override
    public void bindEvents() {
        // Without the extra the three text views keep their layout content and the message field
        // stays null.
        message = getIntent().getParcelableExtra("info");
        if (message != null) {
            titleView.setText(message.getTitle());
            timeView.setText(message.getCreateTs());
            contentView.setText(message.getContent());
        }
    }
    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds6.cs);
        titleView = findViewById(ViewIds6.gm);
        timeView = findViewById(ViewIds6.dee);
        contentView = findViewById(ViewIds6.hc);
    }

    @Override
    public void onViewClick(View v) {
    }
}
