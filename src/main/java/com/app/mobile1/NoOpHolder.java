/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.mobile1;

public final class NoOpHolder {}
