/*
 * Final class with no members, state or behaviour.
 */
package com.app.mobile1;

public final class EmptyHolder16 {
}
