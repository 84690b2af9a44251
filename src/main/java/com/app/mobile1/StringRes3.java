/*
 * Holds named int identifiers for string resources, so code can refer to a string by its
 * identifier instead of by text. The class has only static constants, and the private constructor
 * prevents instances.
 */
package com.app.mobile1;

public final class StringRes3 {

        /**
         * Each field is a compile-time constant, so javac copies its value into the classes that
         * use it. Changing a value here has no effect on those classes until they are recompiled.
         */
        public static final int abc_action_bar_home_description = 2131886116;

        public static final int abc_action_bar_up_description = 2131886117;

        public static final int abc_action_menu_overflow_description = 2131886118;

        public static final int abc_action_mode_done = 2131886119;

        public static final int abc_activity_chooser_view_see_all = 2131886120;

        public static final int abc_activitychooserview_choose_application = 2131886121;

        public static final int abc_capital_off = 2131886122;

        public static final int abc_capital_on = 2131886123;

        public static final int abc_menu_alt_shortcut_label = 2131886124;

        public static final int abc_menu_ctrl_shortcut_label = 2131886125;

        public static final int abc_menu_delete_shortcut_label = 2131886126;

        public static final int abc_menu_enter_shortcut_label = 2131886127;

        public static final int abc_menu_function_shortcut_label = 2131886128;

        public static final int abc_menu_meta_shortcut_label = 2131886129;

        public static final int abc_menu_shift_shortcut_label = 2131886130;

        public static final int abc_menu_space_shortcut_label = 2131886131;

        public static final int abc_menu_sym_shortcut_label = 2131886132;

        public static final int abc_prepend_shortcut_label = 2131886133;

        public static final int abc_search_hint = 2131886134;

        /**
         * The values from abc_action_bar_home_description through abc_toolbar_collapse_description
         * are consecutive.
         */
        public static final int abc_searchview_description_clear = 2131886135;

        public static final int abc_searchview_description_query = 2131886136;

        public static final int abc_searchview_description_search = 2131886137;

        public static final int abc_searchview_description_submit = 2131886138;

        public static final int abc_searchview_description_voice = 2131886139;

        public static final int abc_shareactionprovider_share_with = 2131886140;

        public static final int abc_shareactionprovider_share_with_application = 2131886141;

        public static final int abc_toolbar_collapse_description = 2131886142;

        /**
         * The values jump here and are not consecutive with the group above or with each other, so
         * code must not compute one identifier from another.
         */
        public static final int rationale_ask = 2131887470;

        public static final int rationale_ask_again = 2131887471;

        public static final int search_menu_title = 2131887527;

        public static final int status_bar_notification_info_overflow = 2131887565;

        public static final int title_settings_dialog = 2131887597;

        /**
         * The private constructor is the only constructor, so no instance can be created outside
         * this class.
         */
        private StringRes3() {
        }
    }
