/*
 * Hosts a WebPageFragment for an H5 page, lets that page start image picking and uploading, and
 * reports each finished upload back to the page by running its onImgBack function with the image
 * URL and a tag. Picking goes through MediaPicker into onCameraPicked or onAlbumPicked, which pass
 * the first existing file to uploadFile. uploadFile shows a loading dialog, then answers the page
 * on success or shows a toast on failure. The imageTag and jsCallbackName fields are set by
 * outside callers and read later by the upload callback and the back handler. Title changes arrive
 * over LiveEventBus on a key unique to this instance.
 */
package com.fennevo.mobile.main.anchor.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ResultCallback5;
import com.app.mobile1.HeaderUtils;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.IdRes3;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.LiveApiRepository;
import com.app.mobile1.MediaPicker;
import com.app.mobile1.MediaSelectCallback;
import com.app.mobile1.StringRes8;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.WebPageFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.zhihu.matisse.internal.entity.Item;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/LIVE/DslJsonEditActivity")
public class DslJsonEditActivity extends SystemBarActivity {

    public ImageView backView;

    public TextView titleView;

    /**
     * Passed back unchanged as the second argument of onImgBack after each successful upload;
     * String.valueOf turns a null tag into the text null.
     */
    public String imageTag;

    /**
     * When non-empty, a back press calls this page function with an empty string instead of
     * navigating back or closing the activity.
     */
    public String jsCallbackName;

    public WebPageFragment webFragment;

    /**
     * Permissions to request before picking; requestCameraPermission clears it before reading its
     * size.
     */
    public List<String> pendingPermissions = new ArrayList<>();


