/*
 * Empty final class with no members, state or behavior.
 */
package com.app.mobile1;

public final class Placeholder2 {
}
