/*
 * Checked exception whose message gets a fixed version suffix, with or without a cause.
 */
package com.app.mobile1;

public class DataException extends Exception {

    public DataException(String s) {
        super(s + ". Version: 1.0.0");
    }

    public DataException(String s, Throwable throwable) {
        super(s + ". Version: 1.0.0", throwable);
    }
}
