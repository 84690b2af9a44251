/*
 * Cue subclass that carries an extra integer priority and orders instances by it.
 */
package com.app.mobile1;

import android.text.Layout;

import androidx.annotation.NonNull;

/**
 * A object-container for cues that allows sorting by priority.
 */
public final class PrioritizedLayout extends Cue implements Comparable<PrioritizedLayout> {

  public final int priority;

  public PrioritizedLayout(
      CharSequence text,
      Layout.Alignment textAlignment,
      float line,
      int lineType,
      int lineAnchor,
      float position,
      int positionAnchor,
      float size,
      boolean windowColorSet,
      int windowColor,
      int priority) {
    super(
        text,
        textAlignment,
        line,
        lineType,
        lineAnchor,
        position,
        positionAnchor,
        size,
        windowColorSet,
        windowColor);
    this.priority = priority;
  }

  @Override
  public int compareTo(@NonNull PrioritizedLayout o) {
    // Reverses the natural order, so higher priorities sort first; for example, priorities 2 and 5
    // sort as 5, then 2. Equal priorities compare as 0, and the cue fields play no part in the
    // order.
    return o.priority < this.priority ? -1 : o.priority > this.priority ? 1 : 0;
  }
}
