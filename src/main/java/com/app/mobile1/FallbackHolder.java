/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.app.mobile1;

public class FallbackHolder {
}
