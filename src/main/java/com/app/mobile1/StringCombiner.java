package com.app.mobile1;

final public class StringCombiner {

    /**
     * Both inputs pass through StringUtils2.decode with 0, and are joined in order.
     */
    public static String combine(String a, String b) {
        return StringUtils2.decode(a, 0) + StringUtils2.decode(b, 0);
    }
}
