/*
 * Callback that receives either a CollectResult or a message ID string.
 */
package com.app.mobile1;

public interface ResultListener8 {

    void onResult(CollectResult result);

    void onMessage(String msgId);
}
