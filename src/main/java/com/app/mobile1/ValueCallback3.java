/*
 * Callback for progress updates with x and y offsets, and for completion.
 */
package com.app.mobile1;

public interface ValueCallback3{

    void onValueChanged(int progress, float dx ,float dy);

    void onComplete();

}
