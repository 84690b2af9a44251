package com.app.mobile1;

/**
 * Resource ids by type, each taken from R so that it stays a compile-time constant.
 */
public final class UserRes {
    public static final class id {
        public static final int btn_item_action = R.id.btn_item_action;
        public static final int tv_amount = R.id.tv_amount;
        public static final int tv_amount_label = R.id.tv_amount_label;
        public static final int tv_coin_label = R.id.tv_coin_label;
        public static final int tv_create_time = R.id.tv_create_time;
        public static final int tv_order_no = R.id.tv_order_no;
        public static final int tv_order_no_label = R.id.tv_order_no_label;
        public static final int tv_remark = R.id.tv_remark;
        public static final int tv_status = R.id.tv_status;
        public static final int tv_status_label = R.id.tv_status_label;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_withdraw_record = R.layout.item_withdraw_record;

        private layout() {
        }
    }

    public static final class string {
        public static final int withdraw_amount_format = R.string.withdraw_amount_format;

        private string() {
        }
    }

    private UserRes() {
    }
}
