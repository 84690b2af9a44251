/*
 * Maps drawable names to the int identifiers that Android resource lookups take, as static final
 * fields on a class that cannot be instantiated. Most fields get an int literal in their
 * declaration, which makes them compile-time constants that readers inline. A set of blank-final
 * fields gets its values in the single static initializer. A closing group copies values from
 * R.drawable when the class initialises. There is no behaviour beyond field initialisation, so
 * every use is a static field read, and only the blank finals and the R.drawable copies are read
 * from this class at run time.
 */
package com.app.mobile1;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so it serves purely as a namespace for static ids.
 */
public final class DrawableIds2 {
  /**
   * A field given an int literal in its declaration is a constant variable under the Java language
   * rules. javac copies its value into each class that reads it, so editing a value here changes
   * nothing in callers that are already compiled until they are rebuilt. Reading such a field from
   * elsewhere also never triggers initialisation of this class, and it may be used as a switch
   * case label or an annotation value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;

  /**
   * The abc_ run from 2131230739 to 2131230817 is contiguous, with each field one above the last:
   * 2131230817 minus 2131230739 is 78, giving 79 fields in unbroken order. Nothing enforces this
   * ordering; it is only how the values were laid out.
   */
  public static final int abc_action_bar_item_background_material = 2131230740;

  public static final int abc_btn_borderless_material = 2131230741;

  public static final int abc_btn_check_material = 2131230742;

  public static final int abc_btn_check_material_anim = 2131230743;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;

  public static final int abc_btn_colored_material = 2131230746;

  public static final int abc_btn_default_mtrl_shape = 2131230747;

  public static final int abc_btn_radio_material = 2131230748;

  public static final int abc_btn_radio_material_anim = 2131230749;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;

  public static final int abc_cab_background_internal_bg = 2131230754;

  public static final int abc_cab_background_top_material = 2131230755;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230756;

  public static final int abc_control_background_material = 2131230757;

  public static final int abc_dialog_material_background = 2131230758;

  public static final int abc_edit_text_material = 2131230759;

  public static final int abc_ic_ab_back_material = 2131230760;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;

  public static final int abc_ic_clear_material = 2131230762;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;

  public static final int abc_ic_go_search_api_material = 2131230764;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;

  public static final int abc_ic_menu_overflow_material = 2131230767;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;

  public static final int abc_ic_search_api_material = 2131230771;

  public static final int abc_ic_voice_search_api_material = 2131230772;

  public static final int abc_item_background_holo_dark = 2131230773;

  public static final int abc_item_background_holo_light = 2131230774;

  public static final int abc_list_divider_material = 2131230775;

  public static final int abc_list_divider_mtrl_alpha = 2131230776;

  public static final int abc_list_focused_holo = 2131230777;

  public static final int abc_list_longpressed_holo = 2131230778;

  public static final int abc_list_pressed_holo_dark = 2131230779;

  public static final int abc_list_pressed_holo_light = 2131230780;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230781;

  public static final int abc_list_selector_background_transition_holo_light = 2131230782;

  public static final int abc_list_selector_disabled_holo_dark = 2131230783;

  public static final int abc_list_selector_disabled_holo_light = 2131230784;

  public static final int abc_list_selector_holo_dark = 2131230785;

  public static final int abc_list_selector_holo_light = 2131230786;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;

  public static final int abc_popup_background_mtrl_mult = 2131230788;

  public static final int abc_ratingbar_indicator_material = 2131230789;

  public static final int abc_ratingbar_material = 2131230790;

  public static final int abc_ratingbar_small_material = 2131230791;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230796;

  public static final int abc_seekbar_thumb_material = 2131230797;

  public static final int abc_seekbar_tick_mark_material = 2131230798;

  public static final int abc_seekbar_track_material = 2131230799;

  public static final int abc_spinner_mtrl_am_alpha = 2131230800;

  public static final int abc_spinner_textfield_background_material = 2131230801;

  public static final int abc_star_black_48dp = 2131230802;

  public static final int abc_star_half_black_48dp = 2131230803;

  public static final int abc_switch_thumb_material = 2131230804;

  public static final int abc_switch_track_mtrl_alpha = 2131230805;

  public static final int abc_tab_indicator_material = 2131230806;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230807;

  public static final int abc_text_cursor_material = 2131230808;

  public static final int abc_text_select_handle_left_mtrl = 2131230809;

  public static final int abc_text_select_handle_middle_mtrl = 2131230810;

  public static final int abc_text_select_handle_right_mtrl = 2131230811;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230812;

  public static final int abc_textfield_default_mtrl_alpha = 2131230813;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;

  public static final int abc_textfield_search_material = 2131230816;

  public static final int abc_vector_test = 2131230817;

  /**
   * The value jumps from 2131230817 to 2131230837 here, a step of 20. An id therefore cannot be
   * computed by adding an offset to a neighbour, and code needing one must read its own field.
   */
  public static final int avd_hide_password = 2131230837;

  public static final int avd_show_password = 2131230838;

  /**
   * A field named drawable_ plus a number holds that same number, so drawable_2131230844 holds
   * 2131230844. The name gives no other hint about the drawable. If a value were ever changed, the
   * name would have to change with it, or the two would disagree.
   */
  public static final int drawable_2131230844 = 2131230844;

  public static final int drawable_2131230845 = 2131230845;

  public static final int drawable_2131230846 = 2131230846;

  public static final int drawable_2131230847 = 2131230847;

  public static final int drawable_2131230848 = 2131230848;

  public static final int drawable_2131230849 = 2131230849;

  public static final int drawable_2131230850 = 2131230850;

  public static final int drawable_2131230851 = 2131230851;

  public static final int drawable_2131230852 = 2131230852;

  public static final int drawable_2131230853 = 2131230853;

  public static final int drawable_2131230854 = 2131230854;

  /**
   * The two banner_indicator_ values, 2131230855 and 2131230856, fall between drawable_2131230854
   * and drawable_2131230857. Named and numbered fields share one ascending sequence rather than
   * forming separate ranges.
   */
  public static final int banner_indicator_normal = 2131230855;

  public static final int banner_indicator_selected = 2131230856;

  public static final int drawable_2131230857 = 2131230857;

  public static final int drawable_2131230858 = 2131230858;

  public static final int drawable_2131230859 = 2131230859;

  public static final int drawable_2131230860 = 2131230860;

  public static final int drawable_2131230861 = 2131230861;

  public static final int drawable_2131230862 = 2131230862;

  /**
   * bg_round_rect_8 takes 2131230866, four above the preceding 2131230862. The next field,
   * bg_toast_layout1, takes 2131230868, so 2131230867 has no field in this class.
   */
  public static final int bg_round_rect_8 = 2131230866;

  public static final int bg_toast_layout1 = 2131230868;

  public static final int drawable_2131230869 = 2131230869;

  public static final int drawable_2131230870 = 2131230870;

  public static final int drawable_2131230871 = 2131230871;

  public static final int drawable_2131230872 = 2131230872;

  public static final int drawable_2131230873 = 2131230873;

  public static final int drawable_2131230874 = 2131230874;

  public static final int drawable_2131230875 = 2131230875;

  public static final int drawable_2131230876 = 2131230876;

  public static final int drawable_2131230877 = 2131230877;

  public static final int drawable_2131230878 = 2131230878;

  public static final int drawable_2131230879 = 2131230879;

  public static final int drawable_2131230880 = 2131230880;

  /**
   * The btn_checkbox_ fields take 2131230881 to 2131230884, and btn_radio_off_mtrl below starts at
   * 2131230886. Adjacent names therefore do not guarantee adjacent values.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230881;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230882;

  public static final int btn_checkbox_unchecked_mtrl = 2131230883;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230884;

  public static final int btn_radio_off_mtrl = 2131230886;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230887;

  public static final int btn_radio_on_mtrl = 2131230888;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230889;

  public static final int drawable_2131230890 = 2131230890;

  public static final int drawable_2131230891 = 2131230891;

  public static final int drawable_2131230892 = 2131230892;

  public static final int drawable_2131230893 = 2131230893;

  public static final int drawable_2131230894 = 2131230894;

  public static final int drawable_2131230896 = 2131230896;

  public static final int drawable_2131230897 = 2131230897;

  public static final int drawable_2131230898 = 2131230898;

  public static final int drawable_2131230899 = 2131230899;

  /**
   * This declaration has no initializer, which makes it a blank final. It is not a constant
   * variable, so callers read it at run time, and it cannot serve as a switch case label. The
   * first such read initialises the class, running the static block and the R.drawable copies at
   * the end. The language requires that the static block assign it exactly once, and the block
   * gives it 2131230900.
   */
  public static final int drawable_2131230900;

  public static final int drawable_2131230901 = 2131230901;

  public static final int drawable_2131230902 = 2131230902;

  public static final int drawable_2131230903 = 2131230903;

  public static final int drawable_2131230904 = 2131230904;

  public static final int drawable_2131230905 = 2131230905;

  /**
   * These are two consecutive blank finals. Deleting either declaration without its assignment in
   * the static block, or the reverse, is a compile error: the compiler rejects both a missing
   * assignment and an assignment to an undeclared name.
   */
  public static final int drawable_2131230906;

  public static final int drawable_2131230907;

  public static final int drawable_2131230908 = 2131230908;

  public static final int drawable_2131230909 = 2131230909;

  public static final int drawable_2131230910 = 2131230910;

  public static final int drawable_2131230911;

  public static final int drawable_2131230912;

  public static final int drawable_2131230913 = 2131230913;

  public static final int drawable_2131230914 = 2131230914;

  public static final int drawable_2131230915;

  public static final int drawable_2131230916 = 2131230916;

  public static final int drawable_2131230917 = 2131230917;

  public static final int drawable_2131230918 = 2131230918;

  public static final int drawable_2131230919 = 2131230919;

  public static final int drawable_2131230920 = 2131230920;

  public static final int drawable_2131230921 = 2131230921;

  public static final int drawable_2131230922 = 2131230922;

  /**
   * Blank finals are interleaved with literal constants in the same ascending order. The value
   * this field receives in the static block, 2131230923, still fits between drawable_2131230922
   * above and drawable_2131230925 below.
   */
  public static final int drawable_2131230923;

  public static final int drawable_2131230924;

  public static final int drawable_2131230925 = 2131230925;

  public static final int drawable_2131230926 = 2131230926;

  public static final int drawable_2131230927 = 2131230927;

  public static final int drawable_2131230928 = 2131230928;

  public static final int drawable_2131230929;

  public static final int drawable_2131230930;

  public static final int drawable_2131230931 = 2131230931;

  public static final int drawable_2131230932 = 2131230932;

  public static final int drawable_2131230933;

  public static final int drawable_2131230934 = 2131230934;

  public static final int drawable_2131230935 = 2131230935;

  public static final int drawable_2131230936 = 2131230936;

  public static final int drawable_2131230937 = 2131230937;

  /**
   * The step from drawable_2131230937 to this field's 2131230940 is three, one of many small gaps
   * in the sequence.
   */
  public static final int drawable_2131230940 = 2131230940;

  public static final int drawable_2131230941;

  public static final int drawable_2131230943;

  public static final int drawable_2131230944 = 2131230944;

  public static final int drawable_2131230945 = 2131230945;

  public static final int drawable_2131230947 = 2131230947;

  public static final int drawable_2131230948 = 2131230948;

  public static final int drawable_2131230949 = 2131230949;

  public static final int drawable_2131230950 = 2131230950;

  public static final int drawable_2131230951 = 2131230951;

  public static final int drawable_2131230953 = 2131230953;

  public static final int drawable_2131230954 = 2131230954;

  public static final int drawable_2131230957 = 2131230957;

  public static final int drawable_2131230958;

  public static final int drawable_2131230959 = 2131230959;

  public static final int drawable_2131230960 = 2131230960;

  public static final int drawable_2131230961 = 2131230961;

  public static final int drawable_2131230962 = 2131230962;

  public static final int drawable_2131230963 = 2131230963;

  public static final int drawable_2131230966 = 2131230966;

  public static final int drawable_2131230967 = 2131230967;

  public static final int drawable_2131230968 = 2131230968;

  public static final int drawable_2131230969;

  public static final int drawable_2131230970 = 2131230970;

  public static final int drawable_2131230971 = 2131230971;

  public static final int drawable_2131230972 = 2131230972;

  public static final int drawable_2131230974 = 2131230974;

  public static final int drawable_2131230975 = 2131230975;

  public static final int drawable_2131230976 = 2131230976;

  public static final int drawable_2131230977 = 2131230977;

  public static final int drawable_2131230978 = 2131230978;

  public static final int drawable_2131230979;

  public static final int drawable_2131230980 = 2131230980;

  public static final int drawable_2131230981 = 2131230981;

  public static final int drawable_2131230982 = 2131230982;

  public static final int drawable_2131230983 = 2131230983;

  public static final int drawable_2131230984 = 2131230984;

  public static final int drawable_2131230985 = 2131230985;

  public static final int drawable_2131230986 = 2131230986;

  public static final int drawable_2131230987 = 2131230987;

  public static final int drawable_2131230988 = 2131230988;

  public static final int drawable_2131230989 = 2131230989;

  public static final int drawable_2131230990 = 2131230990;

  public static final int drawable_2131230991 = 2131230991;

  public static final int drawable_2131230992 = 2131230992;

  public static final int drawable_2131230993 = 2131230993;

  public static final int drawable_2131230994 = 2131230994;

  public static final int drawable_2131230995 = 2131230995;

  public static final int drawable_2131230996 = 2131230996;

  public static final int drawable_2131230997 = 2131230997;

  public static final int drawable_2131230998 = 2131230998;

  public static final int drawable_2131230999 = 2131230999;

  public static final int drawable_2131231000;

  public static final int drawable_2131231001 = 2131231001;

  public static final int drawable_2131231002 = 2131231002;

  public static final int drawable_2131231003 = 2131231003;

  public static final int drawable_2131231004 = 2131231004;

  public static final int drawable_2131231005;

  public static final int drawable_2131231006 = 2131231006;

  public static final int drawable_2131231007 = 2131231007;

  public static final int drawable_2131231008 = 2131231008;

  public static final int drawable_2131231009 = 2131231009;

  public static final int drawable_2131231010 = 2131231010;

  public static final int drawable_2131231011 = 2131231011;

  public static final int drawable_2131231012 = 2131231012;

  public static final int drawable_2131231013;

  public static final int drawable_2131231014;

  public static final int drawable_2131231015 = 2131231015;

  public static final int drawable_2131231016 = 2131231016;

  public static final int drawable_2131231017;

  public static final int drawable_2131231018 = 2131231018;

  public static final int drawable_2131231019 = 2131231019;

  public static final int drawable_2131231020;

  public static final int drawable_2131231021;

  public static final int drawable_2131231022 = 2131231022;

  public static final int drawable_2131231023 = 2131231023;

  public static final int drawable_2131231024 = 2131231024;

  public static final int drawable_2131231025 = 2131231025;

  public static final int drawable_2131231026 = 2131231026;

  public static final int drawable_2131231027;

  public static final int drawable_2131231028 = 2131231028;

  public static final int drawable_2131231029 = 2131231029;

  public static final int drawable_2131231030;

  public static final int drawable_2131231031;

  public static final int drawable_2131231032 = 2131231032;

  public static final int drawable_2131231033 = 2131231033;

  public static final int drawable_2131231034 = 2131231034;

  public static final int drawable_2131231035 = 2131231035;

  public static final int drawable_2131231036 = 2131231036;

  public static final int drawable_2131231037 = 2131231037;

  public static final int drawable_2131231038 = 2131231038;

  /**
   * Three blank finals in a row take 2131231039, 2131231040 and 2131231041. The static block
   * assigns them on consecutive lines in the same order, which keeps the two lists easy to compare
   * when either is edited.
   */
  public static final int drawable_2131231039;

  public static final int drawable_2131231040;

  public static final int drawable_2131231041;

  public static final int drawable_2131231042 = 2131231042;

  public static final int drawable_2131231043;

  public static final int drawable_2131231044 = 2131231044;

  public static final int drawable_2131231045 = 2131231045;

  public static final int drawable_2131231046 = 2131231046;

  public static final int drawable_2131231047 = 2131231047;

  public static final int drawable_2131231048 = 2131231048;

  public static final int drawable_2131231049 = 2131231049;

  public static final int drawable_2131231050 = 2131231050;

  public static final int drawable_2131231051 = 2131231051;

  public static final int drawable_2131231052;

  public static final int drawable_2131231053 = 2131231053;

  public static final int drawable_2131231054;

  public static final int drawable_2131231055 = 2131231055;

  public static final int drawable_2131231056 = 2131231056;

  public static final int drawable_2131231057 = 2131231057;

  public static final int drawable_2131231058 = 2131231058;

  public static final int drawable_2131231059 = 2131231059;

  public static final int drawable_2131231060 = 2131231060;

  public static final int drawable_2131231061 = 2131231061;

  public static final int drawable_2131231062 = 2131231062;

  public static final int drawable_2131231063 = 2131231063;

  public static final int drawable_2131231064 = 2131231064;

  public static final int drawable_2131231065 = 2131231065;

  public static final int drawable_2131231066 = 2131231066;

  public static final int drawable_2131231067 = 2131231067;

  public static final int drawable_2131231068 = 2131231068;

  public static final int drawable_2131231069 = 2131231069;

  public static final int drawable_2131231070 = 2131231070;

  public static final int drawable_2131231071 = 2131231071;

  public static final int drawable_2131231072;

  public static final int drawable_2131231073;

  public static final int drawable_2131231074 = 2131231074;

  public static final int drawable_2131231075 = 2131231075;

  public static final int drawable_2131231076 = 2131231076;

  public static final int drawable_2131231077 = 2131231077;

  public static final int drawable_2131231078 = 2131231078;

  public static final int drawable_2131231079 = 2131231079;

  public static final int drawable_2131231080 = 2131231080;

  public static final int drawable_2131231081 = 2131231081;

  public static final int drawable_2131231082 = 2131231082;

  public static final int drawable_2131231083 = 2131231083;

  public static final int drawable_2131231084;

  public static final int drawable_2131231085 = 2131231085;

  public static final int drawable_2131231086 = 2131231086;

  public static final int drawable_2131231087 = 2131231087;

  public static final int drawable_2131231088 = 2131231088;

  public static final int drawable_2131231089 = 2131231089;

  public static final int drawable_2131231090 = 2131231090;

  public static final int drawable_2131231091 = 2131231091;

  public static final int drawable_2131231092 = 2131231092;

  public static final int drawable_2131231093 = 2131231093;

  public static final int drawable_2131231094 = 2131231094;

  public static final int drawable_2131231095 = 2131231095;

  public static final int drawable_2131231096 = 2131231096;

