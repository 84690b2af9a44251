package com.app.mobile1;

/**
 * An error consumer whose handler takes the failure as an ApiError (an ApiError2 with the code
 * and message).
 */
public interface ApiErrorConsumer extends Consumer2<Throwable> {
    @Override
    default void accept(Throwable t) throws Exception {
        onError(new ApiError2(t));
    }

    void onError(ApiError error) throws Exception;
}
