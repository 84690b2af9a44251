/*
 * Declares an empty interface with no methods, usable as a type tag.
 */
package com.app.mobile1;

public interface ViewTag {

}
