/*
 * Declares an empty final class that has no members of its own.
 */
package com.app.mobile1;

public final class Placeholder9 {}
