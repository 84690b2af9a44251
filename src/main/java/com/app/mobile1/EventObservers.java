/*
 * Static helpers that attach a lifecycle-bound Observer to LiveEventBus channels keyed by string:
 * "KEY_UserLoginSuccess" carries UserInfo, and "KEY_LogoutEvent" carries LogoutEvent. Events
 * arrive only when posted under the same key.
 */
package com.app.mobile1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;

public class EventObservers {

    public static void observeLogin(LifecycleOwner owner, Observer<UserInfo> observer) {
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(owner, observer);
    }

    public static void observeLogout(LifecycleOwner owner, Observer<LogoutEvent> observer) {
        LiveEventBus
                .get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(owner, observer);
    }

}
