/*
 * Contract that turns a URL string into a map of string keys to string values.
 */
package com.app.mobile1;

import java.util.Map;

public interface ParamsParser {
    Map<String, String> parse(String url);
}