  public static final int drawable_2131231097 = 2131231097;

  public static final int drawable_2131231098 = 2131231098;

  public static final int drawable_2131231099 = 2131231099;

  public static final int drawable_2131231100 = 2131231100;

  public static final int drawable_2131231101 = 2131231101;

  public static final int drawable_2131231102 = 2131231102;

  public static final int drawable_2131231103 = 2131231103;

  public static final int drawable_2131231104 = 2131231104;

  public static final int drawable_2131231105 = 2131231105;

  public static final int drawable_2131231106 = 2131231106;

  public static final int drawable_2131231107 = 2131231107;

  public static final int drawable_2131231108;

  public static final int drawable_2131231109 = 2131231109;

  public static final int drawable_2131231110 = 2131231110;

  public static final int drawable_2131231111 = 2131231111;

  public static final int drawable_2131231112 = 2131231112;

  public static final int drawable_2131231113 = 2131231113;

  public static final int drawable_2131231114 = 2131231114;

  public static final int drawable_2131231115 = 2131231115;

  public static final int drawable_2131231116 = 2131231116;

  public static final int drawable_2131231117 = 2131231117;

  public static final int drawable_2131231118 = 2131231118;

  public static final int drawable_2131231119 = 2131231119;

  public static final int drawable_2131231120 = 2131231120;

  public static final int drawable_2131231121 = 2131231121;

  public static final int drawable_2131231122 = 2131231122;

  public static final int drawable_2131231123 = 2131231123;

  public static final int drawable_2131231124 = 2131231124;

  public static final int drawable_2131231125 = 2131231125;

  public static final int drawable_2131231126 = 2131231126;

  public static final int drawable_2131231127 = 2131231127;

  public static final int drawable_2131231128;

  public static final int drawable_2131231129 = 2131231129;

  public static final int drawable_2131231130;

  public static final int drawable_2131231131 = 2131231131;

  public static final int drawable_2131231132 = 2131231132;

  public static final int drawable_2131231133 = 2131231133;

  public static final int drawable_2131231134 = 2131231134;

  public static final int drawable_2131231135 = 2131231135;

  public static final int drawable_2131231136 = 2131231136;

  public static final int drawable_2131231137 = 2131231137;

  public static final int drawable_2131231138 = 2131231138;

  public static final int drawable_2131231139 = 2131231139;

  public static final int drawable_2131231140 = 2131231140;

  public static final int drawable_2131231141 = 2131231141;

  public static final int drawable_2131231142 = 2131231142;

  public static final int drawable_2131231143 = 2131231143;

  public static final int drawable_2131231144 = 2131231144;

  public static final int drawable_2131231145 = 2131231145;

  public static final int drawable_2131231146 = 2131231146;

  public static final int drawable_2131231147 = 2131231147;

  public static final int drawable_2131231148 = 2131231148;

  public static final int drawable_2131231149 = 2131231149;

  public static final int drawable_2131231150 = 2131231150;

  public static final int drawable_2131231151 = 2131231151;

  public static final int drawable_2131231152 = 2131231152;

  /**
   * The value jumps from 2131231152 to 2131231185, a gap of 33.
   */
  public static final int drawable_2131231185 = 2131231185;

  public static final int drawable_2131231186 = 2131231186;

  public static final int drawable_2131231187 = 2131231187;

  public static final int drawable_2131231188 = 2131231188;

  public static final int drawable_2131231189 = 2131231189;

  public static final int drawable_2131231190 = 2131231190;

  public static final int drawable_2131231191 = 2131231191;

  public static final int drawable_2131231192 = 2131231192;

  public static final int drawable_2131231193 = 2131231193;

  public static final int drawable_2131231194 = 2131231194;

  public static final int drawable_2131231195 = 2131231195;

  public static final int drawable_2131231196 = 2131231196;

  public static final int drawable_2131231197 = 2131231197;

  public static final int drawable_2131231198 = 2131231198;

  public static final int drawable_2131231199 = 2131231199;

  public static final int drawable_2131231200 = 2131231200;

  public static final int drawable_2131231201 = 2131231201;

  public static final int drawable_2131231202 = 2131231202;

  public static final int drawable_2131231203 = 2131231203;

  public static final int drawable_2131231204 = 2131231204;

  public static final int drawable_2131231205 = 2131231205;

  public static final int drawable_2131231206 = 2131231206;

  public static final int drawable_2131231207 = 2131231207;

  public static final int drawable_2131231208 = 2131231208;

  public static final int drawable_2131231209 = 2131231209;

  public static final int drawable_2131231210 = 2131231210;

  public static final int drawable_2131231211 = 2131231211;

  public static final int drawable_2131231212 = 2131231212;

  public static final int drawable_2131231213 = 2131231213;

  public static final int drawable_2131231214 = 2131231214;

  public static final int drawable_2131231215 = 2131231215;

  public static final int drawable_2131231216 = 2131231216;

  public static final int drawable_2131231217 = 2131231217;

  public static final int drawable_2131231218 = 2131231218;

  public static final int drawable_2131231219 = 2131231219;

  public static final int drawable_2131231220 = 2131231220;

  public static final int drawable_2131231221 = 2131231221;

  public static final int drawable_2131231222 = 2131231222;

  public static final int drawable_2131231223 = 2131231223;

  /**
   * Another large jump occurs here, from 2131231223 to 2131231260, a gap of 37.
   */
  public static final int drawable_2131231260 = 2131231260;

  public static final int drawable_2131231261 = 2131231261;

  public static final int drawable_2131231262 = 2131231262;

  public static final int drawable_2131231263 = 2131231263;

  public static final int drawable_2131231266 = 2131231266;

  public static final int drawable_2131231276 = 2131231276;

  public static final int drawable_2131231279 = 2131231279;

  public static final int drawable_2131231280 = 2131231280;

  public static final int color_dba46a = 2131231284;

  public static final int comm_titlebar_back_normal = 2131231285;

  public static final int drawable_2131231291 = 2131231291;

  public static final int drawable_2131231292 = 2131231292;

  public static final int drawable_2131231300 = 2131231300;

  public static final int drawable_2131231301 = 2131231301;

  public static final int drawable_2131231337 = 2131231337;

  public static final int drawable_2131231338 = 2131231338;

  public static final int drawable_2131231339 = 2131231339;

  public static final int drawable_2131231340 = 2131231340;

  public static final int drawable_2131231341 = 2131231341;

  public static final int drawable_2131231342 = 2131231342;

  /**
   * This is a lone blank final inside a run of literals. Reads of its neighbours are inlined by
   * the compiler, but reads of this field go through the class at run time.
   */
  public static final int drawable_2131231343;

  public static final int drawable_2131231344 = 2131231344;

  public static final int drawable_2131231345 = 2131231345;

  public static final int drawable_2131231346 = 2131231346;

  public static final int drawable_2131231347 = 2131231347;

  public static final int drawable_2131231348 = 2131231348;

  public static final int drawable_2131231349 = 2131231349;

  public static final int drawable_2131231350 = 2131231350;

  public static final int drawable_2131231351 = 2131231351;

  public static final int drawable_2131231352 = 2131231352;

  public static final int cv_bg_material = 2131231353;

  public static final int drawable_2131231354 = 2131231354;

  public static final int drawable_2131231355 = 2131231355;

  public static final int drawable_2131231356 = 2131231356;

  public static final int drawable_2131231357 = 2131231357;

  public static final int drawable_2131231358 = 2131231358;

  public static final int drawable_2131231359 = 2131231359;

  public static final int drawable_2131231360 = 2131231360;

  public static final int drawable_2131231361 = 2131231361;

  public static final int drawable_2131231362 = 2131231362;

  public static final int drawable_2131231363 = 2131231363;

  public static final int drawable_2131231364 = 2131231364;

  public static final int drawable_2131231365 = 2131231365;

  public static final int drawable_2131231366 = 2131231366;

  public static final int drawable_2131231367 = 2131231367;

  public static final int drawable_2131231368 = 2131231368;

  public static final int drawable_2131231369 = 2131231369;

  public static final int drawable_2131231370 = 2131231370;

  public static final int drawable_2131231371 = 2131231371;

  public static final int drawable_2131231372 = 2131231372;

  public static final int drawable_2131231373 = 2131231373;

  public static final int drawable_2131231374 = 2131231374;

  public static final int drawable_2131231375 = 2131231375;

  public static final int drawable_2131231376 = 2131231376;

  public static final int drawable_2131231377 = 2131231377;

  public static final int drawable_2131231378 = 2131231378;

  public static final int drawable_2131231379 = 2131231379;

  public static final int drawable_2131231380 = 2131231380;

  public static final int drawable_2131231381 = 2131231381;

  public static final int drawable_2131231382 = 2131231382;

  public static final int drawable_2131231383 = 2131231383;

  public static final int drawable_2131231385 = 2131231385;

  public static final int drawable_2131231386 = 2131231386;

  public static final int drawable_2131231387 = 2131231387;

  public static final int drawable_2131231388 = 2131231388;

  public static final int drawable_2131231389 = 2131231389;

  public static final int drawable_2131231390 = 2131231390;

  public static final int drawable_2131231391 = 2131231391;

  public static final int drawable_2131231392 = 2131231392;

  public static final int drawable_2131231393 = 2131231393;

  public static final int drawable_2131231394 = 2131231394;

  public static final int drawable_2131231395 = 2131231395;

  public static final int drawable_2131231396 = 2131231396;

  public static final int drawable_2131231397 = 2131231397;

  public static final int drawable_2131231398 = 2131231398;

  /**
   * The six design_ fields take the contiguous values 2131231399 to 2131231404.
   */
  public static final int design_bottom_navigation_item_background = 2131231399;

  public static final int design_fab_background = 2131231400;

  public static final int design_ic_visibility = 2131231401;

  public static final int design_ic_visibility_off = 2131231402;

  public static final int design_password_eye = 2131231403;

  public static final int design_snackbar_background = 2131231404;

  public static final int drawable_2131231405 = 2131231405;

  public static final int drawable_2131231406 = 2131231406;

  public static final int drawable_2131231407 = 2131231407;

  /**
   * This blank final, given 2131231408, sits just before the six divider_ fields, which take
   * 2131231409 to 2131231414 in order.
   */
  public static final int drawable_2131231408;

  public static final int divider_horizontal_info_v2 = 2131231409;

  public static final int divider_horizontal_red = 2131231410;

  public static final int divider_vertical_accent_alt = 2131231411;

  public static final int divider_vertical_primary = 2131231412;

  public static final int divider_vertical_red_v3 = 2131231413;

  public static final int divider_vertical_secondary_v3 = 2131231414;

  public static final int drawable_2131231415 = 2131231415;

  public static final int drawable_2131231416 = 2131231416;

  public static final int drawable_2131231417 = 2131231417;

  public static final int drawable_2131231418 = 2131231418;

  public static final int drawable_2131231419 = 2131231419;

  public static final int drawable_2131231420 = 2131231420;

  public static final int drawable_2131231421 = 2131231421;

  public static final int drawable_2131231422 = 2131231422;

  /**
   * Unlike the numbered blank finals, this name does not carry its value. The static block assigns
   * it 2131231423, which places it between drawable_2131231422 above and
   * drawableIndexViewBackground.
   */
  public static final int drawableIndexView;

  /**
   * The static block gives this field 2131231424, one above drawableIndexView. The two assignments
   * sit next to each other there. Neither field can be used where a compile-time constant is
   * required.
   */
  public static final int drawableIndexViewBackground;

  public static final int drawable_2131231425 = 2131231425;

  public static final int drawable_2131231426 = 2131231426;

  public static final int drawable_2131231427 = 2131231427;

  public static final int drawable_2131231428 = 2131231428;

  public static final int drawable_2131231429 = 2131231429;

  public static final int drawable_2131231430 = 2131231430;

  public static final int drawable_2131231431 = 2131231431;

  public static final int drawable_2131231432 = 2131231432;

  /**
   * The value jumps from 2131231432 to 2131231469, a gap of 37.
   */
  public static final int drawable_2131231469 = 2131231469;

  public static final int drawable_2131231470 = 2131231470;

  public static final int drawable_2131231471 = 2131231471;

  public static final int drawable_2131231472 = 2131231472;

  public static final int drawable_2131231473 = 2131231473;

  public static final int drawable_2131231474 = 2131231474;

  public static final int drawable_2131231475 = 2131231475;

  public static final int drawable_2131231476 = 2131231476;

  public static final int drawable_2131231477 = 2131231477;

  public static final int drawable_2131231478 = 2131231478;

  public static final int drawable_2131231479 = 2131231479;

  public static final int drawable_2131231480 = 2131231480;

  public static final int drawable_2131231481 = 2131231481;

  public static final int drawable_2131231482 = 2131231482;

  public static final int drawable_2131231483 = 2131231483;

  public static final int drawable_2131231484 = 2131231484;

  public static final int drawable_2131231485 = 2131231485;

  public static final int drawable_2131231486 = 2131231486;

  public static final int drawable_2131231487 = 2131231487;

  public static final int drawable_2131231488 = 2131231488;

  public static final int drawable_2131231489 = 2131231489;

  public static final int drawable_2131231490 = 2131231490;

  public static final int drawable_2131231491 = 2131231491;

  public static final int drawable_2131231492 = 2131231492;

  public static final int drawable_2131231493 = 2131231493;

  public static final int drawable_2131231494 = 2131231494;

  public static final int drawable_2131231495 = 2131231495;

  public static final int drawable_2131231496 = 2131231496;

  public static final int drawable_2131231497 = 2131231497;

  public static final int drawable_2131231498 = 2131231498;

  public static final int drawable_2131231499 = 2131231499;

  public static final int drawable_2131231500 = 2131231500;

  public static final int drawable_2131231501 = 2131231501;

  public static final int drawable_2131231502 = 2131231502;

  /**
   * Here 2131231503 is skipped: the sequence steps from drawable_2131231502 to 2131231504.
   */
  public static final int drawable_2131231504 = 2131231504;

  public static final int drawable_2131231505 = 2131231505;

  public static final int drawable_2131231506 = 2131231506;

  public static final int drawable_2131231507;

  public static final int drawable_2131231508 = 2131231508;

  public static final int drawable_2131231509 = 2131231509;

  public static final int drawable_2131231510 = 2131231510;

  public static final int drawable_2131231511 = 2131231511;

  public static final int drawable_2131231512 = 2131231512;

  public static final int drawable_2131231513 = 2131231513;

  public static final int drawable_2131231514 = 2131231514;

  public static final int drawable_2131231515 = 2131231515;

  public static final int drawable_2131231516 = 2131231516;

  public static final int drawable_2131231517 = 2131231517;

  public static final int drawable_2131231518 = 2131231518;

  public static final int drawable_2131231519 = 2131231519;

  public static final int drawable_2131231520 = 2131231520;

  public static final int drawable_2131231521 = 2131231521;

  public static final int drawable_2131231522 = 2131231522;

  public static final int drawable_2131231523 = 2131231523;

  public static final int drawable_2131231524 = 2131231524;

  public static final int drawable_2131231525 = 2131231525;

  public static final int drawable_2131231526 = 2131231526;

  public static final int drawable_2131231527 = 2131231527;

  public static final int drawable_2131231528 = 2131231528;

  public static final int drawable_2131231529 = 2131231529;

  public static final int drawable_2131231530 = 2131231530;

  public static final int drawable_2131231531 = 2131231531;

  public static final int drawable_2131231532 = 2131231532;

  public static final int drawable_2131231533 = 2131231533;

  public static final int drawable_2131231534 = 2131231534;

  public static final int drawable_2131231535 = 2131231535;

  /**
   * The value jumps from 2131231535 to 2131231573, a gap of 38.
   */
  public static final int drawable_2131231573 = 2131231573;

  public static final int drawable_2131231574 = 2131231574;

  public static final int drawable_2131231575 = 2131231575;

  public static final int drawable_2131231576 = 2131231576;

  public static final int drawable_2131231577 = 2131231577;

  public static final int drawable_2131231578 = 2131231578;

  public static final int drawable_2131231579 = 2131231579;

  public static final int drawable_2131231580 = 2131231580;

  public static final int drawable_2131231581 = 2131231581;

  public static final int drawable_2131231582 = 2131231582;

  public static final int drawable_2131231583 = 2131231583;

  public static final int drawable_2131231584 = 2131231584;

  /**
   * The ic_ run from 2131231585 to 2131231601 is contiguous: 2131231601 minus 2131231585 is 16,
   * giving 17 fields.
   */
  public static final int ic_arrow_down_24dp = 2131231585;

  public static final int ic_arrow_drop_down_white_24dp = 2131231586;

  public static final int ic_camera = 2131231587;

  public static final int ic_check_white_18dp = 2131231588;

  public static final int ic_check_white_48dp = 2131231589;

  public static final int ic_clear_white_48dp = 2131231590;

  public static final int ic_clock_black_24dp = 2131231591;

  public static final int ic_cross = 2131231592;

  public static final int ic_empty_dracula = 2131231593;

  public static final int ic_empty_zhihu = 2131231594;

  public static final int ic_error_outline_white_48dp = 2131231595;

  public static final int ic_flash_auto = 2131231596;

  public static final int ic_flash_off = 2131231597;

  public static final int ic_flash_on = 2131231598;

  public static final int ic_gif = 2131231599;

  public static final int ic_info_outline_white_48dp = 2131231600;

  public static final int ic_keyboard_black_24dp = 2131231601;

  /**
   * The ic_mtrl_ fields start at 2131231605, so 2131231602 to 2131231604 have no field here after
   * ic_keyboard_black_24dp.
   */
  public static final int ic_mtrl_checked_circle = 2131231605;

  public static final int ic_mtrl_chip_checked_black = 2131231606;

  public static final int ic_mtrl_chip_checked_circle = 2131231607;

  public static final int ic_mtrl_chip_close_circle = 2131231608;

  public static final int ic_photo = 2131231609;

  public static final int ic_photo_camera_white_24dp = 2131231610;

  public static final int ic_play_circle_outline_white_48dp = 2131231611;

  public static final int ic_preview_radio_off = 2131231612;

  public static final int ic_preview_radio_on = 2131231613;

  public static final int ic_softkeybord2 = 2131231614;

  public static final int ic_warning_outline_white = 2131231615;

  public static final int ic_warning_white_48dp = 2131231616;

  /**
   * The icon_ fields continue directly from ic_warning_white_48dp, taking 2131231617 to 2131231623
   * without a gap.
   */
  public static final int icon_arrow_down = 2131231617;

  public static final int icon_arrow_up = 2131231618;

  public static final int icon_delete_normal = 2131231619;

  public static final int icon_guanzhu_2 = 2131231620;

  public static final int icon_shxia_1 = 2131231621;

  public static final int icon_shxia_2 = 2131231622;

