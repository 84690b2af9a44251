/*
 * Coordinates app self-update: asking the server for a newer version, deciding whether to show the
 * update screen, downloading the package to app-specific external storage and installing it. A
 * lazily created singleton holds the shared state: the current UpdateInfo, the download and forced
 * flags, progress, the notifier and the Disposable of the running download. Per-version counters
 * and timestamps live in PreferenceStore under keys built from download url, app id and version.
 * downloadApk checks the finished file and records its length, which isApkDownloaded later
 * compares. downloadAndInstall wraps downloadApk with notifier updates and installs on success.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.common.activity.AccountSettingsActivity;
import com.fennevo.mobile.common.activity.GenerateHomePageActivity;
import com.fennevo.mobile.common.activity.UpdateActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UpdateManager {
    /**
     * Created on the first getInstance call.
     */
    public static UpdateManager instance;

    public UpdateInfo updateInfo;
    public static AppUpgradeService api = new AppUpgradeService();
    public UpdateNotifier progressTracker;
    /**
     * Last download percentage reported during downloadAndInstall. resetProgress seeds a new
     * notifier with it.
     */
    public int progress = 0;
    public boolean forced;
    /**
     * Stops downloadApk and downloadAndInstall from starting a second download. It is cleared on
     * success, on failure and by cancelDownload.
     */
    public boolean downloading;
    /**
     * Handle of the running download request, disposed by cancelDownload.
     */
    public Disposable disposable;

    /**
     * Extra observers that receive every progress event from downloadApk, in addition to the
     * caller's own callback.
     */
    public List<LifecycleBinder> listeners = new ArrayList<>();

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public List<LifecycleBinder> getListenerList() {
        return listeners;
    }

    //增加可用更新的次数
    public void incrementAvailable(UpdateInfo updateInfo) {
        // Null info is ignored. Otherwise the stored available count for this version goes up by
        // one, for example from 1 to 2, and shouldShowPopDialog reads it.
        if (updateInfo == null) {
            return;
        }
        String key = getUpdateKey(updateInfo);

        int count = getAvailableCount(updateInfo);
        setAvailable(updateInfo, count + 1);
    }

    //增加安装次数
    public void incrementInstall(UpdateInfo updateInfo) {
        // With null info, getUpdateKey catches the exception and returns an empty string, so the
        // count is stored under the bare suffix.
        int count = getInstallCount(updateInfo);
        setInstall(updateInfo, count + 1);
    }

    public void setAvailable(UpdateInfo updateInfo, int num) {
        // Negative counts are clamped to 0 before being stored under key plus "available".
        if (num < 0) {
            num = 0;
        }
        String key = getUpdateKey(updateInfo);
        PreferenceStore.putInt(key + "available", num);
    }

    public void setInstall(UpdateInfo updateInfo, int num) {
        if (num < 0) {
            num = 0;
        }
        String key = getUpdateKey(updateInfo);
        PreferenceStore.putInt(key + "install", num);
    }

    public int getAvailableCount(UpdateInfo updateInfo) {
        String key = getUpdateKey(updateInfo);
        return PreferenceStore.getIntOr(key + "available", 0);
    }

    public int getInstallCount(UpdateInfo updateInfo) {
        String key = getUpdateKey(updateInfo);
        return PreferenceStore.getIntOr(key + "install", 0);
    }

    public boolean shouldShowPopDialog(UpdateInfo updateInfo) {
        if (updateInfo == null) {
            return false;
        }
        int count = getAvailableCount(updateInfo);
        // Counts 0 and 1 always allow the dialog and leave the stored showing time unchanged.
        if (count < 2) {
            return true;
        }
        //最后一次弹窗超过3天，才再次进行弹窗
        String key = getUpdateKey(updateInfo);
        long lastShowTime = PreferenceStore.getLongOr(key + "pop_dialog", 0);
        long current = System.currentTimeMillis();
        // 259200000 ms is 72 hours. If more time than that has passed since the last recorded
        // showing (none stored reads as 0), the current time is saved and true is returned. Calls
        // in the next three days then return false.
        if (current - lastShowTime > 259200000L) {
            setPopDialogTime(updateInfo, current);
            return true;
        }
        return false;
    }

    public void setPopDialogTime(UpdateInfo updateInfo, long time) {
        if (updateInfo == null) {
            return;
        }
        String key = getUpdateKey(updateInfo);
        PreferenceStore.putLong(key + "pop_dialog", time);
    }

    public void resetProgress() {
        // Replaces any existing notifier, clears it and restores the last known percentage.
        progressTracker = new UpdateNotifier();
        progressTracker.cancel2();
        progressTracker.setProgress2(progress);
        progressTracker.setTitle(AppStrings.DOWNLOADING);
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    //取消下载
    public void cancelDownload() {
        // Does nothing unless a download is running.
        if (!downloading) {
            return;
        }

        try {
            // Disposing stops the request. deleteApk then removes the partly written file and
            // clears the stored length.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
            if (updateInfo != null) {
                deleteApk(updateInfo);
            }
            downloading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //检查更新
    public void checkUpdate(int startType) {
        requestUpdate(startType, null);
    }

    //检查更新
    public void requestUpdate(final int startType,
                              final ApiCallback<Boolean> callback) {
        String appCode = "";
        String channel = "";

        try {
            appCode = AppContext2.getAppCode();
            channel = AppContext2.getChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without an app code and a channel, no request is sent and the callback, if any, gets
        // failure code -1.
        if (TextUtils.isEmpty(appCode) || TextUtils.isEmpty(channel)) {
            if (callback != null) {
                callback.onFailed(-1, AppStrings.REQUEST_FAILED);
            }
            return;
        }

        // The caller's lifecycle owner is passed on to the request callback. With no caller
        // callback it is null.
        LifecycleOwner lifecycleOwner = callback != null ? callback.getLifecycleOwner() : null;

        api.checkUpgrade(channel, AppContext2.getVersionName(), new ApiCallback<UpdateInfo>(lifecycleOwner) {
            @Override
            public void onSuccess(UpdateInfo info) {
                // stays true unless an update is being handled
                boolean success = true;
                if (info != null) {
                    try {
                        boolean showDialog = false;
                        String status = info.getStatus();

                        // Status "obsolete" with a download url forces the update. "obsolete_stop"
                        // opens a separate screen and skips the update dialog. Any other status
                        // with a url offers an optional update. Each of these paths sets success
                        // to false, so the caller learns that an update is being handled.
                        if ("obsolete".equals(status)) {
                            if (!TextUtils.isEmpty(info.getDownloadUrl())) {
                                success = false;
                                forced = true;
                                showDialog = true;
                            }
                        } else if ("obsolete_stop".equals(status)) {
                            info.getDownloadUrl();
                            success = false;
                            GenerateHomePageActivity.start(AppContext2.getContext(), info);
                        } else if (!TextUtils.isEmpty(info.getDownloadUrl())) {
                            success = false;
                            forced = false;

                            // startType 1 is throttled by shouldShowPopDialog. Any other start
                            // type always shows the dialog.
                            if (startType == 1) {
                                showDialog = shouldShowPopDialog(info);
                            } else {
                                showDialog = true;
                            }
                        }

                        if (showDialog) {
                            UpdateActivity.launch(AppContext2.getContext(), info, forced, startType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Also reached when info is null or an exception was caught, and in both cases
                // success stays true.
                if (callback != null) {
                    callback.onSuccess(success);
                }
            }

            @Override
            public void onFailed(final int code, final String error) {
                if (callback != null) {
                    callback.onFailed(code, AppStrings.REQUEST_FAILED);
                }
            }
        });
    }

    public static String getFileProviderAuthority() {
        return AppContext2.getPackageName() + ".fileProvider";
    }

    //返回生成key
    public String getUpdateKey(UpdateInfo updateInfo) {
        try {
            // Joins url, app id and version into one prefix. The counters add the suffixes
            // "available", "install" and "pop_dialog", while the bare key stores the verified apk
            // length. Returns an empty string if anything throws, for example with null info.
            return updateInfo.getDownloadUrl() +
                    updateInfo.getAppId() +
                    updateInfo.getVersion();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //返回路径
    public String getApkPath(UpdateInfo updateInfo) {
        try {
            // Builds the path <external files dir>/apk/<appId>/<version>/update.apk. Any
            // exception, such as a null directory, yields an empty string.
            return AppContext2.getContext().getExternalFilesDir("apk/" + updateInfo.getAppId() + "/" +
                    updateInfo.getVersion()).getAbsolutePath() + "/" + "update.apk";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //删除apk
    public void deleteApk(UpdateInfo updateInfo) {
        try {
            String key = getUpdateKey(updateInfo);
            // Resetting the stored length to 0 makes isApkDownloaded report false even before the
            // file is removed.
            PreferenceStore.putLong(key, 0);
            String mCurrentPath = getApkPath(updateInfo);
            File apkFile = new File(mCurrentPath);
            if (apkFile.exists()) {
                apkFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载完整安装包
    public void downloadApk(final UpdateInfo updateInfo,
                            final LifecycleBinder<String> callback) {

        // The flag is checked and set before any work is done, so a second call made while
        // downloading returns at once.
        if (downloading) {
            return;
        }
        downloading = true;
        final String mCurrentPath = getApkPath(updateInfo);
        final File apkFile = new File(mCurrentPath);
        // Any earlier file at the path is deleted, so the transfer starts from nothing.
        if (apkFile.exists()) {
            apkFile.delete();
        }

        LifecycleOwner lifecycleOwner = callback != null ? callback.getLifecycleOwner() : null;
        LifecycleBinder<String> finalCallback = new LifecycleBinder<String>(
                lifecycleOwner) {
            // Total size reported by the progress event that reached 100. onSuccess uses it to
            // confirm the file is complete.
            public long lastSize;

            @Override
            public void bindData(ApiError error) {
                if (callback != null) {
                    callback.bindData(error);
                }
                if (error != null) {
                    if (error.getProgress() == 100) {
                        lastSize = error.getTotalSize();
                    }
                }
                // Progress is also passed to every listener registered on the manager.
                if (getListenersOf(UpdateManager.this) != null) {
                    for (LifecycleBinder listener :
                            (List<LifecycleBinder>) getListenersOf(UpdateManager.this)) {
                        if (listener != null) {
                            listener.bindData(error);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(String url) {
                setDownloading(UpdateManager.this, false);

                boolean success = false;
                // The download counts as good only when the url is non-empty, the file exists, it
                // is larger than 1048576 bytes (1 MiB) and its size equals the size seen at 100
                // percent. Example: a 20 MB file whose final event reported 20 MB passes. If no
                // event ever reached 100, lastSize is 0 and the check fails. On success the length
                // is stored for isApkDownloaded.
                if (!TextUtils.isEmpty(url) && apkFile.exists()) {
                    long length = apkFile.length();
                    if (length > 1048576L &&
                            length == lastSize) {
                        success = true;
                        PreferenceStore.putLong
                                (getUpdateKey(updateInfo), length);
                    }
                }

                if (success) {
                    if (callback != null) {
                        callback.onSuccess(url);
                    }
                } else {
                    // A failed check goes through this object's onFailed, so the downloading flag
                    // is cleared and the caller is notified exactly as for a network error.
                    onFailed(-1, AppStrings.DOWNLOAD_ERROR);
                }
            }

            @Override
            public void onFailed(final int code, final String error) {
                setDownloading(UpdateManager.this, false);
                if (callback != null) {
                    callback.onFailed(code, error);
                }
            }
        };

        // Kept so that cancelDownload can delete this version's file.
        this.updateInfo = updateInfo;

        // Starts transferring the download url into mCurrentPath, reporting through finalCallback.
        // The returned handle is kept for cancelDownload.
        disposable = api.requestSkinInfoByVersion(updateInfo.getDownloadUrl(),
                mCurrentPath, finalCallback);
    }

    //下载后直接安装
    public void downloadAndInstall(final UpdateInfo updateInfo,
                                   final List<LifecycleBinder<String>> callbacks) {
        if (downloading) {
            return;
        }

        // The notifier is created only once and reused. Each run resets it to 0 percent with the
        // downloading title.
        if (progressTracker == null) {
            progressTracker = new UpdateNotifier();
        }
        progressTracker.cancel2();
        progressTracker.setProgress2(0);
        progressTracker.setTitle(AppStrings.DOWNLOADING);

        downloadApk(updateInfo, new LifecycleBinder<String>(null) {
            @Override
            public void bindData(ApiError error) {
                if (error != null) {
                    // Each progress event updates the stored percentage and the notifier before
                    // being forwarded to every callback in the list.
                    UpdateNotifier progressTracker = UpdateManager.getProgressTracker(UpdateManager.this);
                    if (progressTracker != null) {
                        UpdateManager.setProgress(UpdateManager.this, error.getProgress());
                        UpdateManager.getProgressTracker(UpdateManager.this).setProgress2(error.getProgress());
                    }
                }
                if (error != null && callbacks != null) {
                    for (LifecycleBinder callback : callbacks) {
                        if (callback != null) {
                            callback.bindData(error);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                UpdateNotifier progressTracker =
                        UpdateManager.getProgressTracker(UpdateManager.this);
                if (progressTracker != null) {
                    progressTracker.setProgress2(100);
                    progressTracker.setTitle(AppStrings.DOWNLOAD_COMPLETE);
                }
                // The string delivered on success is passed to installFromPath. An empty one is
                // reported as failure -100, and the success callbacks below still run afterwards.
                if (!TextUtils.isEmpty(data)) {
                    installFromPath(data);
                } else {
                    this.onFailed(-100, AppStrings.DOWNLOAD_FAILED);
                }

                if (callbacks != null) {
                    for (LifecycleBinder callback : callbacks) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                }

            }

            @Override
            public void onFailed(int code, String error) {
                UpdateNotifier progressTracker = UpdateManager.getProgressTracker(UpdateManager.this);
                if (progressTracker != null) {
                    progressTracker.setTitle(AppStrings.DOWNLOAD_FAILED);
                }

                if (callbacks != null) {
                    for (LifecycleBinder callback : callbacks) {
                        if (callback != null) {
                            callback.onFailed(code, error);
                        }
                    }
                }
            }
        });
    }

    public void installFromPath(final String path) {
        // Tries the FileProvider intent from installApk first. The code below runs only if that
        // returns false.
        if (installApk(AppContext2.getContext(), AppContext2.getFile(path))) {
            return;
        }

        int sdk = Build.VERSION.SDK_INT;
        // From Android 8.0, installs from unknown sources need user permission. Without it, the
        // path goes to a settings screen instead of the installer.
        if (sdk >= Build.VERSION_CODES.O) {
            try {
                Context context = AppContext2.getApplication();
                PackageManager pm = context.getPackageManager();
                // Assumed true when no PackageManager is available.
                boolean hasInstallerPermission = true;

                if (pm != null) {
                    hasInstallerPermission = pm.canRequestPackageInstalls();
                }
                if (!hasInstallerPermission) {
                    AccountSettingsActivity.start(AppContext2.getContext(), path);
                } else {
                    installWithProvider(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            installWithProvider(path);
        }
    }

    /**
     * Finds a declared method by name and parameter types, makes it accessible and invokes it on
     * target (null for a static method). Any exception is swallowed and null returned, so a
     * failure looks the same as a null result.
     */
    public static Object invokeMethod(String className,
                                      String methodName,
                                      Object target,
                                      Class<?>[] parameterTypes,
                                      Object[] args) {
        Object obj = null;

        try {
            Class<?> targetClass = Class.forName(className);
            Method method = targetClass.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            obj = method.invoke(target, args);
        } catch (Exception e) {
        }

        return obj;
    }

    @SuppressLint("WrongConstant")
    public static boolean installApk(Context context, File apkFile) {
        try {
            // Only an existing file whose name ends in .apk is handed to the installer.
            if (apkFile == null || !apkFile.exists() || !apkFile.getName().endsWith(".apk")) {
                return false;
            }
            // Made readable by all users, not only the owner, before the uri is shared.
            apkFile.setReadable(true, false);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Class.forName throws if the androidx FileProvider is absent, and the catch turns
            // that into false. getUriForFile is then called reflectively.
            Class.forName("androidx.core.content.FileProvider");
            Object data = invokeMethod("androidx.core.content.FileProvider", "getUriForFile", null,
                    new Class<?>[]{Context.class, String.class, File.class},
                    new Object[]{context, getFileProviderAuthority(), apkFile});
            // A null result means the reflective call failed or returned nothing, so the caller
            // falls back.
            if (data == null) {
                return false;
            }
            intent.setDataAndType((Uri) data, "application/vnd.android.package-archive");
            // NEW_TASK is required because context may be the application rather than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void installWithProvider(final String path) {
        try {
            // Uses the same authority string as getFileProviderAuthority.
            AppContext2.installApk(path, AppContext2.getPackageName() + ".fileProvider");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断自己版本是否文件是否已经下载，如果下载可以进行安装
     */
    public boolean isApkDownloaded(UpdateInfo updateInfo) {
        try {
            String key = getUpdateKey(updateInfo);
            // A stored length above 0 is written only after a verified download. The file must
            // still exist with exactly that length, so a replaced or truncated file reports false.
            long length = PreferenceStore.getLongOr(key, 0);
            if (length > 0) {
                String mCurrentPath = getApkPath(updateInfo);
                File apkFile = new File(mCurrentPath);
                if (apkFile.exists()) {
                    return apkFile.length() == length;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Static accessors that let the anonymous callbacks read and write the manager's fields. The
     * setters return the value they set.
     */
    public static boolean isForced(UpdateManager upgradeManager) {
        return upgradeManager.forced;
    }

    public static boolean setForced(UpdateManager upgradeManager, boolean forced) {
        upgradeManager.forced = forced;
        return forced;
    }

    public static UpdateNotifier getProgressTracker(UpdateManager upgradeManager) {
        return upgradeManager.progressTracker;
    }

    public static int setProgress(UpdateManager upgradeManager, int progress) {
        upgradeManager.progress = progress;
        return progress;
    }

    public static List getListenersOf(UpdateManager upgradeManager) {
        return upgradeManager.listeners;
    }

    public static boolean setDownloading(UpdateManager upgradeManager, boolean downloading) {
        upgradeManager.downloading = downloading;
        return downloading;
    }
}
