/*
 * Shows a web page in its own activity. start passes the wall URL and two more strings as extras,
 * and parseIntent turns the URL into an argument bundle. initViews then attaches a WebViewFragment
 * built from that bundle to the web container. The back button closes the activity, and setTitle
 * lets callers change the header text.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.app.mobile1.LayoutRes3;
import com.app.mobile1.IdRes4;
import com.app.mobile1.WebViewFragment;
import com.fennevo.mobile.common.base.SystemBarActivity;

public class AccSetBrActivity extends SystemBarActivity {
    
    public WebViewFragment webFragment;
    public Bundle arguments;
    public ImageView backButton;
    public TextView titleView;

    public static void start(Activity activity, String wallUrl, String amount, String recharge) {
        Intent intent = new Intent(activity, AccSetBrActivity.class);
        intent.putExtra("wallUrl", wallUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("recharge", recharge);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // backButton is looked up in initViews, so the listener is attached only if that lookup
        // has already found the view.
        if (this.backButton != null) {
            this.backButton.setOnClickListener(v -> onBackClick(v));
        }
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        // If there is no launching intent, the activity closes and arguments stays null.
        if (intent == null) {
            finish();
            return;
        }
        String wallUrl = intent.getStringExtra("wallUrl");
        this.arguments = new Bundle();
        this.arguments.putString("KEY_WEB_URL", wallUrl);
        // The fragment is given an empty title here, so the header text comes only from setTitle
        // or the layout.
        this.arguments.putString("KEY_WEB_TITLE", "");
        this.arguments.putInt("KEY_WEB_JS_TYPE", 206);
    }

    @Override
    public void initViews() {
        this.backButton = (ImageView) findView(IdRes4.ivBack);
        this.titleView = (TextView) findView(IdRes4.tvTitle);

        // The fragment reads the bundle that parseIntent built, so parseIntent must run first. Any
        // exception while adding the fragment is printed, and the screen is left without the web
        // page.
        try {
            this.webFragment = new WebViewFragment();
            this.webFragment.setArguments(this.arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(IdRes4.webContainer, this.webFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activityAccSetBr;
    }

    @Override
    public void bindEvents() {
    }

    private void onBackClick(View v) {
        finish();
    }

    public void setTitle(String title) {
        // Does nothing until initViews has found the title view.
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }
}
