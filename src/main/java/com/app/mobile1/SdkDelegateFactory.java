/*
 * Picks one of two ActivityPlugin implementations by id and forwards attach and onDestroy to it.
 * create stores the chosen handler in the static activeDelegate shared by all instances and
 * returns a new factory for ids 1 and 3, or null for any other id. An unknown id leaves the
 * earlier delegate in place, and forwarding is skipped while none has been set.
 */
package com.app.mobile1;

import android.app.Activity;

/**
 * 我是 activity的工厂代理类
 */
public class SdkDelegateFactory implements ActivityPlugin {

    /**
     * activity 工厂代理类
     */
    public static ActivityPlugin activeDelegate;

    /**
     * 工厂
     */
    public static SdkDelegateFactory create(int _id) {
        SdkDelegateFactory plugin = null;
        switch (_id) {
            case 1: {
                plugin = new SdkDelegateFactory();
                activeDelegate = new WxPayHandler();
                break;
            }

            case 3: {
                plugin = new SdkDelegateFactory();
                activeDelegate = new AlipayPaymentHandler();
                break;
            }

        }
        return plugin;
    }

    @Override
    public void attach(Activity activity, PlaceholderB placeholderB, MatchActionListener matchActionListener) {
        if (activeDelegate != null) {
            activeDelegate.attach(activity, placeholderB, matchActionListener);
        }
    }

    @Override
    public void onDestroy() {
        if (activeDelegate != null) {
            activeDelegate.onDestroy();
        }
    }
}
