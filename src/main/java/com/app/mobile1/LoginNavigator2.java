/*
 * Sends the user to the login and registration screen by router path, passing the calling activity
 * and request code 3000.
 */
package com.app.mobile1;

import android.app.Activity;

/**
 * 登录页导航工具类
 */
public class LoginNavigator2 {

    /**
     * 跳转到登录注册页面
     * @param activity 当前Activity，用于 startActivityForResult
     */
    public static void navigateToLogin(Activity activity) {
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }

}
