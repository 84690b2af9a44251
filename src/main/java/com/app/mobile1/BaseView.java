package com.app.mobile1;

/**
 * Marks a request that builds its own okhttp Request (UrlRequest).
 */
public interface BaseView {
}
