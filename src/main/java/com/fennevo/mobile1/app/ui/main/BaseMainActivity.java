/*
 * Base for the main screens. It handles the app logout event by opening login once per session
 * flag. Back uses a two-press exit that a visible refreshable fragment can consume. On resume, new
 * intent and window focus it asks the refresh manager to schedule again when it was not recently
 * active. Subclasses get empty initData, initViews and onViewClick and extend bindEvents, which
 * carries @CallSuper.
 */
package com.fennevo.mobile1.app.ui.main;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.app.mobile1.AppContext;
import com.app.mobile1.CollectionUtils;
import com.app.mobile1.GsonUtil2;
import com.app.mobile1.HuaweiTrackIdReader;
import com.app.mobile1.LoginNavigator;
import com.app.mobile1.MethodOrder;
import com.app.mobile1.PermissionGate;
import com.app.mobile1.PermissionPrompt;
import com.app.mobile1.PermissionUtil;
import com.app.mobile1.RefreshManager;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ScreenManager;
import com.app.mobile1.SupportApi2;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.UserSession;
import com.app.mobile1.BaseFragment6;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.R;
import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.common.base.LifecycleHandler;

import java.util.List;
import java.util.Map;

public abstract class BaseMainActivity extends BaseActivity {

    /**
     * Counts checkDialog calls that pass its gates. Calls one to four raise it from 0 to 4, and
     * the fifth sees 4 > 3, resets it to 0 and may open the overlay settings.
     */
    public int checkCount = 0;
    /**
     * Moves only when more than 1000 ms have passed since the stored value, so resumes under a
     * second apart keep the earlier time.
     */
    public long lastResumeTime;
    /**
     * Carries the delayed process exit posted by onKeyDown.
     */
    public Handler handler = new LifecycleHandler(this);

    public long lastBackPressTime = 0;

    public final boolean shouldSkipCheck() {
        return true;
    }

    /**
     * Schedules the next refresh only when the manager reports no recent activity; errors are
     * printed and ignored.
     */
    public void refreshFloatingState() {
        try {
            if (!RefreshManager.getInstance(this).isRecentlyActive()) {
                RefreshManager.getInstance(this).scheduleNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a track-id JSON string from the root path. When it is non-empty, the string is parsed
     * into a map and its channel entry is reported. Parse and report errors are printed and
     * ignored.
     */
    public void handlePushIntent() {
        try {
            String trackIdData = HuaweiTrackIdReader.queryTrackId(ResourceUtils.getRootPath(), (Application) AppContext.getContext());
            if (!TextUtils.isEmpty(trackIdData)) {
                Map map = GsonUtil2.jsonToMap(trackIdData);
                String channel = (String) map.get("channel");
                String callback = (String) map.get("callback");
                String taskid = (String) map.get("taskid");
                new SupportApi2().reportAgentAccess(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onAfterInit() {
    }

    /**
     * The first logout event while the session flag is false sets the flag, shows the message,
     * opens login and posts the sub event. Later events only clear session data until the flag is
     * reset elsewhere.
     */
    @Override
    @CallSuper
    public void bindEvents() {

        //注册登录逻辑
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                UserSession.setUserInfo(null);
                UserSession.clearUserData();
                if (!UserSession.getFlag()) {
                    UserSession.setFlag(true);
                    showLongToast(msg);
                    LoginNavigator.navigateToLogin(BaseMainActivity.this);
                    LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).post("");
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    @MethodOrder(1204)
    public void checkDialog() {
        if (shouldSkipCheck()) return;
        if (!PermissionPrompt.shouldRequestPermission()) return;
        if (!PermissionGate.isRequired()) return;
        if (checkCount > 3) {
            checkCount = 0;
            // VERSION.SDK is the API level as a string; parseInt turns, say, "26" into 26 for the
            // check against 23, the level where canDrawOverlays exists.
            String versionSdk = android.os.Build.VERSION.SDK;
            if (!ScreenManager.isFloatingWindowEnabled(this) && Integer.parseInt(versionSdk) >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // Opens overlay settings with request code 2005, only when floating windows
                    // are off and overlay drawing is not yet allowed.
                    startActivityForResult(intent, 2005);
                }
            }
        } else {
            checkCount++;
        }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupActivity(@Nullable Bundle bundle) {
        super.setupActivity(bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key-down is consumed here. A first press shows a hint and stores the time. A
        // second press within 2000 ms updates the refresh manager, finishes and ends the process
        // 1500 ms later. Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms only show the
        // hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            if (!CollectionUtils.isEmpty(list)) {
                Fragment fragment = null;
                for (int i = 0; i < list.size(); i++) {
                    fragment = list.get(i);
                    // A visible BaseFragment6 that reports isRefreshable consumes back, with no
                    // toast or exit.
                    if (fragment instanceof BaseFragment6) {
                        if (((BaseFragment6) fragment).isRefreshable() && !fragment.isHidden()) {
                            return true;
                        }
                    }
                }
            }
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                showLongToast(getString(R.string.f));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                RefreshManager.getInstance(this).refreshByElapsed();
                finish();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            System.exit(0);
                        } catch (Exception e) {
                        }
                    }
                }, 1500);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshFloatingState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 1204 are passed on to PermissionUtil with this activity.
        if (requestCode == 1204) {
            PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TouchOutsideHelper.clearViews();
        final long curTime = System.currentTimeMillis();
        if (curTime - lastResumeTime > 1000) {
            lastResumeTime = curTime;
        }
        refreshFloatingState();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only gaining focus triggers the refresh check; losing focus does nothing here.
        if (hasFocus) {
            try {
                refreshFloatingState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
