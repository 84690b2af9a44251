package com.app.mobile1;

/**
 * An error consumer that hands on the failure as an ApiError2.
 */
public interface ApiErrorHandler extends Consumer2<Throwable> {
    @Override
    default void accept(Throwable t) throws Exception {
        onError(new ApiError2(t));
    }

    void onError(ApiError2 error) throws Exception;
}
