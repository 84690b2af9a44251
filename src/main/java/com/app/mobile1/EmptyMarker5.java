/*
 * Declares an empty final class with no members of its own.
 */
package com.app.mobile1;

public final class EmptyMarker5 {
}
