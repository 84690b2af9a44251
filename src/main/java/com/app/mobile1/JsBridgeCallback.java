/*
 * Sends string, JSON or error results back under a callback id, and has one event call that takes
 * a NavigationRequest and returns an int.
 */
package com.app.mobile1;

import org.json.JSONObject;

public interface JsBridgeCallback {

    void dispatchString(String callbackId, String data);

    void dispatchJson(String callbackId, JSONObject data);

    void dispatchError(String callbackId, String error);


    int invokeWithResult(String event, NavigationRequest data);
}
