package com.app.mobile1;

/**
 * Colour resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class ColorRes2 {
    public static final int COLOR_HINT_TEXT = R.color.color_hint_text;
    public static final int COLOR_INPUT_TEXT = R.color.color_input_text;
    public static final int COLOR_LINK_TEXT = R.color.color_link_text;
    public static final int COLOR_LOGIN_TEXT = R.color.color_login_text;
    public static final int black = R.color.black;
    public static final int c2 = R.color.c2;
    public static final int c8 = R.color.c8;
    public static final int ca = R.color.ca;
    public static final int code_disabled = R.color.code_disabled;
    public static final int code_enabled = R.color.code_enabled;
    public static final int comment_hot = R.color.comment_hot;
    public static final int cs = R.color.cs;
    public static final int default_title_color = R.color.default_title_color;
    public static final int disabledTextColor = R.color.disabledTextColor;
    public static final int enabledTextColor = R.color.enabledTextColor;
    public static final int f3 = R.color.f3;
    public static final int gf = R.color.gf;
    public static final int highlight_msg_bg = R.color.highlight_msg_bg;
    public static final int i1 = R.color.i1;
    public static final int index_bar_background = R.color.index_bar_background;
    public static final int index_bar_normal = R.color.index_bar_normal;
    public static final int index_bar_selected = R.color.index_bar_selected;
    public static final int kv = R.color.kv;
    public static final int label_checked = R.color.label_checked;
    public static final int label_normal = R.color.label_normal;
    public static final int letter_checked = R.color.letter_checked;
    public static final int letter_normal = R.color.letter_normal;
    public static final int link_text = R.color.link_text;
    public static final int match_state_2_color = R.color.match_state_2_color;
    public static final int match_state_3_color = R.color.match_state_3_color;
    public static final int n6 = R.color.n6;
    public static final int nav_bar_color = R.color.nav_bar_color;
    public static final int nickname_highlight = R.color.nickname_highlight;
    public static final int nightBackground = R.color.nightBackground;
    public static final int night_background = R.color.night_background;
    public static final int pageBackground = R.color.pageBackground;
    public static final int page_background = R.color.page_background;
    public static final int pickerBackground = R.color.pickerBackground;
    public static final int pickerButton = R.color.pickerButton;
    public static final int pickerText = R.color.pickerText;
    public static final int picker_cancel = R.color.picker_cancel;
    public static final int picker_confirm = R.color.picker_confirm;
    public static final int placeholderBackground = R.color.placeholderBackground;
    public static final int placeholder_background = R.color.placeholder_background;
    public static final int placeholder_bg = R.color.placeholder_bg;
    public static final int qg = R.color.qg;
    public static final int score_finished = R.color.score_finished;
    public static final int score_vs = R.color.score_vs;
    public static final int sensitive_word_highlight = R.color.sensitive_word_highlight;
    public static final int state_text_primary = R.color.state_text_primary;
    public static final int state_text_walk = R.color.state_text_walk;
    public static final int system_msg_bg = R.color.system_msg_bg;
    public static final int system_msg_text = R.color.system_msg_text;
    public static final int t3 = R.color.t3;
    public static final int tab_text_default = R.color.tab_text_default;
    public static final int tab_text_finished = R.color.tab_text_finished;
    public static final int tab_text_hit = R.color.tab_text_hit;
    public static final int tab_text_normal = R.color.tab_text_normal;
    public static final int tab_text_selected = R.color.tab_text_selected;
    public static final int tag_text = R.color.tag_text;
    public static final int td = R.color.td;
    public static final int text_normal = R.color.text_normal;
    public static final int text_selected = R.color.text_selected;
    public static final int tipLabel = R.color.tipLabel;
    public static final int title_bar_color = R.color.title_bar_color;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int window4 = R.color.window4;
    public static final int wordCountNormal = R.color.wordCountNormal;
    public static final int wordCountOver = R.color.wordCountOver;
    public static final int y2 = R.color.y2;
    public static final int zg = R.color.zg;
    public static final int zw = R.color.zw;
    public static final int zy = R.color.zy;

    private ColorRes2() {
    }
}
