/*
 * Builds a tournament library screen with three parts: a header grid of near matches, a draggable
 * grid of the user's followed tournaments, and a sticky expandable list of tournament groups
 * filtered by a sport tab and a sub-tab. initView inflates the header, creates the adapters and
 * requests near matches. bindEvent attaches the click handlers and observes the MatchLibVM
 * LiveData streams. initData reloads the followed list and the current group list. The dragAdapter
 * data acts as the edit buffer that is compared, saved or restored, and flowMap, rebuilt from the
 * followed list, decides which group entries show as followed. initView and bindEvent dereference
 * mPresenter and the header views with !!, so initVM and initView must run before bindEvent.
 */
package com.garneto.app1.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.zalsabex.support.content.res.SkinCompatResources
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garneto.app1.base.ScreenUtils
import com.garneto.app1.base.utils.launcher.ActivityLauncher
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams
import com.garneto.app1.baselib.api.HotScheduleManager
import com.garneto.app1.baselib.api.MatchLibSubTabAdapter
import com.garneto.app1.baselib.api.MatchLibTabAdapter
import com.garneto.app1.baselib.api.MatchLibVM
import com.garneto.app1.baselib.api.data.LeagueAttentionEvent
import com.garneto.app1.baselib.constant.RouterIntent
import com.garneto.app1.baselib.data.MatchEnum
import com.garneto.app1.baselib.data.UserInfo
import com.garneto.app1.baselib.entity.LogoutEvent
import com.garneto.app1.baselib.entity.MatchLib
import com.garneto.app1.baselib.entity.MatchLibGroup
import com.garneto.app1.baselib.widget.StickyExpandListview
import com.garneto.app1.baselib.widget.drag.ItemDragHelperCallback
import com.garneto.app1.baselib.widget.drag.MatchDragAdapter
import com.garneto.app1.baselib.widget.drag.MatchLibExpandAdapter
import com.garneto.app1.baselib.widget.drag.NearMatchAdapter
import com.garneto.app1.baselib.widget.drag.OnDragAdapterListener
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView
import com.garneto.app1.common.base.BaseRefreshFragment
import com.garneto.app1.common.livedata.LiveDataResult
import com.garneto.app1.common.manager.LoginManager
import com.garneto.app1.common.utils.RecyclerViewLayoutManagerUtil
import com.garneto.app1.common.widget.CommonTitleBar
import com.garneto.app1.common.widget.TabAdapter
import com.garneto.app1.common.widget.TabSelector
import com.garneto.app1.common.widget.dialog.ChoiceDialog
import com.garneto.app1.config.match.MatchESportConfig
import com.garneto.app1.manager.VibratorManager
import com.garneto.app1.rxjava.RxJavaUtils
import com.garneto.app1.utils.RouteManager
import com.zhihu.matisse.internal.utils.UIUtils
import java.util.ArrayList

class MatchLibFragment : BaseRefreshFragment() {

    /**
     * Backs the expandable group list. Its group count drives isEdit(), and its follow flags are
     * updated when the grid changes.
     */
    var expandAdapter: MatchLibExpandAdapter? = null
    /**
     * Holds the followed tournaments shown in the header grid. Its data is what showDialog
     * compares, saveFollow stores and findById searches, and the add handlers refuse to grow it
     * past 30 entries.
     */
    var dragAdapter: MatchDragAdapter? = null

    /**
     * Hidden while edit mode is on (see updateEditMode) and toggled by the iv_sjpm click in
     * onClick.
     */
    private var ll_sjpm: View? = null
    private var commonTitleBar: CommonTitleBar? = null
    private var placeholderView: PlaceholderView? = null
    private var subPlaceholderView: PlaceholderView? = null
    private var dragRecyclerView: RecyclerView? = null
    private var expandListview: StickyExpandListview? = null
    private var recyclerView_match_near: RecyclerView? = null

    private var rl_rv_head: RelativeLayout? = null
    private var titlebg: View? = null
    private var rl_tips: RelativeLayout? = null

    /**
     * 专区
     */
    private var layoutFiFa: ViewGroup? = null
    private var football_ranking: ViewGroup? = null
    private var baskball_ranking: ViewGroup? = null
    private var layoutClube: ViewGroup? = null
    private var layoutEsport: ViewGroup? = null
    private var layoutFiba: ViewGroup? = null

    private var tv_zq: TextView? = null
    private var tv_lq: TextView? = null

    /**
     * Top tab row with three fixed tabs. Position 2 switches the sub-tab row to e-sport game
     * types.
     */
    private var tabGameTypeSelector: TabSelector<MatchLibSubTabAdapter.SelectorBean>? = null
    /**
     * A single RecyclerView reused for both kinds of sub-tab: region tabs for football and
     * basketball, game-type tabs for e-sport.
     */
    private var tabCountrySelector: RecyclerView? = null
    private var nearMatchAdapter: NearMatchAdapter? = null

    //热点数据
    private var matchLibs: List<MatchLib>? = null
    /**
     * Full followed list from the last successful myHotMatchData. While the grid is collapsed, the
     * drag adapter only receives its first three entries.
     */
    private var matchLibs_gz: List<MatchLib>? = null
    private var iv_xiala: ImageView? = null
    private var iv_xiala2: ImageView? = null
    private var tv_xiala2: TextView? = null
    private var tv_near: TextView? = null
    private var tv_focus: TextView? = null
    private var iv_xiala_hotpoint_2: FrameLayout? = null

