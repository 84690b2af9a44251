/*
 * A final class with no fields, methods or declared constructor.
 */
package com.app.mobile1;

public final class EmptyHolder21 {
}
