package com.app.mobile1;

import android.app.Activity;

/**
 * StatusBarHelper under the name these screens use.
 */
public class StatusBarConfig extends StatusBarHelper<StatusBarConfig> {

    public StatusBarConfig(Activity activity) {
        super(activity);
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }
}
