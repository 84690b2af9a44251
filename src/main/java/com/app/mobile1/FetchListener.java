package com.app.mobile1;

/**
 * Called when the list nears its top and the previous page should be fetched.
 */
public interface FetchListener {
    void onFetch();
}
