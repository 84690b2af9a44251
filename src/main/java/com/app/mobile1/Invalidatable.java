/*
 * Single-method callback that lets a caller mark an implementer invalid.
 */
package com.app.mobile1;

public interface Invalidatable {
  void invalidate();
}
