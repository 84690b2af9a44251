package com.app.mobile1;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The data stat types that the server has answered with rows.
 */
public class StatTypeTracker {

    public static final Set<Integer> typesWithData = new CopyOnWriteArraySet<>();

    public static void record(int statType) {
        typesWithData.add(statType);
    }
}
