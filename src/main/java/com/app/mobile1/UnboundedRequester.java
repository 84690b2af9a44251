/*
 * Singleton consumer that asks each subscription it gets for Long.MAX_VALUE items, meaning no
 * limit.
 */
package com.app.mobile1;

public enum UnboundedRequester implements Consumer2<Subscription> {
    INSTANCE;

    @Override
    public void accept(Subscription subscription) throws Exception {
        subscription.request(Long.MAX_VALUE);
    }
}
