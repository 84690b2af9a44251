package com.app.mobile1;

/**
 * The result that a ResultListener2 receives with its error code.
 */
public class SearchResult {
}
