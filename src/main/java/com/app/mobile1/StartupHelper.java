package com.app.mobile1;

import android.content.Context;

public class StartupHelper {

    /**
     * Has no effect, and the context is not used.
     */
    public static void init(Context context) {
        // 空实现
    }
}
