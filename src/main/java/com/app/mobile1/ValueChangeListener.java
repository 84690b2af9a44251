/*
 * Listener whose callbacks all do nothing by default, so implementers override only the ones they
 * need.
 */
package com.app.mobile1;

public interface ValueChangeListener {
    default void onProgressChanged(float progress) {
    }

    default void onItemSelected(int position) {
    }
}