  public static final int icon_shxia_3 = 2131231623;

  public static final int drawable_2131231624 = 2131231624;

  public static final int drawable_2131231625 = 2131231625;

  public static final int drawable_2131231626 = 2131231626;

  public static final int drawable_2131231627 = 2131231627;

  public static final int drawable_2131231628 = 2131231628;

  public static final int drawable_2131231629 = 2131231629;

  public static final int drawable_2131231630 = 2131231630;

  public static final int drawable_2131231631;

  public static final int drawable_2131231632 = 2131231632;

  public static final int drawable_2131231633 = 2131231633;

  public static final int drawable_2131231634 = 2131231634;

  public static final int drawable_2131231635 = 2131231635;

  /**
   * The isb_indicator_ pair takes 2131231636 and 2131231637, between the numbered fields on either
   * side.
   */
  public static final int isb_indicator_rounded_corners = 2131231636;

  public static final int isb_indicator_square_corners = 2131231637;

  public static final int drawable_2131231638 = 2131231638;

  public static final int drawable_2131231639 = 2131231639;

  public static final int drawable_2131231640 = 2131231640;

  public static final int drawable_2131231641 = 2131231641;

  public static final int drawable_2131231642 = 2131231642;

  public static final int drawable_2131231643 = 2131231643;

  public static final int drawable_2131231645 = 2131231645;

  /**
   * drawable_2131231646 and drawable_2131231648 are blank finals with a literal constant,
   * drawable_2131231647, between them. Whether a given field is inlined by callers cannot be told
   * from the name; it depends on whether the declaration has an initializer.
   */
  public static final int drawable_2131231646;

  public static final int drawable_2131231647 = 2131231647;

  public static final int drawable_2131231648;

  public static final int drawable_2131231649 = 2131231649;

  public static final int drawable_2131231650 = 2131231650;

  public static final int drawable_2131231651 = 2131231651;

  public static final int drawable_2131231652 = 2131231652;

  public static final int drawable_2131231653 = 2131231653;

  public static final int drawable_2131231654 = 2131231654;

  public static final int drawable_2131231655 = 2131231655;

  public static final int drawable_2131231656 = 2131231656;

  public static final int drawable_2131231657 = 2131231657;

  public static final int drawable_2131231658 = 2131231658;

  public static final int drawable_2131231659 = 2131231659;

  public static final int drawable_2131231660 = 2131231660;

  public static final int drawable_2131231661 = 2131231661;

  public static final int drawable_2131231662 = 2131231662;

  public static final int drawable_2131231663 = 2131231663;

  public static final int drawable_2131231664 = 2131231664;

  public static final int drawable_2131231665 = 2131231665;

  public static final int drawable_2131231666 = 2131231666;

  public static final int drawable_2131231667 = 2131231667;

  public static final int drawable_2131231668 = 2131231668;

  public static final int drawable_2131231669 = 2131231669;

  public static final int drawable_2131231670 = 2131231670;

  public static final int drawable_2131231671 = 2131231671;

  public static final int drawable_2131231672 = 2131231672;

  public static final int drawable_2131231673 = 2131231673;

  public static final int drawable_2131231674 = 2131231674;

  public static final int drawable_2131231675 = 2131231675;

  public static final int drawable_2131231676 = 2131231676;

  public static final int drawable_2131231677 = 2131231677;

  public static final int drawable_2131231678 = 2131231678;

  public static final int drawable_2131231679 = 2131231679;

  public static final int drawable_2131231680 = 2131231680;

  public static final int drawable_2131231681 = 2131231681;

  public static final int drawable_2131231682 = 2131231682;

  public static final int drawable_2131231683 = 2131231683;

  public static final int drawable_2131231684 = 2131231684;

  public static final int drawable_2131231685 = 2131231685;

  public static final int drawable_2131231686 = 2131231686;

  public static final int drawable_2131231687 = 2131231687;

  public static final int drawable_2131231688 = 2131231688;

  public static final int drawable_2131231689 = 2131231689;

  public static final int drawable_2131231690 = 2131231690;

  public static final int drawable_2131231691 = 2131231691;

  public static final int drawable_2131231692 = 2131231692;

  public static final int drawable_2131231693 = 2131231693;

  public static final int drawable_2131231694 = 2131231694;

  public static final int drawable_2131231695 = 2131231695;

  public static final int drawable_2131231696 = 2131231696;

  public static final int drawable_2131231697 = 2131231697;

  public static final int drawable_2131231698 = 2131231698;

  public static final int drawable_2131231699 = 2131231699;

  public static final int drawable_2131231700 = 2131231700;

  public static final int drawable_2131231701 = 2131231701;

  public static final int drawable_2131231702 = 2131231702;

  public static final int drawable_2131231703 = 2131231703;

  public static final int drawable_2131231704 = 2131231704;

  public static final int drawable_2131231705 = 2131231705;

  public static final int drawable_2131231706 = 2131231706;

  public static final int drawable_2131231707 = 2131231707;

  public static final int drawable_2131231708 = 2131231708;

  public static final int drawable_2131231709 = 2131231709;

  public static final int drawable_2131231710 = 2131231710;

  public static final int drawable_2131231711 = 2131231711;

  public static final int drawable_2131231712 = 2131231712;

  public static final int drawable_2131231713 = 2131231713;

  public static final int drawable_2131231714 = 2131231714;

  public static final int drawable_2131231715 = 2131231715;

  public static final int drawable_2131231716 = 2131231716;

  public static final int drawable_2131231717 = 2131231717;

  public static final int drawable_2131231718 = 2131231718;

  /**
   * Here 2131231719 is skipped: drawable_2131231718 is followed by 2131231720.
   */
  public static final int drawable_2131231720 = 2131231720;

  public static final int drawable_2131231721 = 2131231721;

  public static final int drawable_2131231722 = 2131231722;

  public static final int drawable_2131231723 = 2131231723;

  public static final int drawable_2131231724 = 2131231724;

  public static final int drawable_2131231725 = 2131231725;

  public static final int drawable_2131231726 = 2131231726;

  public static final int drawable_2131231727 = 2131231727;

  public static final int drawable_2131231728 = 2131231728;

  public static final int drawable_2131231729 = 2131231729;

  public static final int drawable_2131231730 = 2131231730;

  public static final int drawable_2131231731 = 2131231731;

  public static final int drawable_2131231732 = 2131231732;

  public static final int drawable_2131231733 = 2131231733;

  public static final int drawable_2131231734 = 2131231734;

  public static final int drawable_2131231735 = 2131231735;

  public static final int drawable_2131231736 = 2131231736;

  public static final int drawable_2131231737 = 2131231737;

  public static final int drawable_2131231738 = 2131231738;

  public static final int drawable_2131231739 = 2131231739;

  public static final int drawable_2131231740 = 2131231740;

  public static final int drawable_2131231741 = 2131231741;

  public static final int drawable_2131231742 = 2131231742;

  public static final int drawable_2131231743 = 2131231743;

  public static final int drawable_2131231744 = 2131231744;

  public static final int drawable_2131231745 = 2131231745;

  public static final int drawable_2131231746 = 2131231746;

  public static final int drawable_2131231747 = 2131231747;

  public static final int drawable_2131231748 = 2131231748;

  public static final int drawable_2131231749 = 2131231749;

  public static final int drawable_2131231750 = 2131231750;

  public static final int drawable_2131231751 = 2131231751;

  public static final int drawable_2131231752 = 2131231752;

  public static final int drawable_2131231753 = 2131231753;

  public static final int drawable_2131231754 = 2131231754;

  public static final int drawable_2131231755 = 2131231755;

  public static final int drawable_2131231757 = 2131231757;

  public static final int drawable_2131231758 = 2131231758;

  public static final int drawable_2131231759 = 2131231759;

  public static final int drawable_2131231760 = 2131231760;

  public static final int drawable_2131231761 = 2131231761;

  public static final int drawable_2131231762 = 2131231762;

  public static final int drawable_2131231763 = 2131231763;

  public static final int drawable_2131231764 = 2131231764;

  public static final int drawable_2131231765 = 2131231765;

  public static final int drawable_2131231766 = 2131231766;

  public static final int drawable_2131231767 = 2131231767;

  public static final int drawable_2131231768 = 2131231768;

  public static final int drawable_2131231769 = 2131231769;

  public static final int drawable_2131231770 = 2131231770;

  public static final int drawable_2131231771 = 2131231771;

  public static final int drawable_2131231772 = 2131231772;

  public static final int drawable_2131231773 = 2131231773;

  public static final int drawable_2131231774 = 2131231774;

  public static final int drawable_2131231775 = 2131231775;

  public static final int drawable_2131231776 = 2131231776;

  public static final int drawable_2131231777 = 2131231777;

  public static final int drawable_2131231778 = 2131231778;

  public static final int drawable_2131231779 = 2131231779;

  public static final int drawable_2131231780 = 2131231780;

  public static final int drawable_2131231781 = 2131231781;

  public static final int drawable_2131231782 = 2131231782;

  public static final int drawable_2131231783 = 2131231783;

  public static final int drawable_2131231784 = 2131231784;

  public static final int drawable_2131231785 = 2131231785;

  public static final int drawable_2131231786 = 2131231786;

  public static final int drawable_2131231787 = 2131231787;

  public static final int drawable_2131231788 = 2131231788;

  public static final int drawable_2131231789 = 2131231789;

  public static final int drawable_2131231790 = 2131231790;

  public static final int drawable_2131231791 = 2131231791;

  public static final int drawable_2131231792 = 2131231792;

  public static final int drawable_2131231793 = 2131231793;

  public static final int drawable_2131231794 = 2131231794;

  public static final int drawable_2131231795 = 2131231795;

  public static final int drawable_2131231796 = 2131231796;

  public static final int drawable_2131231797 = 2131231797;

  public static final int drawable_2131231798 = 2131231798;

  public static final int drawable_2131231799 = 2131231799;

  public static final int drawable_2131231800 = 2131231800;

  public static final int drawable_2131231801 = 2131231801;

  public static final int drawable_2131231802 = 2131231802;

  public static final int drawable_2131231803 = 2131231803;

  public static final int drawable_2131231804 = 2131231804;

  public static final int drawable_2131231805 = 2131231805;

  public static final int drawable_2131231806 = 2131231806;

  public static final int drawable_2131231807 = 2131231807;

  public static final int drawable_2131231808 = 2131231808;

  public static final int drawable_2131231809 = 2131231809;

  public static final int drawable_2131231810 = 2131231810;

  public static final int drawable_2131231811 = 2131231811;

  public static final int drawable_2131231812 = 2131231812;

  public static final int drawable_2131231813 = 2131231813;

  public static final int drawable_2131231814 = 2131231814;

  public static final int drawable_2131231815 = 2131231815;

  public static final int drawable_2131231816 = 2131231816;

  public static final int drawable_2131231817 = 2131231817;

  public static final int drawable_2131231818 = 2131231818;

  public static final int drawable_2131231819 = 2131231819;

  public static final int drawable_2131231820 = 2131231820;

  public static final int drawable_2131231821 = 2131231821;

  public static final int drawable_2131231822 = 2131231822;

  public static final int drawable_2131231823 = 2131231823;

  public static final int drawable_2131231824 = 2131231824;

  public static final int drawable_2131231825 = 2131231825;

  public static final int drawable_2131231826 = 2131231826;

  public static final int drawable_2131231827 = 2131231827;

  public static final int drawable_2131231828 = 2131231828;

  public static final int drawable_2131231829 = 2131231829;

  public static final int drawable_2131231831 = 2131231831;

  public static final int drawable_2131231832 = 2131231832;

  public static final int drawable_2131231833 = 2131231833;

  public static final int drawable_2131231834 = 2131231834;

  public static final int drawable_2131231835 = 2131231835;

  public static final int drawable_2131231836 = 2131231836;

  public static final int drawable_2131231837 = 2131231837;

  public static final int drawable_2131231838 = 2131231838;

  public static final int drawable_2131231839 = 2131231839;

  public static final int drawable_2131231840 = 2131231840;

  public static final int drawable_2131231841 = 2131231841;

  public static final int drawable_2131231842 = 2131231842;

  public static final int drawable_2131231843 = 2131231843;

  public static final int drawable_2131231844 = 2131231844;

  public static final int drawable_2131231845 = 2131231845;

  public static final int drawable_2131231846 = 2131231846;

  public static final int drawable_2131231847 = 2131231847;

  public static final int drawable_2131231848 = 2131231848;

  public static final int drawable_2131231849 = 2131231849;

  public static final int drawable_2131231850 = 2131231850;

  public static final int drawable_2131231851 = 2131231851;

  public static final int drawable_2131231852 = 2131231852;

  public static final int drawable_2131231853 = 2131231853;

  public static final int drawable_2131231854 = 2131231854;

  public static final int drawable_2131231855 = 2131231855;

  public static final int drawable_2131231856 = 2131231856;

  public static final int drawable_2131231857 = 2131231857;

  public static final int drawable_2131231858 = 2131231858;

  public static final int drawable_2131231859 = 2131231859;

  public static final int drawable_2131231860 = 2131231860;

  public static final int drawable_2131231861 = 2131231861;

  public static final int drawable_2131231862 = 2131231862;

  public static final int drawable_2131231863 = 2131231863;

  public static final int drawable_2131231864 = 2131231864;

  public static final int drawable_2131231865 = 2131231865;

  public static final int drawable_2131231866 = 2131231866;

  public static final int drawable_2131231868 = 2131231868;

  public static final int drawable_2131231869 = 2131231869;

  public static final int drawable_2131231870 = 2131231870;

  /**
   * This blank final is given 2131231871 in the static block, and drawable_2131231877 a few
   * entries further on is another.
   */
  public static final int drawable_2131231871;

  public static final int drawable_2131231872 = 2131231872;

  public static final int drawable_2131231873 = 2131231873;

  public static final int drawable_2131231874 = 2131231874;

  public static final int drawable_2131231875 = 2131231875;

  public static final int drawable_2131231876 = 2131231876;

  public static final int drawable_2131231877;

  public static final int drawable_2131231878 = 2131231878;

  public static final int drawable_2131231879 = 2131231879;

  public static final int drawable_2131231880 = 2131231880;

  public static final int drawable_2131231881 = 2131231881;

  public static final int drawable_2131231882 = 2131231882;

  public static final int drawable_2131231883 = 2131231883;

  public static final int drawable_2131231884 = 2131231884;

  public static final int drawable_2131231885 = 2131231885;

  public static final int drawable_2131231886 = 2131231886;

  public static final int drawable_2131231887 = 2131231887;

  public static final int drawable_2131231888 = 2131231888;

  public static final int drawable_2131231889 = 2131231889;

  public static final int drawable_2131231890 = 2131231890;

  public static final int drawable_2131231891 = 2131231891;

  public static final int drawable_2131231892 = 2131231892;

  public static final int drawable_2131231893 = 2131231893;

  public static final int drawable_2131231894 = 2131231894;

  public static final int drawable_2131231895 = 2131231895;

  public static final int drawable_2131231896 = 2131231896;

  public static final int drawable_2131231897 = 2131231897;

  public static final int drawable_2131231898 = 2131231898;

  public static final int drawable_2131231899 = 2131231899;

  public static final int drawable_2131231900 = 2131231900;

  public static final int drawable_2131231901 = 2131231901;

  public static final int drawable_2131231902 = 2131231902;

  public static final int drawable_2131231903 = 2131231903;

  public static final int drawable_2131231905 = 2131231905;

  public static final int drawable_2131231906 = 2131231906;

  public static final int drawable_2131231907 = 2131231907;

  public static final int drawable_2131231908 = 2131231908;

  public static final int drawable_2131231909 = 2131231909;

  public static final int drawable_2131231910 = 2131231910;

  public static final int drawable_2131231911 = 2131231911;

  public static final int drawable_2131231912 = 2131231912;

  public static final int drawable_2131231913 = 2131231913;

  public static final int drawable_2131231914 = 2131231914;

  public static final int drawable_2131231915 = 2131231915;

  public static final int drawable_2131231916 = 2131231916;

  public static final int drawable_2131231917 = 2131231917;

  public static final int drawable_2131231918 = 2131231918;

  public static final int drawable_2131231919 = 2131231919;

  public static final int drawable_2131231920 = 2131231920;

  public static final int drawable_2131231921 = 2131231921;

  public static final int drawable_2131231922 = 2131231922;

  public static final int drawable_2131231923 = 2131231923;

  public static final int drawable_2131231924 = 2131231924;

  public static final int drawable_2131231925 = 2131231925;

  public static final int drawable_2131231926 = 2131231926;

  public static final int drawable_2131231927 = 2131231927;

  public static final int drawable_2131231928 = 2131231928;

  public static final int drawable_2131231929 = 2131231929;

  public static final int drawable_2131231930 = 2131231930;

  public static final int drawable_2131231931 = 2131231931;

  public static final int drawable_2131231932 = 2131231932;

  public static final int drawable_2131231933 = 2131231933;

  public static final int drawable_2131231934 = 2131231934;

  public static final int drawable_2131231935 = 2131231935;

  public static final int drawable_2131231936 = 2131231936;

  public static final int drawable_2131231937 = 2131231937;

  public static final int drawable_2131231938 = 2131231938;

  public static final int drawable_2131231939 = 2131231939;

  public static final int drawable_2131231940 = 2131231940;

  public static final int drawable_2131231941 = 2131231941;

  public static final int drawable_2131231942 = 2131231942;

  public static final int drawable_2131231943 = 2131231943;

  public static final int drawable_2131231944 = 2131231944;

  public static final int drawable_2131231945 = 2131231945;

  public static final int drawable_2131231946 = 2131231946;

  public static final int drawable_2131231947 = 2131231947;

  public static final int drawable_2131231948 = 2131231948;

  public static final int drawable_2131231949 = 2131231949;

  public static final int drawable_2131231950 = 2131231950;

  public static final int drawable_2131231951 = 2131231951;

  public static final int drawable_2131231952 = 2131231952;

  public static final int drawable_2131231953 = 2131231953;

  public static final int drawable_2131231954 = 2131231954;

  public static final int drawable_2131231955 = 2131231955;

  public static final int drawable_2131231956 = 2131231956;

  public static final int drawable_2131231957 = 2131231957;

  public static final int drawable_2131231958 = 2131231958;

  public static final int drawable_2131231959 = 2131231959;

  public static final int drawable_2131231960 = 2131231960;

  public static final int drawable_2131231961 = 2131231961;

  public static final int drawable_2131231962 = 2131231962;

  public static final int drawable_2131231963 = 2131231963;

  public static final int drawable_2131231964 = 2131231964;

  public static final int drawable_2131231965 = 2131231965;

  public static final int drawable_2131231966 = 2131231966;

  public static final int drawable_2131231967 = 2131231967;

