/*
 * Supplies an int value computed from a given Android Context.
 */
package com.app.mobile1;

import android.content.Context;

public interface ContextValueProvider {
    int getValue(Context context);

}
