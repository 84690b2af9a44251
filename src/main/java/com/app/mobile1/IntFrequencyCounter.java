package com.app.mobile1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Counts how often each int occurs and reports the keys that occur most.
 */
public final class IntFrequencyCounter {

    public final Map<Integer, Integer> counts;

    public IntFrequencyCounter() {
        counts = new HashMap<>();
    }

    /**
     * Returns the keys with the maximum frequency from the histogram.
     *
     * @return the keys with the maximum frequency from the histogram
     */
    public int[] getMostFrequentKeys() {
        Collection<Integer> map = new ArrayList<>();

        // Every stored count is at least 1, so starting at -1 makes the first entry set the
        // maximum.
        int max = -1;
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            if (e.getValue() > max) {
                max = e.getValue();
                map.clear();
            } else if (e.getValue() != max) {
                continue;
            }

            map.add(e.getKey());
        }

        // Tied keys are all returned, in HashMap order. For inputs 3,3,5,5,7 the result is 3 and 5
        // in either order. An empty counter gives an empty array.
        return com.google.common.primitives.Ints.toArray(map);
    }

    /**
     * Adds the data item to the histogram. If the data item already exists, the count is incremented, otherwise a
     * new map entry is added with the count initialized to 1.
     *
     * @param item the key to count
     */
    public void increment(int item) {
        Integer value = counts.get(item);
        if (value == null) {
            value = 0;
        }

        counts.put(item, value + 1);
    }
}
