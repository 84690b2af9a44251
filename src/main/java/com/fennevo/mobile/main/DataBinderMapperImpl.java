/*
 * Exposes one shared, public, empty SparseIntArray, created with an initial capacity of zero.
 */
package com.fennevo.mobile.main;

import android.util.SparseIntArray;

import com.app.mobile1.BaseMarker;

public class DataBinderMapperImpl extends BaseMarker {
    public static final SparseIntArray EMPTY_LAYOUT_IDS = new SparseIntArray(0);
}
