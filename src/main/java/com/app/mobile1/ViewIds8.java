package com.app.mobile1;

/**
 * Static table of view id constants, with a private constructor so it is never created. Unlike the
 * run in ResourceIds6, the values are spread out rather than consecutive, and declaration order is
 * not numeric order. Since the fields are compile-time literals, readers get copies of the values
 * at compile time.
 */
public final class ViewIds8 {
    private ViewIds8() {
    }
    /**
     * The first block, up to top, rises steadily from 2131361974 to 2131367141.
     */
    public static final int async = 2131361974;
    public static final int blocking = 2131362017;
    public static final int bottom = 2131362023;
    public static final int dataBinding = 2131363803;
    public static final int end = 2131364791;
    public static final int forever = 2131364857;
    public static final int icon = 2131364982;
    public static final int icon_group = 2131364984;
    public static final int info = 2131365015;
    public static final int italic = 2131365023;
    public static final int left = 2131366437;
    /**
     * line1 and line3 are consecutive values, 2131366448 and 2131366449, so no id here falls
     * between them.
     */
    public static final int line1 = 2131366448;

    public static final int line3 = 2131366449;

    public static final int none = 2131366619;
    public static final int normal = 2131366620;

    public static final int notification_background = 2131366622;
    public static final int notification_main_column = 2131366623;
    public static final int notification_main_column_container = 2131366624;
    public static final int right = 2131366853;
    public static final int right_icon = 2131366856;
    public static final int right_side = 2131366857;
    public static final int start = 2131367001;
    public static final int tag_transition_group = 2131367064;
    public static final int tag_unhandled_key_event_manager = 2131367065;
    public static final int tag_unhandled_key_listeners = 2131367066;

    public static final int text2 = 2131367077;

    public static final int time = 2131367122;
    public static final int title = 2131367124;

    public static final int top = 2131367141;

    /**
     * Values drop back to 2131361931 here, below every field in the first block, so a range check
     * over declaration order would be wrong.
     */
    public static final int action_container = 2131361931;
    public static final int action_divider = 2131361933;
    public static final int action_image = 2131361934;
    public static final int action_text = 2131361940;

    public static final int chronometer = 2131362741;

    /**
     * actions, at 2131361941, is one more than action_text, though chronometer is declared between
     * them.
     */
    public static final int actions = 2131361941;
    /**
     * text is one less than text2, at 2131367077, which is declared earlier.
     */
    public static final int text = 2131367076;
    public static final int view_tree_lifecycle_owner = 2131367375;
    public static final int view_tree_view_model_store_owner = 2131367377;
}
