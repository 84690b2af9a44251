/*
 * Contract for objects that expose a name string through getName.
 */
package com.app.mobile1;

public interface NamedItem {
    String getName();
}
