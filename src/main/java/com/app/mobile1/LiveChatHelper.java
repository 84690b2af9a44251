package com.app.mobile1;

import android.app.Application;

/**
 * Chat helper of a live room's view model, bound to the application.
 */
public class LiveChatHelper {
    public final Application application;

    public LiveChatHelper(Application application) {
        this.application = application;
    }
}
