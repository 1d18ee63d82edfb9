/*
 * Turns a LinkedList of chat messages into list rows by handing each row to item providers. During
 * construction it builds one TextProvider and wires that provider's image-load callback to refresh
 * the row. The setters then forward click, long-click and retry listeners to the same provider.
 */
package com.garneto.app1.score.ui.detail.adapter.chat

import android.app.Activity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.garneto.app1.base.event.ILiveChatClickListener
import com.garneto.app1.base.event.ILiveLongChatClickListener
import com.garneto.app1.baselib.data.live.ChatMsgBody
import java.util.LinkedList

open class LiveChatHolder(
    data: LinkedList<ChatMsgBody>,
    var activity: Activity,
    private var anchorId: String?
) :
    MultipleItemRvAdapter<ChatMsgBody, BaseViewHolder>(data) {

    /**
     * The init block reaches registerItemProvider through finishInitialize, and that is where this
     * is created. It is declared above init so that its null initializer runs first and does not
     * wipe out the provider built there.
     */
    var textProvider: TextProvider? = null

    var iLiveChatClickListener: ILiveChatClickListener? = null

    var onRetryListener: OnRetryListener? = null

    init {
        finishInitialize()
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(NotifyProvider())
        // Refresh the row once its image has loaded
        if (null == textProvider) textProvider = TextProvider(activity, anchorId).also {
            // The position passed in is asserted non-null with !!, so a null index throws instead
            // of refreshing.
            it.setLoadImageListener { index -> notifyItemChanged(index!!) }
        }
        mProviderDelegate.registerProvider(textProvider)
    }


    /**
     * This only forwards to textProvider and keeps no copy on the adapter, unlike the other two
     * setters.
     */
    fun setLongChatClickListener(listener: ILiveLongChatClickListener) {
        textProvider?.let {
            textProvider?.itemLongClickListener = listener
        }
    }

    /**
     * The listener is stored here and also forwarded to the provider that construction already
     * created.
     */
    open fun setMsgOnRetryListener(onRetryListener: OnRetryListener) {
        this.onRetryListener = onRetryListener
        textProvider?.let {
            textProvider?.onRetryListener = onRetryListener
        }
    }

    /**
     * Every message maps to type 0, so each row is drawn by the registered provider whose viewType
     * is 0.
     */
    override fun getViewType(t: ChatMsgBody): Int {
        return 0
    }

    open fun setOnILiveChatClickListener(listener: ILiveChatClickListener) {
        this.iLiveChatClickListener = listener
        textProvider?.let {
            textProvider?.chatClickListener = listener
        }
    }

    interface OnRetryListener {
        fun onRetry(msg: ChatMsgBody)
    }

}
