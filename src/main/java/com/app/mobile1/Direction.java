package com.app.mobile1;

/**
 * Declaration order fixes the ordinals: STOP is 0, UP 1, DOWN 2.
 */
public enum Direction {

    /** The state of being still, not moving in any direction. */
    STOP,
    /** The scroll or drag direction up. */
    UP,
    /** The scroll or drag direction down. */
    DOWN
}
