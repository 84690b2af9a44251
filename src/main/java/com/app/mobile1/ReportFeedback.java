package com.app.mobile1;

import android.app.Activity;

/**
 * Tells the user that a report was received.
 */
public class ReportFeedback {

    /** type 1 is a content report; every type gets the same acknowledgement. */
    public static void show(Activity activity, int type) {
        ToastUtils.show(activity, activity.getString(StringResIds.reportSuccessTip));
    }
}
