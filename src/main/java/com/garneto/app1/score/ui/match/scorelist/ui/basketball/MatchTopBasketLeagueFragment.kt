/*
 * Shows the basketball league tab bar above a non-swipeable pager with two fixed pages: page 0
 * holds the basketball index fragment, and page 1 holds the not-hot index fragment shared by all
 * other league tabs. Selecting tab 0 shows page 0. Any other tab stores its league bean in
 * ScoreTabUtil.basketballLiveData, moves to page 1 and asks that page's current list to reload, so
 * one page serves every league. Tab titles are read from ScoreTabUtil, and onResume rebuilds them
 * when ScoreTabUtil flags a change. initData attaches the adapter only if initView has already
 * found the pager.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball

import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garneto.app1.baselib.utils.ListUtil
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean
import com.garneto.app1.common.base.BaseFragment
import com.garneto.app1.common.base.CommonFragmentStateAdapter
import com.garneto.app1.common.utils.StringUtils
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager
import com.garneto.app1.manager.VibratorManager
import com.garneto.app1.score.R
import com.garneto.app1.score.ui.match.scorelist.ui.BaseIndexFragment
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType
import com.garneto.app1.score.util.ScoreTabUtil

class MatchTopBasketLeagueFragment : BaseFragment()  {

    var sTabLayoutLeague: SlidingTabLayout? = null
    var vpMatchContainer: NoScrollViewPager? = null
    /**
     * Index 0 is the index fragment and index 1 the not-hot fragment, matching the pager positions
     * that the tab listener, getTabText and isCurLeagueTab rely on.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    var tabs: List<ScoreLeagueTabBean>? = null
    var adapter: CommonFragmentStateAdapter? = null
    var ballIndexNoHotFragment : BasketballNotHotIndexFragment? = null
    /**
     * Separator that getTabText places between tab names.
     */
    var tabLink:String = "-"
    private fun setLeagueTab() {

        tabs = titlesLeague
        // An empty or missing tab list hides the bar and attaches no listener.
        if (ListUtil.isEmpty(tabs)) {
            sTabLayoutLeague?.visibility = View.GONE
        } else {
            sTabLayoutLeague?.visibility = View.VISIBLE
            sTabLayoutLeague?.setTitles(ScoreTabUtil.getTabName(tabs))

            sTabLayoutLeague?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    when(position){
                        0 ->{
                            showWithHotFragment()
                            // Tab 0 returns to page 0 and lets that page update its filter button.
                            val currentFragment = ListUtil.getItem(fragments, 0)
                            if (currentFragment is BaseIndexFragment) {

                                currentFragment.notifyByTabChangeToIvMatchFilter()
                            }
                        }
                        else -> {
                            // Other tabs hide the filter button first; the not-hot page is
                            // notified after the switch and reload.
                            LiveEventBus.get<Boolean>(
                                "key_hide_filter_button"
                            ).post(false)
                            // Reads the tabs field at selection time, so titles reloaded in
                            // onResume are used; a null list ends the handler before the toast
                            // post below.
                            val currentFragment = tabs?.get(position) ?: return
                            ScoreTabUtil.basketballLiveData.value = currentFragment
                            showNoHotFragment()
                            val curFragment = ballIndexNoHotFragment?.getCurFragment()
                            if (curFragment is BaseScoreListFragment){
                                curFragment.refreshData(RefreshType.TAB_LOADING)
                            }
                            ballIndexNoHotFragment?.notifyByTabChangeToIvMatchFilter()
                        }
                    }
                    // Posted after every selection that reaches this point, from either branch.
                    LiveEventBus.get<Boolean>("KEY_SCORE_FOOT_BASKET_TOAST")
                        .post(true)
                }

                override fun onTabReselect(position: Int) {
                }
            })

        }

    }
    private fun showNoHotFragment(){
        // The pager is asserted non-null here, and page 1 is selected only once the pager has
        // child views.
        if (vpMatchContainer!!.childCount > 0) {
            vpMatchContainer?.currentItem = 1
        }
    }

    private fun showWithHotFragment(){
        vpMatchContainer?.currentItem = 0
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_match_top_basket_league
    }
    /**
     * 获取当前选中的各级tab名称，用tabLink连接
     */
    fun getTabText(): String? {
        // Returns an empty string if the tab bar has not been found yet.
        val layout = sTabLayoutLeague?:return ""
        val objects: MutableList<String> = java.util.ArrayList()
        objects.add("篮球")
        // With the bar visible the result reads like "篮球-<league tab>-<child tab>"; with it
        // hidden, only the child page's text follows the sport name.
        if (layout.visibility == View.VISIBLE) {
            val currentTab = layout.currentTab
            objects.add(layout.getTitleView(currentTab)?.text.toString())
            // Indexes fragments by pager position, so the list and the pager pages must stay in
            // the same order.
            val vpIndex: Int = vpMatchContainer!!.currentItem
            val fragment = fragments[vpIndex]
            if (fragment is BaseIndexFragment) {

                fragment.getTabText()?.apply { objects.add(this) }

            }
            return StringUtils.join(tabLink, objects)
        } else {
            val vpIndex: Int = vpMatchContainer!!.currentItem
            val fragment = fragments[vpIndex]
            if (fragment is BaseIndexFragment) {
                fragment.getTabText()?.apply { objects.add(this) }
            }
            return StringUtils.join(tabLink, objects)
        }
    }

    override fun initData() {
        val fragment = BasketballIndexFragment.newInstance()
        fragments.add(fragment)
        ballIndexNoHotFragment = BasketballNotHotIndexFragment.newInstance()
        fragments.add(ballIndexNoHotFragment!!)
        adapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
        vpMatchContainer?.adapter = adapter
        showWithHotFragment()
    }

    override fun initView() {

        sTabLayoutLeague = findView(R.id.sTabLayoutLeague) as SlidingTabLayout?
        vpMatchContainer = findView(R.id.vpMatchContainer) as NoScrollViewPager?
        setLeagueTab()
    }

    /**
     * True only when the league bar is visible and the pager shows the not-hot page, meaning a
     * league tab other than the first is active.
     */
    fun isCurLeagueTab(): Boolean {
        sTabLayoutLeague?.run {
            if (this.visibility == View.VISIBLE){
                if (fragments[vpMatchContainer!!.currentItem] is BasketballNotHotIndexFragment){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Read again from ScoreTabUtil on every access.
     */
    private val titlesLeague: List<ScoreLeagueTabBean>
        get() = ScoreTabUtil.getBasketballTab()

    override fun bindEvent() {
    }

    override fun onResume() {
        super.onResume()
        VibratorManager.hookViews(sTabLayoutLeague)
        if (ScoreTabUtil.isBasketballTabChanged){
            // The flag is cleared first, so the rebuild runs once per change; a non-null adapter
            // means initData has run. The titles are reloaded, and the view returns to tab 0 and
            // page 0.
            ScoreTabUtil.isBasketballTabChanged = false
            if (adapter!=null){
                tabs = titlesLeague
                if (ListUtil.isEmpty(tabs)) {
                    sTabLayoutLeague?.visibility = View.GONE
                } else {
                    sTabLayoutLeague?.visibility = View.VISIBLE
                    sTabLayoutLeague?.setTitles(ScoreTabUtil.getTabName(tabs))
                    sTabLayoutLeague!!.setCurrentTab(0)

                }
                vpMatchContainer?.currentItem = 0
            }
        }
    }


    companion object {
        fun newInstance(): MatchTopBasketLeagueFragment {
            return MatchTopBasketLeagueFragment()
        }
    }
}
