package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer envelope: a code (200 is success), a message and the data.
 */
public class CollectResult<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
