/*
 * Shows a tournament's live anchors as a featured card at the top that plays one anchor's stream,
 * a two-column grid of the other anchors, and, when the isShowBottom argument is true, a sliding
 * bottom panel with hot teams and a flipping banner. initData and onRefreshData ask AnchorLiveVM
 * for the anchor list, and also for the team list when the panel is shown. The refreshData
 * observer takes the first entry as hotLive and puts the rest in the grid. parseUrl then picks a
 * video manager and URL and hands them to startVideo, while the hotLiveData observer fills the
 * team lists that mType chooses between. LiveEventBus keys drive reloads, skin changes, a guide
 * overlay and the main tab shadow, and the single player is re-attached in onResume and paused in
 * onPause.
 */
package com.garneto.app1.main.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.dueeeke.videocontroller.HotAnchorVideoController
import com.dueeeke.videocontroller.component.match.MatchErrorView
import com.dueeeke.videocontroller.component.match.MatchPrepareView
import com.dueeeke.videoplayer.videoview.DanmukuVideoView
import com.github.zalsabex.support.content.res.SkinCompatResources
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.superplayer.SuperPlayerGlobalConfig
import com.garneto.app1.anchor.AnchorHotInfoItem
import com.garneto.app1.anchor.AnchorInfo
import com.garneto.app1.anchor.ChildAnchor
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent
import com.garneto.app1.baselib.data.UserInfo
import com.garneto.app1.baselib.repository.UserResourceRepository
import com.garneto.app1.baselib.utils.AppUtils
import com.garneto.app1.baselib.utils.StringParser
import com.garneto.app1.baselib.utils.ViewUtils
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView
import com.garneto.app1.common.api.DomainCacheManager
import com.garneto.app1.common.base.BaseRefreshFragment
import com.garneto.app1.common.manager.BaseLiveVideoManager
import com.garneto.app1.common.manager.LiveVideoManager
import com.garneto.app1.common.manager.LoginManager
import com.garneto.app1.common.manager.VirtualLiveVideoManager
import com.garneto.app1.common.utils.CommondUtil
import com.garneto.app1.common.utils.ImgLoadUtil
import com.garneto.app1.common.utils.NumberFormat
import com.garneto.app1.common.webview.LiveWebview
import com.garneto.app1.launcher.LiveLauncher
import com.garneto.app1.launcher.entity.LiveParams
import com.garneto.app1.main.R
import com.garneto.app1.main.anchor.adapter.AnchorsAdapter
import com.garneto.app1.main.home.adapter.AnchorLiveFlipperAdapter
import com.garneto.app1.main.home.adapter.FlipperBanner
import com.garneto.app1.main.home.adapter.HotTeamAdapter
import com.garneto.app1.main.home.vm.AnchorLiveVM
import com.garneto.app1.main.widget.expand.ExpandableRecyclerView
import com.garneto.app1.main.widget.viewdrag.SlidingUpPanelLayout
import com.garneto.app1.manager.VibratorManager
import com.garneto.app1.skin.SkinUpdateManager
import com.youth.banner.listener.OnPageChangeListener

import kotlin.jvm.JvmStatic

/**
 * 主播直播列表
 */
class AnchorLiveFragment : BaseRefreshFragment() {

    /**
     * Each view is found through findView on first access, and the lazy delegate returns that same
     * reference on every later read, so these must not be read before the layout is inflated.
     */
    private val anchor_card by lazy { findView<CardView>(R.id.anchor_card) }
    private val sliding_view by lazy { findView<LinearLayout>(R.id.sliding_view) }
    private val sliding_layout by lazy { findView<SlidingUpPanelLayout>(R.id.sliding_layout) }
    private val fl_cotent by lazy { findView<FrameLayout>(R.id.fl_cotent) }
    private val placeholder by lazy { findView<HomePlaceholderView>(R.id.placeholder) }
    private val anchor_live_rv by lazy { findView<RecyclerView>(R.id.anchor_live_rv) }
    private val banner_bg by lazy { findView<View>(R.id.banner_bg) }
    private val bottom_content1 by lazy { findView<ConstraintLayout>(R.id.bottom_content1) }
    private val bottom_content2 by lazy { findView<ConstraintLayout>(R.id.bottom_content2) }
    private val bg_view by lazy { findView<View>(R.id.bg_view) }
    private val ll_live_video_container by lazy { findView<LinearLayout>(R.id.ll_live_video_container) }
    private val tv_banner by lazy { findView<FlipperBanner>(R.id.tv_banner) }
    private val anchor_rv by lazy { findView<ExpandableRecyclerView>(R.id.anchor_rv) }
    private val fl_empty by lazy { findView<FrameLayout>(R.id.fl_empty) }
    private val tv_team_name by lazy { findView<TextView>(R.id.tv_team_name) }
    private val tv_nick by lazy { findView<TextView>(R.id.tv_nick) }
    private val tv_follow_num by lazy { findView<TextView>(R.id.tv_follow_num) }
    private val iv_photo by lazy { findView<ImageView>(R.id.iv_photo) }
    private val fl_live_video_container by lazy { findView<FrameLayout>(R.id.fl_live_video_container) }

