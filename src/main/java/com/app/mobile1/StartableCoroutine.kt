package com.app.mobile1

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class StartableCoroutine(
    parentContext: CoroutineContext,
    block: suspend TaskScope.() -> Unit
) : RootCoroutine(parentContext, false) {
    /**
     * Created unintercepted, with this as both receiver and completion; nothing runs until
     * onStart.
     */
    private val continuation: Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onStart() {
        CancellableStart.startCancellable(continuation, this)
    }
}
