package com.app.mobile1;

import android.content.Context;

import java.util.Collection;

/**
 * List and size helpers of the excel panel.
 */
public final class ListUtils3 {

    private ListUtils3() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
