/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.app.mobile1;

public final class SentinelHolder {
}
