/*
 * Lists online anchors with a rounded head image and a nickname; tapping a row opens that anchor's
 * live room through LiveLauncher, with the same flag value that AnchorLiveFlipperAdapter uses.
 */
package com.garneto.app1.main.home.adapter

import android.widget.ImageView
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.garneto.app1.anchor.Anchor
import com.garneto.app1.common.utils.CommondUtil
import com.garneto.app1.common.utils.ImgLoadUtil
import com.garneto.app1.launcher.LiveLauncher
import com.garneto.app1.launcher.entity.LiveParams
import com.garneto.app1.main.R

class OnlineAnchorAdapter : BaseQuickAdapter<Anchor, BaseViewHolder>(R.layout.item_online_anchor) {

    override fun convert(holder: BaseViewHolder, item: Anchor) {
        holder.getView<ImageView>(R.id.iv_head).apply {
            // The 32dp value is converted to pixels; the default head drawable is passed alongside
            // the image URL.
            ImgLoadUtil.loadImageRounded(
                this@OnlineAnchorAdapter.context,
                item.headImageUrl,
                this,
                R.drawable.ic_default_head,
                CommondUtil.dpToPxInt(32),
                false
            )
        }
        holder.setText(R.id.tv_name, item.nickname)
        // The listener is set again on every bind, so a recycled row always launches the anchor it
        // currently shows.
        holder.itemView.setOnClickListener {
            val params = LiveParams()
            params.anchorId=item.anchorId.toString()
            params.flag = 131072
            LiveLauncher.startLive(context, params)
        }
    }
}
