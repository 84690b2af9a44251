/*
 * Static helpers around the Umeng analytics SDK. preInitUmeng and initUmeng configure the SDK with
 * a channel from getChannel and an environment label picked by the same BuildEnv branch order. The
 * report methods each build a parameter map and send it through MobclickAgent.onEventObject under
 * a fixed event name: eventClick, eventPage or register. When UserSession holds a user, most
 * events also carry a user_uid entry.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.UMConfigureImpl;

import java.util.HashMap;
import java.util.Map;

public class UmengUtil {

    public static void reportClick(Context context,String pgId, String matchId, int sportType,String clickfunc_id, String clickFuncName) {
        Map<String, Object> params = new HashMap<>();
        // pgId takes priority over matchId, and both count as missing when empty or "0". Example:
        // pgId "0", matchId "12", sportType 1 gives match_id "12,sportType:1".
        if((!TextUtils.isEmpty(pgId)) && (!pgId.equals("0"))) {
            String key = "pg_id";
            String value = pgId;
            params.put(key, value);
        } else if((!TextUtils.isEmpty(matchId)) && (!matchId.equals("0"))) {
            String key = "match_id";
            String value = "" + matchId + "," + "sportType:" + sportType;
            params.put(key, value);
        }

        String key = "clickfunc_id";
        String value = clickfunc_id;
        // The click function ID and name are always sent, even when neither page nor match ID was
        // given.
        params.put(key, value);

        key = "clickfunc_name";
        value = clickFuncName;
        params.put(key, value);

        UserInfo userInfo = UserSession.getUserInfo();
        // Adds the user ID only when a session user exists; anonymous clicks are still reported.
        if(userInfo != null) {
            key = "user_uid";
            value = "用户id" + ":" + userInfo.getUid();
            params.put(key, value);
        }

        key = "eventClick";
        MobclickAgent.onEventObject(context, key, params);
    }

    public static void reportClickStatus(Context context,String clickfunc_id, String clickFuncName,String status,int code){
        Map<String, Object> params = new HashMap<>();
        String key = "clickfunc_id";
        String value = clickfunc_id;
        params.put(key, value);


        key = "clickfunc_name";
        value = clickFuncName;
        params.put(key, value);

        key = "status";
        // The status text and the code are joined, as in "fail:500", while msg below carries the
        // status text alone.
        value = status+":"+code;
        params.put(key, value);

        key = "msg";
        value = status;
        params.put(key, value);

        UserInfo userInfo = UserSession.getUserInfo();
        if(userInfo != null) {
            key = "user_uid";
            value = "用户id" + ":" + userInfo.getUid();
            params.put(key, value);
        }

        key = "eventClick";
        MobclickAgent.onEventObject(context, key, params);
    }

    public static void initUmeng() {
        // Policy consent is submitted as granted before the SDK is set up.
        UMConfigure.submitPolicyGrantResult(AppContext.getContext(), true);

        UMConfigureImpl.init(AppContext.getContext());
        // Used as the environment label only for release builds.
        String buildType = ResourceUtils.getChannelName();
        String channel = getChannel();
        Logger2.log("====UmengUtil init===="+channel);
        // Test is checked first, then beta, then release, and anything else falls back to "dev".
        if (BuildEnv.isTest()) {
            UMConfigure.init(AppContext.getContext(), channel,
                    "test", UMConfigure.DEVICE_TYPE_PHONE, "");
        } else if (BuildEnv.isBeta()) {
            UMConfigure.init(AppContext.getContext(), channel,
                    "beta", UMConfigure.DEVICE_TYPE_PHONE, "");
        } else if (BuildEnv.isRelease()) {
            UMConfigure.init(AppContext.getContext(), channel,
                    buildType, UMConfigure.DEVICE_TYPE_PHONE, "");
        } else {
            UMConfigure.init(AppContext.getContext(), channel,
                    "dev", UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        // SDK logging follows BuildEnv.isEnabled and is set only after init.
        enableLog(BuildEnv.isEnabled());

        // Page views are collected automatically, in addition to the manual eventPage reports.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 按参数开启或关闭友盟日志
     */
    public static void enableLog(boolean enabled) {
        UMConfigure.setLogEnabled(enabled);
    }

    public static void setProfileSignIn() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            Long uid = userInfo.getUid();
            // Sign-in is reported only when both a user and a uid exist; otherwise nothing is
            // sent.
            if (uid != null) {
                MobclickAgent.onProfileSignIn(String.valueOf(uid));
            }
        }
    }

    public static void setProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void reportPageView(Context context,String pgId, int sportType, String class_name) {
        // Only pages with a real pgId, or the login page, are reported; every other call returns
        // at once. class_name must be non-null because equals is called on it.
        if(((!TextUtils.isEmpty(pgId)) && (!pgId.equals("0"))) || (class_name.equals("login"))) {
        } else {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // An experts page whose ID is the signed-in user's own uid is not reported.
            if((class_name.equals("experts")) && (pgId.equals(userInfo.getUid().toString()))) {
                return;
            }
            if(!TextUtils.isEmpty(userInfo.getUid().toString()) && userInfo.getUid() != 0L) {
                params.put("user_uid", "用户id : " + userInfo.getUid());
            }
        }

        String pgName = "";
        String pgType = "";
        // An unknown class_name leaves pg_name and the ID prefix empty, but the event is still
        // sent.
        switch (class_name) {
            case "match":
                pgName = "比赛详情页";
                pgType = "比赛";
                break;
            case "information":
                pgName = "资讯详情页";
                pgType = "资讯";
                break;
            case "experts":
                pgName = "专家详情页";
                pgType = "专家";
                break;
            case "video":
                pgName = "视频详情页";
                pgType = "视频";
                break;
            case "material":
                pgName = "有料详情页";
                pgType = "有料";
                break;
            case "live":
                pgName = "直播详情页";
                pgType = "直播";
                break;
            case "login":
                pgName = "登录详情页";
                pgType = "登录";
                break;
            default:
                break;
        }

        params.put("pg_name", pgName);
        // For class "match", pgId "55" and sportType 2, pg_id becomes "比赛id :  55 ,sportType = 2"
        // after the next step.
        pgId = pgType + "id" + " : " + " " + pgId;
        // A sportType of -1 leaves pg_id without the suffix, yet sportType:-1 is still sent as its
        // own entry.
        if (sportType != -1) {
            pgId = pgId + " ,sportType = " + sportType;
        }
        params.put("pg_id", pgId);
        params.put("sportType", "sportType:" + sportType);

        String key = "eventPage";
        MobclickAgent.onEventObject(context, key, params);
    }

    public static void reportPageEntry(Context context,String pageName) {
        // Shares the eventPage name with reportPageView but sends only the page name and the
        // optional user ID.
        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            if(!TextUtils.isEmpty(userInfo.getUid().toString()) && userInfo.getUid() != 0L) {
                params.put("user_uid", "用户id : " + userInfo.getUid());
            }
        }

        params.put("pg_name", pageName);

        String key = "eventPage";
        MobclickAgent.onEventObject(context, key, params);
    }

    public static void reportRegister(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", "app");
        // The ID comes from UserSession.getUserId and not from a UserInfo object, so no null check
        // is involved.
        params.put("uid", String.valueOf(UserSession.getUserId()));//用户账号

        String key = "register";
        MobclickAgent.onEventObject(context, key, params);
    }

    public static String getChannel() {
        String channel = WordsCache.lookupWord("sf");
        // Release builds read the channel from a different WordsCache key than all other builds.
        if(BuildEnv.isRelease())
            channel = WordsCache.lookupWord("se");

        return channel;
    }

    public static void preInitUmeng() {
        String channel = getChannel();
        Logger2.log("====UmengUtil preInit===="+channel);

        // Mirrors the environment choice in initUmeng, so both calls report the same label.
        if (BuildEnv.isTest()) {
            UMConfigure.preInit(AppContext.getContext(), channel,"test");
        } else if (BuildEnv.isBeta()) {
            UMConfigure.preInit(AppContext.getContext(), channel,"beta");
        } else if (BuildEnv.isRelease()) {
            String buildType = ResourceUtils.getChannelName();
            UMConfigure.preInit(AppContext.getContext(), channel,buildType);
        }else {
            UMConfigure.preInit(AppContext.getContext(), channel,"dev");
        }
    }
}
