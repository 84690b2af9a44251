package com.app.mobile1.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * WeChat's entry for its answers to the app's requests: the sign-in's answer goes on to the login
 * screen, which hands it to the WeChat platform, and the page closes.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class).post(getIntent());
        finish();
    }
}
