package com.app.mobile1;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public final class EmptyHolder {
}
