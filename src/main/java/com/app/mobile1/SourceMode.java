/*
 * Three constants with no fields or methods; their ordinals follow declaration order.
 */
package com.app.mobile1;

public enum SourceMode {

    SOURCE,
    TRANSFORMED,
    NONE,
}
