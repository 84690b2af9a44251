package com.app.mobile1;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Locale;
import java.util.UUID;

/**
 * The application's resources, the app's own details (name, version, channel and flavor from the
 * manifest's meta-data) and the device's identity, for code that has no context at hand.
 */
public class ResourceUtils {
    public static final String KEY_DEVICE_ID = "SP_DEVICE_ID";
    public static final String DEFAULT_CHANNEL = "F0";
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static ResourceUtils instance;

    public final Context context;

    public ResourceUtils(Context context) {
        this.context = context;
    }

    public static ResourceUtils getInstance() {
        if (instance == null) {
            instance = new ResourceUtils(getContext());
        }
        return instance;
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Application getApp() {
        return AppContext.getApplication();
    }

    public static Resources getDefault() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public static String getStringWithArg(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static float getDimension(int resId) {
        return getDefault().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getDefault().getDimensionPixelSize(resId);
    }

    public static int getDimenPixelSize(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getTint(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnUiDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /**
     * Opens the link in the browser or the app that handles it. An empty link does nothing.
     */
    public static void openLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openUrl(String url) {
        openLink(url);
    }

    public static void openBrowser(String url) {
        openLink(url);
    }

    public static void openInBrowser(String url) {
        openLink(url);
    }

    public static PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static String getAppName() {
        ApplicationInfo info = getContext().getApplicationInfo();
        return getContext().getPackageManager().getApplicationLabel(info).toString();
    }

    public static int getAppIcon() {
        return getContext().getApplicationInfo().icon;
    }

    public static String getRootPath() {
        return getContext().getPackageName();
    }

    public static String getVersionName() {
        String name = getPackageInfo().versionName;
        return name != null ? name : "";
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static long getAppVersionCode() {
        return getPackageInfo().getLongVersionCode();
    }

    /** The tag that keeps stored data of one build apart from another's: its version name. */
    public static String getBuildTag() {
        return getVersionName();
    }

    /** The time the build was made (CURRENT_TIME), after the flavor when withFlavor is set. */
    public static String formatBuildInfo(boolean withFlavor, String buildTime) {
        StringBuilder info = new StringBuilder();
        if (withFlavor && !TextUtils.isEmpty(getFlavor())) {
            info.append(' ').append(getFlavor());
        }
        if (!TextUtils.isEmpty(buildTime)) {
            info.append(' ').append(buildTime);
        }
        return info.toString();
    }

    public static Bundle getMetaData() {
        try {
            Bundle metaData = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /** The channel the app was published to (meta-data CHANNEL), "F0" when it names none. */
    public static String getChannel() {
        String channel = getMetaData().getString("CHANNEL");
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static String loadChannel() {
        return getChannel();
    }

    public static String getChannelName() {
        return getChannel();
    }

    /** The build's flavor (meta-data FLAVOR), "" when it names none. */
    public static String getFlavor() {
        String flavor = getMetaData().getString("FLAVOR");
        return flavor != null ? flavor : "";
    }

    /** Whether this build runs in restricted mode (meta-data RESTRICTED_MODE). */
    public static boolean isRestrictedMode() {
        return getMetaData().getBoolean("RESTRICTED_MODE", false);
    }

    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The id this installation goes by, made once and kept in storage. */
    public static String getDeviceId() {
        String deviceId = KvStorage.getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            KvStorage.putString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }

    public static String getAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }

    /** The signed-in user's id, or "" for a visitor. */
    public static String getUid() {
        return UserSession.isLogin() ? String.valueOf(UserSession.getUserId()) : "";
    }

    /** A visitor goes by the device's id. */
    public static String getGuestUid() {
        return getDeviceId();
    }

    public static String getDefaultUid() {
        return getDeviceId();
    }

    public static String getVisitorId() {
        return getDeviceId();
    }

    public static String getDefaultKey() {
        return getDeviceId();
    }

    /** The user id sent for a visitor: the device's id, as the visitor's own saves send it. */
    public static String getDefaultUserId() {
        return ApiHelper.getDeviceId();
    }

    public static boolean isVpnActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
