package com.app.mobile1

import kotlin.jvm.JvmField

/**
 * Marker that wraps a removed [Handle].
 */
class RemovedHandle(
        @JvmField val ref: Handle
) {
    /**
     * Prints as Removed[...] wrapping the handle's own text.
     */
    override fun toString(): String = "Removed[$ref]"
}
