/*
 * Holds four fixed integer resource ids for card view background and shadow colors; the private
 * constructor blocks instantiation.
 */
package com.app.mobile1;

public final class CardViewResources {

  private CardViewResources() {
  }

  public static final int cardview_dark_background = 2131099774;

  public static final int cardview_light_background = 2131099775;

  public static final int cardview_shadow_end_color = 2131099776;

  public static final int cardview_shadow_start_color = 2131099777;
}
