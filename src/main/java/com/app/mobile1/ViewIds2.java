/*
 * Holds view id constants as ints: a block of fixed literals followed by a few entries read from
 * the generated R class. The private constructor leaves it as a holder of static values only.
 */
package com.app.mobile1;

/**
 * Each literal is a compile-time constant that is copied into the code using it. Changes to
 * generated ids therefore reach only the R-based entries at the end.
 */
public final class ViewIds2 {
    /**
     * The literal values rise strictly in declaration order, and that order matches sorting the
     * names by character code. For example, listMode comes before list_item, and title comes
     * before titleDividerNoCustom, which comes before title_template.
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
    public static final int async = 2131361974;
    public static final int blocking = 2131362017;
    public static final int bottom = 2131362023;
    public static final int buttonPanel = 2131362047;
    /**
     * The values jump here from 2131362047 to 2131362614, so the sequence has large gaps as well
     * as neighbors one apart.
     */
    public static final int center = 2131362614;
    public static final int checkbox = 2131362721;
    public static final int chronometer = 2131362741;
    /**
     * content and contentPanel are one apart, and so are custom and customPanel.
     */
    public static final int content = 2131363008;
    public static final int contentPanel = 2131363009;
    public static final int cover = 2131363023;
    public static final int custom = 2131363242;
    public static final int customPanel = 2131363243;
    public static final int decor_content_parent = 2131363934;
    public static final int default_activity_button = 2131363938;
    public static final int edit_query = 2131364774;
    public static final int end = 2131364791;
    public static final int expand_activities_button = 2131364809;
    public static final int expanded_menu = 2131364811;
    public static final int far = 2131364827;
    public static final int forever = 2131364857;
    public static final int group_divider = 2131364909;
    public static final int home = 2131364951;
    public static final int icon = 2131364982;
    public static final int icon_group = 2131364984;
    public static final int image = 2131364996;
    public static final int indicatorContainer = 2131365012;
    public static final int info = 2131365015;
    public static final int italic = 2131365023;
    /**
     * From left onward the values sit well above the earlier ones: italic is 2131365023 and left
     * is 2131366437.
     */
    public static final int left = 2131366437;
    public static final int line1 = 2131366448;
    public static final int line3 = 2131366449;
    public static final int listMode = 2131366451;
    public static final int list_item = 2131366453;
    public static final int message = 2131366524;
    public static final int multiply = 2131366581;
    public static final int none = 2131366619;
    public static final int normal = 2131366620;
    public static final int notification_background = 2131366622;
    public static final int notification_main_column = 2131366623;
    public static final int notification_main_column_container = 2131366624;
    public static final int parentPanel = 2131366713;
    public static final int progress_circular = 2131366749;
    public static final int progress_horizontal = 2131366750;
    public static final int radio = 2131366827;
    public static final int right = 2131366853;
    public static final int right_icon = 2131366856;
    public static final int right_side = 2131366857;
    public static final int screen = 2131366917;
    public static final int scrollIndicatorDown = 2131366919;
    public static final int scrollIndicatorUp = 2131366920;
    public static final int scrollView = 2131366921;
    /**
     * The search_ ids run almost consecutively, with a single jump of three between search_bar and
     * search_button.
     */
    public static final int search_badge = 2131366927;
    public static final int search_bar = 2131366928;
    public static final int search_button = 2131366931;
    public static final int search_close_btn = 2131366932;
    public static final int search_edit_frame = 2131366933;
    public static final int search_go_btn = 2131366934;
    public static final int search_mag_icon = 2131366935;
    public static final int search_plate = 2131366936;
    public static final int search_src_text = 2131366937;
    public static final int search_voice_btn = 2131366938;
    public static final int select_dialog_listview = 2131366944;
    public static final int shortcut = 2131366954;
    public static final int spacer = 2131366984;
    public static final int split_action_bar = 2131366988;
    /**
     * src_atop, src_in and src_over are consecutive, from 2131366995 to 2131366997.
     */
    public static final int src_atop = 2131366995;
    public static final int src_in = 2131366996;
    public static final int src_over = 2131366997;
    public static final int start = 2131367001;
    public static final int submenuarrow = 2131367016;
    public static final int submit_area = 2131367017;
    public static final int tabMode = 2131367047;
    /**
     * The three tag_ ids are consecutive as well.
     */
    public static final int tag_transition_group = 2131367064;
    public static final int tag_unhandled_key_event_manager = 2131367065;
    public static final int tag_unhandled_key_listeners = 2131367066;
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
    public static final int uniform = 2131367237;
    public static final int up = 2131367240;
    public static final int viewPager = 2131367369;
    public static final int wrap_content = 2131367511;

    /**
     * The constructor is private and empty, so no instance can be created outside this class.
     */
    private ViewIds2() {
    }

    /**
     * The entries from here on take their values from R.id instead of literals, so they follow the
     * ids generated at build time.
     */
    public static final int attention_recycler_view = R.id.attention_recycler_view;
    /** The one follow control of a followed anchor's row, ViewIds6.follow_layout. */
    public static final int follow_button = R.id.follow_layout;
    public static final int follow_count_text = R.id.follow_count_text;
    public static final int living_hint_text = R.id.living_hint_text;
    public static final int living_recycler_view = R.id.living_recycler_view;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int refresh_layout = R.id.refresh_layout;
}
