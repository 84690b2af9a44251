/*
 * Base for TypedRequestHandle types that inherit an AtomicInteger value and reject offer by always
 * throwing UnsupportedOperationException.
 */
package com.app.mobile1;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class UnsupportedOfferQueue<T> extends AtomicInteger implements TypedRequestHandle<T> {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
