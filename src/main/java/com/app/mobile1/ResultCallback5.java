package com.app.mobile1;

/**
 * Receives the outcome of a request: the parsed result, or the error's code and message. The
 * request is bound to the owner's scope (a view model), which keeps its disposable and drops it
 * when the scope ends.
 */
public abstract class ResultCallback5<T> implements DataCallback<T> {
    public final ResultCallback2 owner;

    public ResultCallback5(ResultCallback2 owner) {
        this.owner = owner;
    }

    public ResultCallback2 getOwner() {
        return owner;
    }

    public ResultCallback2 getLifecycleOwner() {
        return owner;
    }

    public ResultCallback2 getScopeProvider() {
        return owner;
    }

}
