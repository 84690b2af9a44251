/*
 * A Runnable that carries a submission time and a task context; the no-arg constructor uses 0 and
 * TaskContexts.nonBlocking.
 */
package com.app.mobile1

import kotlin.jvm.JvmField

public abstract class ScheduledTask(
    @JvmField var submissionTime: Long,
    @JvmField var taskContext: TaskContext
): Runnable
{
    public constructor(): this(0, TaskContexts.nonBlocking)
}
