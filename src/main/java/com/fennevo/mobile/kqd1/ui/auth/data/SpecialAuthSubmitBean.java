package com.fennevo.mobile.kqd1.ui.auth.data;

/**
 * Result of submitting the expert certification: code 0 on success and its message.
 */
public class SpecialAuthSubmitBean {

    public int code;
    public String msg;

    public SpecialAuthSubmitBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
