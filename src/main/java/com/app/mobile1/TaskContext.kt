package com.app.mobile1

/**
 * The context a [ScheduledTask] runs in.
 */
interface TaskContext
