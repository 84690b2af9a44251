package com.app.mobile1;

/**
 * Where a float popup shows: CURRENT_ACTIVITY keeps it to the activity that opened it.
 */
public enum PopupScope {
    CURRENT_ACTIVITY
}
