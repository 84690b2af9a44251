/*
 * Runs WeChat authorization login through the WeChat Open SDK and reports the outcome to an
 * ActivityCallback. The constructor creates the IWXAPI with the app id from NetworkConfigFactory
 * and registers it. login sends a SendAuth request, and the response comes back later through
 * handleIntent, which the SDK parses. An auth response with a code becomes an AuthRequest passed
 * to onAuthRequest, and a user cancel becomes onCancelled. Every other response ends in onFailed
 * with code 100. getPlatformType's value is passed as the platform argument on every callback.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginPlatform implements IntentHandler {

    public IWXAPI api;
    public ActivityCallback callback;

    public WeChatLoginPlatform(Activity activity, ActivityCallback callback) {
        this.callback = callback;
        api = WXAPIFactory.createWXAPI(activity, NetworkConfigFactory.instance.getWechatAppId(), false);
        api.registerApp(NetworkConfigFactory.instance.getWechatAppId());
    }

    @Override
    public int getPlatformType() {
        return 7;
    }

    @Override
    public void login() {
            if (api==null){
                if (callback != null) {
                    callback.onFailed(getPlatformType(), 100, "授权失败");
                }
                return;
            }

        // When WeChat is not installed, login fails with code 100 and no request is sent.
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.onFailed(getPlatformType(), 100, "微信未安装");
            }
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The response echoes this state back, but it is only logged, never compared.
        req.state = "wx_login";
        api.sendReq(req);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Without a callback no one can be notified, so the intent is not processed.
        if (callback == null) {
            return;
        }
        if (intent==null){
            callback.onFailed(getPlatformType(), 100, "授权失败");
            return;
        }
        api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                if (req != null) {
                    if (req instanceof SendAuth.Req) {
                        // Requests arriving from WeChat are only logged; no callback fires.
                        Logger3.log("0xAuth/wechat", "type=" + req.getType());
                    }
                }
            }

            @Override
            public void onResp(BaseResp resp) {
                if (resp != null) {
                    if (resp instanceof SendAuth.Resp) {
                        final int type = resp.getType();
                        final int code = resp.errCode;
                        final String msg = StringUtils2.nullToEmpty(resp.errStr);
                        String state = StringUtils2.nullToEmpty(((SendAuth.Resp) resp).state);
                        // the auth code is a credential, only its presence is logged
                        String codeStr = TextUtils.isEmpty(((SendAuth.Resp) resp).code) ? "" : "***";
                        Logger3.log("0xAuth/wechat", "type=" + type + "errcode=" + code + "/msg=" + msg + "/state=" + state + "/code=" + codeStr);

                        // Success needs type 1, errCode 0 and a non-empty code. The same code
                        // fills both the token and the code fields of the AuthRequest.
                        if (resp.getType() == 1 && resp.errCode == 0) {
                            String authCode = ((SendAuth.Resp) resp).code;
                            if (!TextUtils.isEmpty(authCode)) {
                                AuthRequest request = new AuthRequest();
                                request.setPlatformType(getPlatformType());
                                request.setToken(authCode);
                                request.setCode(authCode);
                                callback.onAuthRequest(getPlatformType(), request);
                                return;
                            }
                        }
                        // A user cancel maps to onCancelled. Any other error, including success
                        // with an empty code, falls through to onFailed with code 100.
                        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                            callback.onCancelled(getPlatformType());
                            return;
                        }
                        callback.onFailed(getPlatformType(), 100, "授权失败");
                    } else {
                        callback.onFailed(getPlatformType(), 100, "授权失败");
                    }
                } else {
                    callback.onFailed(getPlatformType(), 100, "授权失败");
                }
            }
        });
    }
}
