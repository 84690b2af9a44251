package com.app.mobile1;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each item model type a view type number: the first type seen is 0, the next new one 1,
 * and a type seen before keeps its number.
 */
public class ViewTypeRegistry {
    public final Map<Object, Integer> types = new HashMap<>();

    public int typeOf(Object type) {
        Integer value = types.get(type);
        if (value == null) {
            value = types.size();
            types.put(type, value);
        }
        return value;
    }
}
