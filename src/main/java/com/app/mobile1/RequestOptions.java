/*
 * Holds a set of typed image-loading options, each stored against its option key. set adds or
 * replaces a value and returns this so calls can be chained. get falls back to the key's default
 * when no value is stored. The cache digest is built by passing each stored pair, in map order, to
 * its key's update method, and equality and hash code come from the map alone.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

public final class RequestOptions implements CacheKey {

    public final SimpleArrayMap<GlideOptionKey<?>, Object> values = new HashedArrayMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void updateDigestEntry(@NonNull GlideOptionKey<T> option,
            @NonNull Object value, @NonNull MessageDigest digest) {
        // The unchecked cast depends on set having stored a value of the key's own type T for
        // every key.
        option.update((T) value, digest);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest digest) {
        for (int i = 0; i < values.size(); i++) {
            GlideOptionKey<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            updateDigestEntry(option, value, digest);
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull GlideOptionKey<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(@NonNull RequestOptions other) {
        // Copies all of the other object's entries, and a key present in both takes the other's
        // value.
        values.putAll(other.values);
    }

    @NonNull
    public <T> RequestOptions set(@NonNull GlideOptionKey<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RequestOptions) {
            RequestOptions other = (RequestOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + values
                + '}';
    }
}
