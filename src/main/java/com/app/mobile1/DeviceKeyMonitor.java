/*
 * Turns ACTION_CLOSE_SYSTEM_DIALOGS broadcasts into KeyListener calls: the receiver built in the
 * constructor reads the "reason" extra and forwards "homekey" to onHomeKey and "recentapps" to
 * onRecentApps. register and unregister attach and detach that one receiver on the stored context,
 * so they are meant to be called in pairs.
 */
package com.app.mobile1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

/**
 * Home键 监听
 */
public class DeviceKeyMonitor {
    private final String                 tag      = "DeviceKeyMonitor";
    private       BroadcastReceiver      receiver = null;
    private       Context                context;
    private       DeviceKeyMonitor.KeyListener listener;

    public DeviceKeyMonitor(Context context, DeviceKeyMonitor.KeyListener listener) {
        this.context = context;
        this.listener = listener;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra("reason");
                    // A broadcast with no reason, or with any other reason, reaches neither
                    // listener method.
                    if (!TextUtils.isEmpty(reason)) {
                        if ("homekey".equals(reason)) {

                            listener.onHomeKey();

                        } else if ("recentapps".equals(reason)) {

                            listener.onRecentApps();

                        }
                    }

                }
            }
        };
    }

    public void register() {
        if (receiver != null) {
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, so call this only after register.
     */
    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public interface KeyListener {
        void onHomeKey();

        void onRecentApps();
    }
}
