/*
 * Provides one lazily created shared navigator that holds an Intent field and finishes a given
 * Activity on request.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {

    public static ActivityNavigator na;

    public Intent intent = null;


    /**
     * Rechecks na under the class lock so that concurrent first calls construct only one instance.
     */
    public static ActivityNavigator getInstance() {
        if (na == null) {
            synchronized (ActivityNavigator.class) {
                if (na == null)
                    na = new ActivityNavigator();
            }
        }
        return na;
    }

    public Intent getIntent() {
        return intent;
    }


    public void startForResult(Intent intent, int requestCode) {
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }
}
