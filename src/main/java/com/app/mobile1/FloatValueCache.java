/*
 * Two-level cache of float arrays, keyed first by target object and then by name, with each slot
 * addressed by an index. get returns NaN for a missing target, missing name, null array or
 * out-of-range index. put creates or grows the array so that the index fits. Slots that growth
 * skips over hold 0, not NaN.
 */
package com.app.mobile1;

import java.util.Arrays;
import java.util.HashMap;

public class FloatValueCache {
    public HashMap<Object, HashMap<String, float[]>> values = new HashMap<>();

    public float get(Object target, String constraintName, int index) {
        if (!values.containsKey(target)) {
            return Float.NaN;
        }
        HashMap<String, float[]> cache = values.get(target);
        if (cache != null) {
            if (cache.containsKey(constraintName)) {
                float[] arr = cache.get(constraintName);
                if (arr == null) {
                    return Float.NaN;
                }
                if (arr.length > index) {
                    return arr[index];
                }
                return Float.NaN;
            }
        }
        return Float.NaN;
    }

    public void put(Object target, String constraintName, int index, float value) {
        HashMap<String, float[]> cache;
        if (!values.containsKey(target)) {
            cache = new HashMap<>();
            // The array length is index + 1, so put(t, "x", 3, v) stores {0,0,0,v}; a negative
            // index throws.
            float[] arr = new float[index + 1];
            arr[index] = value;
            cache.put(constraintName, arr);
        } else {
            cache = values.get(target);
            if (cache == null) {
                cache = new HashMap<>();
            }
            if (cache.containsKey(constraintName)) {
                float[] arr = cache.get(constraintName);
                if (arr == null) {
                    arr = new float[0];
                }
                if (arr.length <= index) {
                    // Growth copies the old values and zero-fills the new slots, and the grown
                    // array replaces the old one in the inner map.
                    arr = Arrays.copyOf(arr, index + 1);
                }
                arr[index] = value;
                cache.put(constraintName, arr);
                // Returning early is fine here because the inner map holding this name is already
                // stored under target.
                return;
            }
            float[] arr = new float[index + 1];
            arr[index] = value;
            cache.put(constraintName, arr);
        }
        // Stores the inner map for a new target, or for a target that was mapped to null.
        values.put(target, cache);
    }
}
