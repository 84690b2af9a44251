package com.app.mobile1;

import androidx.annotation.NonNull;

/**
 * Helper class for a Pair of (possibly null) objects to be used as key in maps or sets.
 */
public class Pair2<F, S> {
  /**
   * Convenience method for creating an appropriately typed pair.
   *
   * @param a
   *            the first object in the {@code Pair}
   * @param b
   *            the second object in the {@code Pair}
   * @return a Pair that is templatized with the types of a and b
   */
  @NonNull
  public static <A, B> Pair2<A, B> of(A a, B b) {
    return new Pair2<>(a, b);
  }

  /** Contents of first half of the Pair. */
  public final F first;

  /** Contents of second half of the Pair. */
  public final S second;

  /**
   * Constructor for a Pair.
   *
   * @param first
   *            the first object in the Pair
   * @param second
   *            the second object in the pair
   */
  public Pair2(F first, S second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof is false for null, and it accepts subclasses of Pair2.
    if (!(o instanceof Pair2)) {
      return false;
    }

    final Pair2<?, ?> rhs = (Pair2<?, ?>) o;

    // Both halves must match in order; (a, b) does not equal (b, a).
    return ObjectUtils.isEquals(rhs.first, first) && ObjectUtils.isEquals(rhs.second, second);
  }

  @Override
  public int hashCode() {
    final int firstHash = first == null ? 0 : first.hashCode();
    final int secondHash = second == null ? 0 : second.hashCode();

    // XOR makes (a, b) and (b, a) hash alike, and any pair of two equal values hashes to 0; a null
    // half counts as 0.
    return firstHash ^ secondHash;
  }

  @Override
  @NonNull
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
