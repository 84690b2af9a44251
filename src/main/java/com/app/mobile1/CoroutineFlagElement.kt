/*
 * Defines a coroutine context element carrying one mutable boolean flag, which a context looks up
 * through the companion Key.
 */
package com.app.mobile1

import kotlin.PublishedApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

@PublishedApi
internal class CoroutineFlagElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var enabled = false

    companion object Key : CoroutineContext.Key<CoroutineFlagElement>
}
