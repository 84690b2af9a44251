/*
 * Shows an update prompt for the package described by an UpdateInfo and drives its download and
 * install through the UpdateManager singleton. launch packs the info, force flag and origin code
 * into an Intent, parseIntent reads them back (falling back to the manager's stored info), and
 * initViews opens the prompt dialog. Confirming either installs an apk already on disk or swaps to
 * a progress dialog that starts or joins the download, with downloadCallback reporting progress
 * and results. The shared forceUpdate flag decides whether back, cancel and completion may close
 * the screen. releaseResources detaches the callback and dismisses both dialogs on finish and on
 * destroy.
 */
package com.fennevo.mobile.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.dialog.UpdateDialog;
import com.fennevo.mobile.common.widget.dialog.UpdateProgressDialog;
import com.app.mobile1.ApiError;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.LifecycleBinder;
import com.app.mobile1.ResIds;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UpdateInfo;
import com.app.mobile1.UpdateManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpdateActivity extends BaseRefreshActivity {
    /**
     * When true the user cannot leave: back presses are ignored, cancel handlers do nothing, and
     * the progress dialog keeps its container hidden until the download ends.
     */
    public boolean forceUpdate;
    public UpdateInfo pkgInfo;
    /**
     * Origin code from the launcher; only the value 1 makes a dismissed prompt count toward the
     * manager's available counter.
     */
    public int from;
    public UpdateDialog updateDialog;
    public UpdateProgressDialog progressDialog;
    /**
     * List handed to UpdateManager.downloadAndInstall; it holds downloadCallback while this screen
     * listens, and a non-forced user leaving mid-download swaps that for checkCallback.
     */
    public List<LifecycleBinder<String>> callbacks;
    /**
     * Listener left behind when a non-forced user closes the progress dialog; it only toasts and
     * installs, touching no dialog and never finishing, because the activity is already gone.
     */
    public LifecycleBinder<String> checkCallback = new LifecycleBinder<String>(null) {
        @Override
        public void bindData(ApiError apiError) {

        }

        @Override
        public void onSuccess(String path) {
            try {
                ToastUtils.show(context.getString(ResIds.g_fetch_success));
                if (!TextUtils.isEmpty(path)) {
                    UpdateManager.getInstance().installFromPath(path);
                } else {
                    // An empty path is treated as failure and routed to onFailed with code -100,
                    // so the failure toast follows the success toast already shown.
                    onFailed(-100, context.getString(ResIds.g_fetch_fail));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int code, String reason) {
            try {
                ToastUtils.show(context.getString(ResIds.g_fetch_fail));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Listener for the download this screen started or joined; bindData receives progress inside
     * an ApiError, and a null value is skipped.
     */
    public LifecycleBinder<String> downloadCallback = new LifecycleBinder<String>(null) {
        @Override
        public void bindData(ApiError apiError) {
            if (apiError == null) {
                return;
            }
            try {
                progressDialog.setProgress(apiError.getProgress());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String path) {
            try {
                ToastUtils.show(context.getString(ResIds.g_fetch_success));
                if (!TextUtils.isEmpty(path)) {
                    UpdateManager.getInstance().installFromPath(path);
                    // A non-forced screen closes once the installer starts; a forced one stays
                    // open at 100% with an install button, whose handler installs the apk again if
                    // the user backs out of the installer.
                    if (!forceUpdate) {
                        finish();
                    } else if (progressDialog != null) {
                        progressDialog.setProgress(100);
                        progressDialog.setContainerVisible(true);
                        progressDialog.setConfirmText(context.getString(ResIds.update_install));
                    }
                } else {
                    onFailed(-100, context.getString(ResIds.g_fetch_fail));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int code, String reason) {
            try {
                ToastUtils.show(context.getString(ResIds.g_fetch_fail));
                // In forced mode the container reappears with the no-update text, and pressing
                // confirm then restarts the download through the progress dialog's handler.
                if (!forceUpdate) {
                    finish();
                } else if (progressDialog != null) {
                    progressDialog.setContainerVisible(true);
                    progressDialog.setConfirmText(context.getString(ResIds.update_no_update));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Does nothing when either context or info is null; FLAG_ACTIVITY_NEW_TASK lets this be
     * started from a non-activity context.
     */
    public static void launch(Context context, UpdateInfo pkgInfo, boolean forceUpdate, int from) {
        if (context == null || pkgInfo == null) {
            return;
        }
        Intent intent = new Intent(context, UpdateActivity.class);
        // These extra keys must match the ones read in parseIntent.
        intent.putExtra("isForceUpdate", forceUpdate);
        intent.putExtra("pkgInfo", pkgInfo);
        intent.putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return false;
    }

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        try {
            // Locks the screen to portrait; any exception is logged and ignored.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        Serializable data = intent.getSerializableExtra("pkgInfo");
        this.forceUpdate = intent.getBooleanExtra("isForceUpdate", false);
        this.from = intent.getIntExtra("from", 0);
        if (data == null) {
            // A missing pkgInfo extra falls back to the update info the manager already holds.
            data = UpdateManager.getInstance().getUpdateInfo();
        }
        if (data == null || !(data instanceof UpdateInfo)) {
            finish();
        }
        this.pkgInfo = (UpdateInfo) data;
        // Too many install attempts: discard the apk and reset the counter
        if (UpdateManager.getInstance().getInstallCount(this.pkgInfo) > 5) {
            UpdateManager.getInstance().deleteApk(this.pkgInfo);
            UpdateManager.getInstance().setInstall(this.pkgInfo, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.layout_update;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        // Created before showUpdateDialog, which can go straight to showProgressDialog and start a
        // download that needs this list.
        callbacks = new ArrayList<>();
        showUpdateDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void finish() {
        // Listeners and dialogs are released before closing, and overridePendingTransition(0, 0)
        // drops the close animation.
        releaseResources();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // In forced mode back is swallowed so the update cannot be skipped.
        if (!forceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also runs here for destroys that skip finish; running it twice is harmless because each
        // step checks membership or visibility first.
        releaseResources();
    }

    /**
     * Reuses one dialog instance and returns early while it is showing, so the listener is not
     * replaced mid-interaction.
     */
    public final void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, pkgInfo, forceUpdate);
        }
        if (updateDialog.isShowing()) {
            return;
        }
        updateDialog.setListener(new UpdateDialog.UpdateListener() {
            @Override
            public void onConfirm() {
                // With the apk already on disk it installs directly and counts the attempt toward
                // the limit checked in parseIntent.
                if (UpdateManager.getInstance().isApkDownloaded(pkgInfo)) {
                    UpdateManager.getInstance().installFromPath(UpdateManager.getInstance().getApkPath(pkgInfo));
                    UpdateManager.getInstance().incrementInstall(pkgInfo);
                    if (!forceUpdate) {
                        finish();
                    }
                } else {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    showProgressDialog();
                }
            }

            @Override
            public void cancel() {
                if (!forceUpdate) {
                    // Only for origin 1: each dismissal increments the available count, and the
                    // second dismissal records the current time through setPopDialogTime.
                    if (from == 1) {
                        UpdateManager.getInstance().incrementAvailable(pkgInfo);
                        if (UpdateManager.getInstance().getAvailableCount(pkgInfo) == 2) {
                            UpdateManager.getInstance().setPopDialogTime(pkgInfo, System.currentTimeMillis());
                        }
                    }
                    finish();
                }
            }
        });
        updateDialog.show();
        // Once shown, a downloaded apk relabels confirm as install, while a download already
        // running skips the prompt and switches to the progress dialog.
        if (UpdateManager.getInstance().isApkDownloaded(pkgInfo)) {
            updateDialog.setConfirmText(context.getString(ResIds.update_install));
        } else if (UpdateManager.getInstance().isDownloading()) {
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
            showProgressDialog();
        }
    }

    /**
     * Starts a fresh download with the callbacks list, or, when one is already running, resets its
     * progress and adds downloadCallback to the manager's listener list so this screen receives
     * its updates.
     */
    public final void startDownload() {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        if (!callbacks.contains(downloadCallback)) {
            callbacks.add(downloadCallback);
        }
        if (!UpdateManager.getInstance().isDownloading()) {
            UpdateManager.getInstance().downloadAndInstall(pkgInfo, callbacks);
        } else {
            UpdateManager.getInstance().resetProgress();
            UpdateManager.getInstance().getListenerList().add(downloadCallback);
        }
    }

    /**
     * Detaches downloadCallback from both lists so a download continuing in the background no
     * longer reaches this screen's dialogs; errors are logged and ignored.
     */
    public final void releaseResources() {
        try {
            if (callbacks != null && callbacks.contains(downloadCallback)) {
                callbacks.remove(downloadCallback);
            }
            UpdateManager.getInstance().getListenerList().remove(downloadCallback);
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog at 0% with its container hidden in forced mode, installs the confirm and
     * cancel handlers, and then starts or joins the download.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new UpdateProgressDialog(this, pkgInfo, forceUpdate);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
        progressDialog.setProgress(0);
        progressDialog.setContainerVisible(!forceUpdate);
        progressDialog.setListener(new UpdateProgressDialog.ProgressListener() {
            @Override
            public void onConfirm() {
                boolean isDownloaded = UpdateManager.getInstance().isApkDownloaded(pkgInfo);
                // Forced confirm installs if the apk is ready; otherwise it resets the dialog to
                // 0% and downloads again.
                if (forceUpdate) {
                    if (isDownloaded) {
                        UpdateManager.getInstance().installFromPath(UpdateManager.getInstance().getApkPath(pkgInfo));
                        UpdateManager.getInstance().incrementInstall(pkgInfo);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.setProgress(0);
                            progressDialog.setContainerVisible(!forceUpdate);
                        }
                        startDownload();
                    }
                } else {
                    // Non-forced confirm always closes the screen; if the apk is not ready,
                    // checkCallback replaces downloadCallback in the list given to
                    // downloadAndInstall.
                    if (isDownloaded) {
                        UpdateManager.getInstance().installFromPath(UpdateManager.getInstance().getApkPath(pkgInfo));
                        UpdateManager.getInstance().incrementInstall(pkgInfo);
                    } else if (callbacks != null) {
                        if (!callbacks.contains(checkCallback)) {
                            callbacks.add(checkCallback);
                        }
                        callbacks.remove(downloadCallback);
                    }
                    finish();
                }
            }

            @Override
            public void cancel() {
                // Callbacks are cleared in every mode, but only a non-forced cancel stops the
                // download and closes.
                if (callbacks != null) {
                    callbacks.clear();
                }
                if (!forceUpdate) {
                    UpdateManager.getInstance().cancelDownload();
                    finish();
                }
            }
        });
        startDownload();
    }
}
