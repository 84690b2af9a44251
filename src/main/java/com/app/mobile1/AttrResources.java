/*
 * Holds int attribute resource identifiers as constants in a final class that cannot be
 * instantiated. Most are compile-time constants. alpha, lStar and nestedScrollViewStyle are
 * instead assigned in the static initializer, so Java does not inline them into callers and reads
 * them from this class at runtime.
 */
package com.app.mobile1;

public final class AttrResources {
    public static final int alpha;
    public static final int font = 2130969395;
    public static final int fontProviderAuthority = 2130969397;
    public static final int fontProviderCerts = 2130969398;
    public static final int fontProviderFetchStrategy = 2130969399;
    public static final int fontProviderFetchTimeout = 2130969400;
    public static final int fontProviderPackage = 2130969401;
    public static final int fontProviderQuery = 2130969402;
    public static final int fontProviderSystemFontFamily = 2130969403;
    public static final int fontStyle = 2130969404;
    public static final int fontVariationSettings = 2130969405;
    public static final int fontWeight = 2130969406;
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns = 2130969985;
    public static final int shortcutMatchRequired = 2130970278;
    public static final int ttcIndex = 2130970731;

    static {
        alpha = 2130968643;
        lStar = 2130969596;
        nestedScrollViewStyle = 2130969872;
    }

    /**
     * The private constructor blocks instantiation.
     */
    private AttrResources(){}
}
