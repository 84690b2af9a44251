package com.app.mobile1;

/**
 * Names of the filter tabs that the filter page prunes by switch.
 */
public final class FilterNames {
    public static final String GATED_FILTER = "竞彩";
    public static final String HIDDEN_FILTER = "足彩";

    private FilterNames() {
    }
}
