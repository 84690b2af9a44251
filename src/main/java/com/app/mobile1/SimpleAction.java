package com.app.mobile1;

/**
 * An action with no arguments and no result.
 */
public interface SimpleAction {
    void run();
}
