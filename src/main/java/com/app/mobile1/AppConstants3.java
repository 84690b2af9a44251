/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.app.mobile1;

public final class AppConstants3 {
}