    /**
     * 保存编辑内容的确认框
     */
    private var choiceDialog: ChoiceDialog? = null

    /**
     * 拖拽榜的收起和展开
     */
    private var isExpand = true
    /**
     * Expanded state of the followed grid. isExpand above plays the same role for the near-match
     * grid.
     */
    private var isExpand_gz = true

    /**
     * 是否处于编辑模式
     */
    private var isEdit = false

    /**
     * 足球ID
     */
    private val sportType = 1
    /**
     * Passed to getNearMatch when the view is created. sportType above is the constant 1, so in
     * initHead only the else branch runs and selects tab 0.
     */
    private val sportId = "1"

    /**
     * Maps tournamentId to a followed entry, keeping only entries whose isEdit is true. The
     * libGroupData observer reads it to set follow flags. While it is still null, every group
     * entry is marked unfollowed.
     */
    private var flowMap: Map<Long, MatchLib>? = null

    /**
     * Inflated in initView and added as the list header. Every header view lookup goes through it,
     * so it must exist before initHead and initNearMatch run.
     */
    private var headView: View? = null

    private var tabGameTypeAdapter: MatchLibTabAdapter? = null
    private var tabCountryAdapter: MatchLibSubTabAdapter? = null
    /**
     * Index of the selected sub-tab, reused by initData when it reloads groups. Only the
     * non-e-sport sub-tab click and the top-tab switch update it.
     */
    private var subIndex = 0
    var mPresenter: MatchLibVM? = null

    /**
     * When true, the sub-tabs hold game types, and clicking a group opens its detail page instead
     * of expanding it.
     */
    private var isSelectedESport = false
    private var tabESportTypeAdapter: TabAdapter<String>? = null
    /**
     * Performs the drag moves in the followed grid. It is started from the adapter's long-press
     * and press callbacks.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Toggles follow for an e-sport group, which is itself a tournament and has no child rows. A
     * followed group is removed from the grid at its index, unless isDefaultMatch protects it. An
     * unfollowed group is copied into a new grid entry. Example: if the group sits at grid index
     * 4, unfollowing sets isFollow to 0, clears the selector icon and removes index 4.
     */
    private fun addESportMatchToHot(v: View?, groupPosition: Int) {
        val group = expandAdapter?.data?.get(groupPosition)
        // A null result from the presenter becomes -1, so the negative checks below treat the
        // group as absent from the grid.
        val findById = mPresenter?.findById(dragAdapter?.data, group?.id!!) ?: -1
        if (group != null && group.isFollow()) {
            //判断是否电竞的默认赛事，如果是，则不可移除
            if (mPresenter!!.isDefaultMatch(group.cnAlias)) {
                return
            }
            // If the group is marked followed but is not in the grid, nothing changes.
            if (findById >= 0) {
                group.isFollow = 0
                v?.findViewById<View>(R.id.iv_selector)?.isSelected = group.isFollow()
                dragAdapter?.remove(findById)
            }
        } else {
            if (findById >= 0) {
                showToastMsgLong("该赛事已关注")
                return
            }
            // A count above 29 blocks the add, so 29 existing entries still allow a 30th but 30 do
            // not.
            if (dragAdapter!!.itemCount > 29) {
                showToastMsgLong("已达可添加上限（30）")
                return
            }

            group?.isFollow = 1
            v?.findViewById<View>(R.id.iv_selector)?.isSelected = group != null && group.isFollow()
            // The copy takes its fields from the group. The edit flag set here is the one flowMap
            // filters on when followed data is read back.
            val item = MatchLib().apply {
                tournamentId = group?.id!!
                cnAlias = group!!.cnAlias
                cnAlias = group.cnAlias
                cnName = group.cnName
                logo = group.logoUrl
                isFollow = group.isFollow()
                sportType = group.sportId
                type = group.type
                setIsEdit(1)
            }
            dragAdapter!!.addData(item)
        }

    }

    /**
     * Returns seven region tabs with the first one selected. A new list is built on each call, so
     * switching back from e-sport resets the selection flags.
     */
    private fun createCountryTab(): ArrayList<MatchLibSubTabAdapter.SelectorBean> {
        val beanList = ArrayList<MatchLibSubTabAdapter.SelectorBean>()
        beanList.add(MatchLibSubTabAdapter.SelectorBean("洲际", true))
        beanList.add(MatchLibSubTabAdapter.SelectorBean("欧洲", false))
        beanList.add(MatchLibSubTabAdapter.SelectorBean("亚洲", false))
        beanList.add(MatchLibSubTabAdapter.SelectorBean("南美", false))
        beanList.add(MatchLibSubTabAdapter.SelectorBean("北美", false))
        beanList.add(MatchLibSubTabAdapter.SelectorBean("非洲", false))
        beanList.add(MatchLibSubTabAdapter.SelectorBean("大洋", false))
        return beanList
    }

    /***
     * desc 电竞开关配置
     * @return 电竞游戏类型 Tab
     */
    private fun createESportGameTypeTab(): List<MatchLibSubTabAdapter.SelectorBean> {
        val beanList = mutableListOf<MatchLibSubTabAdapter.SelectorBean>()
        if (MatchESportConfig.isESportFlag2()) {
            beanList.add(
                MatchLibSubTabAdapter.SelectorBean(
                    MatchEnum.DOTA.desc, true
                )
            )
        }
        if (MatchESportConfig.isESportFlag1()) {
            beanList.add(
                MatchLibSubTabAdapter.SelectorBean(
                    MatchEnum.CS.desc, false
                )
            )
        }
        if (MatchESportConfig.isESportFlag4()) {
            beanList.add(
                MatchLibSubTabAdapter.SelectorBean(
                    MatchEnum.LOL.desc, false
                )
            )
        }
        if (MatchESportConfig.isESportFlag3()) {
            beanList.add(
                MatchLibSubTabAdapter.SelectorBean(
                    MatchEnum.KOG.desc, false
                )
            )
        }
        return beanList
    }

