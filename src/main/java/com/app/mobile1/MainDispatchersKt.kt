package com.app.mobile1

/**
 * Off unless the system property is set to true.
 */
internal val mainDispatcher: Boolean = SystemPropertyReader.readBoolean("kotlinx.coroutines.main.delay", false)

/**
 * Resolved once, when the file's class is initialized.
 */
internal val mainDispatcherInstance: DelayProvider = createMainDispatcher()

internal fun getMainDispatcher(): DelayProvider = mainDispatcherInstance

internal fun createMainDispatcher(): DelayProvider {
    if (!mainDispatcher) return FallbackDelayExecutor.instance
    val dispatcher = DispatcherHolder.scheduler
    // The scheduler is used only when it is available and also provides delays. Otherwise the
    // fallback is used.
    return if (!MainDispatcherChecks.isUnavailable(dispatcher) && dispatcher is DelayProvider) dispatcher else FallbackDelayExecutor.instance
}
