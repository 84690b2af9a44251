package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ColorRes3 {
    public static final int b4 = R.color.b4;
    public static final int bar_night = R.color.bar_night;
    public static final int c8 = R.color.c8;
    public static final int chart_back = R.color.chart_back;
    public static final int collapsed_background = R.color.collapsed_background;
    public static final int collapsed_title_text = R.color.collapsed_title_text;
    public static final int colorHighlight = R.color.colorHighlight;
    public static final int colorTextDay = R.color.colorTextDay;
    public static final int colorTextNight = R.color.colorTextNight;
    public static final int cs = R.color.cs;
    public static final int curve_axis_text = R.color.curve_axis_text;
    public static final int curve_grid_line = R.color.curve_grid_line;
    public static final int drop_down_text_normal = R.color.drop_down_text_normal;
    public static final int drop_down_text_selected = R.color.drop_down_text_selected;
    public static final int expanded_title_text = R.color.expanded_title_text;
    public static final int f0 = R.color.f0;
    public static final int highlight_text = R.color.highlight_text;
    public static final int j8 = R.color.j8;
    public static final int k5 = R.color.k5;
    public static final int kv = R.color.kv;
    public static final int ky = R.color.ky;
    public static final int mc = R.color.mc;
    public static final int n1 = R.color.n1;
    public static final int page_background = R.color.page_background;
    public static final int pie_chart_back = R.color.pie_chart_back;
    public static final int player_name_text = R.color.player_name_text;
    public static final int player_position_text = R.color.player_position_text;
    public static final int push_vs_text = R.color.push_vs_text;
    public static final int qg = R.color.qg;
    public static final int qh = R.color.qh;
    public static final int qs = R.color.qs;
    public static final int qu = R.color.qu;
    public static final int radar_area_fill = R.color.radar_area_fill;
    public static final int radar_area_stroke = R.color.radar_area_stroke;
    public static final int radar_background = R.color.radar_background;
    public static final int radar_grid = R.color.radar_grid;
    public static final int radar_label = R.color.radar_label;
    public static final int ranking_text_normal = R.color.ranking_text_normal;
    public static final int ranking_text_selected = R.color.ranking_text_selected;
    public static final int round_row_highlight = R.color.round_row_highlight;
    public static final int round_row_normal = R.color.round_row_normal;
    public static final int scoreDefault = R.color.scoreDefault;
    public static final int scoreSecondary = R.color.scoreSecondary;
    public static final int scoreWin = R.color.scoreWin;
    public static final int t7 = R.color.t7;
    public static final int tab_selected_text = R.color.tab_selected_text;
    public static final int tab_unselected_text = R.color.tab_unselected_text;
    public static final int transparent = R.color.transparent;
    public static final int tx = R.color.tx;
    public static final int value_suffix = R.color.value_suffix;
    public static final int wheel_normal_text = R.color.wheel_normal_text;
    public static final int wheel_normal_text_night = R.color.wheel_normal_text_night;
    public static final int wheel_selected_text = R.color.wheel_selected_text;
    public static final int wheel_selected_text_night = R.color.wheel_selected_text_night;
    public static final int white = R.color.white;
    public static final int ys = R.color.ys;
    public static final int zg = R.color.zg;
    public static final int zv = R.color.zv;
    public static final int zw = R.color.zw;

    private ColorRes3() {
    }
}
