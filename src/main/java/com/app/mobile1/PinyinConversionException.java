package com.app.mobile1;

/**
 * 拼音转换失败
 */
public class PinyinConversionException extends Exception {
    public PinyinConversionException(String message) {
        super(message);
    }
}
