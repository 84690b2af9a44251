/*
 * Displays one of two fixed title and content text pairs, chosen by the int "type" extra that
 * launch writes and bindEvents reads. Type 0 shows the server pair, and any other value shows the
 * scree pair. bindEvents relies on initViews having already found the title bar and content view.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ViewIds6;

public class StreamAnalyticsActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public TextView contentView;

    /**
     * Read from the intent in bindEvents. A missing extra gives 0.
     */
    public int type;

    /**
     * Passes the type as an int extra under "type", the key bindEvents reads back.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, StreamAnalyticsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Title bar action 2 closes the screen.
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_stream_analytics;
    }

    @Override
    public void bindEvents() {
        // For example, type 1 or -1 both take the else branch and show the scree texts.
        type = getIntent().getIntExtra("type", 0);
        TextView textView = titleBar.getCenterTextView();
        if (type == 0) {
            if (textView != null) {
                // Only the title update is wrapped: an exception there is printed, and the content
                // text is still set afterwards.
                try {
                    textView.setText(getResources().getString(StringRes2.user_login_pass_server_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            contentView.setText(getResources().getString(StringRes2.user_login_pass_server_content));
        } else {
            if (textView != null) {
                try {
                    textView.setText(getResources().getString(StringRes2.user_login_pass_scree_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            contentView.setText(getResources().getString(StringRes2.user_login_pass_scree_content));
        }
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds6.title_bar);
        contentView = findViewById(ViewIds6.tv_content);
    }

    @Override
    public void onViewClick(View v) {

    }
}
