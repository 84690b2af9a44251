/*
 * Final class with no members, so it has nothing to call.
 */
package com.app.mobile1;

public final class UnusedHolder2 {
}
