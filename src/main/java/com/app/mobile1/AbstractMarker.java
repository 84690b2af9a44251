/*
 * Declares an abstract base type with no members, so it can only be used through subclasses.
 */
package com.app.mobile1;

public abstract class AbstractMarker {

}
