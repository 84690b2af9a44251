package com.app.mobile1;

public class ConfigKeys {

    public static String primaryKey = StringCombiner.combine("", "");

    public static String secondaryKey = StringCombiner.combine("", "");

    /** The Android client's type, "1" in the server's pushes and requests. */
    public static int clientType = 1;

}
