package com.app.mobile1;

/**
 * The part of MatchSearchContract beside Searchable; no member of it is called.
 */
public interface Clearable2 {
}
