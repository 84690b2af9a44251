/*
 * Registers JavaScript bridge objects on a WebView, choosing them by integer id.
 * attachJsInterfaces uses the explicit id list if it is non-empty. Otherwise it uses the single
 * default id unless that is -1, and as a last resort registers only the base bridge.
 * addJsInterface maps each id to a bridge: 201 is the base bridge, and 205 is created directly.
 * 204, 206 and 207 are looked up through Router by path. Unknown ids are ignored. Each bridge is
 * attached to the context and WebView and exposed to page scripts under its own getName().
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class WebJsInterfaceRegistrar {

    public final WebView webView;
    public final Context context;
    public final int[] jsInterfaceIds;
    public final int defaultJsInterfaceId;

    public WebJsInterfaceRegistrar(
            WebView webView,
            Context context,
            int[] jsInterfaceIds,
            int defaultJsInterfaceId
    ) {
        this.webView = webView;
        this.context = context;
        this.jsInterfaceIds = jsInterfaceIds;
        this.defaultJsInterfaceId = defaultJsInterfaceId;
    }

    public final void addBaseJsInterface() {
        PublicInterfaceBridge obj = new PublicInterfaceBridge();
        obj.attach(context, webView, null);
        webView.addJavascriptInterface(obj, obj.getName());
    }

    /**
     * For example, ids {201, 206} register the base bridge and then the wallet bridge.
     */
    @SuppressLint("JavascriptInterface")
    public final void addJsInterface(int jsInterfaceId) {
        if (jsInterfaceId == 201) {
            addBaseJsInterface();
            return;
        }
        Object obj = null;
        switch (jsInterfaceId) {
            case 205:
                obj = new MatchInteractProvider();
                ((MatchInteractProvider) obj).attachWebView(context, webView);
                webView.addJavascriptInterface(obj, ((MatchInteractProvider) obj).getName());
                break;
            case 207:
                // The Router result is cast without a check, so the route must resolve to the
                // matching bridge type.
                obj = (WebJsBridge) Router.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation();
                ((WebJsBridge) obj).attachWebView(context, webView);
                webView.addJavascriptInterface(obj, ((WebJsBridge) obj).getName());
                break;
            case 204:
                obj = (JsBridge) Router.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
                ((JsBridge) obj).attach(context, webView);
                webView.addJavascriptInterface(obj, ((JsBridge) obj).getName());
                break;
            case 206:
                obj = (WalletJsBridge) Router.getInstance().build("/USER/WalletJsInterface").navigation();
                ((WalletJsBridge) obj).attachWebView(context, webView);
                webView.addJavascriptInterface(obj, ((WalletJsBridge) obj).getName());
                break;
            default:
                break;
        }
    }

    @SuppressLint("AddJavascriptInterface")
    public void attachJsInterfaces() {
        // One try block covers the whole loop, so an exception from one id is printed and stops
        // registration of every id after it.
        try {
            if (jsInterfaceIds != null && jsInterfaceIds.length > 0) {
                for (int id : jsInterfaceIds) {
                    addJsInterface(id);
                }
            } else if (defaultJsInterfaceId != -1) {
                addJsInterface(defaultJsInterfaceId);
            } else {
                addBaseJsInterface();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
