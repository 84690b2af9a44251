/*
 * Final class with no members, holding no state or behavior.
 */
package com.app.mobile1;

public final class EmptyHolder11 {
}
