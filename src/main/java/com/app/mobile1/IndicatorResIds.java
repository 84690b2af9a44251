/*
 * Holds one int resource id constant in a class that cannot be instantiated.
 */
package com.app.mobile1;

public final class IndicatorResIds {

    private IndicatorResIds() {
    }

    public static final int isb_indicator = 2131558773;
}
