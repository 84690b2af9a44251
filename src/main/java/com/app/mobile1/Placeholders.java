/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.app.mobile1;

public final class Placeholders {
}