    /**
     * Index 2 of this list is the e-sport tab, which the top-tab click handler checks by position.
     */
    private fun createGameTypeTab(): MutableList<MatchLibSubTabAdapter.SelectorBean> {
        val beanList = mutableListOf<MatchLibSubTabAdapter.SelectorBean>()
        beanList.add(MatchLibSubTabAdapter.SelectorBean("足球", true))
        beanList.add(MatchLibSubTabAdapter.SelectorBean("篮球", false))
        beanList.add(MatchLibSubTabAdapter.SelectorBean("电竞", false))
        return beanList
    }

    /**
     * Maps a tab label back to its game code by comparing it with each MatchEnum desc. Any other
     * string, including an empty label from an empty tab list, resolves to the KOG code.
     */
    private fun getESportGameType(desc: String?): Int {
        return when (desc) {
            MatchEnum.DOTA.desc -> {
                MatchEnum.DOTA.code
            }

            MatchEnum.CS.desc -> {
                MatchEnum.CS.code
            }

            MatchEnum.LOL.desc -> {
                MatchEnum.LOL.code
            }

            MatchEnum.KOG.desc -> {
                MatchEnum.KOG.code
            }

            else -> {
                MatchEnum.KOG.code
            }
        }
    }

    /**
     * Looks up the header views, configures the drag grid with its touch helper and listener, and
     * fills both tab rows. headView must already be inflated.
     */
    private fun initHead() {
        //占位视图高度设为屏幕高度的2/3
        subPlaceholderView = headView?.findViewById(R.id.sub_placeholder)
        var layoutParams = subPlaceholderView?.layoutParams
        // Example: on a screen 1920 px tall the placeholder becomes 1280 px.
        layoutParams?.height = (ScreenUtils.getScreenHeight(context) * 2) / 3
        subPlaceholderView?.layoutParams = layoutParams

        // expandAdapter is created only after initHead returns, so here the size is 0 and the loop
        // collapses nothing.
        isEdit(false)
        //拖拽矩阵
        dragRecyclerView = headView!!.findViewById(R.id.recyclerView_head)
        rl_rv_head = headView!!.findViewById(R.id.rl_rv_head)
        rl_tips = headView?.findViewById(R.id.rl_login_tips)
        headView?.findViewById<View>(R.id.tv_login)?.setOnClickListener(this)

        //Tab菜单：洲际、欧洲、亚洲等
        tabCountrySelector = headView!!.findViewById(R.id.tab_selector)
        //Tab菜单：足球、篮球、电竞
        tabGameTypeSelector = headView!!.findViewById(R.id.tab_match)

        //FIFA世界排名布局
        layoutFiFa = headView!!.findViewById(R.id.layout_fifa)

        //足球排名布局
        football_ranking = headView!!.findViewById(R.id.football_ranking)
        //篮球排名布局
        baskball_ranking = headView!!.findViewById(R.id.baskball_ranking)
        layoutClube = headView!!.findViewById(R.id.rl_club)
        layoutFiba = headView!!.findViewById(R.id.rl_fiba)

        headView?.findViewById<View>(R.id.iv_sjpm)?.setOnClickListener(this)
        layoutEsport = headView!!.findViewById(R.id.rl_esport_rank)
        // Three columns, matching the three-item collapsed slice used elsewhere.
        dragRecyclerView?.layoutManager = GridLayoutManager(context, 3)
        val callback = ItemDragHelperCallback()
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(dragRecyclerView)
        // Starts in the same edit state as the fragment, which is false at this point.
        dragAdapter = MatchDragAdapter(context).apply {
            setEditMode(isEdit)
        }
        dragAdapter?.setDragAdapterListener(object : OnDragAdapterListener {

            // A long press turns on edit mode in both adapters, starts dragging the pressed cell,
            // and expands every group through isEdit(true).
            override fun onLongPress(viewHolder: BaseViewHolder, drag: Int) {
                updateEditMode(true)
                itemTouchHelper?.startDrag(viewHolder)
                isEdit = true
                isEdit(isEdit)
            }

            // A plain press starts a drag without changing edit mode.
            override fun onPress(viewHolder: BaseViewHolder, drag: Int) {
                itemTouchHelper?.startDrag(viewHolder)
            }
        })
        dragRecyclerView?.adapter = dragAdapter

        /*
         * 初始化Tab
         * 足球、篮球、电竞
         */
        tabGameTypeAdapter = MatchLibTabAdapter().apply {
            setData(createGameTypeTab())
        }
        tabGameTypeSelector?.setAdapter(tabGameTypeAdapter)
        if (sportType == 2) {
            tabGameTypeSelector?.setSelectItem(1)
        } else if (sportType == -2) {
            tabGameTypeSelector?.setSelectItem(2)
        } else {
            tabGameTypeSelector?.setSelectItem(0)
        }
        /*
         * 初始化洲际的Tab
         * 洲际、欧洲、亚洲、南美
         */
        tabCountryAdapter = MatchLibSubTabAdapter()
        tabCountrySelector?.layoutManager =
            RecyclerViewLayoutManagerUtil.createSmoothHorizontalLayoutManager(context)
        tabCountrySelector?.adapter = tabCountryAdapter
        // The sub-tab row starts with the region tabs and the first region selected.
        tabCountryAdapter?.setNewData(createCountryTab())

    }

