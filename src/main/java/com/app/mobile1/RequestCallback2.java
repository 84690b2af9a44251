/*
 * Callback for request success, or for failure with an engine resource.
 */
package com.app.mobile1;

public interface RequestCallback2{

    void onSuccess(Request<?> request,CacheKey key);

    void onFailure(Request<?> request, CacheKey key, EngineResource<?> resource);

}
