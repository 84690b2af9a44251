/*
 * Turns one string argument into a map of string keys to values.
 */
package com.app.mobile1;

import java.util.Map;

public interface HeaderParser {
    Map<String, String> parse(String scheme);
}
