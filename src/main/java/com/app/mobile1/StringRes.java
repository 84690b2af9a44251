package com.app.mobile1;

/**
 * String resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class StringRes {
    public static final int allBasketballLabel = R.string.allBasketballLabel;
    public static final int allLabel = R.string.allLabel;
    public static final int label2 = R.string.label2;
    public static final int label9 = R.string.label9;
    public static final int networkError = R.string.networkError;
    public static final int noPosts = R.string.noPosts;
    public static final int postUnavailable = R.string.postUnavailable;
    public static final int text_code_btn_text2 = R.string.text_code_btn_text2;

    private StringRes() {
    }
}
