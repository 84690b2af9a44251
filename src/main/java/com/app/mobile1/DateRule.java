/*
 * Declares three boolean checks that classify a Disposable as marked, allowed or blocked.
 */
package com.app.mobile1;

public interface DateRule {
    boolean isMarked(Disposable disposable);

    boolean isAllowed(Disposable disposable);

    boolean isBlocked(Disposable disposable);
}
