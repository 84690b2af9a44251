/*
 * Callback that receives an Activity to act on.
 */
package com.app.mobile1;

import android.app.Activity;

public interface ActivityCallback2 {
    void apply(Activity activity);
}
