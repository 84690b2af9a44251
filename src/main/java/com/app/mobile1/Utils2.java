/*
 * Declares a final class with no members.
 */
package com.app.mobile1;

public final class Utils2 {
}
