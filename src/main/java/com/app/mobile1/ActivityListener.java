/*
 * Callback for code that must be handed an Activity once one is attached.
 */
package com.app.mobile1;

import android.app.Activity;

public interface ActivityListener {
    void onAttachActivity(Activity activity);
}
