/*
 * Builds a CancellationException that carries a cause, set through initCause because the
 * constructor takes only a message.
 */
package com.app.mobile1

import java.util.concurrent.CancellationException

/** 创建带有 cause 的 [CancellationException] */
fun createCancellationException(message: String?, cause: Throwable?): CancellationException {
    return CancellationException(message).also { it.initCause(cause) }
}