    /**
     * Binds the near-match grid and the header toggles, routing their clicks to onClick. Must run
     * after headView is inflated, and before the VibratorManager hooks in initView, which
     * dereference tv_near and tv_focus.
     */
    private fun initNearMatch() {
        recyclerView_match_near = headView?.findViewById(R.id.recyclerView_match_near)
        // Starts empty. The myNearMatchData observer fills it.
        nearMatchAdapter = NearMatchAdapter(ArrayList())

        // Three columns, so the nine-item slice fills three rows and the three-item slice fills
        // one.
        recyclerView_match_near?.layoutManager =
            RecyclerViewLayoutManagerUtil.createGridLayoutManager(context, 3)

        tv_near = headView?.findViewById(R.id.tv_near)
        tv_focus = headView?.findViewById(R.id.tv_focus)

        //头部热点下拉按钮
        iv_xiala_hotpoint_2 = headView?.findViewById(R.id.iv_xiala_hotpoint_2)

        tv_near?.setOnClickListener(this)
        tv_focus?.setOnClickListener(this)

        titlebg = headView?.findViewById(R.id.title_bg_2)
        iv_xiala = headView?.findViewById(R.id.iv_xiala)
        iv_xiala2 = headView?.findViewById(R.id.iv_xiala_2)
        tv_xiala2 = headView?.findViewById(R.id.tv_xiala_2)

        recyclerView_match_near?.adapter = nearMatchAdapter
        tv_zq = headView?.findViewById(R.id.tv_zq)
        tv_zq?.setOnClickListener(this)
        tv_lq = headView?.findViewById(R.id.tv_lq)
        tv_lq?.setOnClickListener(this)

        headView?.findViewById<View>(R.id.iv_xiala_hotpoint)?.setOnClickListener(this)
        iv_xiala_hotpoint_2?.setOnClickListener(this)

    }

    /**
     * Expands every group when edit is true and collapses them all otherwise. The group count
     * comes from the adapter's data, and it is 0 when there is no adapter yet.
     */
    private fun isEdit(edit: Boolean) {
        val size: Int = expandAdapter?.data?.size ?: 0
        for (i in 0 until size) {
            if (edit) {
                expandListview?.expandGroup(i)
            } else {
                expandListview?.collapseGroup(i)
            }
        }
    }

    /**
     * A logged-in user sees the followed grid and its expand toggle, and the login prompt is
     * hidden. Otherwise the reverse applies.
     */
    private fun reloadTips() {
        if (LoginManager.getUserInfo() != null) {
            rl_rv_head?.visibility = View.VISIBLE
            rl_tips?.visibility = View.GONE
            iv_xiala_hotpoint_2?.visibility = View.VISIBLE
        } else {
            rl_rv_head?.visibility = View.GONE
            rl_tips?.visibility = View.VISIBLE
            iv_xiala_hotpoint_2?.visibility = View.GONE
        }
    }

    /**
     * Leaves edit mode at once when the presenter reports no change to the grid. Otherwise it
     * shows a save prompt, which is created once and reused. If the prompt is already showing it
     * returns, so the listener is not rebound while the dialog is open. Cancel restores the
     * original follow list through getOriginFollow. Sure shows a loader and saves, and the
     * saveLibData observer handles the result.
     */
    private fun showDialog() {
        if (!mPresenter!!.isChanged(dragAdapter!!.data)) {
            updateEditMode(false)
            return
        }

        if (choiceDialog == null) {
            choiceDialog = ChoiceDialog(
                requireContext(), "是否保存此次编辑内容？"
            )
        }
        if (choiceDialog!!.isShowing) {
            return
        }

        choiceDialog!!.setListener(object : ChoiceDialog.SureOrCancelListener {
            override fun cancel() {
                choiceDialog!!.dismiss()
                updateEditMode(false)
                mPresenter?.getOriginFollow()
            }

            override fun sure() {
                choiceDialog!!.dismiss()
                showDialogLoading()
                mPresenter?.saveFollow(dragAdapter!!.data)
            }
        })
        choiceDialog?.show()
    }

    /**
     * 编辑模式切换
     */
    private fun updateEditMode(editMode: Boolean) {
        if (editMode) {
            ll_sjpm?.visibility = View.GONE
        } else {
            ll_sjpm?.visibility = View.VISIBLE
        }
        dragAdapter!!.setEditMode(editMode)
        expandAdapter!!.setEditMode(editMode)
    }

