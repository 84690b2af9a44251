/*
 * Receives broadcasts but does nothing with them, because its only method, onReceive, has an empty
 * body.
 */
package com.fennevo.mobile.manager.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressLint("MissingPermission")
public class NetworkStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
