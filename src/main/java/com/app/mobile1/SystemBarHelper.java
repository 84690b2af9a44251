package com.app.mobile1;

import android.app.Activity;

/**
 * StatusBarHelper under the name these screens use.
 */
public class SystemBarHelper extends StatusBarHelper<SystemBarHelper> {

    public SystemBarHelper(Activity activity) {
        super(activity);
    }

    public static SystemBarHelper with(Activity activity) {
        return new SystemBarHelper(activity);
    }
}
