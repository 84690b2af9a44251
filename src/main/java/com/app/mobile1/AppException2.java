/*
 * A checked exception whose three constructors pass nothing, a message or a cause on to Exception.
 */
package com.app.mobile1;

public final class AppException2 extends Exception {
    public AppException2() {
    }

    public AppException2(String message) {
        super(message);
    }

    public AppException2(Throwable throwable) {
        super(throwable);
    }
}
