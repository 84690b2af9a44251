/*
 * Runs as a scoped coroutine whose outcome is handed back to a waiting continuation. A completion
 * exception becomes a failure result; otherwise the final state is cast to T. afterResume resumes
 * the continuation directly, while afterCompletion resumes it through its interceptor with a
 * cancellable resume.
 */
package com.app.mobile1

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/** 以 [continuation] 接收结果的作用域协程 */
@OptIn(InternalCoroutinesApi::class)
public open class ContinuationDispatchedTask<T>(
    context: CoroutineContext, @JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    final override val isScopedCoroutine: Boolean get() = true

    /**
     * Reporting the continuation as the caller frame links this coroutine to the code awaiting it
     * in recovered stack traces; the null element adds no entry of its own.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun afterResume(state: Any?) {
        continuation.resumeWith(recoverResult(state))
    }

    override fun afterCompletion(state: Any?) {
        continuation.intercepted().resumeCancellableWith(recoverResult(state))
    }

    /** The final state as a result: the job's completion exception, or else the state itself. */
    @Suppress("UNCHECKED_CAST")
    private fun recoverResult(state: Any?): kotlin.Result<T> =
        getCompletionExceptionOrNull()?.let { kotlin.Result.failure<T>(it) } ?: kotlin.Result.success(state as T)
}
