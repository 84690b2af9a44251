/*
 * Holds static grid layout values that stay at Java defaults until init sets four columns, a 0.03
 * ratio and 15dp converted to pixels.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.TypedValue;

public class DisplayConfig {

    public static int columnCount;

    public static float dividerRatio;

    public static int dividerWidth;


    public static void init(Context context){
        columnCount = 4;
        dividerRatio = 0.03f;
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
    }

}
