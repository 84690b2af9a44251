package com.app.mobile1;

import java.util.Collection;

public class CollectionUtils {
    /**
     * Returns <tt>true</tt> if the collection is null or contains no elements.
     * @return <tt>true</tt> if the collection is null or contains no elements
     */
    public static boolean isEmpty(Collection<?> collection){
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    /**
     * The items' strings, in order, with separator between them.
     */
    public static String join(Collection<?> collection, String separator) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : collection) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }
}
