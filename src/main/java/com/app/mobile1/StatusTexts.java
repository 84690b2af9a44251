package com.app.mobile1;

/**
 * Words shared by the status column of the exchange history rows.
 */
public class StatusTexts {
    /** Put before "中" for a record still being handled. */
    public static final String PROGRESS_PREFIX = "审核";
}
