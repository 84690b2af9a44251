/*
 * Holds a JSON response that Gson fills by the serialized names: a payload of type T plus status
 * text and two numeric codes, which isSuccess checks.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T> {
    @SerializedName("flags")
    private String flags;
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Either code at 200 counts as success, so a response with code 0 and status_code 200
        // still passes.
        return code == 200 || statusCode == 200;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "flags='" + flags + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", statusCode=" + statusCode +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
