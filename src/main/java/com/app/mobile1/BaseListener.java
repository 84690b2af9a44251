package com.app.mobile1;

/**
 * Marks the callback interfaces of the app's views and requests.
 */
public interface BaseListener {
}