  public static final int drawable_2131231968 = 2131231968;

  public static final int drawable_2131231969 = 2131231969;

  public static final int drawable_2131231970 = 2131231970;

  public static final int drawable_2131231971 = 2131231971;

  public static final int drawable_2131231972 = 2131231972;

  public static final int drawable_2131231973 = 2131231973;

  public static final int drawable_2131231974 = 2131231974;

  public static final int drawable_2131231975 = 2131231975;

  public static final int drawable_2131231976 = 2131231976;

  public static final int drawable_2131231977 = 2131231977;

  public static final int drawable_2131231978 = 2131231978;

  /**
   * The step here is from 2131231978 to 2131231983. The next field is a blank final at 2131232004,
   * and after it comes a further jump to 2131232015.
   */
  public static final int drawable_2131231983 = 2131231983;

  /**
   * The static block assigns this blank final 2131232004. It is the only field between 2131231983
   * and 2131232005.
   */
  public static final int drawable_2131232004;

  public static final int drawable_2131232005 = 2131232005;

  public static final int drawable_2131232015 = 2131232015;

  public static final int drawable_2131232016 = 2131232016;

  public static final int drawable_2131232017 = 2131232017;

  public static final int drawable_2131232018 = 2131232018;

  public static final int drawable_2131232019 = 2131232019;

  public static final int drawable_2131232020 = 2131232020;

  /**
   * From this field to drawable_2131232096 there are 22 blank finals spread among the literals,
   * including 2131232025, 2131232026, 2131232028 and 2131232030. Each has its own line in the
   * static block, in the same ascending order.
   */
  public static final int drawable_2131232021;

  public static final int drawable_2131232022 = 2131232022;

  public static final int drawable_2131232023 = 2131232023;

  public static final int drawable_2131232024 = 2131232024;

  public static final int drawable_2131232025;

  public static final int drawable_2131232026;

  public static final int drawable_2131232027 = 2131232027;

  public static final int drawable_2131232028;

  public static final int drawable_2131232029 = 2131232029;

  public static final int drawable_2131232030;

  public static final int drawable_2131232031 = 2131232031;

  public static final int drawable_2131232032 = 2131232032;

  public static final int drawable_2131232033 = 2131232033;

  public static final int drawable_2131232034;

  public static final int drawable_2131232035 = 2131232035;

  public static final int drawable_2131232036 = 2131232036;

  public static final int drawable_2131232037;

  public static final int drawable_2131232038 = 2131232038;

  public static final int drawable_2131232039;

  public static final int drawable_2131232040;

  public static final int drawable_2131232041 = 2131232041;

  public static final int drawable_2131232042 = 2131232042;

  public static final int drawable_2131232043 = 2131232043;

  public static final int drawable_2131232044;

  public static final int drawable_2131232045 = 2131232045;

  public static final int drawable_2131232046 = 2131232046;

  public static final int drawable_2131232047 = 2131232047;

  public static final int drawable_2131232048;

  public static final int drawable_2131232049 = 2131232049;

  public static final int drawable_2131232050 = 2131232050;

  public static final int drawable_2131232052;

  public static final int drawable_2131232053;

  public static final int drawable_2131232054 = 2131232054;

  public static final int drawable_2131232055 = 2131232055;

  public static final int drawable_2131232056;

  public static final int drawable_2131232057 = 2131232057;

  public static final int drawable_2131232058 = 2131232058;

  public static final int drawable_2131232059 = 2131232059;

  public static final int drawable_2131232060 = 2131232060;

  public static final int drawable_2131232061 = 2131232061;

  public static final int drawable_2131232062 = 2131232062;

  public static final int drawable_2131232063 = 2131232063;

  public static final int drawable_2131232064 = 2131232064;

  public static final int drawable_2131232065 = 2131232065;

  public static final int drawable_2131232066;

  public static final int drawable_2131232067 = 2131232067;

  public static final int drawable_2131232068 = 2131232068;

  public static final int drawable_2131232069;

  public static final int drawable_2131232070;

  public static final int drawable_2131232071 = 2131232071;

  public static final int drawable_2131232072 = 2131232072;

  public static final int drawable_2131232073;

  public static final int drawable_2131232074 = 2131232074;

  public static final int drawable_2131232075 = 2131232075;

  public static final int drawable_2131232076 = 2131232076;

  public static final int drawable_2131232077;

  public static final int drawable_2131232078;

  public static final int drawable_2131232079 = 2131232079;

  public static final int drawable_2131232080 = 2131232080;

  public static final int drawable_2131232081 = 2131232081;

  public static final int drawable_2131232082 = 2131232082;

  public static final int drawable_2131232083 = 2131232083;

  public static final int drawable_2131232084 = 2131232084;

  public static final int drawable_2131232085 = 2131232085;

  public static final int drawable_2131232086;

  /**
   * Here 2131232087 is skipped: the blank final drawable_2131232086 is followed by
   * drawable_2131232088.
   */
  public static final int drawable_2131232088 = 2131232088;

  public static final int drawable_2131232089 = 2131232089;

  public static final int drawable_2131232090 = 2131232090;

  public static final int drawable_2131232091 = 2131232091;

  public static final int drawable_2131232092 = 2131232092;

  public static final int drawable_2131232093 = 2131232093;

  public static final int drawable_2131232094 = 2131232094;

  public static final int drawable_2131232095 = 2131232095;

  public static final int drawable_2131232096;

  public static final int drawable_2131232097 = 2131232097;

  public static final int drawable_2131232098 = 2131232098;

  public static final int drawable_2131232099 = 2131232099;

  public static final int drawable_2131232100 = 2131232100;

  public static final int drawable_2131232101 = 2131232101;

  public static final int drawable_2131232102 = 2131232102;

  public static final int drawable_2131232103 = 2131232103;

  public static final int drawable_2131232104 = 2131232104;

  public static final int drawable_2131232105 = 2131232105;

  public static final int drawable_2131232106 = 2131232106;

  public static final int drawable_2131232107 = 2131232107;

  public static final int drawable_2131232108 = 2131232108;

  public static final int drawable_2131232109 = 2131232109;

  public static final int drawable_2131232110 = 2131232110;

  public static final int drawable_2131232111 = 2131232111;

  public static final int drawable_2131232112 = 2131232112;

  public static final int drawable_2131232113 = 2131232113;

  public static final int drawable_2131232114 = 2131232114;

  public static final int drawable_2131232115 = 2131232115;

  public static final int drawable_2131232116 = 2131232116;

  public static final int drawable_2131232117 = 2131232117;

  public static final int drawable_2131232118 = 2131232118;

  public static final int drawable_2131232119 = 2131232119;

  public static final int drawable_2131232120 = 2131232120;

  public static final int drawable_2131232121 = 2131232121;

  public static final int drawable_2131232123 = 2131232123;

  public static final int drawable_2131232124 = 2131232124;

  public static final int drawable_2131232125 = 2131232125;

  public static final int drawable_2131232126 = 2131232126;

  public static final int drawable_2131232127 = 2131232127;

  public static final int drawable_2131232128 = 2131232128;

  public static final int drawable_2131232129 = 2131232129;

  public static final int drawable_2131232130 = 2131232130;

  public static final int drawable_2131232131 = 2131232131;

  public static final int drawable_2131232132 = 2131232132;

  public static final int drawable_2131232133 = 2131232133;

  public static final int drawable_2131232134 = 2131232134;

  public static final int drawable_2131232135 = 2131232135;

  public static final int drawable_2131232136 = 2131232136;

  public static final int drawable_2131232137 = 2131232137;

  public static final int drawable_2131232138 = 2131232138;

  public static final int drawable_2131232139 = 2131232139;

  public static final int drawable_2131232140 = 2131232140;

  public static final int drawable_2131232141 = 2131232141;

  public static final int drawable_2131232142 = 2131232142;

  public static final int drawable_2131232143 = 2131232143;

  public static final int drawable_2131232144 = 2131232144;

  public static final int drawable_2131232145 = 2131232145;

  public static final int drawable_2131232146 = 2131232146;

  public static final int drawable_2131232147 = 2131232147;

  public static final int drawable_2131232148 = 2131232148;

  public static final int drawable_2131232149 = 2131232149;

  public static final int drawable_2131232150 = 2131232150;

  public static final int drawable_2131232151 = 2131232151;

  public static final int drawable_2131232152 = 2131232152;

  public static final int drawable_2131232153 = 2131232153;

  public static final int drawable_2131232154 = 2131232154;

  public static final int drawable_2131232155 = 2131232155;

  public static final int drawable_2131232156 = 2131232156;

  public static final int drawable_2131232157 = 2131232157;

  public static final int drawable_2131232158 = 2131232158;

  public static final int drawable_2131232159;

  public static final int drawable_2131232160 = 2131232160;

  public static final int drawable_2131232161;

  public static final int drawable_2131232162 = 2131232162;

  public static final int drawable_2131232163 = 2131232163;

  public static final int drawable_2131232164 = 2131232164;

  public static final int drawable_2131232165 = 2131232165;

  public static final int drawable_2131232166 = 2131232166;

  public static final int drawable_2131232167 = 2131232167;

  public static final int drawable_2131232168 = 2131232168;

  public static final int drawable_2131232169 = 2131232169;

  public static final int drawable_2131232170 = 2131232170;

  public static final int drawable_2131232171 = 2131232171;

  public static final int drawable_2131232172 = 2131232172;

  public static final int drawable_2131232173 = 2131232173;

  public static final int drawable_2131232174 = 2131232174;

  public static final int drawable_2131232175;

  public static final int drawable_2131232176 = 2131232176;

  public static final int drawable_2131232177 = 2131232177;

  public static final int drawable_2131232178 = 2131232178;

  public static final int drawable_2131232179 = 2131232179;

  public static final int drawable_2131232180 = 2131232180;

  public static final int drawable_2131232181 = 2131232181;

  public static final int drawable_2131232182 = 2131232182;

  public static final int drawable_2131232183 = 2131232183;

  public static final int drawable_2131232184 = 2131232184;

  public static final int drawable_2131232185 = 2131232185;

  public static final int drawable_2131232186 = 2131232186;

  public static final int drawable_2131232187 = 2131232187;

  public static final int drawable_2131232188 = 2131232188;

  public static final int drawable_2131232189;

  public static final int drawable_2131232190 = 2131232190;

  public static final int drawable_2131232191 = 2131232191;

  public static final int drawable_2131232192 = 2131232192;

  public static final int drawable_2131232193 = 2131232193;

  public static final int drawable_2131232194;

  public static final int drawable_2131232196 = 2131232196;

  public static final int drawable_2131232197 = 2131232197;

  public static final int drawable_2131232198 = 2131232198;

  public static final int drawable_2131232199 = 2131232199;

  public static final int drawable_2131232200 = 2131232200;

  public static final int drawable_2131232201 = 2131232201;

  public static final int drawable_2131232202 = 2131232202;

  public static final int drawable_2131232203 = 2131232203;

  public static final int drawable_2131232204 = 2131232204;

  public static final int drawable_2131232205 = 2131232205;

  public static final int drawable_2131232206 = 2131232206;

  public static final int drawable_2131232207 = 2131232207;

  public static final int drawable_2131232208 = 2131232208;

  public static final int drawable_2131232209 = 2131232209;

  public static final int drawable_2131232210 = 2131232210;

  public static final int drawable_2131232211 = 2131232211;

  public static final int drawable_2131232212 = 2131232212;

  public static final int drawable_2131232213 = 2131232213;

  public static final int drawable_2131232214 = 2131232214;

  public static final int drawable_2131232215 = 2131232215;

  public static final int drawable_2131232216 = 2131232216;

  public static final int drawable_2131232217 = 2131232217;

  public static final int drawable_2131232218 = 2131232218;

  public static final int drawable_2131232219 = 2131232219;

  public static final int drawable_2131232220 = 2131232220;

  public static final int drawable_2131232221 = 2131232221;

  public static final int drawable_2131232222 = 2131232222;

  public static final int drawable_2131232223 = 2131232223;

  public static final int drawable_2131232224 = 2131232224;

  public static final int drawable_2131232225 = 2131232225;

  public static final int drawable_2131232226 = 2131232226;

  public static final int drawable_2131232227 = 2131232227;

  public static final int drawable_2131232228 = 2131232228;

  public static final int drawable_2131232229 = 2131232229;

  public static final int drawable_2131232230 = 2131232230;

  public static final int drawable_2131232231 = 2131232231;

  /**
   * Here 2131232232 is skipped between drawable_2131232231 and this field.
   */
  public static final int drawable_2131232233 = 2131232233;

  public static final int drawable_2131232234 = 2131232234;

  public static final int drawable_2131232235 = 2131232235;

  public static final int drawable_2131232236 = 2131232236;

  public static final int drawable_2131232237 = 2131232237;

  public static final int drawable_2131232238 = 2131232238;

  public static final int drawable_2131232239 = 2131232239;

  public static final int drawable_2131232240;

  public static final int drawable_2131232241 = 2131232241;

  public static final int drawable_2131232242 = 2131232242;

  public static final int drawable_2131232243 = 2131232243;

  public static final int drawable_2131232244 = 2131232244;

  public static final int drawable_2131232245 = 2131232245;

  public static final int drawable_2131232246 = 2131232246;

  public static final int drawable_2131232247 = 2131232247;

  public static final int drawable_2131232248 = 2131232248;

  public static final int drawable_2131232249 = 2131232249;

  public static final int drawable_2131232250 = 2131232250;

  public static final int drawable_2131232251 = 2131232251;

  public static final int drawable_2131232252 = 2131232252;

  public static final int drawable_2131232253;

  public static final int drawable_2131232254 = 2131232254;

  public static final int drawable_2131232255 = 2131232255;

  public static final int drawable_2131232256 = 2131232256;

  public static final int drawable_2131232257 = 2131232257;

  public static final int drawable_2131232258 = 2131232258;

  public static final int drawable_2131232259 = 2131232259;

  public static final int drawable_2131232260;

  public static final int drawable_2131232261 = 2131232261;

  public static final int drawable_2131232262 = 2131232262;

  public static final int drawable_2131232263 = 2131232263;

  public static final int drawable_2131232264 = 2131232264;

  public static final int drawable_2131232265 = 2131232265;

  public static final int drawable_2131232266 = 2131232266;

  public static final int drawable_2131232267 = 2131232267;

  public static final int drawable_2131232268 = 2131232268;

  public static final int drawable_2131232269 = 2131232269;

  public static final int drawable_2131232270 = 2131232270;

  public static final int drawable_2131232271 = 2131232271;

  public static final int drawable_2131232272 = 2131232272;

  public static final int drawable_2131232273 = 2131232273;

  public static final int drawable_2131232274 = 2131232274;

  public static final int drawable_2131232275 = 2131232275;

  public static final int drawable_2131232276 = 2131232276;

  public static final int drawable_2131232277 = 2131232277;

  public static final int drawable_2131232278 = 2131232278;

  public static final int drawable_2131232279 = 2131232279;

  public static final int drawable_2131232280 = 2131232280;

  public static final int drawable_2131232281 = 2131232281;

  public static final int drawable_2131232282 = 2131232282;

  public static final int drawable_2131232283 = 2131232283;

  public static final int drawable_2131232284 = 2131232284;

  public static final int drawable_2131232285 = 2131232285;

  public static final int drawable_2131232286 = 2131232286;

  public static final int drawable_2131232287 = 2131232287;

  public static final int drawable_2131232288 = 2131232288;

  public static final int drawable_2131232289 = 2131232289;

  public static final int drawable_2131232290 = 2131232290;

  public static final int drawable_2131232291 = 2131232291;

  public static final int drawable_2131232292 = 2131232292;

  public static final int drawable_2131232293 = 2131232293;

  public static final int drawable_2131232294 = 2131232294;

  public static final int drawable_2131232295 = 2131232295;

  public static final int drawable_2131232296 = 2131232296;

  public static final int drawable_2131232297 = 2131232297;

  public static final int drawable_2131232298 = 2131232298;

  public static final int drawable_2131232299 = 2131232299;

  public static final int drawable_2131232300 = 2131232300;

  public static final int drawable_2131232301 = 2131232301;

  public static final int drawable_2131232302 = 2131232302;

  public static final int drawable_2131232303 = 2131232303;

  public static final int drawable_2131232304 = 2131232304;

  public static final int drawable_2131232305 = 2131232305;

  public static final int drawable_2131232306 = 2131232306;

  public static final int drawable_2131232307 = 2131232307;

  public static final int drawable_2131232308 = 2131232308;

  public static final int drawable_2131232309 = 2131232309;

  public static final int drawable_2131232310 = 2131232310;

  public static final int drawable_2131232311 = 2131232311;

  public static final int drawable_2131232312 = 2131232312;

  public static final int drawable_2131232313 = 2131232313;

  public static final int drawable_2131232314 = 2131232314;

  public static final int drawable_2131232315 = 2131232315;

  public static final int drawable_2131232316 = 2131232316;

  public static final int drawable_2131232317 = 2131232317;

  public static final int drawable_2131232318 = 2131232318;

  public static final int drawable_2131232319 = 2131232319;

  public static final int drawable_2131232320 = 2131232320;

  public static final int drawable_2131232321 = 2131232321;

  public static final int drawable_2131232322 = 2131232322;

  public static final int drawable_2131232323 = 2131232323;

  public static final int drawable_2131232324 = 2131232324;

  public static final int drawable_2131232325 = 2131232325;

  public static final int drawable_2131232326 = 2131232326;

  public static final int drawable_2131232327 = 2131232327;

  public static final int drawable_2131232328 = 2131232328;

  public static final int drawable_2131232329 = 2131232329;

  public static final int drawable_2131232330 = 2131232330;

  public static final int drawable_2131232331 = 2131232331;

  public static final int drawable_2131232332 = 2131232332;

  public static final int drawable_2131232333 = 2131232333;

  public static final int drawable_2131232334 = 2131232334;

  public static final int drawable_2131232335 = 2131232335;

  public static final int drawable_2131232336 = 2131232336;

  public static final int drawable_2131232337 = 2131232337;

  public static final int drawable_2131232338 = 2131232338;

  public static final int drawable_2131232339 = 2131232339;

  /**
   * Here 2131232340 is skipped between drawable_2131232339 and this field.
   */
  public static final int drawable_2131232341 = 2131232341;

  public static final int drawable_2131232342 = 2131232342;

  public static final int drawable_2131232343 = 2131232343;

  public static final int drawable_2131232344 = 2131232344;

  public static final int drawable_2131232345 = 2131232345;

  public static final int drawable_2131232346 = 2131232346;

  public static final int drawable_2131232347 = 2131232347;

  public static final int drawable_2131232348 = 2131232348;

  public static final int drawable_2131232349 = 2131232349;

