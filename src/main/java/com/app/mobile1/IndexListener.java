/*
 * Callback that reports which index was selected, as an int.
 */
package com.app.mobile1;

public interface IndexListener {

  void onIndexSelected(int index);
}
