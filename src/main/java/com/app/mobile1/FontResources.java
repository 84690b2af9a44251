/*
 * Holds five fixed integer font resource ids; the private constructor stops the class from being
 * instantiated.
 */
package com.app.mobile1;

public final class FontResources {

    public static final int bold = 2131296256;

    public static final int din_alternate_bold = 2131296257;

    public static final int din_condensed_bold = 2131296258;

    public static final int han_yi_cu_yuan_jian = 2131296259;

    public static final int matchlib = 2131296260;

    private FontResources() {

    }

}