  public static final int drawable_2131232350 = 2131232350;

  public static final int drawable_2131232351 = 2131232351;

  public static final int drawable_2131232352 = 2131232352;

  public static final int drawable_2131232353 = 2131232353;

  public static final int drawable_2131232354 = 2131232354;

  public static final int drawable_2131232355 = 2131232355;

  public static final int drawable_2131232356 = 2131232356;

  public static final int drawable_2131232357 = 2131232357;

  public static final int drawable_2131232358 = 2131232358;

  public static final int drawable_2131232359 = 2131232359;

  public static final int drawable_2131232360 = 2131232360;

  public static final int drawable_2131232361 = 2131232361;

  public static final int drawable_2131232362 = 2131232362;

  public static final int drawable_2131232363 = 2131232363;

  public static final int drawable_2131232364 = 2131232364;

  public static final int drawable_2131232365 = 2131232365;

  public static final int drawable_2131232366 = 2131232366;

  public static final int drawable_2131232367 = 2131232367;

  public static final int drawable_2131232368 = 2131232368;

  public static final int drawable_2131232369 = 2131232369;

  public static final int drawable_2131232370 = 2131232370;

  public static final int drawable_2131232371 = 2131232371;

  public static final int drawable_2131232372 = 2131232372;

  public static final int drawable_2131232373 = 2131232373;

  public static final int drawable_2131232374 = 2131232374;

  public static final int drawable_2131232375 = 2131232375;

  public static final int drawable_2131232376 = 2131232376;

  public static final int drawable_2131232378 = 2131232378;

  public static final int drawable_2131232379 = 2131232379;

  public static final int drawable_2131232380 = 2131232380;

  public static final int drawable_2131232381 = 2131232381;

  public static final int drawable_2131232382 = 2131232382;

  public static final int drawable_2131232383 = 2131232383;

  public static final int drawable_2131232384;

  public static final int drawable_2131232385 = 2131232385;

  public static final int drawable_2131232386 = 2131232386;

  public static final int drawable_2131232387 = 2131232387;

  public static final int drawable_2131232388 = 2131232388;

  public static final int drawable_2131232389 = 2131232389;

  public static final int drawable_2131232390 = 2131232390;

  public static final int drawable_2131232391 = 2131232391;

  public static final int drawable_2131232392 = 2131232392;

  public static final int drawable_2131232393 = 2131232393;

  public static final int drawable_2131232394 = 2131232394;

  public static final int drawable_2131232395 = 2131232395;

  public static final int drawable_2131232396 = 2131232396;

  public static final int drawable_2131232397 = 2131232397;

  public static final int drawable_2131232398 = 2131232398;

  public static final int drawable_2131232399 = 2131232399;

  public static final int drawable_2131232400 = 2131232400;

  public static final int drawable_2131232401 = 2131232401;

  public static final int drawable_2131232402 = 2131232402;

  public static final int drawable_2131232403 = 2131232403;

  public static final int drawable_2131232404 = 2131232404;

  public static final int drawable_2131232405 = 2131232405;

  public static final int drawable_2131232406 = 2131232406;

  public static final int drawable_2131232407 = 2131232407;

  public static final int drawable_2131232408 = 2131232408;

  public static final int drawable_2131232409 = 2131232409;

  public static final int drawable_2131232410 = 2131232410;

  public static final int drawable_2131232411 = 2131232411;

  public static final int drawable_2131232412 = 2131232412;

  public static final int drawable_2131232413;

  public static final int drawable_2131232415 = 2131232415;

  public static final int drawable_2131232416 = 2131232416;

  public static final int drawable_2131232417;

  public static final int drawable_2131232418 = 2131232418;

  public static final int drawable_2131232419 = 2131232419;

  public static final int drawable_2131232420 = 2131232420;

  public static final int drawable_2131232421 = 2131232421;

  public static final int drawable_2131232422 = 2131232422;

  public static final int drawable_2131232423 = 2131232423;

  public static final int drawable_2131232424 = 2131232424;

  public static final int drawable_2131232425 = 2131232425;

  public static final int drawable_2131232426 = 2131232426;

  public static final int drawable_2131232427 = 2131232427;

  public static final int drawable_2131232428 = 2131232428;

  public static final int drawable_2131232429 = 2131232429;

  public static final int drawable_2131232430 = 2131232430;

  public static final int drawable_2131232431 = 2131232431;

  public static final int drawable_2131232432 = 2131232432;

  public static final int drawable_2131232433;

  public static final int drawable_2131232434 = 2131232434;

  public static final int drawable_2131232435 = 2131232435;

  public static final int drawable_2131232436;

  public static final int drawable_2131232437 = 2131232437;

  public static final int drawable_2131232438 = 2131232438;

  public static final int drawable_2131232439 = 2131232439;

  public static final int drawable_2131232440 = 2131232440;

  public static final int drawable_2131232441 = 2131232441;

  public static final int drawable_2131232442 = 2131232442;

  public static final int drawable_2131232443 = 2131232443;

  public static final int drawable_2131232444 = 2131232444;

  public static final int drawable_2131232445 = 2131232445;

  public static final int drawable_2131232446 = 2131232446;

  public static final int drawable_2131232447 = 2131232447;

  public static final int drawable_2131232448 = 2131232448;

  public static final int drawable_2131232449 = 2131232449;

  public static final int drawable_2131232451 = 2131232451;

  public static final int drawable_2131232452 = 2131232452;

  public static final int drawable_2131232453 = 2131232453;

  public static final int drawable_2131232454 = 2131232454;

  public static final int drawable_2131232455 = 2131232455;

  public static final int drawable_2131232456 = 2131232456;

  public static final int drawable_2131232457 = 2131232457;

  public static final int drawable_2131232458 = 2131232458;

  public static final int drawable_2131232459 = 2131232459;

  public static final int drawable_2131232460 = 2131232460;

  public static final int drawable_2131232461 = 2131232461;

  public static final int drawable_2131232462 = 2131232462;

  public static final int drawable_2131232463 = 2131232463;

  public static final int drawable_2131232464 = 2131232464;

  public static final int drawable_2131232465 = 2131232465;

  public static final int drawable_2131232466 = 2131232466;

  public static final int drawable_2131232467 = 2131232467;

  public static final int drawable_2131232468 = 2131232468;

  public static final int drawable_2131232469 = 2131232469;

  public static final int drawable_2131232470 = 2131232470;

  public static final int drawable_2131232471 = 2131232471;

  public static final int drawable_2131232472 = 2131232472;

  public static final int drawable_2131232473 = 2131232473;

  public static final int drawable_2131232474 = 2131232474;

  public static final int drawable_2131232475 = 2131232475;

  public static final int drawable_2131232476 = 2131232476;

  public static final int drawable_2131232477 = 2131232477;

  public static final int drawable_2131232478 = 2131232478;

  public static final int drawable_2131232479 = 2131232479;

  public static final int drawable_2131232480 = 2131232480;

  public static final int drawable_2131232481 = 2131232481;

  public static final int drawable_2131232482 = 2131232482;

  public static final int drawable_2131232483 = 2131232483;

  public static final int drawable_2131232484 = 2131232484;

  public static final int drawable_2131232485 = 2131232485;

  public static final int drawable_2131232487 = 2131232487;

  public static final int drawable_2131232488 = 2131232488;

  public static final int drawable_2131232489;

  public static final int drawable_2131232490 = 2131232490;

  public static final int drawable_2131232491 = 2131232491;

  public static final int drawable_2131232492 = 2131232492;

  public static final int drawable_2131232493 = 2131232493;

  public static final int drawable_2131232494 = 2131232494;

  public static final int drawable_2131232495 = 2131232495;

  public static final int drawable_2131232496 = 2131232496;

  public static final int drawable_2131232497 = 2131232497;

  public static final int drawable_2131232498 = 2131232498;

  public static final int drawable_2131232499 = 2131232499;

  public static final int drawable_2131232500 = 2131232500;

  public static final int drawable_2131232501 = 2131232501;

  public static final int drawable_2131232502 = 2131232502;

  public static final int drawable_2131232503 = 2131232503;

  public static final int drawable_2131232504 = 2131232504;

  public static final int drawable_2131232505 = 2131232505;

  public static final int drawable_2131232506 = 2131232506;

  public static final int drawable_2131232507 = 2131232507;

  public static final int drawable_2131232508 = 2131232508;

  public static final int drawable_2131232509 = 2131232509;

  public static final int drawable_2131232510 = 2131232510;

  public static final int drawable_2131232511 = 2131232511;

  public static final int drawable_2131232512 = 2131232512;

  public static final int drawable_2131232513 = 2131232513;

  public static final int drawable_2131232514 = 2131232514;

  public static final int drawable_2131232515 = 2131232515;

  public static final int drawable_2131232516 = 2131232516;

  public static final int drawable_2131232517 = 2131232517;

  public static final int drawable_2131232518 = 2131232518;

  public static final int drawable_2131232519 = 2131232519;

  public static final int drawable_2131232520 = 2131232520;

  public static final int drawable_2131232521 = 2131232521;

  public static final int drawable_2131232522 = 2131232522;

  public static final int drawable_2131232524 = 2131232524;

  public static final int drawable_2131232525 = 2131232525;

  public static final int drawable_2131232526 = 2131232526;

  public static final int drawable_2131232527 = 2131232527;

  public static final int drawable_2131232528 = 2131232528;

  public static final int drawable_2131232529 = 2131232529;

  public static final int drawable_2131232530 = 2131232530;

  public static final int drawable_2131232531 = 2131232531;

  public static final int drawable_2131232532 = 2131232532;

  public static final int drawable_2131232533 = 2131232533;

  public static final int drawable_2131232534 = 2131232534;

  public static final int drawable_2131232535 = 2131232535;

  public static final int drawable_2131232536 = 2131232536;

  public static final int drawable_2131232537 = 2131232537;

  public static final int drawable_2131232538 = 2131232538;

  public static final int drawable_2131232539 = 2131232539;

  public static final int drawable_2131232540 = 2131232540;

  public static final int drawable_2131232541 = 2131232541;

  public static final int drawable_2131232542 = 2131232542;

  public static final int drawable_2131232543 = 2131232543;

  public static final int drawable_2131232544 = 2131232544;

  public static final int drawable_2131232545 = 2131232545;

  public static final int drawable_2131232546 = 2131232546;

  public static final int drawable_2131232547 = 2131232547;

  public static final int drawable_2131232548 = 2131232548;

  public static final int drawable_2131232549 = 2131232549;

  public static final int drawable_2131232550 = 2131232550;

  public static final int drawable_2131232551 = 2131232551;

  public static final int drawable_2131232552 = 2131232552;

  public static final int drawable_2131232553 = 2131232553;

  public static final int drawable_2131232554 = 2131232554;

  public static final int drawable_2131232555 = 2131232555;

  public static final int drawable_2131232556 = 2131232556;

  public static final int drawable_2131232557 = 2131232557;

  public static final int drawable_2131232558 = 2131232558;

  public static final int drawable_2131232559 = 2131232559;

  public static final int drawable_2131232561 = 2131232561;

  public static final int drawable_2131232562 = 2131232562;

  public static final int drawable_2131232563 = 2131232563;

  public static final int drawable_2131232564 = 2131232564;

  public static final int drawable_2131232565 = 2131232565;

  public static final int drawable_2131232566 = 2131232566;

  public static final int drawable_2131232567 = 2131232567;

  public static final int drawable_2131232568 = 2131232568;

  public static final int drawable_2131232569 = 2131232569;

  public static final int drawable_2131232570 = 2131232570;

  public static final int drawable_2131232571 = 2131232571;

  public static final int drawable_2131232572 = 2131232572;

  public static final int drawable_2131232573 = 2131232573;

  public static final int drawable_2131232574 = 2131232574;

  public static final int drawable_2131232575 = 2131232575;

  public static final int drawable_2131232576 = 2131232576;

  public static final int drawable_2131232577 = 2131232577;

  public static final int drawable_2131232578 = 2131232578;

  public static final int drawable_2131232579 = 2131232579;

  public static final int drawable_2131232580 = 2131232580;

  public static final int drawable_2131232581 = 2131232581;

  public static final int drawable_2131232582 = 2131232582;

  public static final int drawable_2131232583 = 2131232583;

  public static final int drawable_2131232584 = 2131232584;

  public static final int drawable_2131232585 = 2131232585;

  public static final int drawable_2131232586 = 2131232586;

  public static final int drawable_2131232587 = 2131232587;

  public static final int drawable_2131232588 = 2131232588;

  public static final int drawable_2131232589 = 2131232589;

  public static final int drawable_2131232590 = 2131232590;

  public static final int drawable_2131232591 = 2131232591;

  public static final int drawable_2131232592 = 2131232592;

  public static final int drawable_2131232593 = 2131232593;

  public static final int drawable_2131232594 = 2131232594;

  public static final int drawable_2131232595 = 2131232595;

  public static final int drawable_2131232596 = 2131232596;

  public static final int drawable_2131232597 = 2131232597;

  /**
   * The densest cluster of blank finals starts here. From 2131232598 to 2131232632 there are 20 of
   * them, with only a few literal constants between. The static block assigns all 20 on
   * consecutive lines.
   */
  public static final int drawable_2131232598;

  public static final int drawable_2131232599;

  public static final int drawable_2131232600 = 2131232600;

  public static final int drawable_2131232601;

  public static final int drawable_2131232602 = 2131232602;

  public static final int drawable_2131232603;

  public static final int drawable_2131232604;

  public static final int drawable_2131232605 = 2131232605;

  public static final int drawable_2131232606;

  public static final int drawable_2131232607 = 2131232607;

  public static final int drawable_2131232608 = 2131232608;

  public static final int drawable_2131232609;

  public static final int drawable_2131232610;

  public static final int drawable_2131232611;

  public static final int drawable_2131232612 = 2131232612;

  public static final int drawable_2131232613 = 2131232613;

  public static final int drawable_2131232614;

  public static final int drawable_2131232615;

  public static final int drawable_2131232616;

  public static final int drawable_2131232617;

  public static final int drawable_2131232618 = 2131232618;

  public static final int drawable_2131232619;

  public static final int drawable_2131232620 = 2131232620;

  public static final int drawable_2131232621;

  public static final int drawable_2131232622;

  public static final int drawable_2131232623;

  public static final int drawable_2131232624 = 2131232624;

  public static final int drawable_2131232625;

  public static final int drawable_2131232626 = 2131232626;

  public static final int drawable_2131232627;

  public static final int drawable_2131232628 = 2131232628;

  public static final int drawable_2131232629 = 2131232629;

  public static final int drawable_2131232630 = 2131232630;

  public static final int drawable_2131232631 = 2131232631;

  public static final int drawable_2131232632;

  public static final int drawable_2131232633 = 2131232633;

  public static final int drawable_2131232634 = 2131232634;

  public static final int drawable_2131232635 = 2131232635;

  public static final int drawable_2131232636 = 2131232636;

  public static final int drawable_2131232637 = 2131232637;

  public static final int drawable_2131232638 = 2131232638;

  public static final int drawable_2131232639 = 2131232639;

  public static final int drawable_2131232640 = 2131232640;

  public static final int drawable_2131232641 = 2131232641;

  public static final int drawable_2131232642 = 2131232642;

  public static final int drawable_2131232643 = 2131232643;

  public static final int drawable_2131232644 = 2131232644;

  public static final int drawable_2131232645 = 2131232645;

  public static final int drawable_2131232646 = 2131232646;

  public static final int drawable_2131232647 = 2131232647;

  public static final int drawable_2131232648 = 2131232648;

  public static final int drawable_2131232649 = 2131232649;

  public static final int drawable_2131232650 = 2131232650;

  public static final int drawable_2131232651 = 2131232651;

  public static final int drawable_2131232652 = 2131232652;

  public static final int drawable_2131232653 = 2131232653;

  public static final int drawable_2131232654 = 2131232654;

  public static final int drawable_2131232655 = 2131232655;

  public static final int drawable_2131232656 = 2131232656;

  public static final int drawable_2131232657 = 2131232657;

  public static final int drawable_2131232658 = 2131232658;

  public static final int drawable_2131232659 = 2131232659;

  public static final int drawable_2131232660 = 2131232660;

  public static final int drawable_2131232661 = 2131232661;

  public static final int drawable_2131232662 = 2131232662;

  public static final int drawable_2131232663 = 2131232663;

  public static final int drawable_2131232664 = 2131232664;

  public static final int drawable_2131232665 = 2131232665;

  public static final int drawable_2131232666 = 2131232666;

  public static final int drawable_2131232667 = 2131232667;

  public static final int drawable_2131232668 = 2131232668;

  public static final int drawable_2131232669 = 2131232669;

  public static final int drawable_2131232670 = 2131232670;

  public static final int drawable_2131232671 = 2131232671;

  public static final int drawable_2131232672 = 2131232672;

  public static final int drawable_2131232673 = 2131232673;

  public static final int drawable_2131232674 = 2131232674;

  public static final int drawable_2131232675 = 2131232675;

  public static final int drawable_2131232676 = 2131232676;

  public static final int drawable_2131232677 = 2131232677;

  public static final int drawable_2131232678 = 2131232678;

  public static final int drawable_2131232679 = 2131232679;

  public static final int drawable_2131232680 = 2131232680;

  public static final int drawable_2131232681 = 2131232681;

  public static final int drawable_2131232682 = 2131232682;

  public static final int drawable_2131232683 = 2131232683;

  public static final int drawable_2131232684 = 2131232684;

  public static final int drawable_2131232685 = 2131232685;

  public static final int drawable_2131232686 = 2131232686;

  public static final int drawable_2131232687 = 2131232687;

  public static final int drawable_2131232688 = 2131232688;

  public static final int drawable_2131232689 = 2131232689;

  public static final int drawable_2131232690 = 2131232690;

  public static final int drawable_2131232691 = 2131232691;

  public static final int drawable_2131232692 = 2131232692;

  public static final int drawable_2131232693 = 2131232693;

  public static final int drawable_2131232694 = 2131232694;

  public static final int drawable_2131232695 = 2131232695;

  public static final int drawable_2131232696 = 2131232696;

  public static final int drawable_2131232697 = 2131232697;

  public static final int drawable_2131232698 = 2131232698;

  public static final int drawable_2131232699 = 2131232699;

  public static final int drawable_2131232700 = 2131232700;

  public static final int drawable_2131232701 = 2131232701;

  public static final int drawable_2131232702 = 2131232702;

  public static final int drawable_2131232703 = 2131232703;

  public static final int drawable_2131232704 = 2131232704;

  public static final int drawable_2131232705 = 2131232705;

  public static final int drawable_2131232706 = 2131232706;

  /**
   * Here 2131232707 is skipped between drawable_2131232706 and this field.
   */
  public static final int drawable_2131232708 = 2131232708;

