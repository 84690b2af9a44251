/*
 * Immutable wrapper around one int with value equality: two holders are equal when their values
 * match, and hashCode is the value itself. EMPTY holds 0.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public final class IntValueHolder {
    public static final IntValueHolder EMPTY = new IntValueHolder(0);
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || IntValueHolder.class != obj.getClass()) return false;
        final IntValueHolder that = (IntValueHolder) obj;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
