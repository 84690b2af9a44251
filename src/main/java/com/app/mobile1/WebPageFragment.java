/*
 * Web page fragment with the progress bar disabled. It posts page titles to this activity's
 * LiveEventBus observers, sets a bottom margin on the menu view, and either goes back in WebView
 * history or finishes the activity.
 */
package com.app.mobile1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class WebPageFragment extends WebPageFragment2 {


    @Override
    public void updateTitle(String title) {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            // The key includes the activity's hashCode, so only observers of that same key receive
            // the title.
            LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + activity.hashCode(), String.class).post(title);

        }
    }

    @Override
    public boolean isProgressEnabled() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // Any exception, such as a missing el_menu view, is printed, and setup continues.
        try {
            View elMenu = getPlaceholderView().findViewById(IdRes3.el_menu);
            ViewGroup.LayoutParams params = elMenu.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).bottomMargin = (int) ResourceUtils.getDimension(DimenIds2.dp_37);
                elMenu.setLayoutParams(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes back while the WebView has history; otherwise, it finishes the activity.
     */
    public void goBackOrFinish() {
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }


}
