package com.app.mobile1;

/**
 * A popup listener that also carries an action with no arguments and no result.
 */
public interface SimpleAction extends PopupCallback {
    void run();
}
