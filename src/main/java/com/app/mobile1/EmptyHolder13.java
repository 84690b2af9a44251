/*
 * Declares an empty, non-extendable class with no fields or methods.
 */
package com.app.mobile1;

public final class EmptyHolder13 {
}
