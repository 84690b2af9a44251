/*
 * Keeps the signed-in user's session in static state backed by two preference stores: the whole
 * UserInfo as JSON in SharedPrefsUtils, and single fields such as token, invite URL, area code and
 * phone in PreferenceStore. getUserInfo lazily loads and caches the user from that JSON, and
 * isLogin, isNewUser and getImToken all go through it, so being logged in means only that a
 * parsable UserInfo exists. setUserInfo writes the cache and both stores, clearUserData empties
 * them, and the IM token is kept in ImSession.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.fennevo.mobile.baselib.data.UserAnchor;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;

public class UserSession {
    /**
     * Cache shared by all static methods; null means no user or not yet loaded, and getUserInfo
     * retries loading on each call while it stays null.
     */
    public static UserInfo userInfo;
    /**
     * Held only in memory: it starts false in each process, is never persisted, and clearUserData
     * does not reset it.
     */
    public static boolean flag = false;

    public static String getAreaCode() {
        String value = PreferenceStore.getString("SP_COMMON_AREA_CODE");
        // A missing or empty stored code falls back to "86".
        return TextUtils.isEmpty(value) ? "86" : value;
    }

    public static String getInviteUrl() {
        return PreferenceStore.getString("SP_COMMON_INVITE_URL");
    }

    public static String getPhoneNum() {
        return PreferenceStore.getString("SP_COMMON_PHONE_NUM");
    }

    public static String getTk() {
        return PreferenceStore.getString("SP_COMMON_TK");
    }

    public static String getImToken() {
        if (isLogin()) {
            // The token comes from ImSession, not preferences; when no user is loaded the result
            // is an empty string.
            return ImSession.getInstance().getToken();
        }
        return "";
    }

    public static long getUserId() {
        // Reads the cached field directly without triggering the lazy load, so it returns 0 until
        // getUserInfo or setUserInfo has filled the cache, and also when the uid is null.
        return (userInfo == null || userInfo.getUid() == null) ? 0L : userInfo.getUid().longValue();
    }

    public static UserAnchor getUserAnchor() {
        return PreferenceStore.getParcelable("SP_COMMON_USER_ANCHOR", UserAnchor.class);
    }

    @Nullable
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            String userInfoStr = SharedPrefsUtils.getString("SP_COMMON_USER_INFO", "");

            try {
                if (!TextUtils.isEmpty(userInfoStr)) {
                    userInfo = new Gson().fromJson(userInfoStr, UserInfo.class);
                }
            } catch (Exception ex) {
                // A parse failure is only logged; the cache stays null, so callers see no user and
                // the next call tries again.
                ex.printStackTrace();
            }
        }

        return userInfo;
    }

    public static UserWealth getUserWealth() {
        return PreferenceStore.getParcelable("SP_COMMON_USER_WEALTH", UserWealth.class);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static boolean getFlag()
    {
        return flag;
    }

    public static boolean isNewUser() {
        // True only when the stored value equals 1; the second getUserInfo call returns the cached
        // object loaded by the first.
        return getUserInfo() != null && 1 == getUserInfo().getIsNewUser();
    }

    public static void clearUserData() {
        userInfo = null;
        // Removes the cached JSON and the per-field keys; the phone number and user anchor keys
        // are not among them and stay stored.
        SharedPrefsUtils.remove("SP_COMMON_USER_INFO");
        PreferenceStore.remove("SP_COMMON_USER_ID");
        PreferenceStore.remove("SP_COMMON_USERNAME");
        PreferenceStore.remove("SP_COMMON_TOKEN");
        PreferenceStore.remove("SP_COMMON_TK");
        PreferenceStore.remove("SP_COMMON_INVITE_URL");
        PreferenceStore.remove("SP_COMMON_AVATAR_URL");
        PreferenceStore.remove("SP_COMMON_USER_WEALTH");
        PreferenceStore.remove("SP_COMMON_AREA_CODE");
        PreferenceStore.remove("SP_ShowRecharge");

        // Empties the IM token so that getImToken and ImSession no longer return the old one.
        ImSession.getInstance().setToken("");
    }

    public static void setInviteUrl(String url) {
        // An empty or null URL removes the key rather than storing an empty string; setPhoneNum
        // and setTk follow the same rule.
        if (TextUtils.isEmpty(url)) {
            PreferenceStore.remove("SP_COMMON_INVITE_URL");
        } else {
            PreferenceStore.putString("SP_COMMON_INVITE_URL", url);
        }

    }

    public static void setPhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            PreferenceStore.remove("SP_COMMON_PHONE_NUM");
        } else {
            PreferenceStore.putString("SP_COMMON_PHONE_NUM", phoneNum);
        }

    }
    public static void setFlag(boolean is)
    {
        flag=is;
    }
    public static void setTk(String tk) {
        if (TextUtils.isEmpty(tk))
        {
            PreferenceStore.remove("SP_COMMON_TK");
        }
        else
        {
            PreferenceStore.putString("SP_COMMON_TK", tk);
        }
    }

    public static void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
        }

        // The token is forwarded to ImSession whether or not it is empty, and it is not written to
        // preferences here.
        ImSession.getInstance().setToken(token);
    }

    public static void setUserAnchor(UserAnchor anchor) {
        if (anchor == null) {
            PreferenceStore.remove("SP_COMMON_USER_ANCHOR");
        } else {
            // A null anchor removes the stored key; setUserWealth below works the same way.
            PreferenceStore.putParcelable("SP_COMMON_USER_ANCHOR", anchor);
        }

    }

    public static void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            // A null argument is ignored and leaves the current session as it is; clearUserData is
            // the path that empties it.
            return;
        }

        UserSession.userInfo = userInfo;
        SharedPrefsUtils.putValue("SP_COMMON_USER_INFO", new Gson().toJson(userInfo));
        // The uid and username are also kept as separate keys alongside the JSON.
        PreferenceStore.putLong("SP_COMMON_USER_ID", userInfo.getUid());
        PreferenceStore.putString("SP_COMMON_USERNAME", userInfo.getUserName());
        // Optional fields are written only when non-empty, so a value stored earlier stays in
        // place when the new UserInfo lacks it.
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            setToken(userInfo.getToken());
        }

        if (!TextUtils.isEmpty(userInfo.getTk())) {
            PreferenceStore.putString("SP_COMMON_TK", userInfo.getTk());
        }

        if (!TextUtils.isEmpty(userInfo.getInviteUrl())) {
            PreferenceStore.putString("SP_COMMON_INVITE_URL", userInfo.getInviteUrl());
        }

        if (!TextUtils.isEmpty(userInfo.getImg())) {
            PreferenceStore.putString("SP_COMMON_AVATAR_URL", userInfo.getImg());
        }

        if (!TextUtils.isEmpty(userInfo.getAreaNo())) {
            PreferenceStore.putString("SP_COMMON_AREA_CODE", userInfo.getAreaNo());
        }

        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            PreferenceStore.putString("SP_COMMON_PHONE_NUM", userInfo.getMobile());
        }

    }

    public static void setUserWealth(UserWealth userWealth) {
        if (userWealth == null) {
            PreferenceStore.remove("SP_COMMON_USER_WEALTH");
        } else {
            PreferenceStore.putParcelable("SP_COMMON_USER_WEALTH", userWealth);
        }

    }
}
