/*
 * Shows one tab and one pager page of anchors for each child anchor group passed in when the
 * fragment is created. The companion factory stores the group list in the arguments under
 * "children". bindEvent reads that list lazily and adds a title and an AnchorLiveFragment for each
 * group, in the same order. It then calls initViewPager, which attaches the adapter, the tab
 * layout and the two indicator drawables. A skin-change event sets those same two drawables again,
 * so they are reloaded through the skin resources.
 */
package com.garneto.app1.main.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garneto.app1.baselib.data.live.data.entity.AnchorGroup
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView
import com.garneto.app1.common.base.BaseRefreshFragment
import com.garneto.app1.common.base.CommonFragmentStateAdapter
import com.garneto.app1.common.widget.ScoreInfoTabLayout
import com.garneto.app1.main.R
import com.garneto.app1.manager.VibratorManager

class PopularFragment : BaseRefreshFragment(){
    /**
     * Filled together with titles in bindEvent, so index i in both lists belongs to the same child
     * group, and the adapter pairs them by position.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: java.util.ArrayList<String> = java.util.ArrayList()
    //主播分组的ID
    private val liveGroupId: String? by lazy {
        arguments?.getString("liveGroupId")
    }

    /**
     * Reads the list stored by createWithChildren. If the fragment is created without that
     * argument, the cast of the missing value fails on first access.
     */
    private val childrens: ArrayList<AnchorGroup> by lazy{
        arguments?.getSerializable("children") as ArrayList<AnchorGroup>
    }

    /**
     * newInstance only delegates to createWithChildren, so both factories build the same
     * arguments.
     */
    companion object{
        @JvmStatic
        fun newInstance(list: java.util.ArrayList<AnchorGroup>) =
            createWithChildren(list)

        /**
         * 传入下一级分组的信息
        */
        @JvmStatic
        fun createWithChildren(children: java.util.ArrayList<AnchorGroup>) : PopularFragment{
            val fragment = PopularFragment()
            val bundle = Bundle()
            bundle.putSerializable("children",children)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun enableLazyData(): Boolean {
        return true
    }


    override fun bindEvent() {
        // 换肤后刷新指示器
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java)
            .observe(this) {
                // The tab view is looked up lazily, so this only runs once the layout holding it
                // exists.
                tabPopular.setGradientIndicatorDrawable(
                    com.github.zalsabex.support.content.res.SkinCompatResources.getDrawable(
                        context,
                        R.drawable.k_4d
                    )
                )
                tabPopular.setUnSelectIndicatorDrawable(
                    com.github.zalsabex.support.content.res.SkinCompatResources.getDrawable(
                        context,
                        R.drawable.e_l5
                    )
                )
            }

        // Each group adds its liveGroupName as a tab title and a page filtered by its
        // tournamentId. For example, three children give three tabs and three pages.
        childrens.forEach {
            titles.add(it.liveGroupName)
            fragments.add(
                AnchorLiveFragment.newInstance(it.tournamentId,false,"")
            )
        }
        // Must run after both lists are filled, because the adapter and the page limit are built
        // from them.
        initViewPager()
    }

    override fun initData() {

    }

    override fun initView() {

    }


    /**
     * Tab标题
     */
    private val tabPopular: ScoreInfoTabLayout by lazy {
        findView(R.id.tab_popular)
    }
    /**
     * ViewPager
     */
    private val vpPopular: ViewPager by lazy {
        findView(R.id.vp_popular)
    }
    private fun initViewPager() {
        // With no groups the placeholder is shown, but the steps below still run and attach an
        // empty adapter.
        if (titles.isEmpty()) {
            showPageEmpty()
        }
        val myAdapter = CommonFragmentStateAdapter(childFragmentManager, fragments, titles)
        vpPopular.adapter = myAdapter
        vpPopular.currentItem = 0
        // Keeps every page alive; for example, 4 tabs keep all 4 pages attached instead of
        // recreating them when swiping.
        vpPopular.offscreenPageLimit = titles.size
        tabPopular.setViewPager(vpPopular)
        // Matches the tab highlight to page 0, which was selected on the pager above.
        tabPopular.onPageSelected(0)
        tabPopular.setGradientIndicatorDrawable(
            com.github.zalsabex.support.content.res.SkinCompatResources.getDrawable(
                context,
                R.drawable.k_4d
            )
        )
        tabPopular.setUnSelectIndicatorDrawable(
            com.github.zalsabex.support.content.res.SkinCompatResources.getDrawable(
                context,
                R.drawable.e_l5
            )
        )

        VibratorManager.hookView(tabPopular)
    }

    override fun getPlaceholderView(): PlaceholderView {
        return findView(com.garneto.app1.main.R.id.placeholder)
    }
    override fun getLayoutId(): Int {
        return R.layout.d_d
    }
    override fun initVM() {
        super.initVM()
    }
}
