/*
 * Static helpers that forward the scroll check and scrolling by y pixels straight to the
 * ListView's own methods.
 */
package com.app.mobile1;

import android.widget.ListView;

import androidx.annotation.NonNull;

public final class ListViewCompat {
   public static boolean canScrollList(@NonNull ListView lv, int direction) {
      return lv.canScrollList(direction);
   }

   public static void scrollListBy(@NonNull ListView lv, int y) {
      lv.scrollListBy(y);
   }
}
