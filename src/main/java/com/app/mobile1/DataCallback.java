package com.app.mobile1;

/**
 * A request's outcome callback whose request is bound to the owner's scope, which disposes it
 * when the scope ends.
 */
public interface DataCallback<T> extends ResultCallback11<T> {
    ResultCallback2 getOwner();
}
