/*
 * Exception that carries a reason message and, from the two-argument constructor, also stores a
 * token string.
 */
package com.app.mobile1;

public class OptionalMessageException extends TokenException {

    private String option;

    public OptionalMessageException(String reason) {
        super(reason);
    }

    public OptionalMessageException(String reason, String token) {
        this(reason);
        option = token;
    }
}
