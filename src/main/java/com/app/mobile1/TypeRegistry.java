/*
 * Maps data classes to file encoders. register appends entries in order, and findEncoder returns
 * the first entry whose class is the requested class or one of its supertypes. Both methods
 * synchronize on the registry, so registering and looking up can happen on different threads.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TypeRegistry {

    public final List<TypeEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(@NonNull Class<T> dataClass,
                                   @NonNull FileEncoder<T> encoder) {
        entries.add(new TypeEntry<>(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <T> FileEncoder<T> findEncoder(@NonNull Class<T> dataClass) {
        // The first match wins, so an entry for Object registered early hides a later entry for
        // String.
        for (TypeEntry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (FileEncoder<T>) entry.encoder;
            }
        }
        // Null means no registered class is a supertype of the requested one.
        return null;
    }

    public static final class TypeEntry<T> {
        public final FileEncoder<T> encoder;
        public final Class<T> type;

        public TypeEntry(@NonNull Class<T> type, @NonNull FileEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            // Matches the registered type itself and any subclass or implementing class of it.
            return type.isAssignableFrom(dataClass);
        }
    }
}
