/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.app.mobile1;

public final class CommonUtils {
}
