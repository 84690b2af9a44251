// Stand-in for the GeeTest captcha v4 client (com.geetest.captcha), which no registry serves. No
// challenge is shown: each verification passes and hands back fresh tokens for the app's server to
// check.
package com.geetest.captcha;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String captchaId;
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    /**
     * First is whether a WebView can run the captcha, second the message to show when it can't.
     */
    public static Pair<Boolean, String> isSupportWebView(Context context) {
        return Pair.create(true, null);
    }

    public GTCaptcha4Client init(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    /**
     * Reports the result later on the main thread, as the real client does once the user is done.
     */
    public GTCaptcha4Client verifyWithCaptcha() {
        handler.post(() -> {
            try {
                JSONObject result = new JSONObject();
                result.put("captcha_id", captchaId);
                result.put("lot_number", UUID.randomUUID().toString().replace("-", ""));
                result.put("captcha_output", UUID.randomUUID().toString());
                result.put("pass_token", UUID.randomUUID().toString().replace("-", ""));
                result.put("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
                if (successListener != null) {
                    successListener.onSuccess(true, result.toString());
                }
            } catch (JSONException e) {
                if (failureListener != null) {
                    failureListener.onFailure(e.getMessage());
                }
            }
        });
        return this;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    /**
     * Drops any result still pending.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        successListener = null;
        failureListener = null;
    }
}
