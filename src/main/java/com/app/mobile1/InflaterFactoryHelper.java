/*
 * Static wrapper that installs a Factory2 on a LayoutInflater to take over view creation.
 */
package com.app.mobile1;

import android.view.LayoutInflater;

public final class InflaterFactoryHelper {

    /**
     * 给 LayoutInflater 设置 Factory2
     */
    public static void setFactory(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        inflater.setFactory2(factory);
    }
}
