/*
 * Callback that delivers a text, two ints and a string list.
 */
package com.app.mobile1;

import java.util.List;

public interface ResultCallback3 {

  void onResult(String text, int i, int i2, List<String> list);
}
