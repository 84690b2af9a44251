/*
 * Subtype of RefreshComponent that declares no methods of its own.
 */
package com.app.mobile1;

public interface ExtendedListener extends RefreshComponent {
}
