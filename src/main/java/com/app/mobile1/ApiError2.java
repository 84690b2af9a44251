package com.app.mobile1;

/**
 * A request's failure. An ApiException gives the server's code and message; any other throwable
 * gives code -1 and its own message.
 */
public class ApiError2 extends ApiError<Object> {
    public final Throwable throwable;

    public ApiError2(Throwable throwable) {
        this.throwable = throwable;
        message = throwable.getMessage();
        code = -1;
        if (throwable instanceof ApiException) {
            try {
                code = Integer.parseInt(((ApiException) throwable).getErrorCode());
            } catch (NumberFormatException e) {
                code = -1;
            }
        }
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void printStackTrace() {
        throwable.printStackTrace();
    }
}
