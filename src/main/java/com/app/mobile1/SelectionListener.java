package com.app.mobile1;

/**
 * Told when a media selection is confirmed; SelectionSpec holds one.
 */
public interface SelectionListener {
}
