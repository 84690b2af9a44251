/*
 * Holds two nullable values of one type that can be reset together with set, and compares and
 * hashes them by value and position.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Pair3<T> {

    /**
     * True when both are the same reference, including both null, or a is non-null and equals b.
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    @Nullable
    public T first;
    @Nullable
    public T second;

    public void set(T a, T b) {
        first = a;
        second = b;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair3)) {
            return false;
        }
        Pair3<?> other = (Pair3<?>) o;
        return equalsSafe(other.first, first) && equalsSafe(other.second, second);
    }

    @Override
    public int hashCode() {
        // XOR with null counted as 0, so (x, y) and (y, x) hash alike but stay unequal because
        // equals compares by position.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
