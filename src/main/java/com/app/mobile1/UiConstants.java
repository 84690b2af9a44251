package com.app.mobile1;

/**
 * Declares no members; being final, it can't be subclassed.
 */
public final class UiConstants {
}
