package com.app.mobile1;

final public class StringCombiner {

    public final static Codec helper = new Codec();

    /**
     * Both inputs pass through StringUtils2.decode with 0 before helper combines them.
     */
    public static String combine(String a, String b) {
        return helper.decode(StringUtils2.decode(a, 0), StringUtils2.decode(b, 0));
    }
}