    /**
     * Anchor shown in the featured card: the first entry of each successful refresh, removed from
     * the grid list, or put back at index 0 of mAnchorList when startVideo cannot play it.
     */
    internal var hotLive: AnchorInfo? = null

    /**
     * Backing list that anchorAdapter is built over, so edits here show in the grid once the
     * adapter is notified.
     */
    internal val mAnchorList = ArrayList<AnchorInfo>()
    /**
     * The one player, created in initVideoView and moved between parents with addView on resume
     * and on each startVideo.
     */
    private var mVideoView: DanmukuVideoView? = null
    /**
     * Laid over the player as a mask only when isForbidden is true, showing hotLive's animUrl page
     * on a black background.
     */
    private var mLiveWebView: LiveWebview? = null
    private var mAnchorVM: AnchorLiveVM? = null
    /**
     * Attached to the player when playback is allowed and replaced by null when isForbidden is
     * true.
     */
    private var standardVideoController: HotAnchorVideoController? = null
    /**
     * Replaced on every parseUrl call: VirtualLiveVideoManager for robot anchors, LiveVideoManager
     * for all others.
     */
    private var liveVideoManager: BaseLiveVideoManager? = null
    /**
     * Cleared when startVideo gives up, so onResume leaves the player detached; set again when
     * startVideo plays.
     */
    private var isCanPlay = true
    /**
     * These three read the Bundle keys written in newInstance; a missing arguments Bundle makes
     * them null.
     */
    private val tournamentId by lazy { arguments?.getString("tournamentId") }
    private val tabName by lazy { arguments?.getString("tabName") }
    private val isShowBottom by lazy { arguments?.getBoolean("isShowBottom") }
    /**
     * Built over mAnchorList itself, so clearing and refilling that list is how the grid content
     * changes.
     */
    internal val anchorAdapter by lazy { AnchorsAdapter(mAnchorList) }
    private val teamAdapter by lazy { HotTeamAdapter() }
    /**
     * mTeams holds every team from the last hotLiveData result; focusTeams holds only those with
     * userIsAppointment true.
     */
    private val mTeams = ArrayList<AnchorHotInfoItem>()
    private val focusTeams = ArrayList<AnchorHotInfoItem>()
    /**
     * Stays true until the first refreshData result arrives; until then onResume does not start
     * the player and tab_select events are ignored.
     */
    private var isFirstLoad = true // 控制是否自动播放
    /**
     * Set in parseUrl from the hot anchor's league: when true the player has no controller, is
     * muted and is covered by mLiveWebView.
     */
    private var isForbidden = false //禁止播放
    /**
     * Read when hotLiveData arrives to choose between mTeams and focusTeams; the panel's switches
     * set it.
     */
    private var mType = 1 // 类型 1全部热门 2我关注的
    private var isFirstGuide = true
    /**
     * Last shadow state posted from the panel slide listener, re-posted by onResume and
     * onHiddenChanged so the main tab bar matches this fragment.
     */
    private var isShowTabShadow = false

    companion object {

        /**
         * The Bundle keys here must match the lazy argument readers above, or those readers get
         * null.
         */
        @JvmStatic
        fun newInstance(tournamentId: String, isShowBottom: Boolean, tabName: String?): AnchorLiveFragment =
            AnchorLiveFragment().apply {
                arguments = Bundle().apply {
                    putString("tournamentId", tournamentId)
                    putString("tabName", tabName)
                    putBoolean("isShowBottom", isShowBottom)
                }
            }

    }

