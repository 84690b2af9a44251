package com.app.mobile1

/**
 * The task contexts that [ScheduledTask] starts from.
 */
object TaskContexts {
    /** The context of a task that does not block its thread. */
    @JvmField
    val nonBlocking: TaskContext = object : TaskContext {}
}
