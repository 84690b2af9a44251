package com.app.mobile1;

/**
 * A running load of a resource of type R, as the listener that is told of its end sees it.
 */
public interface Request<R> {
}
