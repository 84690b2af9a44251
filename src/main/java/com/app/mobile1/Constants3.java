/*
 * Declares an empty final class with no members or behavior.
 */
package com.app.mobile1;

public final class Constants3 {
}
