package com.app.mobile1;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The body of a successful response; any other response fails with its status.
 */
public final class ResponseBodyReader {

    private ResponseBodyReader() {
    }

    public static ResponseBody getBody(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("Response has no body: " + response.request().url());
        }
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message() + ": " + response.request().url());
        }
        return body;
    }
}
