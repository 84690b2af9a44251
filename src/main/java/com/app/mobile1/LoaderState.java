package com.app.mobile1;

/**
 * A state of a preload task. The task forwards each call to its current state, and the state
 * answers whether the call did anything.
 */
public interface LoaderState {

    boolean startLoad();

    boolean listenData(ValueCallback2 callback);

    boolean dataLoadFinished();

    boolean destroy();

    String name();
}
