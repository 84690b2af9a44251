/*
 * An abstract lock-free list node bound to a Job: disposing it unlinks it from its list, it always
 * reports active with no list of its own, and toString shows identity hashes of the node and its
 * job.
 */
package com.app.mobile1

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
public abstract class JobHandleNode : LockFreeLinkedListNode(), Disposable {
    public lateinit var job: Job

    val isActive: Boolean get() = true
    val list: LockFreeLinkedListHead? get() = null
    override fun dispose() { remove() }
    override fun toString(): String =
        "${this::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))}[job@${Integer.toHexString(System.identityHashCode(job))}]"
}
