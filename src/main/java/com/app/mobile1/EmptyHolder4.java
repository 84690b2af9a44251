/*
 * Final class with no declared members; nothing can extend it.
 */
package com.app.mobile1;

public final class EmptyHolder4 {
}
