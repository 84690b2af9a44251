/*
 * A lazily started coroutine that is created inactive. The block is built once as an unintercepted
 * continuation, with this coroutine as both receiver and completion, so nothing runs until onStart
 * dispatches it through its interceptor with a cancellable resume.
 */
package com.app.mobile1

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
class StartableCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : AbstractCoroutine<Unit>(parentContext, true, false) {
    private val continuation: Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onStart() {
        continuation.intercepted().resumeCancellableWith(kotlin.Result.success(Unit))
    }
}
