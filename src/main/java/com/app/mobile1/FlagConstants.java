/*
 * Boxed Boolean and Integer constants, most of them defined by chaining to an earlier field. Every
 * TRUE_ALIAS field therefore resolves to Boolean.TRUE, FALSE_ALIAS to Boolean.FALSE and FOUR_ALIAS
 * to 4.
 */
package com.app.mobile1;

/**
 * Central store of immutable literals.
 */
public final class FlagConstants {

    // Static constants for global access
    public static final Boolean TRUE_FLAG = Boolean.TRUE;
    public static final Boolean FALSE_FLAG = Boolean.FALSE;
    public static final Integer ONE_VALUE = 1;
    /**
     * Each alias reads a field declared above it. Static fields initialize in textual order, so
     * moving an alias above its source would leave it null.
     */
    public static final Boolean TRUE_ALIAS = FlagConstants.TRUE_FLAG;
    public static final Boolean TRUE_ALIAS_2 = FlagConstants.TRUE_ALIAS;
    public static final Integer FOUR_VALUE = 4;
    public static final Boolean TRUE_ALIAS_3 = FlagConstants.TRUE_ALIAS_2;
    public static final Boolean TRUE_ALIAS_4 = FlagConstants.TRUE_ALIAS_3;
    public static final Boolean TRUE_ALIAS_5 = FlagConstants.TRUE_ALIAS_4;
    public static final Integer FOUR_ALIAS = FlagConstants.FOUR_VALUE;
    public static final Boolean TRUE_ALIAS_6 = FlagConstants.TRUE_ALIAS_5;
    public static final Boolean FALSE_ALIAS = FlagConstants.FALSE_FLAG;
    public static final Boolean TRUE_ALIAS_7 = FlagConstants.TRUE_ALIAS_6;
}
