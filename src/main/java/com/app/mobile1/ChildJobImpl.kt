package com.app.mobile1

import kotlin.PublishedApi

@PublishedApi
internal open class ChildJobImpl(parent: Job) : JobSupport(true), SupervisorMarker {

    init {
        // This runs before the property initializer below, so parentHandle is set when
        // findSupervisorAncestor reads it.
        initParentJobInternal(parent)
    }

    @JvmField
    val hasSupervisorAncestor = findSupervisorAncestor()

    override val isSupervisorFlag: Boolean
        get() = hasSupervisorAncestor

    override val isScopeCompleting: Boolean get() = true

    // walks up the parent chain until an ancestor reports isSupervisorFlag
    fun findSupervisorAncestor(): Boolean {
        // Returns false as soon as a link in the chain is not a ChildHandle.
        var parentJob = (parentHandle as? ChildHandle)?.job ?: return false
        while (true) {
            if (parentJob.isSupervisorFlag) return true
            parentJob = (parentJob.parentHandle as? ChildHandle)?.job ?: return false
        }
    }
}