    /**
     * 切换热点列表与关注列表
     *
     * @param visble
     */
    private fun visbleNearMatch(visble: Boolean) {
        if (visble) {
            tv_near?.setTextColor(SkinCompatResources.getColor(context, R.color.colorPrimary))
            tv_focus?.setTextColor(SkinCompatResources.getColor(context, R.color.color_AFAFAF))
            headView?.findViewById<View>(R.id.ll_recycler_near)?.visibility = View.VISIBLE
            headView?.findViewById<View>(R.id.ll_recycler_focus)?.visibility = View.GONE
        } else {
            tv_focus?.setTextColor(SkinCompatResources.getColor(context, R.color.colorPrimary))
            tv_near?.setTextColor(SkinCompatResources.getColor(context, R.color.color_AFAFAF))
            headView?.findViewById<View>(R.id.ll_recycler_near)?.visibility = View.GONE
            headView?.findViewById<View>(R.id.ll_recycler_focus)?.visibility = View.VISIBLE
            reloadTips()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.n_8
    }

    /**
     * Registers every click handler and LiveData observer, with this fragment as the lifecycle
     * owner. The views from initView and mPresenter must already exist, since most calls here use
     * !!.
     */
    override fun bindEvent() {
        // Retry after a page error reruns the full initData load.
        placeholderView!!.setPageErrorRetryListener { initData() }
        commonTitleBar!!.setListener { _, _, _ -> }

        //fiFa排名
        layoutFiFa!!.setOnClickListener {
            ARouter.getInstance()
                .build("/SCORE/MatchLibDetailRankActivity")
                .withInt("type", 2)
                .navigation(mContext)
        }
        //足球排名
        football_ranking!!.setOnClickListener {
            // Both ranking entries open the same route and differ only in the sport_type string.
            val bundle = Bundle()
            bundle.putString("sport_type", "football")
            RouteManager.navigate(activity, bundle, "/SCORE/FootRankingActivity")
        }
        //篮球排名
        baskball_ranking!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("sport_type", "basekball")
            RouteManager.navigate(activity, bundle, "/SCORE/FootRankingActivity")
        }

        layoutClube!!.setOnClickListener {
            ARouter.getInstance()
                .build("/SCORE/MatchLibDetailRankActivity")
                .withInt("type", 1)
                .navigation(mContext)
        }

        layoutFiba!!.setOnClickListener {
            ARouter.getInstance()
                .build("/SCORE/MatchLibDetailRankActivity")
                .withInt("type", 3)
                .navigation(mContext)
        }

        layoutEsport!!.setOnClickListener {
            RouterIntent.openTeamScoreRanking(activity)
        }

        // On success, stores the full followed list, rebuilds flowMap and fills the grid according
        // to isExpand_gz. Example: with 5 followed entries and the grid collapsed, only entries 0
        // to 2 are shown. With 2 entries, both are shown. On failure the page error view takes
        // over.
        mPresenter!!.myHotMatchData.observe(this) { result: LiveDataResult<List<MatchLib>?> ->
            hidePageLoading()
            if (result.isSucceeded) {
                matchLibs_gz = result.data
                // associateBy keeps the last entry when two entries share a tournamentId.
                flowMap = matchLibs_gz?.filter { it.isEdit }?.associateBy { it.tournamentId }
                if (isExpand_gz) {
                    //展开
                    dragAdapter?.setNewData(matchLibs_gz)
                } else {
                    if ((matchLibs_gz?.size ?: 0) >= 3) {
                        dragAdapter?.setNewData(matchLibs_gz?.subList(0, 3))
                    } else {
                        dragAdapter?.setNewData(matchLibs_gz)
                    }
                }
            } else {
                showPageError(result.errorMsg)
            }
        }

        //进行中赛事
        mPresenter!!.myNearMatchData.observe(this, Observer { list: MutableList<MatchLib>? ->
            if (nearMatchAdapter == null || list == null) {
                return@Observer
            }
            // 指定你想要的最小数据项数量
            val minimumItemCount = 9
            if (list.size < minimumItemCount) {
                // 如果matchLibs的大小小于最小数据项数量，则添加空对象
                val paddingCount = minimumItemCount - list.size
                for (i in 1..paddingCount) {
                    list.add(MatchLib().apply {
                        isEmpty = true
                    })
                }
            }
            matchLibs = list
            // After padding the list has at least nine entries, so both nine-item slices are in
            // range. When expanded, any entries past the ninth are not shown.
            if (isExpand) {
                nearMatchAdapter?.setNewData(matchLibs!!.subList(0, 9))
            } else {
                if (matchLibs!!.size >= 3) {
                    nearMatchAdapter?.setNewData(matchLibs?.subList(0, 3))
                } else {
                    nearMatchAdapter?.setNewData(matchLibs?.subList(0, 9))
                }
            }
            nearMatchAdapter?.notifyDataSetChanged()
        })

        // Success leaves edit mode, records the current grid as the new original for later
        // isChanged comparisons, and caches it through HotScheduleManager. Failure only shows a
        // toast and keeps edit mode on.
        mPresenter!!.saveLibData.observe(this, Observer { result ->
            hideDialogLoading()
            if (result.isSucceeded) {
                updateEditMode(false)
                showToastMsgLong("操作成功")
                mPresenter!!.updateOriginFollow(dragAdapter!!.data)
                //更新本地缓存数据
                HotScheduleManager.saveSelectCache(dragAdapter!!.data)
            } else {
                showToastMsgLong("操作失败")
            }
        })


        // Each switch shows the loading dialog, which the libGroupData observer hides. The sub-tab
        // row and subIndex are reset for the new sport before data is requested.
        tabGameTypeSelector!!.setOnItemClickListener(object :
            TabSelector.OnItemClickListener<MatchLibSubTabAdapter.SelectorBean> {
            override fun onItem(
                item: MatchLibSubTabAdapter.SelectorBean, position: Int
            ) {
                VibratorManager.vibrate()
                showDialogLoading()

                tabGameTypeAdapter!!.selected(position)

                // For e-sport, the game tabs replace the region tabs and the first game tab's
                // label picks the code. If no game flag is enabled, the label is empty and the KOG
                // code is requested.
                if (position == 2) {
                    //电竞
                    isSelectedESport = true
                    val dotaBeans = createESportGameTypeTab()
                    tabCountryAdapter?.setNewData(dotaBeans)
                    subIndex = 0
                    mPresenter!!.getTournamentDataList(
                        getESportGameType(
                            tabCountryAdapter?.getItem(0)?.tabName ?: ""
                        ), dragAdapter!!.data
                    )
                } else {
                    //足球、篮球
                    isSelectedESport = false
                    tabCountryAdapter!!.setNewData(createCountryTab())
                    // Football pre-selects 欧洲 (1) and basketball pre-selects 南美 (3). subIndex
                    // mirrors this so that initData reloads the same sub-tab.
                    tabCountryAdapter?.selected(if (position == 0) 1 else 3)
                    subIndex = if (position == 0) 1 else 3
                    mPresenter?.getLibGroup(position, subIndex)
                }

            }
        })

        // For e-sport, the game code comes from the clicked label and subIndex stays unchanged.
        // For other sports, every expanded group is collapsed before the new region loads, and
        // subIndex records the region so initData can reload it.
        tabCountryAdapter?.setOnItemClickListener { adapter, _, position ->
            VibratorManager.vibrate()
            showDialogLoading()
            tabCountryAdapter?.selected(position)
            if (isSelectedESport) {
                val selectorBean = adapter?.getItem(position) as MatchLibSubTabAdapter.SelectorBean
                mPresenter!!.getTournamentDataList(
                    getESportGameType(
                        selectorBean.tabName ?: ""
                    ), dragAdapter!!.data
                )
            } else {
                for (i in 0 until expandAdapter!!.groupCount) {
                    if (expandListview!!.isGroupExpanded(i)) {
                        expandListview!!.collapseGroup(i)
                    }
                }

                subIndex = position
                // The first argument is the top tab position, so football and basketball share
                // this call.
                mPresenter!!.getLibGroup(tabGameTypeAdapter!!.selectPosition, position)
            }


        }

        // Hides both loaders first. Non-empty data gets follow flags from flowMap: e-sport groups
        // get an Int flag on the group itself, and other groups get a Boolean on each child. Empty
        // data shows the empty image with its message. A failure clears the list and shows the
        // error message.
        mPresenter!!.libGroupData.observe(this) { result: LiveDataResult<List<MatchLibGroup?>?> ->
            hideDialogLoading()
            subPlaceholderView!!.stopAndHide()
            if (result.isSucceeded) {
                if (result.data != null && result.data!!.isNotEmpty()) {
                    subPlaceholderView!!.visibility = View.GONE
                    result.data?.forEach {
                        if (it != null && it.isESport) {
                            it.isFollow = if (flowMap?.containsKey(it.id) == true) 1 else 0
                        } else {
                            it?.list?.forEach { lib ->
                                lib.isFollow = flowMap?.containsKey(lib?.tournamentId) == true
                            }
                        }
                    }
                    expandAdapter!!.setNewData(result.data)
                } else {
                    expandAdapter!!.setNewData(ArrayList())
                    subPlaceholderView!!.visibility = View.VISIBLE
                    subPlaceholderView!!.setEmptyImage(R.drawable.n_zz)
                    subPlaceholderView!!.showEmpty("暂无数据")
                }
            } else {
                expandAdapter!!.setNewData(ArrayList())
                subPlaceholderView!!.visibility = View.VISIBLE
                subPlaceholderView!!.setEmptyImage(R.drawable.n_zx)
                subPlaceholderView!!.showEmpty(result.errorMsg)
            }
        }

        /*
         *简报
         */
        nearMatchAdapter!!.setOnItemClickListener { _, _, position ->
            val matchLib = nearMatchAdapter!!.getItem(position) ?: return@setOnItemClickListener

            if (matchLib.sportType == MatchEnum.DOTA.code
                || matchLib.sportType == MatchEnum.CS.code
                || matchLib.sportType == MatchEnum.LOL.code
                || matchLib.sportType == MatchEnum.KOG.code
            ) {
                RouterIntent.openRouterGameDetail(
                    activity,
                    matchLib.id,
                    matchLib.sportId,
                    true,
                    ArrayList<MatchLib?>(nearMatchAdapter!!.data)
                )
                return@setOnItemClickListener
            }

            val params = MatchLibDetailParams(
                matchLib.sportId,
                matchLib.id.toString(),
                matchLib.currentSeasonId.toString()
            )
            ActivityLauncher.launchMatchLibDetail(activity, params)
        }

        /*
         *热点（详情）点击
         */
        dragAdapter!!.setOnItemClickListener { adapter, view, position ->
            val lib =
                dragAdapter!!.getItem(position) ?: return@setOnItemClickListener

            if (lib.sportType == MatchEnum.DOTA.code
                || lib.sportType == MatchEnum.CS.code
                || lib.sportType == MatchEnum.LOL.code
                || lib.sportType == MatchEnum.KOG.code
            ) {
                RouterIntent.openRouterGameDetail(
                    activity,
                    lib.tournamentId,
                    lib.sportType,
                    true,
                    ArrayList<MatchLib?>(dragAdapter!!.data)
                )
                return@setOnItemClickListener
            }

            ActivityLauncher.launchMatchLibDetail(
                activity, MatchLibDetailParams(
                    lib.sportType,
                    lib.tournamentId.toString(),
                    lib.seasonId.toString()
                )
            )
        }

        // Deleting a cell clears its follow flag, refreshes the group list when compareData
        // returns true, and removes the cell. The change stays local until saveFollow runs.
        dragAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                val item = dragAdapter!!.getItem(position)
                if (item != null) {
                    item.isFollow = false
                    if (mPresenter!!.compareData(expandAdapter!!.data, dragAdapter!!.data)) {
                        expandAdapter!!.notifyDataSetChanged()
                    }
                    dragAdapter!!.remove(position)
                }
            }
        }
        // Returns true so the list does not run its own expand handling. For other sports the
        // handler toggles the group itself, sets the arrow to 180 or 0 degrees, and moves the
        // selection to an expanded group.
        expandListview!!.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (isSelectedESport) {
                //电竞，直接点击item，跳转到详情页面
                if (groupPosition < 0 || groupPosition > expandAdapter!!.data.size) {
                    return@setOnGroupClickListener true
                }
                val tempGroup = expandAdapter!!.data[groupPosition]
                val group = tempGroup ?: return@setOnGroupClickListener true
                RouterIntent.openRouterGameDetail(
                    activity,
                    group.id,
                    group.sportId,
                    group.isFollow(),
                    group.list as ArrayList<MatchLib?>?
                )

            } else {
                //其他联赛展开或收起分组
                val imageView = v?.findViewById<ImageView>(R.id.arrow_image)
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition)
                    imageView?.rotation = 0f
                } else {
                    parent.expandGroup(groupPosition)
                    imageView?.rotation = 180f
                    parent.setSelectedGroup(groupPosition)
                }
            }
            true
        }

        //子赛事添加到热点
        expandAdapter!!.setOnChildSelectClickListener { parent, v, groupPosition, childPosition, id ->
            //电竞联赛的选择
            if (childPosition == -1) {
                addESportMatchToHot(v, groupPosition)
                return@setOnChildSelectClickListener
            }

            val match = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib

            /**
             * 获取关注的位置
             */
            val findById = mPresenter!!.findById(dragAdapter!!.data, match.tournamentId)

            // Adding a tournament checks the 30-item cap first. A football entry (sportType 1)
            // that isDefaultMatch recognises is copied with edit flag 0, and every other entry
            // gets 1.
            if (!match.isFollow) {
                //判断是否超过30
                if (findById < 0) {
                    if (dragAdapter!!.itemCount > 29) {
                        showToastMsgLong("已达可添加上限（30）")
                        return@setOnChildSelectClickListener
                    }
                    match.isFollow = !match.isFollow
                    v?.findViewById<View>(R.id.iv_selector)?.isSelected = match.isFollow
                    val dragMatch = MatchLib().apply {
                        tournamentId = match.tournamentId
                        cnAlias = match.cnAlias
                        cnName = match.cnName
                        logo = match.logo
                        isFollow = match.isFollow
                        seasonId = match.seasonId
                        sportType = match.sportType
                        logoUrl = match.logoUrl
                        type = match.type
                        setIsEdit(
                            if (1 == match.sportType) {
                                if (!mPresenter!!.isDefaultMatch(match.cnAlias)) 1 else 0
                            } else {
                                1
                            }
                        )
                    }
                    dragAdapter!!.addData(dragMatch)
                } else {
                    // The tournament is already in the grid but the row showed it unfollowed, so
                    // the flag is set back to followed and a toast is shown.
                    match.isFollow = !match.isFollow
                    showToastMsgLong("该赛事已关注")
                }
            } else {
                // Football default tournaments stay in the grid, so the tap is ignored.
                if (1 == match.sportType && mPresenter!!.isDefaultMatch(match.cnAlias)) {
                    return@setOnChildSelectClickListener
                } // 不能移除默认赛事

                if (findById >= 0) {
                    match.isFollow = !match.isFollow
                    v?.findViewById<View>(R.id.iv_selector)?.isSelected = match.isFollow
                    dragAdapter!!.remove(findById)
                }
            }


        }

        //联赛赛事点击事件
        expandListview!!.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val matchLib = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib

            ActivityLauncher.launchMatchLibDetail(
                activity,
                MatchLibDetailParams(
                    matchLib.sportType,
                    matchLib.tournamentId.toString(),
                    matchLib.seasonId.toString()
                )
            )
            false
        }


        // Each of these events leaves edit mode and reloads through initData, which also
        // re-evaluates the login tips.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(this) { t ->
            updateEditMode(false)
            initData()
            reloadTips()
        }
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent::class.java).observe(this) { value ->
            updateEditMode(false)
            initData()
        }
        LiveEventBus.get(
            "KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent::class.java
        ).observe(this) { value ->
            updateEditMode(false)
            initData()
        }
        // Passes the hot schedule ids from the group adapter to the grid's checkExpand. The work
        // runs through RxJavaUtils.execute.
        LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long::class.javaPrimitiveType!!)
            .observe(this) { value: Long? ->
                RxJavaUtils.execute {
                    expandAdapter?.getHotScheduleIds()?.let {
                        dragAdapter?.checkExpand(it)
                    }
                }
            }
    }

    /**
     * Must run before initView and bindEvent, which dereference mPresenter with !!.
     */
    override fun initVM() {
        mPresenter = getViewModel(MatchLibVM::class.java)
    }

    /**
     * The order matters. The header is inflated and set up by initHead before it is added to the
     * list. expandAdapter is created afterwards. initNearMatch must finish before tv_near and
     * tv_focus are hooked.
     */
    override fun initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar)
        expandListview = findViewById(R.id.list_view)
        // Passing the list as parent with attachToRoot false gives the header layout params
        // without attaching it. addHeaderView below attaches it.
        headView = LayoutInflater.from(context).inflate(R.layout.n_l, expandListview, false)
        ll_sjpm = headView?.findViewById(R.id.ll_sjpm)
        placeholderView = findViewById(R.id.placeholder)
        // Right padding is 80% of the others, truncated. Example: if dp_14 resolves to 42 px, the
        // right padding is 33 px (33.6 truncated).
        val padding = resources.getDimension(R.dimen.dp_14).toInt()
        commonTitleBar?.rightImageButton?.setPadding(
            padding, padding, (padding * 0.8f).toInt(), padding
        )

        initHead()

        expandListview?.addHeaderView(headView)
        expandListview?.setHeaderView(
            LayoutInflater.from(context).inflate(R.layout.i_d, expandListview, false)
        )
        expandAdapter = MatchLibExpandAdapter(expandListview)
        expandListview?.setAdapter(expandAdapter)
        initNearMatch()

        mPresenter!!.getNearMatch(sportId)
        VibratorManager.hookViews(tv_near!!)
        VibratorManager.hookViews(tv_focus!!)
    }

    /**
     * The page loader shown here is hidden by the myHotMatchData observer. Groups reload for the
     * current top tab and subIndex. Only the isEdit field is reset; the adapters' edit mode is not
     * changed here.
     */
    override fun initData() {
        showPageLoading()
        mPresenter!!.getMyHotMatch()
        mPresenter!!.getLibGroup(tabGameTypeAdapter?.selectPosition ?: 0, subIndex)
        isEdit = false
        reloadTips()
    }

    override fun processClick(v: View) {

    }


    /**
     * tv_zq and tv_lq request near matches for "1" and "2" and swap the text colours and header
     * background. tv_login opens the login route only when the user is logged out.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_zq -> {
                VibratorManager.vibrate()
                mPresenter?.getNearMatch("1")
                titlebg?.background = SkinCompatResources.getDrawable(context, R.drawable.n_wt)
                tv_zq?.setTextColor(SkinCompatResources.getColor(context, R.color.color_3C4A63))
                tv_lq?.setTextColor(SkinCompatResources.getColor(context, R.color.color_4F60803D))
            }

            R.id.iv_sjpm -> {

                // Shows ll_sjpm only when it is currently GONE. Any other state, including
                // INVISIBLE, hides it.
                if (ll_sjpm != null && ll_sjpm?.visibility == View.GONE) {
                    ll_sjpm?.visibility = View.VISIBLE
                } else {
                    ll_sjpm?.visibility = View.GONE
                }
            }

            R.id.tv_lq -> {
                VibratorManager.vibrate()

                mPresenter?.getNearMatch("2")
                tv_lq?.setTextColor(SkinCompatResources.getColor(context, R.color.color_3C4A63))
                tv_zq?.setTextColor(SkinCompatResources.getColor(context, R.color.color_4F60803D))
                titlebg?.background = SkinCompatResources.getDrawable(context, R.drawable.n_w2)
            }
            R.id.tv_login -> {
                if (!LoginManager.isLogin()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
                }
            }

            // Toggles the near grid between at most nine and at most three entries. A shorter list
            // is shown whole. Example: with 12 entries, expanded shows 9 and collapsed shows 3.
            R.id.iv_xiala_hotpoint -> {
                isExpand = !isExpand

                if (isExpand) {
                    if ((matchLibs?.size ?: 0) >= 9) {
                        nearMatchAdapter?.setNewData(matchLibs?.subList(0, 9))
                    } else {
                        nearMatchAdapter?.setNewData(matchLibs)
                    }
                    iv_xiala?.setImageResource(R.drawable.e_8q)
                } else {
                    if ((matchLibs?.size ?: 0) >= 3) {
                        nearMatchAdapter?.setNewData(matchLibs?.subList(0, 3))
                    } else {
                        nearMatchAdapter?.setNewData(matchLibs)
                    }

                    iv_xiala?.setImageResource(R.drawable.e_8t)
                }
            }

            // Toggles the followed grid's container between 184 dp and 88 dp tall. Expanded shows
            // the full stored list. Collapsed shows the first three entries, or the whole list
            // when it has fewer.
            R.id.iv_xiala_hotpoint_2 -> {
                isExpand_gz = !isExpand_gz
                if (isExpand_gz) {
                    //展开
                    rl_rv_head?.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        UIUtils.dp2px(context, 184f)
                    )
                    dragAdapter?.setNewData(matchLibs_gz)
                    iv_xiala2?.setImageResource(R.drawable.e_8q)
                    tv_xiala2?.setText("收起")
                } else {
                    //收起
                    rl_rv_head?.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        UIUtils.dp2px(context, 88f)
                    )
                    if ((matchLibs_gz?.size ?: 0) >= 3) {
                        dragAdapter?.setNewData(matchLibs_gz?.subList(0, 3))
                    } else {
                        dragAdapter?.setNewData(matchLibs_gz)
                    }
                    iv_xiala2?.setImageResource(R.drawable.e_8t)
                    tv_xiala2?.setText("展开")
                }


            }


            R.id.tv_near -> {
                visbleNearMatch(true)
            }

            R.id.tv_focus -> {
                visbleNearMatch(false)
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Throws if called before initView has looked up the placeholder.
     */
    override fun getPlaceholderView(): PlaceholderView {
        return placeholderView!!
    }

    companion object {

        @JvmStatic
        fun newInstance(): MatchLibFragment {
            return MatchLibFragment()
        }
    }
}
