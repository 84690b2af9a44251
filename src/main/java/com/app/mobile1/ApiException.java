package com.app.mobile1;

import java.io.IOException;

import okhttp3.Response;

/**
 * A response that could not be parsed, or whose code is not a success. errorCode is the server's
 * code as text, or "-1" when the body could not be parsed at all.
 */
public class ApiException extends IOException {
    public final String errorCode;
    public final Response response;

    public ApiException(String message, Response response) {
        this("-1", message, response);
    }

    public ApiException(String errorCode, String message, Response response) {
        super(message);
        this.errorCode = errorCode;
        this.response = response;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
