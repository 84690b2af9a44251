/*
 * Picks, once at class initialization, the Delay the package uses. A system property allows the
 * scheduler from DispatcherHolder, but only when it is not missing and implements Delay; otherwise
 * the lazy daemon executor is used.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.app.mobile1

import java.util.concurrent.Executors
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.internal.isMissing

/**
 * String.toBoolean is true only for "true", ignoring case, so any other value, or no property,
 * skips the scheduler lookup.
 */
internal val mainDispatcher: Boolean = System.getProperty("kotlinx.coroutines.main.delay")?.toBoolean() ?: false

/**
 * Delays on a daemon thread of its own; declared before the instance below, which may read it.
 */
private val fallbackDelay: Delay by lazy {
    Executors.newSingleThreadScheduledExecutor { Thread(it, "DefaultDelay").apply { isDaemon = true } }
        .asCoroutineDispatcher() as Delay
}

/**
 * getMainDispatcher returns this cached value and does not call createMainDispatcher again.
 */
internal val mainDispatcherInstance: Delay = createMainDispatcher()

internal fun getMainDispatcher(): Delay = mainDispatcherInstance

internal fun createMainDispatcher(): Delay {
    if (!mainDispatcher) return fallbackDelay
    val dispatcher = DispatcherHolder.getScheduler()
    return if (!dispatcher.isMissing() && dispatcher is Delay) dispatcher else fallbackDelay
}
