/*
 * A CancellationException that carries its Job and, when given, a cause attached through
 * initCause. fillInStackTrace stores an empty trace instead of capturing one. equals and hashCode
 * combine message, job and cause, and toString appends the job.
 */
package com.app.mobile1

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

public class JobCancellationException constructor(
    message: String,
    cause: Throwable?,
    job: Job
) : CancellationException(message) {

    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    @JvmField
    @Transient
    public val job: Job = job

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is JobCancellationException && (other as JobCancellationException).message == message &&
                other.job == job && other.cause == cause
    }

    override fun fillInStackTrace(): Throwable {
        val arrayOfNulls = arrayOfNulls<StackTraceElement>(0)
        stackTrace = arrayOfNulls
        return this
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null cause, so an exception without a cause still
     * hashes.
     */
    override fun hashCode(): Int = ((message!!.hashCode() * 31 + job.hashCode()) * 31 + cause.hashCode())

    override fun toString(): String =
        "${super.toString()}; job=$job"
}
