/*
 * Response wrapper for a vote request: an integer code, a message that reads as empty when null,
 * and the Vote itself carried in the field named date.
 */
package com.fennevo.mobile.common.data.bean;

public class VoteResult {
    private int code;
    private Vote date;
    private String msg;

    public int getCode() {
        return code;
    }

    public Vote getDate() {
        return date;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDate(Vote date) {
        this.date = date;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
