package com.app.mobile1;

/**
 * Gets a direction result, state changes with two flags, and a final finished call.
 */
public interface StateListener {
    void onResult(Direction direction);

    void onStateChanged(int state, boolean flag, boolean otherFlag);

    void onFinished();
}
