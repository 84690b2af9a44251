/*
 * Index table for the IndicatorSeekBar attribute array. Each int constant is a position in that
 * array, and the array holds one integer id per position, 38 in all. The constant names are sorted
 * alphabetically and numbered 0 to 37 in that order, so constant N always reads array element N.
 */
package com.app.mobile1;

public final class IndicatorSeekBarAttrs {
  /**
   * Indices must stay dense and in step with the array below. Adding an attribute in the middle
   * shifts every later index by one: inserting one before isb_max would move it from 6 to 7.
   */
  public static final int IndicatorSeekBar_isb_clear_default_padding = 0;
  public static final int IndicatorSeekBar_isb_indicator_color = 1;
  public static final int IndicatorSeekBar_isb_indicator_content_layout = 2;
  public static final int IndicatorSeekBar_isb_indicator_text_color = 3;
  public static final int IndicatorSeekBar_isb_indicator_text_size = 4;
  public static final int IndicatorSeekBar_isb_indicator_top_content_layout = 5;
  /**
   * Example: IndicatorSeekBar_isb_max = 6 selects IndicatorSeekBar[6], the seventh element.
   */
  public static final int IndicatorSeekBar_isb_max = 6;
  public static final int IndicatorSeekBar_isb_min = 7;
  public static final int IndicatorSeekBar_isb_only_thumb_draggable = 8;
  public static final int IndicatorSeekBar_isb_progress = 9;
  public static final int IndicatorSeekBar_isb_progress_value_float = 10;
  public static final int IndicatorSeekBar_isb_r2l = 11;
  public static final int IndicatorSeekBar_isb_seek_smoothly = 12;
  public static final int IndicatorSeekBar_isb_show_indicator = 13;
  public static final int IndicatorSeekBar_isb_show_thumb_text = 14;
  public static final int IndicatorSeekBar_isb_show_tick_marks_type = 15;
  public static final int IndicatorSeekBar_isb_show_tick_texts = 16;
  public static final int IndicatorSeekBar_isb_thumb_adjust_auto = 17;
  public static final int IndicatorSeekBar_isb_thumb_color = 18;
  public static final int IndicatorSeekBar_isb_thumb_drawable = 19;
  public static final int IndicatorSeekBar_isb_thumb_size = 20;
  public static final int IndicatorSeekBar_isb_thumb_text_color = 21;
  public static final int IndicatorSeekBar_isb_tick_marks_color = 22;
  public static final int IndicatorSeekBar_isb_tick_marks_drawable = 23;
  public static final int IndicatorSeekBar_isb_tick_marks_ends_hide = 24;
  public static final int IndicatorSeekBar_isb_tick_marks_size = 25;
  public static final int IndicatorSeekBar_isb_tick_marks_swept_hide = 26;
  public static final int IndicatorSeekBar_isb_tick_texts_array = 27;
  public static final int IndicatorSeekBar_isb_tick_texts_color = 28;
  public static final int IndicatorSeekBar_isb_tick_texts_size = 29;
  public static final int IndicatorSeekBar_isb_tick_texts_typeface = 30;
  public static final int IndicatorSeekBar_isb_ticks_count = 31;
  public static final int IndicatorSeekBar_isb_track_background_color = 32;
  public static final int IndicatorSeekBar_isb_track_background_size = 33;
  public static final int IndicatorSeekBar_isb_track_progress_color = 34;
  public static final int IndicatorSeekBar_isb_track_progress_size = 35;
  public static final int IndicatorSeekBar_isb_track_rounded_corners = 36;
  public static final int IndicatorSeekBar_isb_user_seekable = 37;
  /**
   * Element order is the contract here. The ids ascend by one, following the index order, and the
   * array length (38) must equal the highest index plus one. A shorter array would make a read at
   * IndicatorSeekBar_isb_user_seekable (37) go out of bounds.
   */
  public static final int[] IndicatorSeekBar = new int[] {
    2130969522,
    2130969523,
    2130969524,
    2130969525,
    2130969526,
    2130969527,
    2130969528,
    2130969529,
    2130969530,
    2130969531,
    2130969532,
    2130969533,
    2130969534,
    2130969535,
    2130969536,
    2130969537,
    2130969538,
    2130969539,
    2130969540,
    2130969541,
    2130969542,
    2130969543,
    2130969544,
    2130969545,
    2130969546,
    2130969547,
    2130969548,
    2130969549,
    2130969550,
    2130969551,
    2130969552,
    2130969553,
    2130969554,
    2130969555,
    2130969556,
    2130969557,
    2130969558,
    2130969559
  };

  /**
   * The private constructor blocks instantiation, so the class serves only as a holder for its
   * static members.
   */
  private IndicatorSeekBarAttrs() {
  }
}
