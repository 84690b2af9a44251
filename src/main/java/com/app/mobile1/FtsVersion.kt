/*
 * Declares two enum constants, FTS3 then FTS4, with ordinals 0 and 1.
 */
package com.app.mobile1

public enum class FtsVersion {
    FTS3,
    FTS4
}