    override fun onPause() {
        super.onPause()
        // renderMode is set to 1 here and back to 0 in onResume, so the global player setting only
        // holds 0 while this fragment is resumed.
        SuperPlayerGlobalConfig.getInstance().renderMode = 1
        mVideoView?.pause()
    }

    /**
     * The VM must exist before initData or bindEvent use mAnchorVM; every later call on it is
     * null-safe.
     */
    override fun initVM() {
        super.initVM()
        mAnchorVM = getViewModel(AnchorLiveVM::class.java)
        mAnchorVM?.tournamentId = tournamentId.toString()
    }

    /**
     * With the panel shown, the panel and the content's bottom padding are both 36dp so the
     * collapsed panel does not cover the grid, and the card gets a 16dp top margin; without it all
     * three are zero and the panel is gone.
     */
    override fun initView() {
        // 动态计算margin
        val params = anchor_card.layoutParams as ViewGroup.MarginLayoutParams
        if (isShowBottom == true) {
            sliding_view.visibility = View.VISIBLE
            sliding_layout.setShadowHeight(CommondUtil.dpToPxInt(4))
            sliding_layout.setPanelHeight(CommondUtil.dpToPxInt(36))
            fl_cotent.setPadding(0, 0, 0, CommondUtil.dpToPxInt(36))
            params.topMargin = CommondUtil.dpToPxInt(16)
        } else {
            sliding_view.visibility = View.GONE
            sliding_layout.setShadowHeight(CommondUtil.dpToPxInt(0))
            sliding_layout.setPanelHeight(CommondUtil.dpToPxInt(0))
            fl_cotent.setPadding(0, 0, 0, 0)
            params.topMargin = 0
        }
        // Reassigning layoutParams is what applies the edited topMargin, since it requests a new
        // layout.
        anchor_card.layoutParams = params
        // Posted so it runs after the current layout pass and overrides the shadow set above by
        // skin: no shadow and no placeholder background under the default skin, a 4dp shadow and
        // the k_xh drawable otherwise.
        sliding_layout.post {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive) {
                sliding_layout.setShadowHeight(0)
                placeholder.setBgDraw(null)
            } else {
                placeholder.setBgDraw(resources.getDrawable(R.drawable.k_xh))
                sliding_layout.setShadowHeight(CommondUtil.dpToPxInt(4))
            }
        }

        // Pull-to-refresh calls onRefreshData; load-more is switched off here.
        initRefreshView()
        enableRefresh(true)
        enableLoadMore(false)

        initVideoView()
        initBottomView()

