package com.app.mobile1;

/**
 * Turns a checked throwable into one that can be thrown from a method without a throws clause.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /** Errors are thrown as they are; runtime exceptions are returned; others are wrapped. */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
