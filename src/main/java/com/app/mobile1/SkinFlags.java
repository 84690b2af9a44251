package com.app.mobile1;

/**
 * Whether skin switching is on; the Application turns it off at start-up.
 */
public class SkinFlags {
    public static boolean enabled = true;
}
