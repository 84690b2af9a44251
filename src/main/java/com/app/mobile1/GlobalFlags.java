package com.app.mobile1;

/**
 * Plain static fields, shared without synchronization.
 */
public class GlobalFlags {

    public static int mode = 1;
    public static int counter = 0;
    /** Item types of the DOTA battle list: a battle's title row, then its hero rows. */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_HERO = 2;
}
