/*
 * Holds int constants named after views and view states, one distinct value per name, for code
 * that refers to them by name. As compile-time constants, their values are copied into every class
 * that reads them, so a change reaches callers only when those are recompiled.
 */
package com.app.mobile1;

/**
 * Final, with a private constructor, so only its static fields are ever used.
 */
public final class ViewIdResources {
    /**
     * Names rise in ASCII order (digits before capitals, capitals before underscore, e.g. listMode
     * before list_item) and values rise from top to bottom with no repeats; a new entry keeps both
     * orders only if it fits both.
     */
    public static final int action0 = 2131361920;

    /**
     * Values are not contiguous: action0 is 2131361920 and action_bar is 2131361924, so no id can
     * be computed from its neighbour. From action_bar through activity_chooser_view_content they
     * do run in steps of one.
     */
    public static final int action_bar = 2131361924;

    public static final int action_bar_activity_content = 2131361925;

    public static final int action_bar_container = 2131361926;

    public static final int action_bar_root = 2131361927;

    public static final int action_bar_spinner = 2131361928;

    public static final int action_bar_subtitle = 2131361929;

    public static final int action_bar_title = 2131361930;

    public static final int action_container = 2131361931;

    public static final int action_context_bar = 2131361932;

    public static final int action_divider = 2131361933;

    public static final int action_image = 2131361934;

    public static final int action_menu_divider = 2131361935;

    public static final int action_menu_presenter = 2131361936;

    public static final int action_mode_bar = 2131361937;

    public static final int action_mode_bar_stub = 2131361938;

    public static final int action_mode_close_button = 2131361939;

    public static final int action_text = 2131361940;

    public static final int actions = 2131361941;

    public static final int activity_chooser_view_content = 2131361942;

    public static final int add = 2131361944;

    public static final int alertTitle = 2131361956;

    public static final int always = 2131361960;

    public static final int auto_focus = 2131361981;

    public static final int beginning = 2131362009;

    public static final int bottom = 2131362023;

    public static final int buttonPanel = 2131362047;

    public static final int cancel_action = 2131362462;

    public static final int checkbox = 2131362721;

    public static final int chronometer = 2131362741;

    public static final int collapseActionView = 2131363000;

    public static final int contentPanel = 2131363009;

    public static final int custom = 2131363242;

    public static final int customPanel = 2131363243;

    /**
     * decode, decode_failed, decode_succeeded and decor_content_parent run 2131363931 to
     * 2131363934, then the next value skips to 2131363938.
     */
    public static final int decode = 2131363931;

    public static final int decode_failed = 2131363932;

    public static final int decode_succeeded = 2131363933;

    public static final int decor_content_parent = 2131363934;

    public static final int default_activity_button = 2131363938;

    public static final int disableHome = 2131364112;

    public static final int edit_query = 2131364774;

    /**
     * encode_failed and encode_succeeded are adjacent at 2131364789 and 2131364790, and end
     * follows directly at 2131364791.
     */
    public static final int encode_failed = 2131364789;

    public static final int encode_succeeded = 2131364790;

    public static final int end = 2131364791;

    public static final int end_padder = 2131364793;

    public static final int expand_activities_button = 2131364809;

    public static final int expanded_menu = 2131364811;

    public static final int fl_zxing_container = 2131364847;

    public static final int home = 2131364951;

    public static final int homeAsUp = 2131364952;

    public static final int icon = 2131364982;

    public static final int icon_group = 2131364984;

    public static final int ifRoom = 2131364986;

    public static final int image = 2131364996;

    public static final int info = 2131365015;

    public static final int launch_product_query = 2131366429;

    public static final int line1 = 2131366448;

    public static final int line3 = 2131366449;

    public static final int listMode = 2131366451;

    public static final int list_item = 2131366453;

    public static final int media_actions = 2131366519;

    public static final int middle = 2131366529;

    public static final int multiply = 2131366581;

    public static final int never = 2131366604;

    public static final int none = 2131366619;

    public static final int normal = 2131366620;

    /**
     * The three notification entries run 2131366622 to 2131366624 in steps of one.
     */
    public static final int notification_background = 2131366622;

    public static final int notification_main_column = 2131366623;

    public static final int notification_main_column_container = 2131366624;

    public static final int parentPanel = 2131366713;

    public static final int preview_view = 2131366746;

    public static final int progress_circular = 2131366749;

    public static final int progress_horizontal = 2131366750;

    public static final int quit = 2131366808;

    public static final int radio = 2131366827;

    public static final int restart_preview = 2131366845;

    public static final int return_scan_result = 2131366846;

    public static final int right_icon = 2131366856;

    public static final int right_side = 2131366857;

    public static final int screen = 2131366917;

    public static final int scrollIndicatorDown = 2131366919;

    public static final int scrollIndicatorUp = 2131366920;

    public static final int scrollView = 2131366921;

    /**
     * From search_badge through search_voice_btn, twelve names run 2131366927 to 2131366938 in
     * steps of one.
     */
    public static final int search_badge = 2131366927;

    public static final int search_bar = 2131366928;

    public static final int search_book_contents_failed = 2131366929;

    public static final int search_book_contents_succeeded = 2131366930;

    public static final int search_button = 2131366931;

    public static final int search_close_btn = 2131366932;

    public static final int search_edit_frame = 2131366933;

    public static final int search_go_btn = 2131366934;

    public static final int search_mag_icon = 2131366935;

    public static final int search_plate = 2131366936;

    public static final int search_src_text = 2131366937;

    public static final int search_voice_btn = 2131366938;

    public static final int select_dialog_listview = 2131366944;

    /**
     * shortcut and the three show entries run 2131366954 to 2131366957.
     */
    public static final int shortcut = 2131366954;

    public static final int showCustom = 2131366955;

    public static final int showHome = 2131366956;

    public static final int showTitle = 2131366957;

    public static final int spacer = 2131366984;

    public static final int split_action_bar = 2131366988;

    /**
     * src_atop, src_in and src_over run 2131366995 to 2131366997.
     */
    public static final int src_atop = 2131366995;

    public static final int src_in = 2131366996;

    public static final int src_over = 2131366997;

    public static final int status_bar_latest_event_content = 2131367011;

    public static final int submenuarrow = 2131367016;

    public static final int submit_area = 2131367017;

    public static final int tabMode = 2131367047;

    public static final int text = 2131367076;

    public static final int text2 = 2131367077;

    public static final int textSpacerNoButtons = 2131367096;

    public static final int textSpacerNoTitle = 2131367097;

    public static final int time = 2131367122;

    public static final int title = 2131367124;

    public static final int titleDividerNoCustom = 2131367125;

    public static final int title_template = 2131367128;

    public static final int top = 2131367141;

    public static final int topPanel = 2131367142;

    public static final int up = 2131367240;

    public static final int useLogo = 2131367244;

    public static final int viewfinder_view = 2131367378;

    public static final int withText = 2131367499;

    /**
     * wrap_content holds the largest value, 2131367511, so a larger new value keeps the ascending
     * order only if it is added after it.
     */
    public static final int wrap_content = 2131367511;

    /**
     * The private constructor blocks instantiation, so the fields are reached only through the
     * class name.
     */
    private ViewIdResources() {
    }
}
