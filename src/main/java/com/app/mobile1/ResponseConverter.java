package com.app.mobile1;

/**
 * Sees the body of every API response before it is parsed.
 */
public interface ResponseConverter {
    void onResponse(String response);
}
