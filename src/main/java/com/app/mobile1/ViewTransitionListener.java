package com.app.mobile1;

/**
 * The listener that a ViewTransition carries for whoever shows it.
 */
public interface ViewTransitionListener {
}
