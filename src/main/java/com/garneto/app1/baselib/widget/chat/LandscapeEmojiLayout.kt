/*
 * A FrameLayout that inflates a paged banner of emoji grids together with a delete button, and
 * takes its pages from EmojiDataProvider. As each page is bound, BannerHolder builds a 13-column
 * grid with a LandscapeEmojiItemAdapter. After layout, it moves the delete button and resizes the
 * banner to fit that grid. The emoji listener is copied into each adapter when its page is bound,
 * so setting it later does not reach pages that are already bound. The delete listener is looked
 * up at click time, so it can be set at any point.
 */
package com.garneto.app1.baselib.widget.chat

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pingerx.banner.BannerView
import com.pingerx.banner.holder.BaseBannerHolder
import com.pingerx.banner.holder.BannerHolderCreator
import com.garneto.app1.baselib.R
import com.garneto.app1.baselib.data.EmojiData
import com.garneto.app1.baselib.data.EmojiDataProvider
import com.garneto.app1.baselib.utils.ViewUtils

class LandscapeEmojiLayout : FrameLayout {

    private var bannerView: BannerView<EmojiData>? = null
    private var emojiDeleteView: ImageView? = null

    private var emojiClickListener: LandscapeEmojiItemAdapter.OnEmojiClickListener? = null
    private var emojiDeleteClickListener: View.OnClickListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.a_o, this)
        bannerView = findViewById(R.id.bannerView)
        emojiDeleteView = findViewById(R.id.emoji_delete)
        // Clicks go through dispatchDeleteClick so a listener set later still takes effect. With
        // no listener set, a click is ignored.
        emojiDeleteView?.setOnClickListener { dispatchDeleteClick(it) }
        bannerView?.setPages(EmojiDataProvider.providerLandscapeEmojiData(), object : BannerHolderCreator<EmojiData, BannerHolder> {
            override fun createViewHolder(): BannerHolder {
                return BannerHolder()
            }
        })
    }

    private fun dispatchDeleteClick(v: View) {
        if (emojiDeleteClickListener != null) {
            emojiDeleteClickListener!!.onClick(v)
        }
    }

    fun setOnEmojiClickListener(emojiItemClick: LandscapeEmojiItemAdapter.OnEmojiClickListener) {
        emojiClickListener = emojiItemClick
    }

    fun setOnEmojiDeleteClickListener(listener: View.OnClickListener) {
        emojiDeleteClickListener = listener
    }

    inner class BannerHolder : BaseBannerHolder<EmojiData> {

        override fun getLayoutId(): Int {
            return R.layout.n_0
        }

        override fun onBindData(itemView: View, data: EmojiData) {
            // The page layout must contain a view with id recyclerView; otherwise the not-null
            // assertion throws.
            val mRecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
            val adapter = LandscapeEmojiItemAdapter(context, data.data)
            // If the emoji listener is still null at bind time, this page's adapter gets null.
            adapter.setEmojiClickListener(emojiClickListener)
            mRecyclerView.adapter = adapter
            mRecyclerView.layoutManager = GridLayoutManager(context, 13)
            mRecyclerView.addItemDecoration(MarginDecoration(context))
            // This is posted so it runs after layout, when the grid's height is measured; before
            // layout, the height would be 0.
            mRecyclerView.post { adjustDeleteLayout(this@LandscapeEmojiLayout, mRecyclerView) }
        }

        // Places the delete button at the bottom right of the emoji grid once, and grows the banner to fit the grid.
        private fun adjustDeleteLayout(view: LandscapeEmojiLayout, mRecyclerView: RecyclerView) {
            try {
                // The tag acts as a once-only flag, so the first page to finish layout decides
                // placement for all pages.
                if (view.emojiDeleteView != null && view.emojiDeleteView!!.tag == null) {
                    view.emojiDeleteView!!.setTag(true)
                    val layoutParams = view.emojiDeleteView!!.getLayoutParams() as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.RIGHT
                    // This puts the button's bottom 7dp above the grid's bottom. For example, a
                    // 300px grid, a 40px button and 21px for 7dp give a margin of 239px, so the
                    // button's bottom sits at 279px.
                    layoutParams.topMargin = mRecyclerView.height - view.emojiDeleteView!!.height - ViewUtils.dp2px(7)

                    view.emojiDeleteView!!.setLayoutParams(layoutParams)

                    val bannerParams = view.bannerView!!.layoutParams
                    // The banner becomes 30dp taller than the grid, which leaves room below the
                    // grid.
                    bannerParams.height = mRecyclerView.height + ViewUtils.dp2px(30)
                    view.bannerView!!.layoutParams = bannerParams
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Each item gets 8dp on the left and right and 4dp above and below, so neighbouring items end
     * up 16dp apart horizontally and 8dp apart vertically.
     */
    inner class MarginDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val margin: Int

        init {
            margin = ViewUtils.dp2px(8)
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(margin, margin / 2, margin, margin / 2)
        }
    }

}
