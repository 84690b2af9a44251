/*
 * Exposes JavaScript-callable methods that let a page inside a WebView drive its hosting
 * DslJsonEditActivity. attach stores the WebView and, through init, casts the context to that
 * activity. Each bridge method then checks that the activity is set and not finishing, and prints
 * and swallows any exception. Methods that change views post a private helper through
 * runOnUiThread, while album, camera and forward calls go straight to the activity or WebActivity.
 * getAnchorApplySaveParams is the one method that returns data: a JSON string holding a user id
 * and a token.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.main.anchor.activity.DslJsonEditActivity;

import org.json.JSONObject;

/**
 * Registers this class under the router path string shown, so it can be located by that path.
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsInterface implements JsBridge {

    public WebView webView;
    /**
     * Stays null until init receives a non-null context; each bridge method tests it first, so
     * calls made before then are dropped silently.
     */
    public DslJsonEditActivity activity;

    public AnchorApplyJsInterface() {
    }

    @Override
    public void attach(Context context, WebView webView) {
        // init runs before the WebView is stored, so the activity is already cast by the time the
        // page can call in.
        init(context);
        this.webView = webView;
    }

    @Override
    public String getName() {
        // Fixed identifier this bridge reports through the JsBridge contract.
        return "anchorApplyJs";
    }

    @Override
    public void init(Context context) {
        try {
            if (context != null) {
                // Any other context type makes this cast throw ClassCastException, which the catch
                // prints, and activity keeps its earlier value (null on first use).
                activity = (DslJsonEditActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void setPageTitle(String title) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // JavaScript interface calls arrive on a WebView thread rather than the main
                // thread, so the title change is posted to the UI thread.
                activity.runOnUiThread(() -> setPageTitleOnUi(title));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void runAlbum(String tag) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Only records the tag on the activity, and does so on the calling thread.
                activity.setImageTag(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void runCamera(String tag) {
        try {
            if (activity != null && !activity.isFinishing()) {

                // Hands the tag to the activity's permission request directly from the bridge
                // thread.
                activity.requestCameraPermission(tag);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*设置点击返回键的回调方法名*/
    @JavascriptInterface
    @Override
    public void setOnBackPressed(String callbackName) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> setOnBackPressedOnUi(callbackName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showToastMsgLong(String message) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> showToastLongOnUi(message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showToastMsgShort(String message) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> showToastShortOnUi(message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void login() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> navigateToLogin());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showPageLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> showPageLoadingOnUi());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    @Override
    public void hidePageLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> hidePageLoadingOnUi());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showDialogLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> showDialogLoadingOnUi());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void hideDialogLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> hideDialogLoadingOnUi());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void forward(String url) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // With no title from the page, the title comes from a format string filled with
                // the current language; the other arguments match the two-argument overload below.
                WebActivity.startWebActivity(activity, url, ResourceUtils.getStringWithArg(R.string.web_title_format, ResourceUtils.getCurrentLanguage()), true, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void forward(String url, String title) {
        try {
            if (activity != null && !activity.isFinishing()) {
                WebActivity.startWebActivity(activity, url, title, true, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void back() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            // The event is posted even when activity is null or finishing, so listeners on this
            // key hear of a state change whenever the page calls back.
            LiveEventBus
                    .get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class)
                    .post(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    @Override
    public String getAnchorApplySaveParams() {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The IM token comes first; the user's own token is used only when a user exists and
            // the IM token is null or empty. For example, an IM token of "" and a user token of
            // "t1" give a token of "t1" alongside the userId.
            String token = UserSession.getImToken();
            UserInfo user = UserSession.getUserInfo();
            if (user != null) {
                jsonObject.put("userId", user.getUid());
                if (TextUtils.isEmpty(token)) {
                    token = user.getToken();
                }
            }
            // org.json drops a key whose value is null, so with no user and no IM token the result
            // is "{}".
            jsonObject.put("token", token);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string comes back only if building the JSON throws.
        return result;
    }

    private void setPageTitleOnUi(String title) {
        activity.setTitle(title);
    }

    private void setOnBackPressedOnUi(String callbackName) {
        activity.setJsCallbackName(callbackName);
    }

    private void showToastLongOnUi(String message) {
        activity.showLongToast(message);
    }

    private void showToastShortOnUi(String string) {
        activity.showToast(string);
    }

    private void navigateToLogin() {
        // Navigates from the activity to the login-register route, passing 3000 with the request.
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }

    private void showPageLoadingOnUi() {
        activity.showPageLoading();
    }

    private void hidePageLoadingOnUi() {
        // Hiding page loading is done by hiding the activity's placeholder.
        activity.hidePlaceholder();
    }

    private void showDialogLoadingOnUi() {
        activity.showLoadingDialog();
    }

    private void hideDialogLoadingOnUi() {
        activity.dismissLoading();
    }
}
