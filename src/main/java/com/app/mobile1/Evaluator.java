package com.app.mobile1;

/**
 * Decides whether an element under a root matches.
 */
public abstract class Evaluator {
    public abstract boolean matches(BaseNode root, BaseNode element);
}
