package com.app.mobile1;

public class ConfigKeys {

    public static String primaryKey = StringCombiner.combine("", "");

    public static String secondaryKey = StringCombiner.combine("", "");

}
