/*
 * Holds one coroutines-internal list node in ref, exposed to Java as a plain field, and prints as
 * Removed[node].
 */
package com.app.mobile1

import kotlin.jvm.JvmField
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Marker that wraps a removed [LockFreeLinkedListNode].
 */
@OptIn(InternalCoroutinesApi::class)
class RemovedHandle(
        @JvmField val ref: LockFreeLinkedListNode
) {
    override fun toString(): String = "Removed[$ref]"
}
