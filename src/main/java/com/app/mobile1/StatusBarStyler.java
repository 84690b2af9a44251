package com.app.mobile1;

import android.app.Activity;

/**
 * StatusBarHelper under the name these screens use.
 */
public class StatusBarStyler extends StatusBarHelper<StatusBarStyler> {

    public StatusBarStyler(Activity activity) {
        super(activity);
    }

    public static StatusBarStyler with(Activity activity) {
        return new StatusBarStyler(activity);
    }

    public static StatusBarStyler of(Activity activity) {
        return new StatusBarStyler(activity);
    }
}
