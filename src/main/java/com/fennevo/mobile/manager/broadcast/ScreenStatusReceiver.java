/*
 * Passes screen-on, screen-off and user-present broadcasts to the shared ScreenStateManager
 * instance. Each of these three actions is logged through Logger3 and then mapped to the matching
 * ScreenStateManager call. Any other action falls through every branch and is ignored.
 */
package com.fennevo.mobile.manager.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.mobile1.Logger3;
import com.app.mobile1.ScreenStateManager;

public class ScreenStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // Each branch compares the constant against action, so a null action matches nothing and
        // is ignored instead of throwing.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {

            Logger3.log("ACTION_SCREEN_ON");
            ScreenStateManager.getInstance().onScreenOn();

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {

            Logger3.log("ACTION_SCREEN_OFF");
            ScreenStateManager.getInstance().onScreenOff();

        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {

            Logger3.log("ACTION_USER_PRESENT");
            ScreenStateManager.getInstance().onUserPresent();

        }


    }
}
