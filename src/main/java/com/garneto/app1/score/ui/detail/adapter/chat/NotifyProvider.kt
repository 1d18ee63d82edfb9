/*
 * Item provider for view type 1 that inflates layout k_30. Its convert only looks up the tvNotify
 * TextView and leaves it as inflated.
 */
package com.garneto.app1.score.ui.detail.adapter.chat

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.garneto.app1.baselib.data.live.ChatMsgBody
import com.garneto.app1.score.R

class NotifyProvider : BaseItemProvider<ChatMsgBody, BaseViewHolder>() {

    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return R.layout.k_30
    }

    override fun convert(helper: BaseViewHolder?, data: ChatMsgBody, position: Int) {
        helper?.getView<TextView>(com.garneto.app1.score.R.id.tvNotify)
    }
}
