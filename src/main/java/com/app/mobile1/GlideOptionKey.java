package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * A named request option with a default value. Options are kept in memory only, so they leave
 * the disk cache key unchanged. Two options are equal when their keys are.
 */
public final class GlideOptionKey<T> {
    public final String key;
    public final T defaultValue;

    public GlideOptionKey(@NonNull String key, @Nullable T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @NonNull
    public static <T> GlideOptionKey<T> memory(@NonNull String key, @NonNull T defaultValue) {
        return new GlideOptionKey<>(key, defaultValue);
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideOptionKey) {
            return key.equals(((GlideOptionKey<?>) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + '\'' + '}';
    }
}
