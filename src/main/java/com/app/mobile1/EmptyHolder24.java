/*
 * Declares a final class with no members, so it holds no state.
 */
package com.app.mobile1;

public final class EmptyHolder24 {
}
