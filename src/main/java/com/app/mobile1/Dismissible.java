/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.app.mobile1;

public interface Dismissible {
}
