/*
 * Empty final class with no members.
 */
package com.app.mobile1;

public final class EmptyHolder12 {
}
