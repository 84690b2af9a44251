package com.app.mobile1;

import android.content.Context;

public class StartupHelper {

    /**
     * Has no effect, and the context is not used.
     */
    public static void init(Context context) {
        // 空实现
    }

    /**
     * Same as init(context); the callback is kept for callers that pass one.
     */
    public static void init(Context context, Callback callback) {
        init(context);
    }

    public interface Callback {
        void onResult(int state, int extra);
    }
}
