package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.common.baseapp.BaseApplication;

/**
 * Hands the running application to AppContext, where the rest of the app reads it.
 */
public final class AppContextHolder {
    public static void init(Context context) {
        AppContext.setApplication((BaseApplication) context.getApplicationContext());
    }
}
