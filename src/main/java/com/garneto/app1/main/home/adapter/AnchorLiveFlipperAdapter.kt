/*
 * Binds the slides of a youth banner, where each slide shows one match item. From the item's
 * anchor list, the slide picks the anchor at countIndex modulo the list size and loads that
 * anchor's head image. Tapping the image opens that anchor's live room. The slide also shows a
 * "host vs guest" line and the league name, each cut to five characters plus "...". Binding writes
 * back to the item: it stores the chosen anchor in currentAnchor and replaces long team names with
 * their shortened form.
 */
package com.garneto.app1.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garneto.app1.anchor.AnchorHotInfoItem
import com.garneto.app1.common.utils.ImgLoadUtil
import com.garneto.app1.common.widget.STCircleImageView
import com.garneto.app1.launcher.LiveLauncher
import com.garneto.app1.launcher.entity.LiveParams
import com.garneto.app1.main.R
import com.youth.banner.adapter.BannerAdapter
import rxhttp.wrapper.utils.LogUtil

class AnchorLiveFlipperAdapter(datas: List<AnchorHotInfoItem>) :
    BannerAdapter<AnchorHotInfoItem, AnchorLiveFlipperAdapter.BannerViewHolder>(datas) {

    class BannerViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        /**
         * Each !! lookup throws when the holder is created if the layout lacks the view.
         */
        var tv_teamName: TextView = convertView.findViewById(R.id.tv_team_name)!!
        var iv_photo: STCircleImageView = convertView.findViewById(R.id.iv_photo)!!
        var tv_content: TextView = convertView.findViewById(R.id.tv_content)!!
        var rl_container: RelativeLayout = convertView.findViewById(R.id.rl_container)!!
    }

    override fun onCreateHolder(group: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(group?.context)
            .inflate(R.layout.item_anchor_live_flipper, group, false)
        return BannerViewHolder(view)
    }


    override fun onBindView(
        holder: BannerViewHolder?,
        item: AnchorHotInfoItem?,
        position: Int,
        size: Int
    ) {
        if (holder != null && item != null) {
            val anchorList = item.anchorList
            if (anchorList != null) {
                if (anchorList.isNotEmpty()) {
                    // For example, countIndex 7 with 3 anchors gives index 1, so raising
                    // countIndex steps through the anchors in a cycle.
                    var index = (item.countIndex % anchorList.size).toInt()
                    // A negative countIndex gives a negative remainder (for example -4 % 3 = -1),
                    // which is clamped to 0 here.
                    if (index < 0) {
                        index = 0
                    }
                    if (index > anchorList.size - 1) {
                        index = anchorList.size - 1
                    }
                    LogUtil.log("======onBindView===index=" + index + "==countIndex=" + item.countIndex  + "==size="+anchorList.size  + "==postion=" + position )
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(
                            holder.iv_photo.context,
                            anchorList[index].headImageUrl,
                            holder.iv_photo
                    )
                    // The chosen anchor is stored on the item itself, so it remains after this
                    // bind.
                    item.currentAnchor = anchorList[index]
                    // The lambda captures this bind's anchor list and index. A later bind of the
                    // holder replaces it with a new lambda.
                    holder.iv_photo.setOnClickListener {
                        val params = LiveParams()
                        params.anchorId = anchorList[index].anchorId.toString()
                        params.flag = 131072
                        LiveLauncher.startLive(it.context, params)
                    }
                } else {
                    // An empty or null list shows the default head with no click action.
                    holder.iv_photo.setImageResource(R.drawable.ic_default_head)
                    // Clearing the listener stops a recycled holder from launching an earlier
                    // item's anchor.
                    holder.iv_photo.setOnClickListener(null)
                }
            } else {
                holder.iv_photo.setImageResource(R.drawable.ic_default_head)
                holder.iv_photo.setOnClickListener(null)
            }
            // The shortened name is written back to the item, so the cut is permanent. It is also
            // stable: "Barcelona" becomes "Barce...", and a later bind cuts "Barce..." back to the
            // same text.
            item.hostTeamName?.let {
                if (it.length > 5) {
                    val t = it.substring(0, 5)
                    item.hostTeamName = t + "..."
                }
            }
            item.guestTeamName?.let {
                if (it.length > 5) {
                    val t = it.substring(0, 5)
                    item.guestTeamName  = t + "..."
                }
            }
            // A null team name is joined as the text "null", because String? concatenation in
            // Kotlin does that.
            holder.tv_content.text = item.hostTeamName  + " vs " + item.guestTeamName
            // A null leagueName is shown as empty text. Unlike team names, the cut here only
            // changes the displayed text.
            var leagueName = item.leagueName ?: ""
            if (leagueName.length > 5) {
                val t = leagueName.substring(0, 5)
                holder.tv_teamName.text =  t + "..."
            }else{
                holder.tv_teamName.text = leagueName
            }
        }
    }
}
