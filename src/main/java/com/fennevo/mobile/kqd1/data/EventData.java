package com.fennevo.mobile.kqd1.data;

/**
 * Result of deleting an anchor post: code is the hash of the page that asked, msg the result.
 */
public class EventData {

    public int code;
    public String msg;

    public EventData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
