package com.app.mobile1;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.home.bean.LaunchImg;

/**
 * State of the splash screen: the launch image, when one is configured, and the countdown that
 * shows while it is on screen. The countdown posts the seconds left, down to 0.
 */
public class SplashViewModel extends BaseViewModel {

    public static final int COUNTDOWN_SECONDS = 3;

    public StatefulLiveData<Long> countdownLiveData = new StatefulLiveData<>();
    public StatefulLiveData<LaunchImg> launchImageLiveData = new StatefulLiveData<>();
    public CountDownTimer countDownTimer;

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The app has no launch-image source, so no ad is configured and the splash goes straight on.
     */
    public void loadConfig() {
    }

    public boolean shouldShowAd() {
        return launchImageLiveData.getValidValue() != null;
    }

    public boolean needsUpdate() {
        return shouldShowAd() && countDownTimer == null;
    }

    /**
     * The guide shows until the splash records SP_APP_GUIDE.
     */
    public boolean shouldShowGuide() {
        return !PreferenceStore.getBoolean("SP_APP_GUIDE");
    }

    public boolean isCountdownFinished() {
        Long left = countdownLiveData.getValidValue();
        return left != null && left <= 0;
    }

    public void showAdScreen() {
        countdownLiveData.setItem((long) COUNTDOWN_SECONDS);
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownLiveData.setItem((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                countdownLiveData.setItem(0L);
            }
        }.start();
    }

    /**
     * True when the package manager no longer knows this app, as while it is being removed.
     */
    public boolean checkInstallState(Application application) {
        try {
            application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Verbose logging follows whether the app is a debuggable build.
     */
    public boolean resolveEnvFlag(Application application) {
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
