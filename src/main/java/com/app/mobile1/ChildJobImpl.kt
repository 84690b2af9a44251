package com.app.mobile1

import kotlin.PublishedApi
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

@PublishedApi
internal open class ChildJobImpl(private val parentJob: Job) : CompletableJob by Job(parentJob) {

    @JvmField
    val hasSupervisorAncestor = findSupervisorAncestor()

    open val isSupervisorFlag: Boolean
        get() = hasSupervisorAncestor

    open val isScopeCompleting: Boolean get() = true

    // walks up the parent chain until an ancestor reports isSupervisorFlag
    fun findSupervisorAncestor(): Boolean {
        // Returns false as soon as a link in the chain is not a ChildJobImpl.
        var parentJob = this.parentJob as? ChildJobImpl ?: return false
        while (true) {
            if (parentJob.isSupervisorFlag) return true
            parentJob = parentJob.parentJob as? ChildJobImpl ?: return false
        }
    }
}
