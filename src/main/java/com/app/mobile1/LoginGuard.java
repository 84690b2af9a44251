package com.app.mobile1;

import android.app.Activity;

/**
 * Lets an action through only for a logged-in user; otherwise opens the login page over the top
 * activity.
 */
public final class LoginGuard {
    public static final LoginGuard INSTANCE = new LoginGuard();

    public boolean checkLogin() {
        if (UserSession.isLogin()) {
            return true;
        }
        Activity top = ActivityStack2.getTopActivity();
        if (top != null) {
            LoginNavigator.navigateToLogin(top);
        }
        return false;
    }
}
