/*
 * A final class with no fields or methods, holding no state.
 */
package com.app.mobile1;

public final class UnusedHolder {
}
