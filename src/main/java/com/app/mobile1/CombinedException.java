package com.app.mobile1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several errors reported as one: the first is the cause, the others are suppressed.
 */
public final class CombinedException extends RuntimeException {
    private final List<Throwable> exceptions = new ArrayList<>();

    public CombinedException(Throwable... errors) {
        super(errors.length + " exceptions occurred", errors.length > 0 ? errors[0] : null);
        for (Throwable error : errors) {
            exceptions.add(error == null ? new NullPointerException("Throwable was null!") : error);
        }
        for (int i = 1; i < exceptions.size(); i++) {
            addSuppressed(exceptions.get(i));
        }
    }

    public List<Throwable> getExceptions() {
        return Collections.unmodifiableList(exceptions);
    }
}
