package com.app.mobile1;

/**
 * The failure that ErrorConsumer hands to onError: an ApiError2 around the thrown error.
 */
public class WrappedThrowable extends ApiError2 {

    public WrappedThrowable(Throwable throwable) {
        super(throwable);
    }
}
