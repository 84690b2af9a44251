/*
 * Defines parsing of OkHttp responses: implementations supply parseBody, and parseResponse
 * provides shared handling that reads the body, decrypts it, logs it and reports server error
 * codes before returning the text.
 */
package com.app.mobile1;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public interface ResponseParser<T> {
    T parseBody(Response response) throws IOException;

    default String parseResponse(Response response) throws IOException {
        String body = ResponseBodyReader.getBody(response).string();
        String dataDecryptHeader = response.request().header("data-decrypt");
        // Decryption is skipped only when the request carried data-decrypt exactly "false"; a
        // missing header still decrypts.
        if (!"false".equals(dataDecryptHeader)) {
            body = ResponseDecryptor.decrypt(body);
        }
        Logger2.log(response, body);
        try {
            if (NetworkConfig.getResponseConverter() != null) {
                NetworkConfig.getResponseConverter().onResponse(body);
            }

            // A plain substring test on the raw body, so any of the three codes anywhere in the
            // text leads to JSON parsing.
            boolean hasMaintenance = body.contains("9527")
                    || body.contains("9528")
                    || body.contains("9529");
            if (!TextUtils.isEmpty(body) && hasMaintenance) {
                JSONObject jsonObject = new JSONObject(body);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (NetworkConfig.getErrorListener() != null) {
                    NetworkConfig.getErrorListener().onError(code, msg);
                }

            }
        } catch (Exception e) {
            // Converter, JSON and listener failures are printed and swallowed; the body is
            // returned either way.
            e.printStackTrace();
        }
        return body;
    }
}
