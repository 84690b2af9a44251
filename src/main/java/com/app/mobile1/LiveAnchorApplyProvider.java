/*
 * Routed provider for the anchor application flow. init stores the context used by every
 * navigation call, and createPresenter returns a ChatRoomAdminPresenter for the host screen.
 * registerObserver listens to ConfigNotifier. An open status opens the download page in a browser.
 * Any other status asks AnchorApplyRequest for the application result and routes to a
 * certification web page or to theme selection, depending on whether that result is empty.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;

@Route(path = "/LIVE/AnchorApplyProvider")
public class LiveAnchorApplyProvider implements AnchorApplyProvider {
    // fields
    public AnchorApplyRequest anchorRequest = new AnchorApplyRequest();
    /**
     * Null until init runs, so navigation before init has no context.
     */
    public Context appContext;

    /**
     * Opens the web screen on the H5 base URL plus the pending-anchor path, titled as
     * certification info, with JS type 204.
     */
    public final void navigateToCertification() {
        ArouterHelper.getInstance()
                .build("/LIVE/DslJsonEditActivity")
                .withString("KEY_WEB_URL", ApiHelper.getH5url() + TokenUtils.getPendingAnchorPath())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(appContext);
    }

    public final void navigateToThemeSelect(boolean isAnchor) {
        ArouterHelper.getInstance()
                .build("/LIVE/ThemeSelectActivity")
                .withBoolean("isAnchor", isAnchor)
                .navigation(appContext);
    }

    public final String getDownloadUrl() {
        // Every branch of the environment check yields "", so the result is always the anchor base
        // URL followed by "livedownload.html".
        return (BuildEnv.isDev()
                ? ""
                : (BuildEnv.isTest()
                ? ""
                : (BuildEnv.isBeta() ? "" : ""))) + ConfigManager2.getInstance().getAnchorBaseUrl() + "livedownload.html";
    }

    @Override
    public void init(Context context) {
        this.appContext = context;
    }

    @Override
    public AnchorApplyHelper createPresenter(FragmentActivity host, LifecycleOwner owner, LiveRoomParams params, StatusCallback listener) {
        return new ChatRoomAdminPresenter(host, owner, params, listener);
    }

    @Override
    public void registerObserver(LifecycleOwner owner) {
        ConfigNotifier.getInstance().register(new ConfigNotifier.Callback() {
            @Override
            public void onStatusChanged(boolean isOpen) {
                if (isOpen) {
                    AppContext2.openUrl(getDownloadUrl());
                    return;
                }
                anchorRequest.fetchApplyResult(new ApiCallback<String>(owner) {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            // An empty result goes to certification; any non-empty result goes to
                            // theme selection with isAnchor false.
                            navigateToCertification();
                        } else {
                            navigateToThemeSelect(false);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Falls back to a fixed network-failure message when the server sends
                        // none.
                        ToastUtil.showToast(TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    @Override
    public void unregisterObserver(LifecycleOwner owner) {
        // Removes callbacks by owner, while register above is given no owner.
        ConfigNotifier.getInstance().unregister(owner);
    }
}
