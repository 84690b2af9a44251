/*
 * Declares an empty final utility class with no fields or methods.
 */
package com.app.mobile1;

public final class OverlayUtils {
}
