package com.app.mobile1;

/**
 * How a loaded resource replaces what a target shows; built by a TransitionFactory.
 */
public interface Transition2<R> {
}
