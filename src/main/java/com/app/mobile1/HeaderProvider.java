package com.app.mobile1;

import java.util.Collections;
import java.util.Map;

/**
 * Supplies request headers as a map. EMPTY returns an empty map, and DEFAULT is whatever an
 * unconfigured HeaderMap.Builder builds.
 */
public interface HeaderProvider {
    @Deprecated
    HeaderProvider EMPTY = new HeaderProvider() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    };

    HeaderProvider DEFAULT = new HeaderMap.Builder().build();

    Map<String, String> getHeaders();
}
