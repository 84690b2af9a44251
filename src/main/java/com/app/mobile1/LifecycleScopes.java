package com.app.mobile1;

/**
 * The scopes that requests bind to: a request's disposable is handed to its owner's scope, which
 * disposes it when the owner ends.
 */
public final class LifecycleScopes {

    /** Scope for a request that has no owner: it keeps running until it ends or is disposed. */
    private static final ResultCallback2 UNBOUND = new ResultCallback2() {
        @Override
        public void onResult(Disposable d) {
        }

        @Override
        public void onCancel() {
        }
    };

    private LifecycleScopes() {
    }

    public static ResultCallback2 of(ResultCallback2 owner) {
        return ObjectHelper.requireNonNull(owner, "scope is null");
    }

    /** Like of, but a missing owner leaves the request unbound. */
    public static ResultCallback2 ofOptional(ResultCallback2 owner) {
        return owner != null ? owner : UNBOUND;
    }
}
