/*
 * An empty interface: implementing it adds a type, not methods.
 */
package com.app.mobile1;

public interface ShapeTag {
}
