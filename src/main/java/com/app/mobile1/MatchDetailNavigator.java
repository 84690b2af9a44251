/*
 * Opens the match detail screen by routing to a fixed path with the params attached as a
 * serializable extra; a null activity or null params does nothing.
 */
package com.app.mobile1;

import android.app.Activity;

import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;

public class MatchDetailNavigator {
    public static void openMatchDetail(Activity activity, MatchLibDetailParams params) {
        if (activity == null || params == null) {
            return;
        }
        ArouterHelper.getInstance().build("/SCORE/SFootBSPsActivity").withSerializable("params", params).navigation(activity);
    }
}
