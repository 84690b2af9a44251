package com.app.mobile1;

/**
 * View ids, each taken from R so that it stays a compile-time constant.
 */
public final class ControlIds {
    public static final int bottom_container = R.id.bottom_container;
    public static final int ea = R.id.ea;
    public static final int et = R.id.et;
    public static final int ex = R.id.ex;
    public static final int fl_resolution = R.id.fl_resolution;
    public static final int iv_center_play = R.id.iv_center_play;
    public static final int iv_danmu = R.id.iv_danmu;
    public static final int iv_emoji = R.id.iv_emoji;
    public static final int iv_full_screen = R.id.iv_full_screen;
    public static final int iv_play = R.id.iv_play;
    public static final int iv_refresh = R.id.iv_refresh;
    public static final int iv_refresh2 = R.id.iv_refresh2;
    public static final int iv_setting = R.id.iv_setting;
    public static final int layout_landscape = R.id.layout_landscape;
    public static final int layout_portrait = R.id.layout_portrait;
    public static final int tv_online_num = R.id.tv_online_num;
    public static final int tv_resolution = R.id.tv_resolution;
    public static final int tv_text = R.id.tv_text;

    private ControlIds() {
    }
}
