package com.app.mobile1

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineRunner {
    /** Starts [block] undispatched in a new scoped coroutine and suspends unless it finishes at once. */
    suspend fun <R> runCoroutine(block: suspend CollectionBase.() -> R): R {
        return suspendCoroutineUninterceptedOrReturn { completion ->
            val coroutine = ScopedCoroutine(completion.context, completion)
            startUndispatchedBlock(coroutine, coroutine, block)
        }
    }
}
