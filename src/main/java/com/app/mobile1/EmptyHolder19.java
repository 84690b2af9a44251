/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.app.mobile1;

public final class EmptyHolder19 {}
