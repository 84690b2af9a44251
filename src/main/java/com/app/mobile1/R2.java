package com.app.mobile1;

/**
 * Resource ids by type, each taken from R so that it stays a compile-time constant.
 */
public final class R2 {
    public static final class id {
        public static final int pv_info_placeholder = R.id.pv_info_placeholder;
        public static final int tl_info_tab = R.id.tl_info_tab;
        public static final int vp_info_tab = R.id.vp_info_tab;

        private id() {
        }
    }

    private R2() {
    }
}
