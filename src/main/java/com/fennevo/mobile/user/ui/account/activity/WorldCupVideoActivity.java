/*
 * Displays the text content of one system message. start packs the message into the "info" extra,
 * and bindEvents reads it back and fills the content view, leaving it blank when the extra is
 * missing. bindEvents uses titleText, so it must run after initViews has bound it. Title bar
 * action 2 closes the screen.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.MySystemMessageInfo;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ViewIds6;

public class WorldCupVideoActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public TextView titleText;
    public MySystemMessageInfo message;

    public static void start(Activity activity, MySystemMessageInfo message) {
        Intent intent = new Intent();
        intent.setClass(activity, WorldCupVideoActivity.class);
        // Stored as a Serializable extra; bindEvents reads it back with getSerializableExtra under
        // the same "info" key.
        intent.putExtra("info", message);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds6.title_bar);
        titleText = findViewById(ViewIds6.tv_content);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_system_message_detail;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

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
    public void bindEvents() {
        message = (MySystemMessageInfo) getIntent().getSerializableExtra("info");
        if (message != null) {
            titleText.setText(message.getContent());
        }
    }

    @Override
    public void onViewClick(View v) {

    }
}
