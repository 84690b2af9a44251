/*
 * Shows a web page with an error placeholder that retries, a refresh layout and a progress bar.
 * WeChat pay and APK links go to other apps, and http links load in place. File inputs open an
 * image chooser under request code 1001, and its result goes to the pending web callback. A login
 * event on the event bus reloads the page while the view exists.
 */
package com.app.mobile1;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebViewFragment3 extends WebFragment {

    public PlaceholderView placeholderView3;
    /**
     * Pending single-URI file callback, answered at most once in onActivityResult and then
     * cleared.
     */
    public ValueCallback<Uri> uriCallback = null;
    /**
     * Pending multi-URI callback from onFileChooser, answered and cleared by
     * handleFileChooserResult.
     */
    public ValueCallback<Uri[]> uriArrayCallback = null;

    /**
     * Kept in a field so the same observer instance can be removed in onDestroyView.
     */
    public Observer<UserInfo> userLoginObserver = this::onUserLoggedIn;

    private void onRetry(View view) {
        // Used as the placeholder's error-retry action: the page is reset first, then the data
        // loads again.
        resetPage();
        loadData();
    }

    private void onUserLoggedIn(UserInfo userInfo) {
        if (userInfo != null && getWebView() != null) {
            getWebView().reload();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.fragment_web_view3;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        placeholderView3.setPageErrorRetryListener(this::onRetry);
        // observeForever is not bound to a lifecycle, so the observer stays registered until
        // onDestroyView removes it.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observeForever(userLoginObserver);
    }

    @Override
    public void closePage() {
        if (getWebView() == null) return;

        // Back moves through web history first, and the host activity finishes only at the start
        // of that history.
        if (!isAtHistoryStart()) {
            getWebView().goBack();
        } else {
            getHostActivity().finish();
        }
    }

    @Override
    public void onCloseClicked() {
        // Finishes the host activity at once and skips web history.
        if (getWebView() == null) return;
        getHostActivity().finish();
    }

    @Override
    public void bindViews() {
        super.bindViews();

        placeholderView3 = (PlaceholderView) findView(R.id.placeholder_view);
    }

    @Override
    public void onFileChooser(WebView fucView, ValueCallback<Uri[]> filePathCallback) {
        // The callback is stored before the chooser starts because the result arrives later
        // through onActivityResult.
        this.uriArrayCallback = filePathCallback;
        openFileChooser();
    }

    @Override
    public boolean shouldOverrideCustomUrl(WebView view, String url) {
        // Returns true when the URL is handled here. For example, a link ending in .apk opens an
        // external app and returns true, and a mailto link reaches the final branch and returns
        // false.
        if (view == null || TextUtils.isEmpty(url)) return false;

        Intent intent;
        // 点击转到微信支付界面
        if (url.startsWith("weixin://wap/pay?")) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
        } else if (url.endsWith(".apk")) { // 支持下载apk
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url);
            return true;
        } else {
            return false;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; the WebView stays on the current page.
        }

        return true;
    }

    @TargetApi(21)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Only request 1001 with a pending array callback is handled here.
        if (requestCode == 1001 && uriArrayCallback != null) {
            // Stays null on cancel or when no intent comes back, which the web view reads as no
            // file chosen.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A data string replaces any clip-data list, so three clip items plus a data
                    // string give the page one URI.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            uriArrayCallback.onReceiveValue(results);
            // Cleared so the callback is answered only once.
            uriArrayCallback = null;
        }
    }


    public final void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 1001 must match the checks in onActivityResult and handleFileChooserResult.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1001) {
            if (uriCallback == null && uriArrayCallback == null) {
                return;
            }

            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The array callback takes precedence, and the single-URI result is used only when no
            // array callback is pending.
            if (uriArrayCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uriCallback != null) {
                uriCallback.onReceiveValue(result);
                uriCallback = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observer added in onViewCreated so a later login no longer reloads this
        // destroyed view.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).removeObserver(userLoginObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        ShareUtils.attachWebView(getWebView());
    }

    @Override
    public ProgressBar getProgressBar() {
        return (ProgressBar) findView(R.id.progress_bar);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findView(R.id.refresh_layout);
    }

    @Override
    public WebView getWebView() {
        // Each of these getters looks up its view through findView on every call and does not
        // cache it.
        return (WebView) findView(R.id.web_view);
    }
}
