/*
 * Shared default values for drawing code: boxed numbers, points, a scale holder, an empty color
 * filter and an empty array. The PointF, ScaleXY and ColorFilter constants are single mutable
 * instances shared by every user of the interface, so writing into one changes it everywhere.
 */
package com.app.mobile1;

import android.graphics.ColorFilter;
import android.graphics.PointF;
import com.airbnb.lottie.value.ScaleXY;

/**
 * Drawing默认值
 */
public interface DrawingDefaults {

    Integer INTEGER_ONE = 1;
    Integer INTEGER_TWO = 2;
    Integer INTEGER_THREE = 3;
    Integer INTEGER_FOUR = 4;
    PointF ANCHOR_POINT = new PointF();
    PointF START_POINT = new PointF();
    PointF END_POINT = new PointF();
    PointF CONTROL_POINT = new PointF();
    Float FLOAT_ZERO = 0f;
    PointF OFFSET_POINT = new PointF();
    ScaleXY DEFAULT_HOLDER = new ScaleXY();
    Float FLOAT_ONE = 1f;
    /**
     * Both aliases refer to the same boxed instance as FLOAT_ZERO, and FLOAT_TWELVE_ALIAS likewise
     * refers to FLOAT_TWELVE.
     */
    Float FLOAT_ALIAS_ZERO = FLOAT_ZERO;
    Float FLOAT_ALIAS_ZERO_COPY = FLOAT_ALIAS_ZERO;
    Float FLOAT_TWO = 2f;
    Float FLOAT_THREE = 3f;
    Float FLOAT_FOUR = 4f;
    Float FLOAT_FIVE = 5f;
    Float FLOAT_SIX = 6f;
    Float FLOAT_SEVEN = 7f;
    Float FLOAT_EIGHT = 8f;
    Float FLOAT_NINE = 9f;
    Float FLOAT_TEN = 10f;
    Float FLOAT_ELEVEN = 11f;
    Float FLOAT_TWELVE = 12f;
    Float FLOAT_TWELVE_ALIAS = FLOAT_TWELVE;
    Float FLOAT_THIRTEEN = 13f;
    ColorFilter COLOR_FILTER_EMPTY = new ColorFilter();
    Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];


}