    /**
     * Does the upload in uploadFile; this one instance is reused for every upload this activity
     * makes.
     */
    public LiveApiRepository fileUploader = new LiveApiRepository();

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_dsl_json_edit;
    }

    @Override
    public void initViews() {
        backView = findViewTyped(IdRes3.iv_back);
        titleView = findViewTyped(IdRes3.tv_title);
        // A fragment already restored into the container is reused; otherwise a new one is
        // created. The launching intent's extras (such as KEY_WEB_URL, KEY_WEB_TITLE and
        // KEY_WEB_JS_TYPE) go to it unchanged; with no intent or no extras it gets no arguments.
        if (getSupportFragmentManager().findFragmentById(IdRes3.fl_container) instanceof WebPageFragment) {
            webFragment = (WebPageFragment) getSupportFragmentManager().findFragmentById(IdRes3.fl_container);
            return;
        }
        webFragment = new WebPageFragment();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                webFragment.setArguments(extras);
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(IdRes3.fl_container, webFragment);
        ft.commit();
    }

    @Override
    public void initData() {
        if (backView != null) {
            backView.setOnClickListener(this::onBackClicked);
        }

        // The key ends with this instance's hashCode, so only posts made for this activity change
        // its title; observing with the activity as owner ties delivery to its lifecycle.
        LiveEventBus
                .get("KEY_LIVE_APPLY_TITLE__x" + hashCode(), String.class)
                .observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getTitleView(DslJsonEditActivity.this).setText(StringUtils2.toDisplayText(s));
            }
        });
    }

    @Override
    public void applyStatusBar() {
        StatusBarHelper
                .with(this)
                .statusBarColorRes(ColorRes4.transparent)
                .statusBarColor(getStatusBarColor())
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void bindEvents() {

    }

    /**
     * Does nothing until initViews has assigned titleView.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置js回调名字
     */
    public void setJsCallbackName(String callbackName) {
        this.jsCallbackName = callbackName;
    }

    public void setImageTag(String imageTag) {
        this.imageTag = imageTag;
    }

    /**
     * 申请所需权限，无需申请时直接选取图片
     */
    public void requestCameraPermission(String imageTag) {
        // The tag is stored before any permission prompt, so the later upload callback still reads
        // it. Request code 1000 routes the outcome to the branch of onRequestPermissionsResult
        // that opens the camera picker.
        this.imageTag = imageTag;
        pendingPermissions.clear();
        int permissionCount = pendingPermissions.size();
        if (permissionCount > 0) {
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[permissionCount]), 1000);
        } else {
            openCamera();
        }
    }

    /**
     * Asks MediaPicker for an image and hands the chosen paths to onCameraPicked. A cancel does
     * nothing, so no upload starts and no loading dialog appears.
     */
    public final void openCamera() {
        MediaPicker.pickImage(DslJsonEditActivity.this, 1,
                new MediaSelectCallback() {
                    @Override
                    public void onSelected(ArrayList<String> path, ArrayList<Uri> uris, List<Item> items) {
                        onCameraPicked(path);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Makes the same picker call as openCamera, but results go to onAlbumPicked; reached from the
     * 1001 branch of onRequestPermissionsResult.
     */
    public final void openAlbum() {
        MediaPicker.pickImage(DslJsonEditActivity.this, 1,
                new MediaSelectCallback() {
                    @Override
                    public void onSelected(ArrayList<String> path, ArrayList<Uri> uris, List<Item> items) {
                        onAlbumPicked(path);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Only the first path is used. A null or empty list, or a path whose file does not exist, ends
     * without an upload or any message. For the paths a.jpg and b.jpg, only a.jpg is uploaded, and
     * only if it exists.
     */
    public final void onAlbumPicked(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        String path = paths.get(0);
        File file = new File(path);
        if (file.exists()) {
            uploadFile(file);
        }
    }

    /**
     * Same rules as onAlbumPicked: first path only, and a silent return on a null or empty list or
     * a missing file.
     */
    public final void onCameraPicked(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        String path = paths.get(0);
        File file = new File(path);
        if (file.exists()) {
            uploadFile(file);
        }
    }

    /**
     * Uploads the file with type image. The loading dialog shown first is dismissed in both
     * callbacks, so every reply ends it.
     */
    public final void uploadFile(File file) {
        showLoadingDialogMessage(getString(StringRes8.uploading));
        fileUploader.uploadFile(file, "image", 0, new ResultCallback5<FileDataBean>(HeaderUtils.scopeOf(this)) {
            @Override
            public void onSuccess(FileDataBean fileDataBean) {
                DslJsonEditActivity.this.dismissLoading();
                // A null result counts as a failure and shows upload_failed. A result that arrives
                // when the fragment or its WebView is gone is dropped without a message.
                if (fileDataBean != null) {
                    if (webFragment != null) {
                        WebView webView = webFragment.getWebView();
                        if (webView != null) {
                            // 参数按JS字符串字面量转义后传入
                            webView.loadUrl("javascript:onImgBack(" + JSONObject.quote(String.valueOf(fileDataBean.imgUrl))
                                    + ", " + JSONObject.quote(String.valueOf(imageTag)) + ")");
                        }
                    }
                } else {
                    ToastUtil.show(DslJsonEditActivity.this.getString(StringRes8.upload_failed));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                DslJsonEditActivity.this.dismissLoading();
                // The server message is shown when present; a null or empty msg falls back to
                // upload_failed. The error code is not used.
                ToastUtil.show(TextUtils.isEmpty(msg) ? DslJsonEditActivity.this.getString(StringRes8.upload_failed) : msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With jsCallbackName set to closeEditor, a back press runs javascript:closeEditor("") and
        // the activity stays open; the WebView history is left untouched.
        if (!TextUtils.isEmpty(jsCallbackName)) {
            if (webFragment != null) {
                WebView webView = webFragment.getWebView();
                if (webView != null) {
                    webView.loadUrl("javascript:" + jsCallbackName + "(\"\")");
                }
            }
        } else {
            // Otherwise the fragment's goBackOrFinish handles the press, and the default back
            // handling runs only when there is no fragment.
            if (webFragment != null) {
                webFragment.goBackOrFinish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1000 and 1001 lead to openCamera and openAlbum. A single denial shows a
        // toast asking the user to check camera and album permissions. An empty grantResults array
        // leaves hasPermission true, so the picker opens.
        switch (requestCode) {
            case 1000: {
                boolean hasPermission = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) { //有一个没有获取到权限
                        hasPermission = false;
                        break;
                    }
                }
                if (hasPermission) {
                    openCamera();
                } else {
                    ToastUtil.show("请确认手机拍照或选取相册照片等相关权限");
                }
            }
            break;
            case 1001: {
                boolean hasPermission = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) { //有一个没有获取到权限
                        hasPermission = false;
                        break;
                    }
                }
                if (hasPermission) {
                    openAlbum();
                } else {
                    ToastUtil.show("请确认手机拍照或选取相册照片等相关权限");
                }
                break;
            }
        }
    }

    /**
     * These static methods forward to this activity's title view, picked-path handlers, fragment
     * and tag for callers outside the class.
     */
    public static TextView getTitleView(DslJsonEditActivity dslJsonEditActivity) {
        return dslJsonEditActivity.titleView;
    }

    public static void dispatchCameraPicked(DslJsonEditActivity dslJsonEditActivity, List list) {
        dslJsonEditActivity.onCameraPicked(list);
    }

    public static void dispatchAlbumPicked(DslJsonEditActivity dslJsonEditActivity, List list) {
        dslJsonEditActivity.onAlbumPicked(list);
    }

    public static WebPageFragment getWebFragment(DslJsonEditActivity dslJsonEditActivity) {
        return dslJsonEditActivity.webFragment;
    }

    public static String getImageTag(DslJsonEditActivity dslJsonEditActivity) {
        return dslJsonEditActivity.imageTag;
    }
}
