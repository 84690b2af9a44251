/*
 * Callback that delivers an error code with a SearchResult.
 */
package com.app.mobile1;

public interface ResultListener2 extends BaseListener {

    void onResult(int errCode, SearchResult result);
}
