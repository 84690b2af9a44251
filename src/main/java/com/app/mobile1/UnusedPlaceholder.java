/*
 * Final class with no fields or methods; it holds no state.
 */
package com.app.mobile1;

public final class UnusedPlaceholder {
}
