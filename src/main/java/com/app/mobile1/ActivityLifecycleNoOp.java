/*
 * An ActivityCallback2 whose apply ignores the given activity and does nothing.
 */
package com.app.mobile1;

import android.app.Activity;

public final class ActivityLifecycleNoOp implements ActivityCallback2 {
    @Override
    public void apply(Activity activity) {
    }
}
