package com.app.mobile1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object CoroutineRunner {
    /** Starts [block] undispatched in a new scoped coroutine and suspends unless it finishes at once. */
    suspend fun <R> runCoroutine(block: suspend CoroutineScope.() -> R): R {
        return coroutineScope(block)
    }
}
