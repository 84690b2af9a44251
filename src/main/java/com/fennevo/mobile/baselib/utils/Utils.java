package com.fennevo.mobile.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.fennevo.mobile.common.baseapp.BaseApplication;

/**
 * The running application, and what a closing screen leaves behind.
 */
public class Utils {

    public static Application getApp() {
        return BaseApplication.getInstance();
    }

    /**
     * Lets go of the soft keyboard that the closing activity still holds.
     */
    public static void release(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public interface Callback<T> {
        void onCall(T obj);
    }
}
