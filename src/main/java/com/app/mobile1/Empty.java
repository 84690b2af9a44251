/*
 * Declares an empty final class with no members or behaviour.
 */
package com.app.mobile1;

public final class Empty {
}
