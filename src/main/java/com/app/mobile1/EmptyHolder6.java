/*
 * A final class that declares no fields or methods and carries no state.
 */
package com.app.mobile1;

public final class EmptyHolder6 {
}
