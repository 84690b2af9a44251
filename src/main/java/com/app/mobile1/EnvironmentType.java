package com.app.mobile1;

/**
 * The server environments that BuildEnv can point at. 0 is left free: BuildEnv reads a stored 0
 * as unset.
 */
public enum EnvironmentType {
    RELEASE(1),
    BETA(2),
    TEST(3),
    DEV(4);

    private final int value;

    EnvironmentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
