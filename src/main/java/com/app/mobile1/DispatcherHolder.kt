package com.app.mobile1

/**
 * The three dispatchers are read once, when this object initializes. getScheduler reads its source
 * on every call.
 */
object DispatcherHolder {

    @JvmField
    val defaultDispatcher: Dispatcher = DefaultDispatcherSource.dispatcher

    @JvmField
    val unconfinedDispatcher: Dispatcher = UnconfinedDispatcherSource.dispatcher

    @JvmField
    val mainDispatcher: Dispatcher = MainDispatcherSource.dispatcher

    @JvmStatic
    fun getMainDispatcher(): Dispatcher {
        return mainDispatcher
    }

    @JvmStatic
    fun getDefaultDispatcher(): Dispatcher {
        return defaultDispatcher
    }

    @JvmStatic
    fun getScheduler(): Scheduler {
        return SchedulerSource.scheduler
    }
}
