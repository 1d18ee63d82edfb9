/*
 * Splits a list of best posts into pages of eight and shows each page as a banner slide holding a
 * two-column grid. setBannerData paginates the list and gives the banner a creator that builds one
 * BestBannerHolder per page. Each holder receives the listener set at that moment, so
 * setOnItemClickListener must run before setBannerData for clicks to arrive. Each holder binds its
 * page into a RecyclerView adapter and forwards child clicks with the post and its index within
 * that page.
 */
package com.garneto.app1.information.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout
import com.pingerx.banner.BannerView
import com.pingerx.banner.holder.BannerHolderCreator
import com.pingerx.banner.holder.BaseBannerHolder
import com.garneto.app1.baselib.utils.ListUtil
import com.garneto.app1.information.R
import com.garneto.app1.information.ui.community.CommunityBestPost
import com.garneto.app1.information.ui.community.adapter.CommunityBestPostAdapter

class BestPostsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SkinCompatFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned by initView during construction; while it is null, setBannerData does nothing.
     */
    var bannerViewBest: BannerView<List<CommunityBestPost>>? = null
    val onePageSize: Int = 8
    var mListener: BestItemChildClickListener? = null

    /**
     * Inflating here makes bannerViewBest available as soon as the view is constructed.
     */
    init {
        initView()
    }

    fun setBannerData(list: List<CommunityBestPost>) {
        bannerViewBest?.setPages(paginate(list),
            object : BannerHolderCreator<List<CommunityBestPost>, BaseBannerHolder<List<CommunityBestPost>>> {
                override fun createViewHolder(): BaseBannerHolder<List<CommunityBestPost>> {
                    return BestBannerHolder(mListener)
                }
            })
    }

    fun paginate(list: List<CommunityBestPost>): List<List<CommunityBestPost>> {
        val newData = mutableListOf<List<CommunityBestPost>>()
        // An empty input gives no pages at all. For example, 17 posts give (17 + 7) / 8 = 3 pages
        // holding 8, 8 and 1 posts.
        return if (ListUtil.isEmpty(list)) emptyList() else {
            // Round up so that a full last page does not add an empty page
            val i = (list.size + onePageSize - 1) / onePageSize
            for (t in 0 until i) {
                val item = mutableListOf<CommunityBestPost>()
                for (s in 0 until onePageSize) {
                    // This bound check stops the last page at the end of the list instead of
                    // reading past it.
                    if (t * onePageSize + s < list.size) item.add(list[t * onePageSize + s])
                }

                newData.add(item)
            }
            newData
        }
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_best_posts_item, this, true)
        bannerViewBest = findViewById(R.id.bannerViewBest)
    }

    fun setOnItemClickListener(listener: BestItemChildClickListener) {
        this.mListener = listener
    }

    class BestBannerHolder(private var listener: BestItemChildClickListener?) :
        BaseBannerHolder<List<CommunityBestPost>> {
        override fun getLayoutId(): Int {
            return  R.layout.item_best_posts_page
        }

        // Pages need no extra binding beyond the grid set up in b()
        override fun onPageClick(view: View, position: Int, bean: List<CommunityBestPost>) {}

        override fun onBindData(itemView: View, listBean: List<CommunityBestPost>) {
            // This throws if the page layout has no view with this id.
            val mRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)!!
            // Every bind builds a new layout manager and adapter for this page's posts.
            mRecyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            val mAdapter = CommunityBestPostAdapter(listBean)
            mRecyclerView.adapter = mAdapter
            // The position is the index inside this page, not in the full list, so the listener
            // gets a value from 0 to 7.
            mAdapter.setOnItemChildClickListener { _, _, position ->
                listener?.onBestPostChildClick(listBean[position], position)
            }
        }
    }

}
