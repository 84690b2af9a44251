package com.app.mobile1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parameters that every analytics upload carries, such as the channel.
 */
public final class TrackParams {

    private static final Map<String, String> PARAMS = new ConcurrentHashMap<>();

    private TrackParams() {
    }

    public static Map<String, String> getParams() {
        return PARAMS;
    }
}
