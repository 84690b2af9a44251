/*
 * Watches the app's skin list and switches to the cup skin that matches the current theme mode, or
 * clears that skin when the list no longer offers it. observeSkins ties the observation to a
 * lifecycle owner. Each result goes to applySkinFromResult, which picks day and night variants by
 * display name and calls AppConfig to switch the skin and set the theme mode.
 */
package com.app.mobile1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * 皮肤管理器，用于管理APP皮肤切换
 */
public class SkinManager {
    
    /**
     * 饿汉式单例
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, so both getInstance methods return
         * this one object.
         */
        public static final SkinManager INSTANCE = new SkinManager();
        
        public static SkinManager getInstance() {
            return INSTANCE;
        }
    }
    
    public static SkinManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public final boolean enabled;

    public SkinManager() {
        enabled = true;
    }

    /**
     * 监听皮肤列表，自动应用欧洲杯皮肤
     */
    public void observeSkins(LifecycleOwner lifecycleOwner) {
        // The observation stops with the owner's lifecycle; calling this again with another owner
        // adds another observer.
        AppConfig.getInstance().getSkinListLive().observe(lifecycleOwner, result -> applySkinFromResult(result));
    }

    private void applySkinFromResult(Resource result) {
        Log.i("skinManager", "getSkinList: ");
        try {
            if (!result.isSuccessed()) {
                return;
            }
            List<SkinInfo> data = (List<SkinInfo>) result.getData();
            SkinInfo dayEuroCup = null;
            SkinInfo nightEuroCup = null;
            // Names must contain the cup marker. Those that also contain the night marker become
            // the night variant and the rest the day variant; a later match replaces an earlier
            // one.
            for (SkinInfo skinInfo : data) {
                if (skinInfo.showName == null || !skinInfo.showName.contains("欧洲杯")) {
                    continue;
                }
                if (skinInfo.showName.contains("黑夜")) {
                    nightEuroCup = skinInfo;
                } else {
                    dayEuroCup = skinInfo;
                }
            }
            // Nothing switches unless a day variant exists and the user has not rejected the skin.
            // In SYSTEM mode, a night system with no night variant leaves the current skin
            // unchanged.
            if (dayEuroCup != null && !AppConfig.getInstance().isRejectEuroCup()) {
                switch (AppConfig.getInstance().getThemeMode()) {
                    case NIGHT:
                        AppConfig.getInstance().switchSkin(nightEuroCup, false);
                        AppConfig.getInstance().setThemeMode(ThemeMode.NIGHT);
                        break;
                    case SYSTEM:
                        if (isSystemInNightMode()) {
                            if (nightEuroCup == null) {
                                break;
                            }
                            AppConfig.getInstance().switchSkin(nightEuroCup, false);
                            AppConfig.getInstance().setThemeMode(ThemeMode.NIGHT);
                        } else {
                            AppConfig.getInstance().switchSkin(dayEuroCup, false);
                            AppConfig.getInstance().setThemeMode(ThemeMode.DAY);
                        }
                        break;
                    case DAY:
                    default:
                        AppConfig.getInstance().switchSkin(dayEuroCup, false);
                        AppConfig.getInstance().setThemeMode(ThemeMode.DAY);
                        break;
                }
            } else if (dayEuroCup == null && isEuropeanCupSkinSelected()) {
                AppConfig.getInstance().clearSkin();
            }
        } catch (Exception e) {
            // Any exception, including a failed cast of the result data, is logged and the result
            // is dropped.
            Log.e("skinManager", "getSkinList: ", e);
        }
    }

    /**
     * 是否选中欧洲杯
     */
    public boolean isEuropeanCupSkinSelected() {
        SkinInfo currentSkin = AppConfig.getInstance().getCurrentSkin();
        if (currentSkin == null) {
            return false;
        }
        return currentSkin.showName != null && currentSkin.showName.contains("欧洲杯");
    }

    /**
     * 检查系统是否处于黑夜模式
     */
    public final boolean isSystemInNightMode() {
        // Masks uiMode to the night bits and compares them with UI_MODE_NIGHT_YES, so an undefined
        // night mode counts as day.
        int nightModeFlags = ResourceUtils.getContext().getResources()
                .getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }
}
