package com.app.mobile1;

/**
 * Told of the refresh state changes of the layout that a RefreshComponent belongs to.
 */
public interface TransitionListener {
}
