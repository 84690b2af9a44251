package com.app.mobile1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe list helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    /**
     * The item at index, or null for a null list or an index out of range.
     */
    public static <T> T getOrNull(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * The list itself, or a new empty list for null.
     */
    public static <T> List<T> normalize(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Splits the list into consecutive pages of size items; the last page may be shorter. A null
     * or empty list gives no pages.
     */
    public static <T> List<List<T>> chunk(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null) {
            return pages;
        }
        for (int i = 0; i < list.size(); i += size) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return pages;
    }
}
