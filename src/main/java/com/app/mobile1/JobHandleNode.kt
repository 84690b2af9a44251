package com.app.mobile1

/**
 * A handler node that stands in as job state: always active, with no handler list.
 */
public abstract class JobHandleNode : LinkedListNode(), Disposable, IncompleteState {
    /**
     * Must be assigned before dispose or toString runs, or lateinit access throws.
     */
    public lateinit var job: JobSupport

    override val isActive: Boolean get() = true
    override val list: HandlerList? get() = null
    override fun dispose() = job.removeNode(this)
    override fun toString(): String =
        "${DebugStrings.className(this)}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
