package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class MemberLayoutRes {
    public static final int item_member_done_task = R.layout.item_member_done_task;

    private MemberLayoutRes() {
    }
}
