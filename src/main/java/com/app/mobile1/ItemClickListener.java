/*
 * Callback for an item click, passing an ImageRequest and an int.
 */
package com.app.mobile1;

public interface ItemClickListener {
  void onItemClick(ImageRequest service, int i);
}
