/*
 * Starts a WeChat payment for a request and routes the result back to the listener that asked for
 * it. attach builds an extData key from the current time and the listener's hash code, stores a
 * weak reference to the listener under that key, and sends a PayReq carrying the key.
 * dispatchPayResult then looks up the listener by the extData that comes back with the response.
 * The static map is shared by all handler instances, and onDestroy clears it.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 微信支付插件，和微信支付回调相关联
 */
public class WxPayHandler implements ActivityPlugin {
    /**
     * Keyed by the extData sent with each PayReq. Weak references let a listener that is gone be
     * collected; in this class, entries are removed only by onDestroy's clear.
     */
    public static HashMap<String, WeakReference<MatchActionListener>> pendingCallbacks = new HashMap();
    public MatchActionListener currentCallback;
    public IWXAPI wxApi;


    /**
     * 微信支付回调
     *
     * @param extData 支付回调数据
     * @param resp    响应
     */
    public static void dispatchPayResult(String extData, BaseResp resp) {
        try {
            if (!TextUtils.isEmpty(extData) && pendingCallbacks.containsKey(extData)) {
                WeakReference<MatchActionListener> callbackRef = pendingCallbacks.get(extData);
                // A missing or collected listener means the result is dropped without notice.
                if (callbackRef == null || callbackRef.get() == null)
                    return;
                MatchActionListener callback = callbackRef.get();
                if (resp == null) {
                    // A null response is reported as a failure with code -100, the same code
                    // attach uses for a request of the wrong type.
                    callback.onAction(1, -100, "支付失败");
                } else {
                    // Success calls onState(1). A failure passes WeChat's errCode, and errStr, or
                    // a default message when errStr is empty.
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        callback.onState(1);
                    } else {
                        String errStr = resp.errStr;
                        if (TextUtils.isEmpty(errStr)) {
                            errStr = "支付失败";
                        }
                        callback.onAction(1, resp.errCode, errStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 附加插件
     *
     * @param activity    Activity
     * @param request     请求
     * @param placeholder 回调
     */
    @Override
    public void attach(Activity activity, PlaceholderB request, MatchActionListener placeholder) {
        try {
            // Only SearchParams requests carry the payment fields that sendWxPayRequest reads, so
            // any other type fails at once with -100.
            if (!(request instanceof SearchParams)) {
                if (placeholder != null)
                    placeholder.onAction(1, -100, "支付失败");
                return;
            }
            // Example: a time of 1000 and a hash code of 42 give "100042".
            String extData = System.currentTimeMillis() + "" + placeholder.hashCode();
            pendingCallbacks.put(extData, new WeakReference<MatchActionListener>(placeholder));
            currentCallback = placeholder;
            sendWxPayRequest(activity, extData, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起微信支付
     *
     * @param context 上下文
     * @param extData 扩展数据
     * @param request 支付请求
     */
    public final void sendWxPayRequest(Context context, String extData, PlaceholderB request) {
        // The API object is created and registered with the configured app id on every payment
        // request.
        wxApi = WXAPIFactory.createWXAPI(context, NetworkConfigFactory.instance.getWxAppId());
        wxApi.registerApp(NetworkConfigFactory.instance.getWxAppId());
        // Without WeChat installed, the current listener gets -110 and no request is sent, while
        // the map entry added by attach stays.
        if (!wxApi.isWXAppInstalled()) {
            if (currentCallback != null) {
                currentCallback.onAction(1, -110, "未安装微信");
                return;
            }
        }
        PayReq req = new PayReq();
        // The cast relies on attach having already checked that the request is a SearchParams.
        SearchParams payRequest = (SearchParams) request;
        req.appId = payRequest.getUrl(); // 微信开发平台申请的应用ID
        req.partnerId = payRequest.getRegion(); // 商户号
        req.prepayId = payRequest.getCode();
        // Fixed package value used by WeChat app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payRequest.getExtra();
        req.timeStamp = payRequest.getLabel();
        req.sign = payRequest.getType();
        // WeChat returns extData with the payment response, which is how dispatchPayResult finds
        // the right listener.
        req.extData = extData; // optional
        // 调用微信支付
        wxApi.sendReq(req);
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // The map is static, so this also drops listeners that other handler instances are still
        // waiting on.
        pendingCallbacks.clear();
        currentCallback = null;
    }
}
