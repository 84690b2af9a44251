/*
 * An immutable pair of an int and a float, used as a value key. Two keys are equal when both
 * fields match, and the hash combines both fields using 17 and 31.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public final class IntFloatKey {

  public final int sportType;

  public final float ratio;

  public IntFloatKey(int sportType, float ratio) {
    this.sportType = sportType;
    this.ratio = ratio;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || IntFloatKey.class != o.getClass()) {
      return false;
    }
    IntFloatKey other = (IntFloatKey) o;
    // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which agrees with
    // floatToIntBits in hashCode.
    return sportType == other.sportType && Float.compare(other.ratio, ratio) == 0;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + sportType;
    result = 31 * result + Float.floatToIntBits(ratio);
    return result;
  }
}
