/*
 * Hosts a WebView whose URL, title, right-hand text, back behavior and script-interface types come
 * from the fragment arguments, read through an Intent built from that Bundle. onCreate reads the
 * arguments before super.onCreate. setupViews then configures the progress bar, the refresh layout
 * and the WebView settings and clients, and loadData starts the load. The WebViewClient callbacks
 * drive the loading, loadErrored, pageFinished and loadSucceeded flags, while the chrome client
 * forwards full-screen views, permission requests, progress and titles to this class. Subclasses
 * supply the WebView, progress bar and refresh layout.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Objects;

public abstract class WebFragment extends BaseFragment7 {
    public String url;
    public String title;

    public String rightText = "";

    /**
     * onLoadStarted sets loading and clears pageFinished, and onLoadError marks an error.
     * onLoadFinished turns a load without an error into loadSucceeded, then resets loadErrored for
     * the next load.
     */
    public boolean loadSucceeded = false;
    public boolean loadErrored = false;
    public boolean pageFinished = false;
    public boolean loading = false;

    public WindowManager windowManager;
    public View customView;
    public WebViewHelper lifecycleHelper;
    public int jsType = -1;
    public int[] jsTypes;
    public View placeholderView;
    public WebSettingsHelper webSettingsHelper;
    public WebJsInterfaceRegistrar jsBridge;

    public Intent intent;


    /**
     * Called from onShowFileChooser, which returns true for every request; this base version does
     * nothing with filePathCallback.
     */
    public void onFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback) {
        // Subclasses may handle file selection.
    }

    /**
     * Consumes back only on key-down, so each press navigates once. It also needs the WebView to
     * have history, the current entry not to be the first one, and canGoBackInWeb to allow it; a
     * false return leaves back to the host.
     */
    private boolean onBackKey(WebView webView, View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isAtHistoryStart() && canGoBackInWeb()) {
            webView.goBack();
            return true;
        }
        return false;
    }
    /**
     * Shows a page's full-screen view as its own application window over the activity, with
     * immersive system UI flags, and keeps it in customView for removeCustomView and closePage.
     * When the device has a navigation bar, the bottom padding is set to its height.
     */
    public final void addCustomView(View view) {
        windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
        this.setFullscreenFlags(view);
        this.customView = view;
        if(StatusBarHelper.hasNavigationBar(getHostActivity())){
            int navigationBarHeight = ViewUtils2.INSTANCE.getNavigationBarHeight(getHostActivity().getWindow());
            customView.setPadding(-1, -1, -1, navigationBarHeight);
        }


    }

    public WebFragment() {
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public boolean shouldOverrideCustomUrl(WebView webView, String url) {
        return false;
    }
    /**
     * Opens the URL in another app; when no app can handle it, the exception is swallowed and
     * nothing happens.
     */
    public final void openExternalUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * tel:, sms: and mailto: links always go to another app and are consumed. Any other URL loads
     * in the WebView unless shouldOverrideCustomUrl, which returns false by default, claims it.
     */
    public final boolean shouldOverrideUrl(WebView webView, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl().toString();
        if (this.isSpecialScheme(url)) {
            this.openExternalUrl(url);
            return true;
        }
        return this.shouldOverrideCustomUrl(webView, url);
    }
    /**
     * initViews gets the window manager, which addCustomView needs. readArguments fills jsTypes
     * and jsType, which setupWebSettings passes to the script bridge, so it has to run before
     * setupWebSettings.
     */
    public final void initWebView() {
        this.initViews();
        this.enableDebugging();
        this.readArguments();

    }

    public final void readArguments() {
        this.intent = this.bundleToIntent(this.getArguments());
        // In night mode the URL gets its theme parameter here, once, so every later use of url
        // carries it.
        this.url = this.appendThemeParam(this.intent.getStringExtra("KEY_WEB_URL"));
        this.title = this.intent.getStringExtra("KEY_WEB_TITLE");
        this.readRightText();

        this.readJsTypes();

    }

    /**
     * Both read the same key, and Bundle getters return their default on a type mismatch. An int
     * array therefore fills jsTypes and leaves jsType at -1, while a single int does the reverse.
     */
    public final void readJsTypes() {
        this.jsTypes = this.intent.getIntArrayExtra("KEY_WEB_JS_TYPE");
        this.jsType = intent.getIntExtra("KEY_WEB_JS_TYPE",-1);
    }

    @Override
    public String getRightText() {
        return this.rightText;
    }
    /**
     * The progress bar is shown or hidden by isProgressEnabled, which is true unless a subclass
     * overrides it.
     */
    public final void applyProgressTheme() {
        DimenUtils.INSTANCE.setVisible(this.getProgressBar(), this.isProgressEnabled());
    }
    @Override
    public String getUrl2() {
        return this.url;
    }

    /**
     * Turns off pull-to-refresh, load-more, overscroll drag and nested scrolling on the host
     * layout; a null layout is skipped.
     */
    public final void disableRefresh() {
        SmartRefreshLayout smartRefreshLayout = this.getRefreshLayout();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableOverScrollDrag(false);
            smartRefreshLayout.setEnablePureScrollMode(false);
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setNestedScrollEnabled(false);
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setupViews() {
        this.applyProgressTheme();
        this.disableRefresh();
        this.setupWebView();
    }

    /**
     * rightText stays empty unless the extra is present and non-null; injectStyleScript picks its
     * script by that emptiness.
     */
    public final void readRightText() {
        if (this.intent.hasExtra("KEY_WEB_RIGHT_TEXT")) {
            String text = this.intent.getStringExtra("KEY_WEB_RIGHT_TEXT");
            if (text != null) {
                this.rightText = text;
            }
        }
    }

    public final void initViews() {
        this.placeholderView = findView(ViewIds3.placeholderView);
        this.windowManager = this.getActivity().getWindowManager();
    }
    /**
     * Each chrome callback hands off to a method of this fragment, so subclasses and the shared
     * state see full-screen, permission, progress and title events.
     */
    public final void setChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                onFileChooser(webView, filePathCallback);
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                WebFragment.this.addCustomView(view);
            }

            @Override
            public void onHideCustomView() {
                WebFragment.this.removeCustomView();
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                WebFragment.this.grantPermission(permissionRequest);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                WebFragment.this.updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                WebFragment.this.updateTitle(title);
            }
        });
    }

    /**
     * Does nothing when the subclass returns no WebView, which also leaves lifecycleHelper null
     * for the lifecycle overrides below.
     */
    @SuppressLint(value={"SetJavaScriptEnabled"})
    public final void setupWebView() {
        WebView webView = this.getWebView();
        if (webView != null) {
            this.setupWebSettings(webView);
            this.setWebViewClient(webView);
            this.setChromeClient(webView);
            this.setKeyListener(webView);
        }
    }

    public final void setWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return WebFragment.this.shouldOverrideUrl(webView, webResourceRequest);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                WebFragment.this.onLoadStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                WebFragment.this.onLoadFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                WebFragment.this.onLoadError();
            }
        });
    }

    /**
     * Creates the settings, lifecycle and script-interface helpers for this WebView, and the
     * bridge gets the js types read by readJsTypes. In night mode the WebView background color is
     * also replaced.
     */
    public final void setupWebSettings(WebView webView) {
        this.webSettingsHelper = new WebSettingsHelper(webView, this.getContext());
        this.webSettingsHelper.setup();
        this.webSettingsHelper.setCacheEnabled(true);
        this.lifecycleHelper = new WebViewHelper(webView);
        this.jsBridge = new WebJsInterfaceRegistrar(webView, this.getContext(), this.jsTypes,this.jsType);
        this.jsBridge.attachJsInterfaces();
        if(AppConfig.getInstance().isNightMode()){
            webView.setBackgroundColor(Color.parseColor("#002D2E30"));
        }

    }

    @Override
    public boolean isBackButtonShown() {
        // Defaults to true when the extra is absent; showPlaceholder reads the same extra with the
        // same default.
        return this.intent.getBooleanExtra("KEY_WEB_SHOW_BACK", true);
    }

    public abstract SmartRefreshLayout getRefreshLayout();
    public final void enableDebugging() {
        // Applies only when the app is built debuggable; the setting covers every WebView in the
        // process.
        if ((this.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public abstract ProgressBar getProgressBar();

    public abstract WebView getWebView();

    public final void setKeyListener(WebView webView) {
        webView.setOnKeyListener((v, keyCode, event) -> this.onBackKey(webView, v, keyCode, event));
    }

    /**
     * Defaults to true; a false extra makes back always go to the host instead of through web
     * history.
     */
    public boolean canGoBackInWeb() {
        return this.intent.getBooleanExtra("KEY_WEB_BACK", true);
    }

    @Override
    public void closePage() {
        // A view added through the window manager stays on screen until it is removed, so any
        // full-screen view is taken down before the activity finishes.
        if (this.customView != null) {
            this.windowManager.removeViewImmediate(this.customView);
            this.customView = null;
        }
        this.getHostActivity().finish();
    }

    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Compares URLs only. The result is true when the current entry's URL equals the first history
     * entry's, and also when there is no WebView or the history is empty.
     */
    public boolean isAtHistoryStart() {
        if (this.getWebView() != null && this.getWebView().copyBackForwardList().getSize() > 0) {
            String firstUrl = this.getWebView().copyBackForwardList().getItemAtIndex(0).getUrl();
            WebHistoryItem currentItem = this.getWebView().copyBackForwardList().getCurrentItem();
            Objects.requireNonNull(currentItem);
            return firstUrl.equals(currentItem.getUrl());
        }
        return true;
    }

    public boolean isProgressEnabled() {
        return true;
    }

    public final boolean isSpecialScheme(String url) {
        return url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:");
    }

    public boolean isLoadSucceeded() {
        return this.loadSucceeded;
    }

    /**
     * setTitleText receives the argument title, which may be null; updateTitle and onLoadFinished
     * fill in a page title only while that title is empty.
     */
    @Override
    public void loadData() {
        this.loadUrl2(this.url);
        setTitleText(this.title);
        this.showPlaceholder();
    }

    public void loadUrl2(String url) {
        // checkNetwork tests this.url while this method tests the url passed in; both checks must
        // pass.
        if (this.checkNetwork() && !TextUtils.isEmpty(url)) {
            this.getWebView().loadUrl(url);
        }
    }
    /**
     * Also reached after failed loads, since onLoadFinished always calls it.
     */
    public void onPageLoaded(WebView webView, String url) {
        this.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.hideLoading();
        if(AppConfig.getInstance().isNightMode()){
            this.injectStyleScript(webView);
        }
    }

    public static void onJsResult(String result) {

    }
    /**
     * The loading indicator stands in for the progress bar: it is shown only when
     * isProgressEnabled is false.
     */
    public void onPageStartedWork(WebView webView, String url, Bitmap bitmap) {
        if (!this.isProgressEnabled()) {
            this.showLoading();
        }
    }

    /**
     * Uses & when the URL already has a query. Example: page?id=3 becomes page?id=3&theme=dark,
     * and page becomes page?theme=dark. A null or empty URL comes back unchanged, as does any URL
     * outside night mode.
     */
    public String appendThemeParam(String url) {
        if (AppConfig.getInstance().isNightMode()) {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    url = url + "&theme=dark";
                } else {
                    url = url + "?theme=dark";
                }
            }
        }
        return url;
    }

    public boolean checkNetwork() {
        // A missing network wins over an empty url. -1 means both checks passed; any other value
        // is the message shown before returning false.
        int messageRes = NetworkUtils.isNetworkAvailable() ? (TextUtils.isEmpty(this.url) ? ResIds.urlEmpty : -1) : ResIds.networkUnavailable;
        if (messageRes > -1) {
            this.showMessage(this.getString(messageRes));
            return false;
        }
        return true;
    }

    public final void setFullscreenFlags(View view) {
        // Hides the status and navigation bars while keeping a stable layout for the full-screen
        // view.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public final void removeCustomView() {
        this.windowManager.removeViewImmediate(this.customView);
        this.customView = null;
    }

    /**
     * An error after a page has already finished successfully keeps loadSucceeded true. Otherwise
     * loadSucceeded is cleared, and a message appears only when the network is down.
     */
    public final void onLoadError() {
        this.loading = false;
        this.loadErrored = true;
        if (!this.pageFinished || !this.loadSucceeded) {
            this.loadSucceeded = false;
            if (!NetworkUtils.isNetworkAvailable()) {
                this.showMessage(this.getString(ResIds.pageLoadFailed));
            }
        }
    }

    /**
     * Example: start, error, finish leaves loadSucceeded false, because the error flag blocks it
     * before being reset; start then finish sets it true.
     */
    public final void onLoadFinished(WebView webView, String url) {
        this.loading = false;
        if (TextUtils.isEmpty(this.title)) {
            this.setTitleText(webView.getTitle());
        }
        if (!this.loadErrored) {
            this.loadSucceeded = true;
        }
        this.loadErrored = false;
        this.pageFinished = true;
        this.onPageLoaded(webView, url);
    }

    /**
     * pageFinished is cleared after onPageStartedWork runs, so subclasses overriding that hook
     * still see the previous value.
     */
    public final void onLoadStarted(WebView webView, String url, Bitmap bitmap) {
        this.loading = true;
        this.onPageStartedWork(webView, url, bitmap);
        this.pageFinished = false;

    }

    /**
     * Grants every requested resource to the page's own origin and denies all other origins.
     */
    public final void grantPermission(PermissionRequest permissionRequest) {
        if (this.isPageOrigin(permissionRequest.getOrigin())) {
            permissionRequest.grant(permissionRequest.getResources());
        } else {
            permissionRequest.deny();
        }
    }

    /**
     * Scheme and host match without regard to case, and ports must be equal. Uri.getPort gives -1
     * when no port is written, so an explicit default port on only one side fails the match. A
     * null origin or an empty url also denies.
     */
    private boolean isPageOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(this.url)) {
            return false;
        }
        Uri page = Uri.parse(this.url);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(page.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(page.getHost())
                && origin.getPort() == page.getPort();
    }

    public final void updateProgress(int progress) {
        if (this.isProgressEnabled()) {
            this.getProgressBar().setProgress(progress);
            if (progress >= 100) {
                DimenUtils.INSTANCE.hide(this.getProgressBar());
            }
        }
    }

    /**
     * A title from the arguments always wins; a page title is shown only while no argument title
     * exists.
     */
    public void updateTitle(String title) {
        if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(this.title)) {
            this.setTitleText(title);
        }
    }
    public final String getFullStyleScript() {
        return "javascript:" +
                "document.body.style.background='transparent';" +
                "document.body.style.color='#FFFFFF';" +
                "var spans = document.getElementsByTagName('span');" +
                "for(var i=0;i<spans.length;i++){ spans[i].style.background='transparent';spans[i].style.color='#FFFFFF';}" +
                "var h1s = document.getElementsByTagName('h1');" +
                "for(var i=0;i<h1s.length;i++){ h1s[i].style.background='transparent';h1s[i].style.color='#FFFFFF';}" +
                "var h2s = document.getElementsByTagName('h2');" +
                "for(var i=0;i<h2s.length;i++){ h2s[i].style.background='transparent';h2s[i].style.color='#FFFFFF';}" +
                "var tds = document.getElementsByTagName('td');" +
                "for(var k=0;k<tds.length;k++){ tds[k].style ='border:solid white 1.0pt;'; }";
    }

    public final String getBasicStyleScript() {
        return "javascript:" +
                "document.body.style.background='transparent';" +
                "document.body.style.color='#FFFFFF';" +
                "var h1s = document.getElementsByTagName('h1');" +
                "for(var i=0;i<h1s.length;i++){ h1s[i].style.background='transparent';h1s[i].style.color='#FFFFFF';}" +
                "var h2s = document.getElementsByTagName('h2');" +
                "for(var i=0;i<h2s.length;i++){ h2s[i].style.background='transparent';h2s[i].style.color='#FFFFFF';}" +
                "var tds = document.getElementsByTagName('td');" +
                "for(var k=0;k<tds.length;k++){ tds[k].style ='border:solid white 1.0pt;'; }";
    }

    /**
     * The full script also restyles span elements. It is used when no right text was given, and
     * the basic one is used otherwise.
     */
    public final void injectStyleScript(WebView webView) {
        String script;
        if (TextUtils.isEmpty(this.rightText)) {
            script = this.getFullStyleScript();
        } else {
            script = this.getBasicStyleScript();
        }
        webView.evaluateJavascript(script, value -> {
            onJsResult(value);
        });
    }

    /**
     * Wrapping the arguments lets the Intent extras getters with defaults be used. A null bundle
     * gives an empty Intent, so every extra falls back to its default and url becomes null.
     */
    public Intent bundleToIntent(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * The placeholder is shown only when the back button is hidden, and is then passed to
     * fitStatusBar.
     */
    public final void showPlaceholder() {
        if (!this.intent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)) {

            this.setViewShown(this.placeholderView, true);
            this.fitStatusBar(this.placeholderView);
        }
    }
    /**
     * Arguments and views are read before super.onCreate, so fields such as url and intent are
     * already set when the base class's creation code runs.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // 初始化webview
        this.initWebView();
        // 再调用super
        super.onCreate(bundle);
    }

    @Override
    public void onDetach() {
        // lifecycleHelper is assigned in setupWebSettings and stays null if that never ran, hence
        // the null checks in these three overrides.
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.destroy();
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The WebView is paused before the base pause, and resumed after the base resume.
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.onResume();
        }
    }
}
