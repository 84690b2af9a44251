/*
 * Adapts a linked list of chat messages to a delegate-based list adapter in which every item
 * reports type 0, and registerDelegates adds a default delegate plus one ChatMsgAdapter2 delegate.
 * The ChatMsgAdapter2 is created only when the field is still null, so repeated registration
 * reuses the same instance. Retry, click and long-click listeners are forwarded to it, and its
 * result callback refreshes the changed row through notifyItemChanged.
 */
package com.app.mobile1

import android.app.Activity
import com.fennevo.mobile.baselib.data.live.ChatMsgBody
import java.util.LinkedList

/** 聊天消息列表适配器 */
open class ChatMessageAdapter(data: LinkedList<ChatMsgBody>, private var activity: Activity, private var roomId: String?) :
    BaseItemDelegateAdapter<ChatMsgBody, BaseViewHolder2>(data) {
    private var onRetryListener: OnRetryListener? = null

    open fun setMsgOnRetryListener(onRetry: OnRetryListener) {
        onRetryListener = onRetry
        chatAdapter?.setOnRetryListener(onRetry)
    }

    /**
     * Unlike setMsgOnRetryListener, this only stores the listener and does not pass it on to the
     * chat delegate.
     */
    fun setOnRetryListener(onRetryListener: OnRetryListener?) {
        this.onRetryListener = onRetryListener
    }

    private var listener: ChatMessageListenerAt? = null

    private var chatAdapter: ChatMsgAdapter2? = null

    init {
        initDelegates()
    }

    override fun registerDelegates() {
        delegateManager.addDelegate(DefaultMsgDelegate())

        chatAdapter ?: ChatMsgAdapter2(activity, roomId).apply {
            chatAdapter = this
            setResultCallback { this@ChatMessageAdapter.notifyItemChanged(it) }
        }

        delegateManager.addDelegate(chatAdapter)
    }

    override fun getItemType(t: ChatMsgBody): Int {
        return 0
    }

    fun removeListener(listener: ChatItemLongClickListener) {
        chatAdapter?.setLongClickListener(listener)
    }

    open fun setListener(listener: ChatMessageListenerAt) {
        this.listener = listener
        chatAdapter?.setClickListener(listener)
    }

    interface OnRetryListener {
        fun onRetry(msg: ChatMsgBody)
    }
}