  public static final int drawable_2131232709 = 2131232709;

  public static final int drawable_2131232710 = 2131232710;

  public static final int drawable_2131232711 = 2131232711;

  public static final int drawable_2131232712 = 2131232712;

  public static final int drawable_2131232713 = 2131232713;

  public static final int drawable_2131232714 = 2131232714;

  public static final int drawable_2131232715 = 2131232715;

  public static final int drawable_2131232716 = 2131232716;

  public static final int drawable_2131232717 = 2131232717;

  public static final int drawable_2131232718 = 2131232718;

  public static final int drawable_2131232719 = 2131232719;

  public static final int drawable_2131232720 = 2131232720;

  public static final int drawable_2131232721 = 2131232721;

  public static final int drawable_2131232722 = 2131232722;

  public static final int drawable_2131232723 = 2131232723;

  public static final int drawable_2131232724 = 2131232724;

  public static final int drawable_2131232725 = 2131232725;

  public static final int drawable_2131232726 = 2131232726;

  public static final int drawable_2131232727 = 2131232727;

  public static final int drawable_2131232728 = 2131232728;

  public static final int drawable_2131232729 = 2131232729;

  public static final int drawable_2131232730 = 2131232730;

  public static final int drawable_2131232731 = 2131232731;

  public static final int drawable_2131232732 = 2131232732;

  public static final int drawable_2131232733 = 2131232733;

  public static final int drawable_2131232734 = 2131232734;

  public static final int drawable_2131232735 = 2131232735;

  public static final int drawable_2131232736 = 2131232736;

  public static final int drawable_2131232737 = 2131232737;

  public static final int drawable_2131232738 = 2131232738;

  public static final int drawable_2131232739 = 2131232739;

  public static final int drawable_2131232740 = 2131232740;

  public static final int drawable_2131232741 = 2131232741;

  public static final int drawable_2131232742 = 2131232742;

  public static final int drawable_2131232743 = 2131232743;

  public static final int drawable_2131232744 = 2131232744;

  public static final int drawable_2131232745 = 2131232745;

  public static final int drawable_2131232746 = 2131232746;

  public static final int drawable_2131232747 = 2131232747;

  public static final int drawable_2131232748 = 2131232748;

  public static final int drawable_2131232749 = 2131232749;

  public static final int drawable_2131232750 = 2131232750;

  public static final int drawable_2131232751 = 2131232751;

  public static final int drawable_2131232752 = 2131232752;

  public static final int drawable_2131232753 = 2131232753;

  public static final int drawable_2131232754 = 2131232754;

  public static final int drawable_2131232755 = 2131232755;

  public static final int drawable_2131232756 = 2131232756;

  public static final int drawable_2131232757 = 2131232757;

  public static final int drawable_2131232758 = 2131232758;

  public static final int drawable_2131232759 = 2131232759;

  public static final int drawable_2131232760 = 2131232760;

  public static final int drawable_2131232761 = 2131232761;

  public static final int drawable_2131232762 = 2131232762;

  public static final int drawable_2131232763 = 2131232763;

  public static final int drawable_2131232764 = 2131232764;

  public static final int drawable_2131232765 = 2131232765;

  public static final int drawable_2131232766 = 2131232766;

  public static final int drawable_2131232767 = 2131232767;

  public static final int drawable_2131232768 = 2131232768;

  public static final int drawable_2131232769 = 2131232769;

  public static final int drawable_2131232770 = 2131232770;

  public static final int drawable_2131232771 = 2131232771;

  public static final int drawable_2131232772 = 2131232772;

  public static final int drawable_2131232773 = 2131232773;

  public static final int drawable_2131232774 = 2131232774;

  public static final int drawable_2131232775 = 2131232775;

  public static final int drawable_2131232776 = 2131232776;

  public static final int drawable_2131232777 = 2131232777;

  public static final int drawable_2131232778 = 2131232778;

  public static final int drawable_2131232779 = 2131232779;

  public static final int drawable_2131232780 = 2131232780;

  public static final int drawable_2131232782 = 2131232782;

  public static final int drawable_2131232783 = 2131232783;

  public static final int drawable_2131232784 = 2131232784;

  public static final int drawable_2131232785 = 2131232785;

  public static final int drawable_2131232786 = 2131232786;

  public static final int drawable_2131232787 = 2131232787;

  public static final int drawable_2131232788 = 2131232788;

  public static final int drawable_2131232789 = 2131232789;

  public static final int drawable_2131232790 = 2131232790;

  public static final int drawable_2131232791 = 2131232791;

  public static final int drawable_2131232792 = 2131232792;

  public static final int drawable_2131232793 = 2131232793;

  public static final int drawable_2131232794 = 2131232794;

  public static final int drawable_2131232795 = 2131232795;

  public static final int drawable_2131232796 = 2131232796;

  public static final int drawable_2131232797 = 2131232797;

  public static final int drawable_2131232798 = 2131232798;

  public static final int drawable_2131232799 = 2131232799;

  public static final int drawable_2131232800 = 2131232800;

  public static final int drawable_2131232801 = 2131232801;

  public static final int drawable_2131232802 = 2131232802;

  public static final int drawable_2131232803 = 2131232803;

  public static final int drawable_2131232804 = 2131232804;

  public static final int drawable_2131232805 = 2131232805;

  public static final int drawable_2131232806 = 2131232806;

  public static final int drawable_2131232807 = 2131232807;

  public static final int drawable_2131232808 = 2131232808;

  public static final int drawable_2131232809 = 2131232809;

  public static final int drawable_2131232810 = 2131232810;

  public static final int drawable_2131232811 = 2131232811;

  public static final int drawable_2131232812 = 2131232812;

  public static final int drawable_2131232813 = 2131232813;

  public static final int drawable_2131232814 = 2131232814;

  public static final int drawable_2131232815 = 2131232815;

  public static final int drawable_2131232816 = 2131232816;

  public static final int drawable_2131232817 = 2131232817;

  public static final int drawable_2131232819 = 2131232819;

  public static final int drawable_2131232820 = 2131232820;

  public static final int drawable_2131232821 = 2131232821;

  public static final int drawable_2131232822 = 2131232822;

  public static final int drawable_2131232823 = 2131232823;

  public static final int drawable_2131232824 = 2131232824;

  public static final int drawable_2131232825 = 2131232825;

  public static final int drawable_2131232826 = 2131232826;

  public static final int drawable_2131232827 = 2131232827;

  public static final int drawable_2131232828 = 2131232828;

  public static final int drawable_2131232829 = 2131232829;

  public static final int drawable_2131232830 = 2131232830;

  public static final int drawable_2131232831 = 2131232831;

  public static final int drawable_2131232832 = 2131232832;

  public static final int drawable_2131232833 = 2131232833;

  public static final int drawable_2131232834 = 2131232834;

  public static final int drawable_2131232835 = 2131232835;

  public static final int drawable_2131232836 = 2131232836;

  public static final int drawable_2131232837 = 2131232837;

  public static final int drawable_2131232838 = 2131232838;

  public static final int drawable_2131232839 = 2131232839;

  public static final int drawable_2131232840 = 2131232840;

  public static final int drawable_2131232841 = 2131232841;

  public static final int drawable_2131232842 = 2131232842;

  public static final int drawable_2131232843 = 2131232843;

  public static final int drawable_2131232844 = 2131232844;

  public static final int drawable_2131232845 = 2131232845;

  public static final int drawable_2131232846 = 2131232846;

  public static final int drawable_2131232847 = 2131232847;

  public static final int drawable_2131232848 = 2131232848;

  public static final int drawable_2131232849 = 2131232849;

  public static final int drawable_2131232850 = 2131232850;

  public static final int drawable_2131232851 = 2131232851;

  public static final int drawable_2131232852 = 2131232852;

  public static final int drawable_2131232853 = 2131232853;

  public static final int drawable_2131232854 = 2131232854;

  /**
   * drawable_2131232856 and drawable_2131232857 are blank finals right after the step over
   * 2131232855. drawable_2131232860 below is a third.
   */
  public static final int drawable_2131232856;

  public static final int drawable_2131232857;

  public static final int drawable_2131232858 = 2131232858;

  public static final int drawable_2131232859 = 2131232859;

  public static final int drawable_2131232860;

  public static final int drawable_2131232861 = 2131232861;

  public static final int drawable_2131232862 = 2131232862;

  public static final int drawable_2131232863 = 2131232863;

  public static final int drawable_2131232864 = 2131232864;

  public static final int drawable_2131232865 = 2131232865;

  public static final int drawable_2131232866 = 2131232866;

  public static final int drawable_2131232867 = 2131232867;

  public static final int drawable_2131232868 = 2131232868;

  public static final int drawable_2131232869 = 2131232869;

  public static final int drawable_2131232870;

  public static final int drawable_2131232871 = 2131232871;

  public static final int drawable_2131232872 = 2131232872;

  public static final int drawable_2131232873;

  public static final int drawable_2131232874;

  public static final int drawable_2131232875 = 2131232875;

  public static final int drawable_2131232876 = 2131232876;

  public static final int drawable_2131232877 = 2131232877;

  public static final int drawable_2131232878 = 2131232878;

  public static final int drawable_2131232879 = 2131232879;

  public static final int drawable_2131232880 = 2131232880;

  public static final int drawable_2131232881 = 2131232881;

  public static final int drawable_2131232882 = 2131232882;

  public static final int drawable_2131232883 = 2131232883;

  public static final int drawable_2131232884 = 2131232884;

  public static final int drawable_2131232885 = 2131232885;

  public static final int drawable_2131232886 = 2131232886;

  public static final int drawable_2131232887 = 2131232887;

  public static final int drawable_2131232888 = 2131232888;

  public static final int drawable_2131232889 = 2131232889;

  public static final int drawable_2131232890 = 2131232890;

  public static final int drawable_2131232891 = 2131232891;

  public static final int drawable_2131232893 = 2131232893;

  public static final int drawable_2131232894 = 2131232894;

  public static final int drawable_2131232895 = 2131232895;

  public static final int drawable_2131232896 = 2131232896;

  public static final int drawable_2131232897 = 2131232897;

  public static final int drawable_2131232898 = 2131232898;

  public static final int drawable_2131232899 = 2131232899;

  public static final int drawable_2131232900 = 2131232900;

  public static final int drawable_2131232901 = 2131232901;

  public static final int drawable_2131232902 = 2131232902;

  public static final int drawable_2131232903 = 2131232903;

  public static final int drawable_2131232904 = 2131232904;

  public static final int drawable_2131232905 = 2131232905;

  public static final int drawable_2131232906 = 2131232906;

  public static final int drawable_2131232907 = 2131232907;

  public static final int drawable_2131232908 = 2131232908;

  public static final int drawable_2131232909 = 2131232909;

  public static final int drawable_2131232910 = 2131232910;

  public static final int drawable_2131232911 = 2131232911;

  public static final int drawable_2131232912 = 2131232912;

  public static final int drawable_2131232913 = 2131232913;

  public static final int drawable_2131232914 = 2131232914;

  public static final int drawable_2131232915;

  public static final int drawable_2131232916 = 2131232916;

  public static final int drawable_2131232917 = 2131232917;

  public static final int drawable_2131232918 = 2131232918;

  public static final int drawable_2131232919 = 2131232919;

  public static final int drawable_2131232920 = 2131232920;

  public static final int drawable_2131232921 = 2131232921;

  public static final int drawable_2131232922 = 2131232922;

  public static final int drawable_2131232923 = 2131232923;

  public static final int drawable_2131232924 = 2131232924;

  public static final int drawable_2131232925 = 2131232925;

  public static final int drawable_2131232926 = 2131232926;

  public static final int drawable_2131232927 = 2131232927;

  public static final int drawable_2131232928 = 2131232928;

  public static final int drawable_2131232929 = 2131232929;

  public static final int drawable_2131232930 = 2131232930;

  public static final int drawable_2131232931 = 2131232931;

  public static final int drawable_2131232932 = 2131232932;

  public static final int drawable_2131232933 = 2131232933;

  public static final int drawable_2131232934 = 2131232934;

  public static final int drawable_2131232935 = 2131232935;

  public static final int drawable_2131232936 = 2131232936;

  public static final int drawable_2131232937 = 2131232937;

  public static final int drawable_2131232938 = 2131232938;

  public static final int drawable_2131232939 = 2131232939;

  public static final int drawable_2131232940 = 2131232940;

  public static final int drawable_2131232941 = 2131232941;

  public static final int drawable_2131232942 = 2131232942;

  public static final int drawable_2131232943 = 2131232943;

  public static final int drawable_2131232944 = 2131232944;

  public static final int drawable_2131232945 = 2131232945;

  public static final int drawable_2131232946 = 2131232946;

  public static final int drawable_2131232947 = 2131232947;

  public static final int drawable_2131232948 = 2131232948;

  public static final int drawable_2131232949 = 2131232949;

  public static final int drawable_2131232950 = 2131232950;

  public static final int drawable_2131232951 = 2131232951;

  public static final int drawable_2131232952 = 2131232952;

  public static final int drawable_2131232953 = 2131232953;

  public static final int drawable_2131232954 = 2131232954;

  public static final int drawable_2131232955 = 2131232955;

  public static final int drawable_2131232956 = 2131232956;

  public static final int drawable_2131232957 = 2131232957;

  public static final int drawable_2131232958;

  public static final int drawable_2131232959 = 2131232959;

  public static final int drawable_2131232960 = 2131232960;

  public static final int drawable_2131232961 = 2131232961;

  public static final int drawable_2131232962 = 2131232962;

  public static final int drawable_2131232963 = 2131232963;

  public static final int drawable_2131232964 = 2131232964;

  public static final int drawable_2131232965 = 2131232965;

  public static final int drawable_2131232966 = 2131232966;

  public static final int drawable_2131232967 = 2131232967;

  public static final int drawable_2131232968 = 2131232968;

  public static final int drawable_2131232969 = 2131232969;

  public static final int drawable_2131232970 = 2131232970;

  public static final int drawable_2131232971 = 2131232971;

  public static final int drawable_2131232972 = 2131232972;

  public static final int drawable_2131232973 = 2131232973;

  public static final int drawable_2131232974 = 2131232974;

  public static final int drawable_2131232975 = 2131232975;

  public static final int drawable_2131232976 = 2131232976;

  public static final int drawable_2131232977 = 2131232977;

  public static final int drawable_2131232978 = 2131232978;

  public static final int drawable_2131232979 = 2131232979;

  public static final int drawable_2131232980 = 2131232980;

  public static final int drawable_2131232981 = 2131232981;

  public static final int drawable_2131232982 = 2131232982;

  public static final int drawable_2131232983 = 2131232983;

  public static final int drawable_2131232984 = 2131232984;

  public static final int drawable_2131232985 = 2131232985;

  public static final int drawable_2131232986 = 2131232986;

  public static final int drawable_2131232987 = 2131232987;

  public static final int drawable_2131232988 = 2131232988;

  public static final int drawable_2131232989 = 2131232989;

  public static final int drawable_2131232990 = 2131232990;

  public static final int drawable_2131232991 = 2131232991;

  public static final int drawable_2131232992 = 2131232992;

  public static final int drawable_2131232993 = 2131232993;

  public static final int drawable_2131232994 = 2131232994;

  public static final int drawable_2131232995 = 2131232995;

  public static final int drawable_2131232996 = 2131232996;

  public static final int drawable_2131232997 = 2131232997;

  public static final int drawable_2131232998 = 2131232998;

  /**
   * drawable_2131233009 follows 2131232998 after a gap of 11. launch_2 and launch_3 then take
   * 2131233011 and 2131233012.
   */
  public static final int drawable_2131233009 = 2131233009;

  public static final int launch_2 = 2131233011;

  public static final int launch_3 = 2131233012;

  /**
   * left_icon takes 2131233016, four above launch_3.
   */
  public static final int left_icon = 2131233016;

  public static final int drawable_2131233022 = 2131233022;

  public static final int drawable_2131233032 = 2131233032;

  public static final int drawable_2131233038 = 2131233038;

  public static final int drawable_2131233039 = 2131233039;

  public static final int drawable_2131233040 = 2131233040;

  public static final int drawable_2131233041 = 2131233041;

  public static final int drawable_2131233042 = 2131233042;

  public static final int drawable_2131233043 = 2131233043;

  public static final int drawable_2131233044 = 2131233044;

  public static final int drawable_2131233045 = 2131233045;

  public static final int drawable_2131233046 = 2131233046;

  public static final int drawable_2131233047 = 2131233047;

  public static final int drawable_2131233048 = 2131233048;

  /**
   * The ten material_ fields take the contiguous values 2131233049 to 2131233058.
   */
  public static final int material_cursor_drawable = 2131233049;

  public static final int material_ic_calendar_black_24dp = 2131233050;

  public static final int material_ic_clear_black_24dp = 2131233051;

  public static final int material_ic_edit_black_24dp = 2131233052;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233053;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233054;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233055;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233056;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131233057;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131233058;

  public static final int drawable_2131233059 = 2131233059;

  public static final int drawable_2131233060 = 2131233060;

  public static final int drawable_2131233061 = 2131233061;

  public static final int drawable_2131233062 = 2131233062;

  public static final int drawable_2131233063 = 2131233063;

  public static final int drawable_2131233064 = 2131233064;

  public static final int drawable_2131233065 = 2131233065;

  public static final int drawable_2131233066 = 2131233066;

  public static final int drawable_2131233067 = 2131233067;

  public static final int drawable_2131233068 = 2131233068;

  public static final int drawable_2131233069 = 2131233069;

  public static final int drawable_2131233070 = 2131233070;

  public static final int drawable_2131233071 = 2131233071;

  public static final int drawable_2131233072 = 2131233072;

  public static final int drawable_2131233073 = 2131233073;

  public static final int drawable_2131233074 = 2131233074;

  public static final int drawable_2131233075 = 2131233075;

  public static final int drawable_2131233076 = 2131233076;

  public static final int drawable_2131233077 = 2131233077;

  /**
   * The nine mtrl_ fields take the contiguous values 2131233078 to 2131233086.
   */
  public static final int mtrl_dialog_background = 2131233078;

  public static final int mtrl_dropdown_arrow = 2131233079;

  public static final int mtrl_ic_arrow_drop_down = 2131233080;

  public static final int mtrl_ic_arrow_drop_up = 2131233081;

  public static final int mtrl_ic_cancel = 2131233082;

  public static final int mtrl_ic_error = 2131233083;

  public static final int mtrl_popupmenu_background = 2131233084;

  public static final int mtrl_popupmenu_background_dark = 2131233085;

  public static final int mtrl_tabs_default_indicator = 2131233086;

  public static final int drawable_2131233087 = 2131233087;

  public static final int drawable_2131233088 = 2131233088;

