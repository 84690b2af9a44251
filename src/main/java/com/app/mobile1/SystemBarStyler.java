package com.app.mobile1;

import android.app.Activity;

/**
 * StatusBarHelper under the name these screens use.
 */
public class SystemBarStyler extends StatusBarHelper<SystemBarStyler> {

    public SystemBarStyler(Activity activity) {
        super(activity);
    }

    public static SystemBarStyler with(Activity activity) {
        return new SystemBarStyler(activity);
    }
}
