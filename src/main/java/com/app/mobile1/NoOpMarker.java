/*
 * Empty final class with no members, carrying no state or behavior.
 */
package com.app.mobile1;

public final class NoOpMarker {
}