  public static final int drawable_2131233089 = 2131233089;

  public static final int drawable_2131233090 = 2131233090;

  public static final int drawable_2131233091 = 2131233091;

  public static final int drawable_2131233092 = 2131233092;

  public static final int drawable_2131233094 = 2131233094;

  public static final int drawable_2131233095 = 2131233095;

  public static final int drawable_2131233096 = 2131233096;

  public static final int drawable_2131233097 = 2131233097;

  public static final int drawable_2131233098 = 2131233098;

  public static final int drawable_2131233099 = 2131233099;

  public static final int drawable_2131233100 = 2131233100;

  public static final int drawable_2131233101 = 2131233101;

  public static final int drawable_2131233102 = 2131233102;

  public static final int drawable_2131233103 = 2131233103;

  public static final int drawable_2131233104 = 2131233104;

  /**
   * navigation_empty_icon takes 2131233105, between drawable_2131233104 and drawable_2131233106.
   */
  public static final int navigation_empty_icon = 2131233105;

  public static final int drawable_2131233106 = 2131233106;

  public static final int drawable_2131233107 = 2131233107;

  public static final int drawable_2131233108 = 2131233108;

  public static final int drawable_2131233109;

  public static final int drawable_2131233110 = 2131233110;

  public static final int drawable_2131233111 = 2131233111;

  public static final int drawable_2131233112 = 2131233112;

  public static final int drawable_2131233113 = 2131233113;

  public static final int drawable_2131233114 = 2131233114;

  public static final int drawable_2131233115 = 2131233115;

  public static final int drawable_2131233116 = 2131233116;

  public static final int drawable_2131233117 = 2131233117;

  public static final int drawable_2131233118 = 2131233118;

  /**
   * The twelve notification fields, ending with notify_panel_notification_icon_bg, take 2131233119
   * to 2131233130 without a gap.
   */
  public static final int notification_action_background = 2131233119;

  public static final int notification_bg = 2131233120;

  public static final int notification_bg_low = 2131233121;

  public static final int notification_bg_low_normal = 2131233122;

  public static final int notification_bg_low_pressed = 2131233123;

  public static final int notification_bg_normal = 2131233124;

  public static final int notification_bg_normal_pressed = 2131233125;

  public static final int notification_icon_background = 2131233126;

  public static final int notification_template_icon_bg = 2131233127;

  public static final int notification_template_icon_low_bg = 2131233128;

  public static final int notification_tile_bg = 2131233129;

  public static final int notify_panel_notification_icon_bg = 2131233130;

  public static final int drawable_2131233131 = 2131233131;

  public static final int drawable_2131233132 = 2131233132;

  public static final int drawable_2131233133 = 2131233133;

  public static final int drawable_2131233134 = 2131233134;

  public static final int drawable_2131233135 = 2131233135;

  public static final int drawable_2131233136 = 2131233136;

  public static final int drawable_2131233137 = 2131233137;

  public static final int drawable_2131233138 = 2131233138;

  public static final int drawable_2131233139 = 2131233139;

  public static final int drawable_2131233140 = 2131233140;

  public static final int drawable_2131233141 = 2131233141;

  public static final int drawable_2131233143 = 2131233143;

  public static final int drawable_2131233144 = 2131233144;

  public static final int drawable_2131233145 = 2131233145;

  public static final int drawable_2131233146 = 2131233146;

  public static final int drawable_2131233147 = 2131233147;

  public static final int drawable_2131233148 = 2131233148;

  public static final int drawable_2131233149 = 2131233149;

  public static final int drawable_2131233150 = 2131233150;

  public static final int drawable_2131233151 = 2131233151;

  public static final int drawable_2131233152 = 2131233152;

  public static final int drawable_2131233153 = 2131233153;

  public static final int drawable_2131233154 = 2131233154;

  public static final int drawable_2131233155 = 2131233155;

  public static final int drawable_2131233156 = 2131233156;

  public static final int drawable_2131233157 = 2131233157;

  public static final int drawable_2131233158 = 2131233158;

  public static final int drawable_2131233159 = 2131233159;

  public static final int drawable_2131233160 = 2131233160;

  public static final int drawable_2131233161 = 2131233161;

  public static final int drawable_2131233162 = 2131233162;

  public static final int drawable_2131233163 = 2131233163;

  public static final int drawable_2131233164 = 2131233164;

  public static final int drawable_2131233165 = 2131233165;

  public static final int drawable_2131233166 = 2131233166;

  public static final int drawable_2131233167 = 2131233167;

  public static final int drawable_2131233168 = 2131233168;

  public static final int drawable_2131233169 = 2131233169;

  public static final int drawable_2131233170 = 2131233170;

  public static final int drawable_2131233171 = 2131233171;

  public static final int drawable_2131233172 = 2131233172;

  public static final int drawable_2131233173 = 2131233173;

  public static final int drawable_2131233174 = 2131233174;

  public static final int drawable_2131233175 = 2131233175;

  public static final int drawable_2131233176 = 2131233176;

  public static final int drawable_2131233177 = 2131233177;

  /**
   * drawable_2131233179 is a blank final that follows a skip over 2131233178.
   */
  public static final int drawable_2131233179;

  public static final int drawable_2131233180 = 2131233180;

  public static final int drawable_2131233181 = 2131233181;

  public static final int drawable_2131233182 = 2131233182;

  public static final int drawable_2131233183 = 2131233183;

  public static final int drawable_2131233184 = 2131233184;

  public static final int drawable_2131233185 = 2131233185;

  public static final int drawable_2131233186 = 2131233186;

  public static final int drawable_2131233187;

  public static final int drawable_2131233188 = 2131233188;

  public static final int drawable_2131233189 = 2131233189;

  public static final int drawable_2131233190 = 2131233190;

  public static final int drawable_2131233191 = 2131233191;

  public static final int drawable_2131233192 = 2131233192;

  public static final int drawable_2131233193;

  public static final int drawable_2131233194 = 2131233194;

  public static final int drawable_2131233195 = 2131233195;

  public static final int drawable_2131233196;

  public static final int drawable_2131233197 = 2131233197;

  public static final int drawable_2131233198 = 2131233198;

  public static final int drawable_2131233199 = 2131233199;

  public static final int drawable_2131233200 = 2131233200;

  public static final int drawable_2131233201 = 2131233201;

  public static final int drawable_2131233202 = 2131233202;

  public static final int drawable_2131233203 = 2131233203;

  public static final int drawable_2131233204 = 2131233204;

  public static final int drawable_2131233205 = 2131233205;

  public static final int drawable_2131233206 = 2131233206;

  /**
   * preference_list_divider_material takes 2131233207, inside the run of numbered fields.
   */
  public static final int preference_list_divider_material = 2131233207;

  public static final int drawable_2131233208 = 2131233208;

  /**
   * The ps_ run from 2131233209 to 2131233270 is contiguous: the difference is 61, giving 62
   * fields, all with literal values and so all inlined by callers.
   */
  public static final int ps_album_bg = 2131233209;

  public static final int ps_anim_progress = 2131233210;

  public static final int ps_audio_placeholder = 2131233211;

  public static final int ps_btn_left_bottom_selector = 2131233212;

  public static final int ps_btn_left_normal = 2131233213;

  public static final int ps_btn_left_select = 2131233214;

  public static final int ps_btn_right_bottom_selector = 2131233215;

  public static final int ps_btn_right_normal = 2131233216;

  public static final int ps_btn_right_select = 2131233217;

  public static final int ps_btn_selector = 2131233218;

  public static final int ps_cancel_default_bg = 2131233219;

  public static final int ps_checkbox_selector = 2131233220;

  public static final int ps_default_num_oval_normal = 2131233221;

  public static final int ps_default_num_oval_selected = 2131233222;

  public static final int ps_default_num_selector = 2131233223;

  public static final int ps_dialog_loading_bg = 2131233224;

  public static final int ps_dialog_shadow = 2131233225;

  public static final int ps_gif_tag = 2131233226;

  public static final int ps_ic_audio = 2131233227;

  public static final int ps_ic_audio_placeholder = 2131233228;

  public static final int ps_ic_audio_play = 2131233229;

  public static final int ps_ic_audio_play_cover = 2131233230;

  public static final int ps_ic_audio_stop = 2131233231;

  public static final int ps_ic_back = 2131233232;

  public static final int ps_ic_black_back = 2131233233;

  public static final int ps_ic_camera = 2131233234;

  public static final int ps_ic_default_arrow = 2131233235;

  public static final int ps_ic_delete = 2131233236;

  public static final int ps_ic_editor = 2131233237;

  public static final int ps_ic_fast_play = 2131233238;

  public static final int ps_ic_grey_arrow = 2131233239;

  public static final int ps_ic_no_data = 2131233240;

  public static final int ps_ic_normal = 2131233241;

  public static final int ps_ic_normal_back = 2131233242;

  public static final int ps_ic_placeholder = 2131233243;

  public static final int ps_ic_preview_selected = 2131233244;

  public static final int ps_ic_progress = 2131233245;

  public static final int ps_ic_seek_bar_thumb = 2131233246;

  public static final int ps_ic_selected = 2131233247;

  public static final int ps_ic_shadow_bg = 2131233248;

  public static final int ps_ic_slow_audio = 2131233249;

  public static final int ps_ic_trans_1px = 2131233250;

  public static final int ps_ic_video = 2131233251;

  public static final int ps_ic_video_play = 2131233252;

  public static final int ps_image_placeholder = 2131233253;

  public static final int ps_item_select_bg = 2131233254;

  public static final int ps_layer_progress = 2131233255;

  public static final int ps_num_oval = 2131233256;

  public static final int ps_orange_oval = 2131233257;

  public static final int ps_original_checkbox = 2131233258;

  public static final int ps_original_wechat_normal = 2131233259;

  public static final int ps_original_wechat_selected = 2131233260;

  public static final int ps_preview_checkbox_selector = 2131233261;

  public static final int ps_preview_gallery_bg = 2131233262;

  public static final int ps_preview_gallery_frame = 2131233263;

  public static final int ps_seek_bar_thumb_normal = 2131233264;

  public static final int ps_seek_bar_thumb_pressed = 2131233265;

  public static final int ps_select_complete_bg = 2131233266;

  public static final int ps_select_complete_normal_bg = 2131233267;

  public static final int ps_transparent_space = 2131233268;

  public static final int ps_view_normal = 2131233269;

  public static final int ps_view_press = 2131233270;

  public static final int drawable_2131233271 = 2131233271;

  public static final int drawable_2131233272 = 2131233272;

  public static final int drawable_2131233273 = 2131233273;

  public static final int drawable_2131233274 = 2131233274;

  public static final int drawable_2131233275 = 2131233275;

  public static final int drawable_2131233276 = 2131233276;

  /**
   * drawable_2131233277 is a blank final. After it, 2131233278 is skipped.
   */
  public static final int drawable_2131233277;

  public static final int drawable_2131233279 = 2131233279;

  public static final int drawable_2131233280 = 2131233280;

  public static final int drawable_2131233281 = 2131233281;

  public static final int drawable_2131233282 = 2131233282;

  public static final int drawable_2131233283 = 2131233283;

  public static final int drawable_2131233284 = 2131233284;

  public static final int drawable_2131233285 = 2131233285;

  public static final int drawable_2131233286 = 2131233286;

  public static final int drawable_2131233287 = 2131233287;

  public static final int drawable_2131233288 = 2131233288;

  public static final int drawable_2131233289 = 2131233289;

  public static final int drawable_2131233290 = 2131233290;

  public static final int drawable_2131233291 = 2131233291;

  public static final int drawable_2131233292 = 2131233292;

  public static final int drawable_2131233293 = 2131233293;

  public static final int drawable_2131233294 = 2131233294;

  public static final int drawable_2131233295 = 2131233295;

  public static final int drawable_2131233296 = 2131233296;

  public static final int drawable_2131233297 = 2131233297;

  public static final int drawable_2131233298 = 2131233298;

  public static final int drawable_2131233299 = 2131233299;

  public static final int drawable_2131233300 = 2131233300;

  public static final int drawable_2131233301 = 2131233301;

  public static final int drawable_2131233302 = 2131233302;

  public static final int drawable_2131233303 = 2131233303;

  public static final int drawable_2131233304 = 2131233304;

  public static final int drawable_2131233305 = 2131233305;

  public static final int drawable_2131233306 = 2131233306;

  public static final int drawable_2131233307 = 2131233307;

  public static final int drawable_2131233308 = 2131233308;

  public static final int drawable_2131233309 = 2131233309;

  public static final int drawable_2131233310 = 2131233310;

  public static final int drawable_2131233311 = 2131233311;

  public static final int drawable_2131233312 = 2131233312;

  public static final int drawable_2131233313 = 2131233313;

  public static final int drawable_2131233314 = 2131233314;

  public static final int drawable_2131233316 = 2131233316;

  public static final int drawable_2131233317 = 2131233317;

  public static final int drawable_2131233318 = 2131233318;

  public static final int drawable_2131233319 = 2131233319;

  public static final int drawable_2131233320 = 2131233320;

  public static final int drawable_2131233321 = 2131233321;

  public static final int drawable_2131233322 = 2131233322;

  public static final int drawable_2131233323 = 2131233323;

  public static final int drawable_2131233324 = 2131233324;

  public static final int drawable_2131233325 = 2131233325;

  public static final int drawable_2131233326 = 2131233326;

  public static final int drawable_2131233327 = 2131233327;

  public static final int drawable_2131233328 = 2131233328;

  public static final int drawable_2131233329 = 2131233329;

  public static final int drawable_2131233330 = 2131233330;

  public static final int drawable_2131233331 = 2131233331;

  public static final int drawable_2131233332 = 2131233332;

  public static final int drawable_2131233333 = 2131233333;

  public static final int drawable_2131233334 = 2131233334;

  public static final int drawable_2131233335 = 2131233335;

  public static final int drawable_2131233336 = 2131233336;

  public static final int drawable_2131233337 = 2131233337;

  public static final int drawable_2131233338 = 2131233338;

  public static final int drawable_2131233339 = 2131233339;

  public static final int drawable_2131233340 = 2131233340;

  public static final int drawable_2131233341 = 2131233341;

  public static final int drawable_2131233342 = 2131233342;

  public static final int drawable_2131233343 = 2131233343;

  public static final int drawable_2131233344 = 2131233344;

  public static final int drawable_2131233345 = 2131233345;

  public static final int drawable_2131233346 = 2131233346;

  public static final int drawable_2131233347 = 2131233347;

  public static final int drawable_2131233348 = 2131233348;

  public static final int drawable_2131233349 = 2131233349;

  public static final int drawable_2131233350 = 2131233350;

  public static final int drawable_2131233352 = 2131233352;

  public static final int drawable_2131233353 = 2131233353;

  public static final int drawable_2131233354 = 2131233354;

  public static final int drawable_2131233355 = 2131233355;

  public static final int drawable_2131233356 = 2131233356;

  public static final int drawable_2131233357 = 2131233357;

  public static final int drawable_2131233358 = 2131233358;

  public static final int drawable_2131233359 = 2131233359;

  public static final int drawable_2131233360 = 2131233360;

  public static final int drawable_2131233361 = 2131233361;

  public static final int drawable_2131233362 = 2131233362;

  public static final int drawable_2131233363 = 2131233363;

  public static final int drawable_2131233364 = 2131233364;

  public static final int scan_light = 2131233365;

  public static final int drawable_2131233366 = 2131233366;

  public static final int drawable_2131233367 = 2131233367;

  /**
   * The three selector_ fields take 2131233369, 2131233371 and 2131233372, so 2131233370 has no
   * field here.
   */
  public static final int selector_emoji_and_input2 = 2131233369;

  public static final int selector_score = 2131233371;

  public static final int selector_white = 2131233372;

  public static final int drawable_2131233373 = 2131233373;

  public static final int drawable_2131233374 = 2131233374;

  public static final int drawable_2131233375 = 2131233375;

  /**
   * The two shape_rounded_ fields take 2131233377 and 2131233378, after a skip over 2131233376.
   */
  public static final int shape_rounded_info_2_alt = 2131233377;

  public static final int shape_rounded_secondary_20_alt = 2131233378;

  public static final int drawable_2131233379 = 2131233379;

  public static final int drawable_2131233380 = 2131233380;

  public static final int drawable_2131233381 = 2131233381;

  public static final int drawable_2131233382 = 2131233382;

  public static final int drawable_2131233383 = 2131233383;

  public static final int drawable_2131233384 = 2131233384;

  public static final int drawable_2131233385 = 2131233385;

  public static final int drawable_2131233386 = 2131233386;

  public static final int drawable_2131233387 = 2131233387;

  public static final int drawable_2131233388 = 2131233388;

  public static final int drawable_2131233389 = 2131233389;

  public static final int drawable_2131233390 = 2131233390;

  public static final int drawable_2131233391 = 2131233391;

  public static final int drawable_2131233392 = 2131233392;

  public static final int drawable_2131233393 = 2131233393;

  public static final int drawable_2131233394 = 2131233394;

  public static final int drawable_2131233395 = 2131233395;

  public static final int drawable_2131233396 = 2131233396;

  public static final int drawable_2131233398 = 2131233398;

  public static final int drawable_2131233399 = 2131233399;

  public static final int drawable_2131233400 = 2131233400;

  public static final int drawable_2131233401 = 2131233401;

  public static final int drawable_2131233402 = 2131233402;

  public static final int drawable_2131233403 = 2131233403;

  public static final int drawable_2131233404 = 2131233404;

  public static final int drawable_2131233405 = 2131233405;

  public static final int drawable_2131233406 = 2131233406;

  public static final int drawable_2131233407 = 2131233407;

  public static final int drawable_2131233408 = 2131233408;

  public static final int drawable_2131233409 = 2131233409;

  public static final int drawable_2131233410 = 2131233410;

  public static final int drawable_2131233411 = 2131233411;

  public static final int drawable_2131233412 = 2131233412;

  public static final int test_custom_background = 2131233413;

  public static final int test_level_drawable = 2131233414;

  public static final int drawable_2131233415 = 2131233415;

  public static final int drawable_2131233416 = 2131233416;

  public static final int drawable_2131233417 = 2131233417;

  public static final int drawable_2131233418 = 2131233418;

  public static final int drawable_2131233419 = 2131233419;

  public static final int drawable_2131233420 = 2131233420;

  public static final int drawable_2131233421 = 2131233421;

  public static final int drawable_2131233422 = 2131233422;

  public static final int drawable_2131233423 = 2131233423;

  /**
   * The toast_frame and tooltip_frame_ fields take 2131233424 to 2131233426 in order.
   */
  public static final int toast_frame = 2131233424;

  public static final int tooltip_frame_dark = 2131233425;

  public static final int tooltip_frame_light = 2131233426;

