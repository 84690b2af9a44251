/*
 * Non-instantiable holder that re-exposes four wheel picker view ids from R.id under wheel_id_
 * names, so callers reference them here.
 */
package com.app.mobile1;

public final class WheelIds {

    private WheelIds() {
    }

    public static final int wheel_id_picker_container = R.id.wheel_picker_container;
    public static final int wheel_id_title_bar_cancel = R.id.wheel_title_bar_cancel;
    public static final int wheel_id_title_bar_ok = R.id.wheel_title_bar_ok;
    public static final int wheel_id_title_bar_title = R.id.wheel_title_bar_title;
}
