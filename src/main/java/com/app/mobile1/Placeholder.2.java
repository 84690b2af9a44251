package com.app.mobile1;

/**
 * A final class with no members, so it holds no state or behavior.
 */
public final class Placeholder {
}
