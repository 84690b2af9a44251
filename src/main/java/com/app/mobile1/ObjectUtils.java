/*
 * Static helpers that delegate equality, hashing and null checks to java.util.Objects; toString
 * returns defStr instead of calling toString on null.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * 对象相关工具类
 */
public class ObjectUtils {

    public static boolean isEquals(@Nullable Object o1, @Nullable Object o2) {
        return Objects.equals(o1, o2);
    }

    /**
     * A null args array hashes to 0, while an empty one hashes to 1.
     */
    public static int hashCode(@Nullable Object... args) {
        return Objects.hash(args);
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T obj, @NonNull String msg) {
        return Objects.requireNonNull(obj, msg);
    }

    @Nullable
    public static String toString(@Nullable Object obj, @Nullable String defStr) {
        return obj != null ? obj.toString() : defStr;
    }
}
