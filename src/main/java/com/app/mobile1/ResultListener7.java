/*
 * Single-method callback taking an EventCallback, implementable as a lambda.
 */
package com.app.mobile1;

public interface ResultListener7 {
    
	void onResult(EventCallback callback);

}
