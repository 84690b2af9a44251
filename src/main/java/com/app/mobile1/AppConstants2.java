/*
 * Empty final class with no members, holding no constants or behavior.
 */
package com.app.mobile1;

public final class AppConstants2 {}
