package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class HistoryViewIds {
    public static final int tv_date = R.id.tv_date;
    public static final int tv_gold = R.id.tv_gold;
    public static final int tv_qiupiao = R.id.tv_qiupiao;
    public static final int tv_status = R.id.tv_status;

    private HistoryViewIds() {
    }
}
