package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class MemberViewIds {
    public static final int tv_finished_date = R.id.tv_finished_date;
    public static final int tv_task_name = R.id.tv_task_name;
    public static final int tv_task_type = R.id.tv_task_type;
    public static final int tv_value = R.id.tv_value;

    private MemberViewIds() {
    }
}
