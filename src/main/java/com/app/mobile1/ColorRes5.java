package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ColorRes5 {
    public static final int background = R.color.background;
    public static final int black = R.color.black;
    public static final int c8 = R.color.c8;
    public static final int colorProcess = R.color.colorProcess;
    public static final int colorTabNormal = R.color.colorTabNormal;
    public static final int colorTabSelected = R.color.colorTabSelected;
    public static final int color_link = R.color.color_link;
    public static final int color_normal = R.color.color_normal;
    public static final int color_price_normal = R.color.color_price_normal;
    public static final int color_selected = R.color.color_selected;
    public static final int color_unselected = R.color.color_unselected;
    public static final int cy = R.color.cy;
    public static final int d8 = R.color.d8;
    public static final int disabledColor = R.color.disabledColor;
    public static final int dj = R.color.dj;
    public static final int enabledColor = R.color.enabledColor;
    public static final int errorColor = R.color.errorColor;
    public static final int failureColor = R.color.failureColor;
    public static final int follow_text_selected = R.color.follow_text_selected;
    public static final int grayEA = R.color.grayEA;
    public static final int hint_highlight = R.color.hint_highlight;
    public static final int hint_label = R.color.hint_label;
    public static final int hint_normal = R.color.hint_normal;
    public static final int input_text_active = R.color.input_text_active;
    public static final int input_text_default = R.color.input_text_default;
    public static final int jm = R.color.jm;
    public static final int kb = R.color.kb;
    public static final int normalColor = R.color.normalColor;
    public static final int picker_cancel = R.color.picker_cancel;
    public static final int picker_confirm = R.color.picker_confirm;
    public static final int processColor = R.color.processColor;
    public static final int rule_highlight = R.color.rule_highlight;
    public static final int send_code_disabled = R.color.send_code_disabled;
    public static final int send_code_enabled = R.color.send_code_enabled;
    public static final int successColor = R.color.successColor;
    public static final int swipe_menu_background = R.color.swipe_menu_background;
    public static final int t0 = R.color.t0;
    public static final int tabTextNormal = R.color.tabTextNormal;
    public static final int tab_background = R.color.tab_background;
    public static final int text_error = R.color.text_error;
    public static final int text_normal = R.color.text_normal;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;

    private ColorRes5() {
    }
}
