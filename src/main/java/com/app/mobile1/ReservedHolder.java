package com.app.mobile1;

/**
 * Declares no members and is final, so it cannot be subclassed.
 */
public final class ReservedHolder {
}
