/*
 * Holds an API error: the status code goes to IdHolder, plus a message and an optional sub-code.
 */
package com.app.mobile1;

public final class ApiError3 extends IdHolder {

    public final String message;
    public final int subCode;
    /**
     * Separates a missing sub-code from a real 0. The two-argument constructor stores 0 with this
     * flag false.
     */
    public final boolean hasSubCode;

    public ApiError3(int statusCode, String message) {
        super(statusCode);
        this.message = message;
        hasSubCode = false;
        subCode = 0;
    }

    public ApiError3(int statusCode, String message, int subCode) {
        super(statusCode);
        hasSubCode = true;
        this.subCode = subCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getSubCode() {
        return subCode;
    }

    public boolean hasSubCode() {
        return hasSubCode;
    }
}
