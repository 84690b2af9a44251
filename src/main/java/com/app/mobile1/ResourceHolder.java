/*
 * Empty final class with no members, fields or behavior.
 */
package com.app.mobile1;

public final class ResourceHolder {
}
