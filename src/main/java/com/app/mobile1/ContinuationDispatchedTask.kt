package com.app.mobile1

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

/** 以 [continuation] 接收结果的作用域协程 */
public open class ContinuationDispatchedTask<T>(
    context: CoroutineContext, @JvmField val continuation: Continuation<T>
) : BaseCoroutine<T>(context, true, true), CoroutineStackFrame {
    final override val isScopedCoroutine: Boolean get() = true

    /**
     * Exposes the caller as the parent stack frame; this frame has no element of its own.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null

    /**
     * Resumes the caller directly, without dispatch, after recovering the result from state.
     */
    override fun afterResume(state: Any?) {
        continuation.resumeWith(ResultRecovery.recoverResult(state, continuation))
    }

    /**
     * Final completion goes through the caller's interceptor as a cancellable resume, unlike
     * afterResume.
     */
    override fun afterCompletion(state: Any?) {
        DispatchedResume.resumeCancellableWith(
            continuation.intercepted(),
            ResultRecovery.recoverResult(state, continuation)
        )
    }
}
