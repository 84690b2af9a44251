package com.app.mobile1;

/**
 * A command line that can't be parsed: the reason says which token failed.
 */
public class TokenException extends CliParseException {

    public TokenException(String message) {
        super(message);
    }
}
