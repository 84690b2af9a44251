package com.app.mobile1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

/**
 * The application's context and resources, and the app's own details (name, version, channel).
 */
public class AppContext2 {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static Application getApp() {
        return AppContext.getApplication();
    }

    public static Application getApplication() {
        return AppContext.getApplication();
    }

    /**
     * The activity on top, or the application when there is none.
     */
    public static Context getCurrentContext() {
        Activity top = ActivityStack2.getTopActivity();
        return top != null ? top : getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public static float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }

    public static float getDimen(int resId) {
        return getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getAppName() {
        return ResourceUtils.getAppName();
    }

    public static String getAppDirName() {
        return getPackageName();
    }

    /**
     * The code that the update check names this app by.
     */
    public static String getAppCode() {
        return getPackageName();
    }

    public static String getVersionName() {
        return ResourceUtils.getVersionName();
    }

    public static String getFlavor() {
        return ResourceUtils.getFlavor();
    }

    public static String getChannel() {
        return ApiHelper.getAppChannelValue();
    }

    public static String getChannelCode() {
        return ApiHelper.getAppChannelValue();
    }

    public static String getDeviceId() {
        return ApiHelper.getDeviceId();
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /**
     * Opens the url in the browser.
     */
    public static void openUrl(String url) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openBrowser(String url) {
        openUrl(url);
    }

    /**
     * Hands the apk at path to the system installer through the FileProvider of authority.
     */
    public static void installApk(String path, String authority) {
        Uri uri = FileProvider.getUriForFile(getContext(), authority, getFile(path));
        getContext().startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Starts intent from activity unless activity is already finishing.
     */
    public static void startIfAllowed(Activity activity, Intent intent) {
        if (!activity.isFinishing()) {
            activity.startActivity(intent);
        }
    }
}