        // Must be set before the adapter is attached, since RecyclerView.Adapter throws if stable
        // ids change once observers are registered.
        anchorAdapter.setHasStableIds(true)
        anchor_live_rv.apply {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = anchorAdapter
            isFocusable = false
        }
    }

    /**
     * The loading page is hidden by the refreshData observer, whether the result succeeds or
     * fails; the team list is only requested when the panel is shown.
     */
    override fun initData() {
        showPageLoading()
        mAnchorVM?.refresh()
        if (isShowBottom!!) {
            mAnchorVM?.getAnchorLives()
        }
    }

    /**
     * Re-posts the tab shadow, restores renderMode 0, then releases the player and, if isCanPlay
     * is still true, re-adds it to the card's container.
     */
    override fun onResume() {
        super.onResume()

        if (!isHidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(isShowTabShadow)
        }

        SuperPlayerGlobalConfig.getInstance().renderMode = 0

        mVideoView?.release()
        if (mVideoView != null && isCanPlay) {
            addView(fl_live_video_container, mVideoView)
            if (isForbidden) {
                mVideoView?.setVideoController(null)
            } else {
                mVideoView?.setVideoController(standardVideoController)
                // The first start is left to startVideo after data arrives, so here the player
                // only restarts when it is visible and a refresh has already completed.
                if (ViewUtils.isViewVisible(mVideoView) && !isFirstLoad) {
                    mVideoView?.start()
                }
            }
        }
        // A forbidden league keeps the player muted even after it is re-attached.
        if (isForbidden) {
            mVideoView?.setMute(true)
        }

        // The skin may change while the fragment is paused, so the panel shadow is set to 0 or 4dp
        // to match it, and only when the current value differs.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive) {
            if (sliding_layout.shadowHeight != 0) {
                sliding_layout.setShadowHeight(0)
            }
        } else {
            if (sliding_layout?.shadowHeight == 0) {
                sliding_layout.setShadowHeight(CommondUtil.dpToPxInt(4))
            }
        }
    }

    /**
     * When this fragment is shown again among its siblings, the main tab bar is told the panel's
     * current shadow state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(isShowTabShadow)
        }
    }

    override fun getPlaceholderView(): PlaceholderView = findView<PlaceholderView>(R.id.placeholder)

    override fun getLayoutId(): Int = R.layout.q_0

    override fun getSmartRefreshLayout(): SmartRefreshLayout =
        findView<SmartRefreshLayout>(R.id.live_refresh)

    override fun loadOnResume() {
        super.loadOnResume()
    }

    override fun enableLazyData(): Boolean = true

    /**
     * Same requests as initData but without the loading page, since the refresh header already
     * shows progress.
     */
    override fun onRefreshData() {
        super.onRefreshData()
        mAnchorVM?.refresh()
        if (isShowBottom!!) {
            mAnchorVM?.getAnchorLives()
        }
    }

    /**
     * Results come back through the loadMoreData observer in bindEvent.
     */
    override fun onLoadMoreData() {
        super.onLoadMoreData()
        mAnchorVM?.loadMore()
    }

    /**
     * The banner is stopped and destroyed while its view still exists, before the base class tears
     * the view down.
     */
    override fun onDestroyView() {
        tv_banner?.let {
            it.stop()
            it.destroy()
        }
        super.onDestroyView()
    }

    /**
     * Wires the panel's two pairs of switches: tv_all and tv_all2 pick hot teams with mType 1, and
     * iv_collect and iv_collect2 pick followed teams with mType 2, with both pairs' selected
     * states kept in step. Each switch re-requests the team list, and the hotLiveData observer
     * reads mType when the result arrives to decide which list to show.
     */
    private fun initBottomView() {
        val tv_all = findView<TextView>(R.id.tv_all)
        val tv_all2 = findView<TextView>(R.id.tv_all2)
        val tv_type_name = findView<TextView>(R.id.tv_type_name)
        val tv_type_name2 = findView<TextView>(R.id.tv_type_name2)
        val tv_empty = findView<TextView>(R.id.tv_empty)
        val iv_collect = findView<ImageView>(R.id.iv_collect)
        val iv_collect2 = findView<ImageView>(R.id.iv_collect2)

        // Matches mType's starting value of 1, so the hot teams switch starts selected.
        tv_all.isSelected = true
        tv_all2.isSelected = true

        // 热门球队
        tv_all.setOnClickListener {
            mAnchorVM?.getAnchorLives()
            mType = 1
            tv_type_name.text = "热门球队"
            // Hot mode hides tv_type_name, while followed mode only changes its text and leaves
            // its visibility as it is.
            tv_type_name.visibility = View.GONE
            tv_type_name2.text = "热门球队"
            tv_empty.text = "暂无数据"
            tv_all.isSelected = true
            iv_collect.isSelected = false
            tv_all2.isSelected = true
            iv_collect2.isSelected = false
        }
        // 热门球队
        tv_all2.setOnClickListener {
            mAnchorVM?.getAnchorLives()
            mType = 1
            tv_type_name.text = "热门球队"
            tv_type_name.visibility = View.GONE
            tv_type_name2.text = "热门球队"
            tv_empty.text = "暂无数据"
            tv_all.isSelected = true
            iv_collect.isSelected = false
            tv_all2.isSelected = true
            iv_collect2.isSelected = false
        }
        // 我关注的
        iv_collect2.setOnClickListener {
            // Followed teams need a logged-in user; otherwise toLogin is called and mType and the
            // switch states stay unchanged.
            if (mAnchorVM?.isLogin() == true) {
                mAnchorVM?.getAnchorLives()
                mType = 2
                tv_type_name.text = "我关注的球队"
                tv_type_name2.text = "我关注的球队"
                tv_empty.text = "您还未预约或收藏赛事"
                tv_all.isSelected = false
                iv_collect.isSelected = true
                tv_all2.isSelected = false
                iv_collect2.isSelected = true
            } else {
                mAnchorVM?.toLogin(mContext)
            }
        }
        // 我关注的
        iv_collect.setOnClickListener {
            if (mAnchorVM?.isLogin() == true) {
                mAnchorVM?.getAnchorLives()
                mType = 2
                tv_type_name.text = "我关注的球队"
                tv_type_name2.text = "我关注的球队"
                tv_empty.text = "您还未预约或收藏赛事"
                tv_all.isSelected = false
                iv_collect.isSelected = true
                tv_all2.isSelected = false
                iv_collect2.isSelected = true
            } else {
                mAnchorVM?.toLogin(mContext)
            }
        }
        // These locals have the same names as the lazy properties and hide them inside this
        // method.
        val tv_banner = findView<FlipperBanner>(R.id.tv_banner)
        val anchor_rv = findView<ExpandableRecyclerView>(R.id.anchor_rv)
        tv_banner.setUserInputEnabled(false) // 禁止手动滑动
        anchor_rv.apply {
            // One team per row in the expandable list.
            layoutManager = LinearLayoutManager(mContext)
            adapter = teamAdapter
        }
        VibratorManager.hookViews(tv_all) // 添加点击振动效果
        VibratorManager.hookViews(tv_all2)
        VibratorManager.hookViews(iv_collect)
        VibratorManager.hookViews(iv_collect2)
    }

    /**
     * Builds the player, web view mask and controller used for the whole view's life. The
     * controller gets no lock, no orientation change, no seeking and no gestures, plus prepare and
     * error views, and then the player is placed in the card's container.
     */
    private fun initVideoView() {
        mVideoView = DanmukuVideoView(mContext)
        mLiveWebView = LiveWebview(mContext)
        standardVideoController = HotAnchorVideoController(mContext)
        val matchPrepareView = MatchPrepareView(mContext)
        val matchErrorView = MatchErrorView(mContext)
        standardVideoController!!.showLock(false)
        standardVideoController!!.setEnableOrientation(false)
        standardVideoController!!.setAdaptCutout(true)
        standardVideoController!!.setCanChangePosition(false)
        standardVideoController!!.setGestureEnabled(false)
        standardVideoController!!.addControlComponent(matchPrepareView, matchErrorView)
        mVideoView!!.setVideoController(standardVideoController)
        addView(findView<ViewGroup>(R.id.fl_live_video_container), mVideoView)
    }

    /**
     * A View that already has a parent cannot be added elsewhere (ViewGroup.addView throws), so
     * the child is detached from its current parent first. This lets onResume and startVideo
     * re-add the same player many times; a null parent or child does nothing.
     */
    private fun addView(parent: ViewGroup?, child: View?) {
        if (parent == null || child == null) {
            return
        }
        val oldParent = child.parent
        if (oldParent != null && oldParent is ViewGroup) {
            oldParent.removeView(child)
        }
        parent.addView(child)
    }

    /**
     * Every bus and LiveData observer here uses this fragment as lifecycle owner, so they stop
     * delivering when the fragment is destroyed.
     */
    override fun bindEvent() {
        val fl_banner_bg = findView<FrameLayout>(R.id.fl_banner_bg)
        val placeholder = findView<HomePlaceholderView>(R.id.placeholder)
        // The banner background comes from the skin resources now and again on every
        // KEY_SKIN_CHANGE, along with the placeholder background.
        fl_banner_bg.background = SkinCompatResources.getDrawable(context, R.drawable.v_6)
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this, Observer {
            fl_banner_bg.background = SkinCompatResources.getDrawable(context, R.drawable.v_6)
            if (SkinUpdateManager.getInstance().isDefaultSkinActive) {
                placeholder.setBgDraw(null)
            } else {
                placeholder.setBgDraw(resources.getDrawable(R.drawable.k_xh))
            }
        })
        // Reloads the team list when this fragment's tabName is selected, but not before the first
        // refresh result and not when the panel is hidden.
        LiveEventBus.get("tab_select", String::class.java)
            .observe(this, Observer {
                if (it == tabName && !isFirstLoad) {
                    if (isShowBottom!!) {
                        mAnchorVM?.getAnchorLives()
                    }
                }
            })
        // Only shown while resumed; alwaysShow(true) shows the cos_cotent highlight with the q_t
        // layout above it every time this event arrives.
        LiveEventBus.get("guide1_remove", String::class.java)
            .observe(this, Observer {
                if (!isResumed) return@Observer
                isFirstGuide = true
                NewbieGuide.with(this)
                    .setLabel("anchor_guide2")
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().addHighLight(
                            findView<View>(R.id.cos_cotent),
                            RelativeGuide(R.layout.q_t, Gravity.TOP)
                        )
                    ).show()
            })
        // After login the team list is reloaded; mType is not changed by this, so followed teams
        // still need a tap on a follow switch.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observe(this, Observer {
                if (isShowBottom!!) {
                    mAnchorVM?.getAnchorLives()
                }
            })

        // The Int payload is ignored; any post collapses the panel.
        LiveEventBus.get("key_slide_view_close", Int::class.java)
            .observe(this) {
                sliding_layout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        // 点击遮罩时收起面板
        sliding_layout?.setFadeOnClickListener {
            sliding_layout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        // Retry goes through initData, so the loading page appears again.
        if (placeholderView != null) {
            placeholderView.setPageErrorRetryListener {
                initData()
            }
        }

        // Collapsed expands; any other state, expanded or not, collapses.
        banner_bg?.setOnClickListener {
            if (sliding_layout?.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                sliding_layout?.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            } else {
                sliding_layout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }

        sliding_layout?.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                // 发送跟随事件
                LiveEventBus.get("key_slide_up", Float::class.java)
                    .post(slideOffset)
                // Below half-open, the collapsed content is shown and the shadow is turned off at
                // once. At half-open or more, the expanded content is shown and the shadow is
                // turned on at once.
                if (slideOffset < 0.5) {
                    // Example: slideOffset 0.49 takes this branch and posts false, while 0.5 takes
                    // the other and posts true.
                    bottom_content1?.visibility = View.VISIBLE
                    bottom_content2?.visibility = View.INVISIBLE
                    LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(false)
                    // Remembered so onResume and onHiddenChanged can re-post the current state.
                    isShowTabShadow = false
                } else {
                    bottom_content1?.visibility = View.GONE
                    bottom_content2?.visibility = View.VISIBLE
                    LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(true)
                    isShowTabShadow = true
                }
            }

            override fun onPanelStateChanged(
                panel: View?, previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
                // Expanding switches the panel to the w_l background and redraws the team list;
                // collapsing switches back to w, and other states leave the background alone.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED && sliding_view != null) {
                    sliding_view?.background = SkinCompatResources.getDrawable(context, R.drawable.w_l)
                    teamAdapter.notifyDataSetChanged()
                }
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && sliding_view != null) {
                    sliding_view?.background = SkinCompatResources.getDrawable(context, R.drawable.w)
                }
            }
        })

        // Every result hides the loading page, ends both refresh and load-more animations and
        // clears isFirstLoad, which lets onResume and tab_select act.
        mAnchorVM?.refreshData?.observe(this, Observer {
            hidePageLoading()
            isFirstLoad = false
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
            if (it.isSucceeded) {
                val datas = it.data as ArrayList<AnchorInfo>
                if (datas.isNotEmpty()) {
                    anchor_live_rv?.visibility = View.VISIBLE
                    // sortData gets the list and a block; the block takes datas[0] as hotLive, and
                    // the loop drops only the first element equal to it, which is that same first
                    // element. Example: [A, B, C] gives hotLive A and a grid of [B, C], then
                    // parseUrl plays A.
                    mAnchorVM?.sortData(datas) {
                        hotLive = datas[0]
                        val iterator = datas.iterator()
                        while (iterator.hasNext()) {
                            val s = iterator.next()
                            if (s == hotLive) {
                                iterator.remove()
                                break
                            }
                        }
                        mAnchorList.clear()
                        mAnchorList.addAll(datas)
                        anchorAdapter.notifyDataSetChanged()
                        parseUrl()
                    }
                } else {
                    // An empty list hides both the card and the grid and shows the empty page
                    // instead.
                    anchor_card?.visibility = View.GONE
                    anchor_live_rv?.visibility = View.GONE
                    showPageEmpty("暂无主播直播，请您观看其他频道")
                }
            } else {
                // A failed refresh hides the card and grid and shows errorMsg on the error page.
                anchor_card?.visibility = View.GONE
                anchor_live_rv?.visibility = View.GONE
                showPageError(it.errorMsg)
            }
        })

        // Replaces the whole grid list with the returned data rather than appending, and notifies
        // the adapter from sortData's block.
        mAnchorVM?.loadMoreData?.observe(this, Observer {
            hidePageLoading()
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
            mAnchorList.clear()
            if (it.isSucceeded) {
                mAnchorList.addAll(it.data as Collection<AnchorInfo>)
                mAnchorVM?.sortData(mAnchorList) {
                    anchorAdapter.notifyDataSetChanged()
                }
            } else {
                // An errorCode of Int.MAX_VALUE is taken as the end of the data, so the footer
                // shows no more data.
                if (it.errorCode == Int.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

        })

        // getItem is type-checked so only AnchorInfo items open a live room.
        anchorAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val anchorInfo = baseQuickAdapter.getItem(i)
            if (anchorInfo is AnchorInfo) {
                startLiveActivity(anchorInfo)
            }
        }

        // Both the card background and the video container open the featured anchor, and do
        // nothing when no hotLive is set.
        bg_view?.setOnClickListener {
            if (hotLive != null) {
                startLiveActivity(hotLive!!)
            }
        }

        ll_live_video_container?.setOnClickListener {
            if (hotLive != null) {
                startLiveActivity(hotLive!!)
            }
        }

        // 接收每隔5min请求热门列表的广播
        LiveEventBus.get(
            "KEY_REFRESH_RATE_300S",
            TimeToRefreshScoreDataEvent::class.java
        ).observe(this, Observer{
            // The timed team reload only runs with the panel shown and the fragment resumed.
            if (isShowBottom!! && isResumed) {
                mAnchorVM?.getAnchorLives()
            }
        })

        // For each team, two ChildAnchor entries, one flagged true and one false, are appended to
        // its childAnchors over the same anchorList; the cast needs childAnchors to be an
        // ArrayList at runtime. Example: three teams with one having userIsAppointment true leave
        // mTeams with 3 and focusTeams with 1, and mType 2 shows just that one.
        mAnchorVM?.hotLiveData?.observe(this, Observer {
            if (it.isSucceeded) {
                val netTeams = it.data as List<AnchorHotInfoItem>
                focusTeams.clear()
                netTeams.forEach {
                    (it.childAnchors as ArrayList<ChildAnchor>).apply {
                        add(ChildAnchor(true, it.anchorList))
                        add(ChildAnchor(false, it.anchorList))
                    }
                    // 添加我关注的热门球队
                    if (it.userIsAppointment == true) {
                        focusTeams.add(it)
                    }
                }
                mTeams.clear()
                mTeams.addAll(netTeams)
                // The chosen list feeds the expandable team list, the empty view and a new banner
                // adapter, so all three show the same teams.
                if (mType == 1) {
                    teamAdapter.setDatas(mTeams)
                    setContentVisibility(mTeams)
                    tv_banner?.setAdapter(AnchorLiveFlipperAdapter(mTeams))
                } else {
                    teamAdapter.setDatas(focusTeams)
                    setContentVisibility(focusTeams)
                    tv_banner?.setAdapter(AnchorLiveFlipperAdapter(focusTeams))
                }

                // Stopping before starting restarts the flipping over the new adapter.
                tv_banner?.stop()
                tv_banner?.start()

            }
        })

        tv_banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Counts how often each team is shown: for a position from 0 to getRealCount() - 1,
            // that item's countIndex goes up by one and the banner is redrawn. Example: with 3
            // real items, positions 0 to 2 are counted and 3 is skipped. Any exception, such as
            // another adapter type, is ignored.
            override fun onPageSelected(position: Int) {
                try {
                    val adapter = tv_banner?.adapter as AnchorLiveFlipperAdapter
                    // 仅处理有效位置
                    if (position <= adapter.getRealCount() - 1 && position >= 0) {
                        val data = adapter.getData(position) as AnchorHotInfoItem
                        data.countIndex += 1 // 展示次数+1
                        tv_banner?.adapter?.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // 接收每隔3min请求刷新页面的广播
        LiveEventBus.get(
            "KEY_REFRESH_RATE_180S",
            TimeToRefreshScoreDataEvent::class.java
        ).observe(this,
            Observer {
                // The 3-minute full reload only runs while resumed.
                if (isResumed) {
                    mAnchorVM?.reload()
                }
            })
    }

    /**
     * An empty list hides the team list and shows fl_empty; a non-empty list does the reverse.
     */
    private fun setContentVisibility(teams: List<AnchorHotInfoItem>) {
        if (teams.isEmpty()) {
            anchor_rv?.visibility = View.GONE
            fl_empty?.visibility = View.VISIBLE
        } else {
            anchor_rv?.visibility = View.VISIBLE
            fl_empty?.visibility = View.GONE
        }
    }

    /**
     * Only the anchorId and the 0x20000 flag are passed to the launcher.
     */
    private fun startLiveActivity(anchorInfo: AnchorInfo) {
        val param = LiveParams()
        param.setAnchorId(anchorInfo.anchorId)
        param.setFlag(0x20000)
        LiveLauncher.startLive(this@AnchorLiveFragment, param)
    }

    /**
     * Fills the card from hotLive, then picks the stream. isForbidden is set here before
     * startVideo, which reads it.
     */
    internal fun parseUrl() {
        hotLive?.let {
            tv_team_name?.text = it.title
            tv_nick?.text = it.nickName
            ImgLoadUtil.loadImageResized(
                mContext,
                it.headImageUrl,
                iv_photo,
                AppUtils.getDimension(R.dimen.dp_32).toInt(),
                AppUtils.getDimension(R.dimen.dp_32).toInt()
            )

            // anchorHot is a String, parsed to a long and then formatted for display.
            tv_follow_num?.text = NumberFormat.formatLongCount(StringParser.parseLong(it.anchorHot))
            val url = it.playAddr
            // 机器人主播走虚拟直播
            val isPlayBackMode = 1 == it.isRobot
            // Concatenation with "" makes the league id a String key for the lookup.
            isForbidden = UserResourceRepository.isLeagueForbidden("" + it.leagueId)
            // Robot anchors play the virtual manager's default resolution, with a Referer header
            // set to DomainCacheManager's secondaryUrl.
            if (isPlayBackMode) {
                liveVideoManager = VirtualLiveVideoManager()
                liveVideoManager!!.play(url)
                val headers: MutableMap<String, String> = HashMap()
                headers["Referer"] = DomainCacheManager.getInstance().secondaryUrl
                startVideo(liveVideoManager!!.defaultResolution, headers)
            } else {
                liveVideoManager = LiveVideoManager()
                liveVideoManager!!.play(url)
                // Logged-out users ask for "高清" first and fall back to "原画质" when that URL is
                // empty; logged-in users get "原画质" directly, with no headers.
                val defaultRa = if (!LoginManager.isLogin()) {
                    var result: String? = liveVideoManager!!.getUrl("高清")
                    if (TextUtils.isEmpty(result)) {
                        result = liveVideoManager!!.getUrl("原画质")
                    }
                    result
                } else {
                    liveVideoManager!!.getUrl("原画质")
                }
                startVideo(defaultRa, null)
            }
        }
    }

    /**
     * Plays only while resumed and with a non-empty URL. A forbidden league gets no controller and
     * no URL, with the web view mask laid over the player; otherwise the controller is restored
     * and the URL plays with the given headers.
     */
    private fun startVideo(url: String?, headers: Map<String, String>?) {
        if (isResumed && !TextUtils.isEmpty(url)) {
            anchor_card?.visibility = View.VISIBLE
            isCanPlay = true
            mVideoView?.release()
            if (mVideoView != null) {
                mVideoView?.removeMask()
                addView(fl_live_video_container, mVideoView) // 添加视频
                if (isForbidden) {
                    mVideoView?.setVideoController(null)
                    mLiveWebView?.setBackgroundColor(Color.BLACK)
                    if (!TextUtils.isEmpty(hotLive?.animUrl)) {
                        mLiveWebView?.loadPage(hotLive?.animUrl)
                    }
                    mVideoView?.addMask(mLiveWebView)
                } else {
                    mVideoView?.setVideoController(standardVideoController)
                    if (url != null) {
                        mVideoView?.setUrl(url, headers)
                        mVideoView?.start()
                    }
                }
            }
            if (isForbidden) {
                mVideoView?.setMute(true)
            }

        } else {
            // When playback cannot start, for example because a refresh arrived while paused, the
            // card is hidden, isCanPlay is cleared so onResume keeps the player detached, and
            // hotLive goes back to the top of the grid so it can still be opened.
            if (hotLive != null) {
                isCanPlay = false
                anchor_card?.visibility = View.GONE
                mVideoView?.release()
                mVideoView?.removeMask()
                mAnchorList.add(0, hotLive!!)
                anchorAdapter.notifyDataSetChanged()
            }
        }
    }
}
