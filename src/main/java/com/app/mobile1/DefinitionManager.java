package com.app.mobile1;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fennevo.mobile.common.data.bean.LiveVideo;

/**
 * The live room's definition lock: a logged-out viewer is asked to log in for "原画质", and once
 * logged in the stream is switched to it through the definition change listener (from 0). No tip
 * is shown after the live has ended.
 */
public class DefinitionManager {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public LiveVideo.OnDefinitionChangeListener changeListener;
    public boolean loggedIn = UserSession.isLogin();
    public boolean live = true;
    public Dialog loginTip;

    public DefinitionManager(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener listener) {
        this.changeListener = listener;
    }

    public void setLiveStatus(boolean live) {
        this.live = live;
        if (!live) {
            dismissDialogs();
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        if (loggedIn) {
            dismissDialogs();
            if (live && changeListener != null) {
                changeListener.onChange(LiveVideo.Definition.ORIGIN, 0);
            }
        }
    }

    public void showLoginTip() {
        if (loggedIn || !live || activity.isFinishing() || (loginTip != null && loginTip.isShowing())) {
            return;
        }
        if (loginTip == null) {
            loginTip = createLoginTip();
        }
        loginTip.show();
    }

    /** The tip belongs to the stream as it plays: a state change of the player closes it. */
    public void onPlayerStateChanged() {
        if (!live) {
            dismissDialogs();
        }
    }

    public void dismissDialogs() {
        if (loginTip != null && loginTip.isShowing()) {
            loginTip.dismiss();
        }
    }

    public void release() {
        dismissDialogs();
        loginTip = null;
        changeListener = null;
    }

    public Dialog createLoginTip() {
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(activity);
        message.setText("登录后观看原画质");
        content.addView(message);
        TextView loginButton = new TextView(activity);
        loginButton.setText("登录");
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setPadding(0, padding, 0, 0);
        loginButton.setOnClickListener(v -> {
            dismissDialogs();
            LoginNavigator.navigateToLogin(activity);
        });
        content.addView(loginButton);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        return dialog;
    }
}
