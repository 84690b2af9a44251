/*
 * Loads two resource string arrays into static fields once; later calls return early because
 * trunkNames is already set, so the first context's resources are kept.
 */
package com.app.mobile1;

import android.content.Context;

public final class StringArrayLoader {
    public static String[] trunkNames;
    public static String[] branchNames;

    public static void init(Context context) {
        if (trunkNames != null) {
            return;
        }
        trunkNames = context.getResources().getStringArray(CalendarArrayIds.trunk_string_array);
        branchNames = context.getResources().getStringArray(CalendarArrayIds.branch_string_array);
    }
}
