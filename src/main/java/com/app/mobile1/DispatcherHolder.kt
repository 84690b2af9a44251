/*
 * Gives Java callers static access to the standard coroutine dispatchers through @JvmField fields
 * and @JvmStatic getters. getScheduler returns Dispatchers.Main typed as MainCoroutineDispatcher,
 * while mainDispatcher and getMainDispatcher return the same main dispatcher as a plain
 * CoroutineDispatcher.
 */
package com.app.mobile1

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DispatcherHolder {

    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined

    @JvmField
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun getMainDispatcher(): CoroutineDispatcher {
        return mainDispatcher
    }

    @JvmStatic
    fun getDefaultDispatcher(): CoroutineDispatcher {
        return defaultDispatcher
    }

    @JvmStatic
    fun getScheduler(): MainCoroutineDispatcher {
        return Dispatchers.Main
    }
}
