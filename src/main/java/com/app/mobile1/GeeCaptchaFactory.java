package com.app.mobile1;

import android.content.Context;

import com.geetest.captcha.GTCaptcha4Client;

/**
 * Builds the GeeTest v4 captcha client with the configured captcha id.
 */
public class GeeCaptchaFactory {

    public static final GeeCaptchaFactory instance = new GeeCaptchaFactory();

    public GTCaptcha4Client create(Context context) {
        return GTCaptcha4Client.getClient(context).init(ConfigManager2.getInstance().getFourId());
    }
}
