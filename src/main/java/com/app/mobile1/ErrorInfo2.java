/*
 * Holds an integer error code with its message text, and toString renders both as "code: message".
 */
package com.app.mobile1;

/**
 * 错误信息
 */
public class ErrorInfo2 {

    public int code;            //错误码
    public String message;      //错误消息

    public ErrorInfo2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Formats before assigning, so a format that needs more arguments than are given throws and no
     * object is built.
     */
    public ErrorInfo2(int code, String messageFormat, Object... args) {
        this.message = String.format(messageFormat, args);
        this.code = code;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
