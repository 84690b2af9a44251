/*
 * Static helpers that forward directly to Android's Gravity: one places a w-by-h rectangle inside
 * container and writes it to outRect, the other resolves relative gravity for a layout direction.
 */
package com.app.mobile1;

import android.graphics.Rect;
import android.view.Gravity;

@SuppressWarnings("ALL")
public final class GravityUtils {
  public static void apply(int gravity, int w, int h, Rect container,
			   Rect outRect, int layoutDirection) {
    Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
  }

  public static int absoluteGravity(int gravity, int layoutDirection) {
    return Gravity.getAbsoluteGravity(gravity, layoutDirection);
  }
}