  public static final int drawable_2131233427 = 2131233427;

  public static final int drawable_2131233428 = 2131233428;

  public static final int drawable_2131233429 = 2131233429;

  public static final int drawable_2131233430 = 2131233430;

  public static final int drawable_2131233431 = 2131233431;

  public static final int drawable_2131233432 = 2131233432;

  public static final int drawable_2131233433 = 2131233433;

  public static final int drawable_2131233434 = 2131233434;

  public static final int drawable_2131233435 = 2131233435;

  public static final int drawable_2131233436 = 2131233436;

  /**
   * The twelve ucrop_ fields take the contiguous values 2131233450 to 2131233461. They come after
   * a jump of 14 from drawable_2131233436.
   */
  public static final int ucrop_ic_angle = 2131233450;

  public static final int ucrop_ic_crop = 2131233451;

  public static final int ucrop_ic_cross = 2131233452;

  public static final int ucrop_ic_done = 2131233453;

  public static final int ucrop_ic_next = 2131233454;

  public static final int ucrop_ic_reset = 2131233455;

  public static final int ucrop_ic_rotate = 2131233456;

  public static final int ucrop_ic_scale = 2131233457;

  public static final int ucrop_shadow_upside = 2131233458;

  public static final int ucrop_vector_ic_crop = 2131233459;

  public static final int ucrop_vector_loader = 2131233460;

  public static final int ucrop_vector_loader_animated = 2131233461;

  /**
   * The value jumps from 2131233461 to 2131233485, a gap of 24.
   */
  public static final int drawable_2131233485 = 2131233485;

  public static final int drawable_2131233486 = 2131233486;

  public static final int drawable_2131233487 = 2131233487;

  public static final int drawable_2131233488 = 2131233488;

  public static final int drawable_2131233489 = 2131233489;

  public static final int drawable_2131233490 = 2131233490;

  public static final int drawable_2131233491 = 2131233491;

  public static final int drawable_2131233492 = 2131233492;

  public static final int drawable_2131233493 = 2131233493;

  public static final int drawable_2131233494 = 2131233494;

  public static final int drawable_2131233495 = 2131233495;

  public static final int drawable_2131233496 = 2131233496;

  public static final int drawable_2131233497 = 2131233497;

  public static final int drawable_2131233498 = 2131233498;

  public static final int drawable_2131233499 = 2131233499;

  public static final int drawable_2131233500 = 2131233500;

  public static final int drawable_2131233501 = 2131233501;

  public static final int drawable_2131233502 = 2131233502;

  public static final int drawable_2131233503 = 2131233503;

  public static final int drawable_2131233504 = 2131233504;

  public static final int drawable_2131233505 = 2131233505;

  public static final int drawable_2131233506 = 2131233506;

  public static final int drawable_2131233507 = 2131233507;

  public static final int drawable_2131233508 = 2131233508;

  public static final int drawable_2131233509 = 2131233509;

  public static final int drawable_2131233510 = 2131233510;

  public static final int drawable_2131233511 = 2131233511;

  public static final int drawable_2131233512 = 2131233512;

  public static final int drawable_2131233513 = 2131233513;

  public static final int drawable_2131233514 = 2131233514;

  public static final int drawable_2131233515 = 2131233515;

  public static final int drawable_2131233516 = 2131233516;

  public static final int drawable_2131233517 = 2131233517;

  public static final int drawable_2131233518 = 2131233518;

  public static final int drawable_2131233519 = 2131233519;

  public static final int drawable_2131233520 = 2131233520;

  /**
   * drawable_2131233557 stands alone: the preceding value is 2131233520 and the next is
   * 2131233592.
   */
  public static final int drawable_2131233557 = 2131233557;

  public static final int drawable_2131233592 = 2131233592;

  public static final int drawable_2131233593 = 2131233593;

  public static final int drawable_2131233594 = 2131233594;

  public static final int drawable_2131233595 = 2131233595;

  public static final int drawable_2131233596 = 2131233596;

  public static final int drawable_2131233597 = 2131233597;

  public static final int drawable_2131233598 = 2131233598;

  public static final int drawable_2131233599 = 2131233599;

  public static final int drawable_2131233600 = 2131233600;

  public static final int drawable_2131233601 = 2131233601;

  public static final int drawable_2131233602 = 2131233602;

  public static final int drawable_2131233603 = 2131233603;

  public static final int drawable_2131233604 = 2131233604;

  public static final int drawable_2131233605 = 2131233605;

  public static final int drawable_2131233606 = 2131233606;

  public static final int drawable_2131233607 = 2131233607;

  public static final int drawable_2131233608 = 2131233608;

  public static final int drawable_2131233609 = 2131233609;

  public static final int drawable_2131233610 = 2131233610;

  public static final int drawable_2131233611 = 2131233611;

  public static final int drawable_2131233612 = 2131233612;

  public static final int drawable_2131233613 = 2131233613;

  public static final int drawable_2131233614 = 2131233614;

  public static final int drawable_2131233615 = 2131233615;

  public static final int drawable_2131233616 = 2131233616;

  public static final int drawable_2131233617 = 2131233617;

  public static final int drawable_2131233618 = 2131233618;

  public static final int drawable_2131233619 = 2131233619;

  public static final int drawable_2131233620 = 2131233620;

  public static final int drawable_2131233621 = 2131233621;

  public static final int drawable_2131233622 = 2131233622;

  public static final int drawable_2131233623 = 2131233623;

  public static final int drawable_2131233624 = 2131233624;

  public static final int drawable_2131233625 = 2131233625;

  public static final int drawable_2131233626 = 2131233626;

  public static final int drawable_2131233627 = 2131233627;

  public static final int drawable_2131233628 = 2131233628;

  public static final int drawable_2131233629 = 2131233629;

  public static final int drawable_2131233630 = 2131233630;

  public static final int drawable_2131233631 = 2131233631;

  public static final int drawable_2131233632 = 2131233632;

  public static final int drawable_2131233633 = 2131233633;

  public static final int drawable_2131233634 = 2131233634;

  public static final int drawable_2131233635 = 2131233635;

  public static final int drawable_2131233636 = 2131233636;

  public static final int drawable_2131233637 = 2131233637;

  public static final int drawable_2131233638 = 2131233638;

  /**
   * drawable_2131233639 and, further on, drawable_2131233650 are the last two blank finals. Their
   * assignments are the last two lines of the static block.
   */
  public static final int drawable_2131233639;

  public static final int drawable_2131233640 = 2131233640;

  public static final int drawable_2131233641 = 2131233641;

  public static final int drawable_2131233642 = 2131233642;

  public static final int drawable_2131233643 = 2131233643;

  public static final int drawable_2131233644 = 2131233644;

  public static final int drawable_2131233645 = 2131233645;

  public static final int drawable_2131233646 = 2131233646;

  public static final int drawable_2131233647 = 2131233647;

  public static final int drawable_2131233648 = 2131233648;

  public static final int drawable_2131233649 = 2131233649;

  public static final int drawable_2131233650;

  public static final int drawable_2131233651 = 2131233651;

  public static final int drawable_2131233652 = 2131233652;

  public static final int drawable_2131233653 = 2131233653;

  public static final int drawable_2131233654 = 2131233654;

  public static final int drawable_2131233655 = 2131233655;

  public static final int drawable_2131233656 = 2131233656;

  public static final int drawable_2131233657 = 2131233657;

  public static final int drawable_2131233658 = 2131233658;

  /**
   * 2131233659 is the highest literal value in the class and still fits in an int. The int maximum
   * is 2147483647, about 16 million above it.
   */
  public static final int drawable_2131233659 = 2131233659;

  static {
    // Runs once, during class initialisation, and performs all 121 blank-final assignments in
    // ascending value order. Static initialisers and static field initializers run in textual
    // order. These assignments therefore happen after all the literal fields above, and before the
    // R.drawable copies declared after this block. None of the assignments reads another field, so
    // that order has no effect on their values.
    drawable_2131230900 = 2131230900;
    drawable_2131230906 = 2131230906;
    drawable_2131230907 = 2131230907;
    drawable_2131230911 = 2131230911;
    drawable_2131230912 = 2131230912;
    drawable_2131230915 = 2131230915;
    drawable_2131230923 = 2131230923;
    drawable_2131230924 = 2131230924;
    drawable_2131230929 = 2131230929;
    drawable_2131230930 = 2131230930;
    drawable_2131230933 = 2131230933;
    drawable_2131230941 = 2131230941;
    drawable_2131230943 = 2131230943;
    drawable_2131230958 = 2131230958;
    drawable_2131230969 = 2131230969;
    drawable_2131230979 = 2131230979;
    drawable_2131231000 = 2131231000;
    drawable_2131231005 = 2131231005;
    drawable_2131231013 = 2131231013;
    drawable_2131231014 = 2131231014;
    drawable_2131231017 = 2131231017;
    drawable_2131231020 = 2131231020;
    drawable_2131231021 = 2131231021;
    drawable_2131231027 = 2131231027;
    drawable_2131231030 = 2131231030;
    drawable_2131231031 = 2131231031;
    drawable_2131231039 = 2131231039;
    drawable_2131231040 = 2131231040;
    drawable_2131231041 = 2131231041;
    drawable_2131231043 = 2131231043;
    drawable_2131231052 = 2131231052;
    drawable_2131231054 = 2131231054;
    drawable_2131231072 = 2131231072;
    drawable_2131231073 = 2131231073;
    drawable_2131231084 = 2131231084;
    drawable_2131231108 = 2131231108;
    drawable_2131231128 = 2131231128;
    drawable_2131231130 = 2131231130;
    drawable_2131231343 = 2131231343;
    drawable_2131231408 = 2131231408;
    // drawableIndexView and drawableIndexViewBackground are the only assignments here whose target
    // name does not repeat the assigned number. They take 2131231423 and 2131231424.
    drawableIndexView = 2131231423;
    drawableIndexViewBackground = 2131231424;
    drawable_2131231507 = 2131231507;
    drawable_2131231631 = 2131231631;
    drawable_2131231646 = 2131231646;
    drawable_2131231648 = 2131231648;
    drawable_2131231871 = 2131231871;
    drawable_2131231877 = 2131231877;
    drawable_2131232004 = 2131232004;
    drawable_2131232021 = 2131232021;
    drawable_2131232025 = 2131232025;
    drawable_2131232026 = 2131232026;
    drawable_2131232028 = 2131232028;
    drawable_2131232030 = 2131232030;
    drawable_2131232034 = 2131232034;
    drawable_2131232037 = 2131232037;
    drawable_2131232039 = 2131232039;
    drawable_2131232040 = 2131232040;
    drawable_2131232044 = 2131232044;
    drawable_2131232048 = 2131232048;
    drawable_2131232052 = 2131232052;
    drawable_2131232053 = 2131232053;
    drawable_2131232056 = 2131232056;
    drawable_2131232066 = 2131232066;
    drawable_2131232069 = 2131232069;
    drawable_2131232070 = 2131232070;
    drawable_2131232073 = 2131232073;
    drawable_2131232077 = 2131232077;
    drawable_2131232078 = 2131232078;
    drawable_2131232086 = 2131232086;
    drawable_2131232096 = 2131232096;
    drawable_2131232159 = 2131232159;
    drawable_2131232161 = 2131232161;
    drawable_2131232175 = 2131232175;
    drawable_2131232189 = 2131232189;
    drawable_2131232194 = 2131232194;
    drawable_2131232240 = 2131232240;
    drawable_2131232253 = 2131232253;
    drawable_2131232260 = 2131232260;
    drawable_2131232384 = 2131232384;
    drawable_2131232413 = 2131232413;
    drawable_2131232417 = 2131232417;
    drawable_2131232433 = 2131232433;
    drawable_2131232436 = 2131232436;
    drawable_2131232489 = 2131232489;
    // The next 20 assignments cover the blank-final cluster from 2131232598 to 2131232632. They
    // are listed in the same order as their declarations.
    drawable_2131232598 = 2131232598;
    drawable_2131232599 = 2131232599;
    drawable_2131232601 = 2131232601;
    drawable_2131232603 = 2131232603;
    drawable_2131232604 = 2131232604;
    drawable_2131232606 = 2131232606;
    drawable_2131232609 = 2131232609;
    drawable_2131232610 = 2131232610;
    drawable_2131232611 = 2131232611;
    drawable_2131232614 = 2131232614;
    drawable_2131232615 = 2131232615;
    drawable_2131232616 = 2131232616;
    drawable_2131232617 = 2131232617;
    drawable_2131232619 = 2131232619;
    drawable_2131232621 = 2131232621;
    drawable_2131232622 = 2131232622;
    drawable_2131232623 = 2131232623;
    drawable_2131232625 = 2131232625;
    drawable_2131232627 = 2131232627;
    drawable_2131232632 = 2131232632;
    drawable_2131232856 = 2131232856;
    drawable_2131232857 = 2131232857;
    drawable_2131232860 = 2131232860;
    drawable_2131232870 = 2131232870;
    drawable_2131232873 = 2131232873;
    drawable_2131232874 = 2131232874;
    drawable_2131232915 = 2131232915;
    drawable_2131232958 = 2131232958;
    drawable_2131233109 = 2131233109;
    drawable_2131233179 = 2131233179;
    drawable_2131233187 = 2131233187;
    drawable_2131233193 = 2131233193;
    drawable_2131233196 = 2131233196;
    drawable_2131233277 = 2131233277;
    drawable_2131233639 = 2131233639;
    // This is the last blank-final assignment. When the block completes, every blank final in the
    // class has a value, as the compiler's definite-assignment check requires for the class to
    // compile.
    drawable_2131233650 = 2131233650;
  }

  /**
   * The private constructor has an empty body. It only prevents instances, since every member is
   * static.
   */
  private DrawableIds2() {}

  /**
   * These fields take their values from R.drawable rather than from literals. They are set when
   * this class initialises, after the static block. Whether they are compile-time constants
   * depends on how the R.drawable fields are declared: if those are not constant variables, reads
   * of these aliases go through this class at run time and cannot be used as switch case labels.
   */
  public static final int bank_icon_abc = R.drawable.bank_icon_abc;
  public static final int bank_icon_bob = R.drawable.bank_icon_bob;
  public static final int bank_icon_boc = R.drawable.bank_icon_boc;
  public static final int bank_icon_bocom = R.drawable.bank_icon_bocom;
  public static final int bank_icon_bos = R.drawable.bank_icon_bos;
  public static final int bank_icon_ccb = R.drawable.bank_icon_ccb;
  public static final int bank_icon_cmb = R.drawable.bank_icon_cmb;
  public static final int bank_icon_cmbc = R.drawable.bank_icon_cmbc;
  public static final int bank_icon_icbc = R.drawable.bank_icon_icbc;
  public static final int bank_icon_pab = R.drawable.bank_icon_pab;
  /**
   * Each bank_logo_ suffix repeats a bank_icon_ suffix from the group above, in the same order,
   * with ten fields in each group.
   */
  public static final int bank_logo_abc = R.drawable.bank_logo_abc;
  public static final int bank_logo_bob = R.drawable.bank_logo_bob;
  public static final int bank_logo_boc = R.drawable.bank_logo_boc;
  public static final int bank_logo_bocom = R.drawable.bank_logo_bocom;
  public static final int bank_logo_bos = R.drawable.bank_logo_bos;
  public static final int bank_logo_ccb = R.drawable.bank_logo_ccb;
  public static final int bank_logo_cmb = R.drawable.bank_logo_cmb;
  public static final int bank_logo_cmbc = R.drawable.bank_logo_cmbc;
  public static final int bank_logo_icbc = R.drawable.bank_logo_icbc;
  public static final int bank_logo_pab = R.drawable.bank_logo_pab;
  /**
   * This group copies R.drawable fields under their own names: two bg_money_ states, a normal and
   * a selected background, and two bg_send_code_ states.
   */
  public static final int bg_money_selected = R.drawable.bg_money_selected;
  public static final int bg_money_unselected = R.drawable.bg_money_unselected;
  public static final int bg_normal = R.drawable.bg_normal;
  public static final int bg_selected = R.drawable.bg_selected;
  public static final int bg_send_code_disabled = R.drawable.bg_send_code_disabled;
  public static final int bg_send_code_enabled = R.drawable.bg_send_code_enabled;
  public static final int bg_tab_collapsed = R.drawable.bg_tab_collapsed;
  public static final int default_avatar = R.drawable.default_avatar;
  /**
   * Here the field name differs from the R.drawable name it copies: drawableTabNormal holds
   * R.drawable.drawable_tab_normal, and drawableTabSelected holds
   * R.drawable.drawable_tab_selected. A text search for one spelling will not find the other.
   */
  public static final int drawableTabNormal = R.drawable.drawable_tab_normal;
  public static final int drawableTabSelected = R.drawable.drawable_tab_selected;
  public static final int empty_image = R.drawable.empty_image;
  /**
   * icLive and icTracker follow the same camelCase aliasing, copying R.drawable.ic_live and
   * R.drawable.ic_tracker.
   */
  public static final int icLive = R.drawable.ic_live;
  public static final int icTracker = R.drawable.ic_tracker;
  public static final int ic_channel_default = R.drawable.ic_channel_default;
  public static final int ic_running_player = R.drawable.ic_running_player;
  public static final int ic_service_tip = R.drawable.ic_service_tip;
  public static final int ic_ssp = R.drawable.ic_ssp;
  public static final int ic_title_back = R.drawable.ic_title_back;
  public static final int ic_title_right = R.drawable.ic_title_right;
  public static final int im = R.drawable.im;
  public static final int jc9 = R.drawable.jc9;
  public static final int jkz = R.drawable.jkz;
  public static final int jzv = R.drawable.jzv;
  public static final int living_list_bg = R.drawable.living_list_bg;
  /**
   * There are ten member_level_ aliases with suffixes 0 through 9. No array or lookup is built
   * here, so a numeric level must be turned into one of these fields by the code that uses them. A
   * level outside 0 to 9 has no field.
   */
  public static final int member_level_0 = R.drawable.member_level_0;
  public static final int member_level_1 = R.drawable.member_level_1;
  public static final int member_level_2 = R.drawable.member_level_2;
  public static final int member_level_3 = R.drawable.member_level_3;
  public static final int member_level_4 = R.drawable.member_level_4;
  public static final int member_level_5 = R.drawable.member_level_5;
  public static final int member_level_6 = R.drawable.member_level_6;
  public static final int member_level_7 = R.drawable.member_level_7;
  public static final int member_level_8 = R.drawable.member_level_8;
  public static final int member_level_9 = R.drawable.member_level_9;
  /**
   * wave_bg is the last field. Like the other R.drawable copies, it is assigned during class
   * initialisation after the static block has finished.
   */
  public static final int wave_bg = R.drawable.wave_bg;
}
