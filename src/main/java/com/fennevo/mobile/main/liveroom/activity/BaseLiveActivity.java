/*
 * Base for live-room screens: it works out the LiveParams a room is opened with and relaunches the
 * room instead of reusing the current instance. onBeforeCreate resolves parameters through
 * resolveParams, and after a state restore (outside debug mode) it finishes and restarts through
 * LiveNavigator. onNewIntent does the same for a new launch, but ignores relaunches that come
 * within 1300 ms of the last one. The static lastLaunchTime is shared by every instance and drives
 * that debounce.
 */
package com.fennevo.mobile.main.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.app.mobile1.BundleUtil;
import com.app.mobile1.CastManager;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.LiveNavigator;
import com.app.mobile1.LiveNotificationManager;
import com.app.mobile1.LiveRoomDataProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseLiveActivity extends BaseRefreshActivity {
    public LiveParams params;
    public LiveRoomParams roomParams;

    /**
     * Static, so one value is shared across all live activities; it is written on first creation
     * and on each accepted relaunch.
     */
    public static long lastLaunchTime;

    public boolean relaunched;
    public long startTimeMillis;

    /**
     * activity hashCode 与 LiveRoomDataProvider弱引用的映射集合
     */
    public static Map<Integer, WeakReference<LiveRoomDataProvider>> activityRefs = new HashMap<>();

    public int activityHash;

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        activityHash = hashCode();
        params = resolveParams(getIntent());
        // An empty tab name falls back to the chat tab, so later code always sees a non-empty
        // value.
        if(TextUtils.isEmpty(params.getTabName())){
            params.setTabName("聊天");
        }
        // Restored instances are not rebuilt in place: the screen closes and the room opens anew
        // with full screen turned off. Both branches return false.
        if (savedInstanceState != null && !BaseActivity.debugEnabled) {
            // 从保存状态恢复时, 结束当前页面并重新打开直播间
            finish();
            params.setOpenFullScreen(false);
            LiveNavigator.start(this, params);
            return false;
        }
        lastLaunchTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public int getStatusBarBackColor() {
        return ColorRes4.black;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * 解析启动参数
     */
    public final LiveParams resolveParams(Intent intent) {
        // Lookup order is the intent extra, then the params held by LiveNotificationManager, then
        // an empty LiveParams, so the result is never null.
        LiveParams liveParams = BundleUtil.getExtra(intent, LiveParams.class);
        if (liveParams == null) {
            liveParams = LiveNotificationManager.getInstance().getLiveParams();
            if (liveParams == null) {
                liveParams = new LiveParams();
            }
        }
        return liveParams;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry a "params" extra trigger a relaunch.
        if (intent == null | !intent.hasExtra("params")) {
            return;
        }

        LiveParams params = resolveParams(intent);

        long current = System.currentTimeMillis();
        // 短时间内重复打开时忽略
        if (current > lastLaunchTime && current - lastLaunchTime < 1300) {
            return;
        }
        lastLaunchTime = current;
        // Casting is disabled and this instance finishes before the new room starts, so two rooms
        // are never active together.
        relaunched = true;
        CastManager.getInstance().setEnabled(false);
        finish();
        LiveNavigator.start(this, params);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Updated on every onStart, not only the first, so it marks the latest time the screen
        // became visible.
        startTimeMillis = System.currentTimeMillis();
    }
}
