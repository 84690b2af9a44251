package com.app.mobile1;

/**
 * Plain static fields, shared without synchronization.
 */
public class GlobalFlags {

    public static int mode = 1;
    public static int counter = 0;
}
