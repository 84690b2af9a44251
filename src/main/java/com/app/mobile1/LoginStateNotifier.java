package com.app.mobile1;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Posts a change of the login state on the event bus, under the key "KEY_LOGIN_STATE".
 */
public class LoginStateNotifier {

    public enum State {
        RELOGIN
    }

    public static void post(State state) {
        LiveEventBus.get("KEY_LOGIN_STATE", State.class).post(state);
    }
}
