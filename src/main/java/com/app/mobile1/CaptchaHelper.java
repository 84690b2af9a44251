/*
 * Runs a GeeTest captcha, then checks its result with the app's server and reports the outcome
 * through a CaptchaCallback. startVerify builds a GTCaptcha4Client with a success listener and a
 * failure listener and starts it. A passed captcha's JSON result goes on through GeeValidateApi,
 * and the server's answer decides whether callback.onSuccess or onFailed is called. The host
 * forwards configuration changes with onConfigurationChanged and calls destroy when done; destroy
 * clears the callback, so results that arrive later are dropped.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.geetest.captcha.GTCaptcha4Client;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 极验API4 的验证
 */
public class CaptchaHelper {

    public Context context;
    public GTCaptcha4Client captchaClient;
    public GeeValidateApi requestHelper = new GeeValidateApi();
    public CaptchaCallback callback;

    public interface CaptchaCallback {
        void onFailed(int code, String message);
        void onSuccess();
    }

    public CaptchaHelper(Context context, CaptchaCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Setting callback to null makes every listener below skip its report. The client is destroyed
     * only if startVerify created one.
     */
    public void destroy() {
        if (captchaClient != null) {
            captchaClient.destroy();
        }
        this.callback = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (captchaClient != null) {
            captchaClient.configurationChanged(newConfig);
        }
    }

    public void startVerify() {
        // Verification stops with a toast only when WebView is unsupported and a reason is given.
        // An unsupported result with an empty reason still goes on to create the client.
        Pair<Boolean, String> support = GTCaptcha4Client.isSupportWebView(context);
        if (!support.first && !TextUtils.isEmpty(support.second)) {
            ToastUtils.show(support.second);
            return;
        }

        WebView webView = new WebView(context);
        // resumeTimers() applies to every WebView in the process, not just this one.
        webView.resumeTimers();
        captchaClient = GeeCaptchaFactory.instance.create(context)
                .addOnSuccessListener(new GTCaptcha4Client.OnSuccessListener() {
                    @Override
                    public void onSuccess(boolean message, String success) {
                        Log.e("Gee4Utils", "onSuccess: " + success + ", status: " + message);
                        // message holds the pass flag and success holds the JSON result. A false
                        // flag reports code -1 at once, without asking the server.
                        if (message) {
                            // 验证成功，向业务服务器发送验证结果
                            try {
                                // If any of the four fields is missing, getString throws, the
                                // catch below only prints the stack trace, and no callback is
                                // made.
                                JSONObject jsonObject = new JSONObject(success);
                                GeeValidateParams geeValidateParams = new GeeValidateParams();
                                geeValidateParams.setLotNumber(jsonObject.getString("lot_number"));
                                geeValidateParams.setCaptchaOutput(jsonObject.getString("captcha_output"));
                                geeValidateParams.setPassToken(jsonObject.getString("pass_token"));
                                geeValidateParams.setGenTime(jsonObject.getString("gen_time"));
                                // The context given to the constructor must be a LifecycleOwner,
                                // or this cast throws ClassCastException.
                                requestHelper.validateGee(geeValidateParams, new ApiCallback<String>((LifecycleOwner) context) {
                                    @Override
                                    public void onSuccess(String data) {
                                        Log.e("Gee4Utils", "onSuccess: " + success + ", status: " + message);
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int errCode, String errMessage) {
                                        if (callback != null) {
                                            callback.onFailed(errCode, errMessage);
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(-1, "用户答案验证错误");
                            }
                        }
                    }
                })
                .addOnFailureListener(new GTCaptcha4Client.OnFailureListener() {
                    @Override
                    public void onFailure(String message) {
                        // The log records whether the failure arrived on the main thread, and the
                        // message is passed on with code -1.
                        Log.e("Gee4Utils", "onFailure:" + message + ", " + (Looper.getMainLooper() ==
                                Looper.myLooper()));
                        if (callback != null) {
                            callback.onFailed(-1, message);
                        }
                    }
                })
                .verifyWithCaptcha();
    }

}
