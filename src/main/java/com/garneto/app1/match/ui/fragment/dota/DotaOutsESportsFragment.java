/*
 * Builds one ViewPager tab per battle of a match, picks the child fragment for each battle by a
 * page type string, and opens on a requested battle or on a default chosen by match status.
 * newInstance stores the match info, the page type and an optional battle id, and getIntentData
 * reads them back. initData copies the match's battle ids into battleIdList and then calls
 * initViewPager. titleList and fragmentList are rebuilt together on every call and must end the
 * same size. observeEvent listens for "MATCH_TIME_REFRESH" and rebuilds the pager only when the
 * battle id list has changed.
 */
package com.garneto.app1.match.ui.fragment.dota;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import org.apache.commons.codec.binary.StringUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.model.MatchStatus;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;
import com.garneto.app1.match.ui.fragment.cs.CsOutsSubESportsFragment;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.utils.NumUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dota - 全局数据 - fragment
 *
 */
@Route(path = "/E_MATCH/DOTA_OUTS_FRAGMENT")
public class DotaOutsESportsFragment extends BaseESportsFragment {

    /**
     * tab 选择器
     */
    private SlidingTabLayout tabLayout;

    /**
     * VP
     */
    private ViewPager viewPager;

    /**
     * 页面占位视图
     */
    private PlaceholderView placeholderView;

    /**
     * 标题 list
     */
    private final List<String> titleList = new ArrayList<>();

    /**
     * fragment list
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * 对局 id
     */
    private final List<String> battleIdList = new ArrayList<>();

    /**
     * 比赛信息  bean
     */
    private MatchInfo matchInfo;

    /**
     * 比赛页面类型
     */
    private String matchPageType;

    /**
     * 对局 id
     */
    private String battleId;

    /**
     * 根据 比赛页面类型，位置，获取 fragment
     *
     * @param index 对局位置
     *
     * @return 对应的 fragment，类型未知时为 null
     */
    @SuppressWarnings("DataFlowIssue")
    @Nullable
    private Fragment getFragment(int index) {

        // A null or empty type yields no fragment, which later makes initViewPager stop before it
        // sets an adapter.
        if (TextUtils.isEmpty(matchPageType)) {
            return null;
        }

        // 针对不同类型的 fragment 的不同处理
        switch (matchPageType) {

            // Fall-through groups the types. The three outs types share
            // DotaOutsSubESportsFragment, the two battle types share DotaBattleSubESportsFragment,
            // and each child receives its position so it can look up its own battle id.
            case "DOTA_OUTS":

            case "LOL_OUTS":

            case "KOG_OUTS":

                return DotaOutsSubESportsFragment.newInstance(matchInfo, index);

            case "DOTA_BATTLE":

            case "LOL_BATTLE":

                return DotaBattleSubESportsFragment.newInstance(matchInfo, index);

            case "CS_OUTS":

                return CsOutsSubESportsFragment.newInstance(matchInfo, index);
        }

        // Any other type string ends here with null.
        return null;
    }

    /**
     * 初始 - vp
     */
    private void initViewPager() {

        // 对局 id 列表为空
        if (battleIdList == null || battleIdList.isEmpty()) {

            // When there are no battles, the empty-match placeholder is shown and the tabs are
            // hidden, so no pager is built.
            showPageEmptyMatch();

            tabLayout.setVisibility(View.GONE);

            return;
        }

        hidePageLoading();

        tabLayout.setVisibility(View.VISIBLE);

        // 处理数据
        titleList.clear();

        fragmentList.clear();

        // The value -1 marks that no battle id matched, which sends the code to the status-based
        // default page at the end.
        int scrollIndex = -1;

        // A title is added for every battle, but a fragment is added only when getFragment returns
        // one, so an unknown page type leaves the two lists with different sizes.
        for (int i = 0; i < battleIdList.size(); i++) {

            // 初始化标题
            titleList.add("第" + NumUtil.intToChinese(i + 1) + "局");

            // 初始化 fragment
            Fragment fragment = getFragment(i);

            if (fragment != null) {
                fragmentList.add(fragment);
            }

            // 判断对局 id - 若匹配，则设置当前的 tab
            if (StringUtils.equals(battleId, battleIdList.get(i))) {
                // For ids [a, b, c] and battleId "b", scrollIndex becomes 1; a null battleId
                // matches no non-null id.
                scrollIndex = i;
            }
        }

        // A size mismatch, or nothing to show, returns before any adapter is set and leaves the
        // pager as it was.
        if (titleList.isEmpty() || fragmentList.isEmpty() || titleList.size() != fragmentList.size()) {
            return;
        }

        // 设置 tab - 是否均等布局
        if (titleList.size() <= 5) {
            // Five or fewer tabs share the width equally; with more tabs, each tab keeps its own
            // width.
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }

        // 设置 vp、Offset、设置数据
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragmentList));

        // Keeping every page in memory means that switching battles does not recreate the child
        // fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        tabLayout.setViewPager(viewPager, titleList);

        // tab 切换监听
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 未匹配到对局 id 时：比赛中、已结束或已取消则滚动到末尾，否则显示第一页
        MatchStatus matchStatus = MatchStatus.typeOfValue(matchInfo.getStatus());
        if (scrollIndex == -1) {
            if (matchStatus == MatchStatus.MATCHING || matchStatus == MatchStatus.FINISH || matchStatus == MatchStatus.CANCEL) {
                // For example, with three battles the pager opens on index 2.
                viewPager.setCurrentItem(fragmentList.size() - 1);
            } else {
                viewPager.setCurrentItem(0);
            }
        } else {
            viewPager.setCurrentItem(scrollIndex);
        }
    }

    /**
     * battleId may be null, in which case the pager opens on the status-based default page.
     */
    public static DotaOutsESportsFragment newInstance(MatchInfo info, String matchPageType, String battleId) {

        DotaOutsESportsFragment fragment = new DotaOutsESportsFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("MATCH_INFO", info);
        bundle.putString("MATCH_PAGE_TYPE", matchPageType);
        bundle.putString("MATCH_BATTLE_ID", battleId);

        fragment.setArguments(bundle);
        return fragment;
    }

    // 获取传递的参数
    @Override
    protected void getIntentData() {

        Bundle arguments = getArguments();

        if (arguments == null) {
            return;
        }

        // The page type and the battle id are read even when the match info is missing, and a
        // missing MatchInfo is replaced with an empty one below.
        matchInfo = arguments.getParcelable("MATCH_INFO");

        matchPageType = arguments.getString("MATCH_PAGE_TYPE");

        battleId = arguments.getString("MATCH_BATTLE_ID");

        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    // 获取布局 id
    @Override
    protected int getLayoutId() {
        return R.layout.l_2;
    }

    // 获取页面占位视图
    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns the placeholder from this layout, which stays null until initView runs.
        return placeholderView;
    }

    @Override
    protected void initView() {

        tabLayout = findView(R.id.stl_tabLayout);

        viewPager = findView(R.id.vp_viewPager);

        placeholderView = findView(R.id.pv_placeholder);
    }

    @Override
    protected void initData() {

        // Without a page type no child fragment could be built, so nothing is loaded and the pager
        // stays empty.
        if (TextUtils.isEmpty(matchPageType)) {
            return;
        }

        // Clearing first keeps battleIdList an exact copy of the match's ids, which is the list
        // the refresh check in observeEvent compares against.
        battleIdList.clear();

        battleIdList.addAll(matchInfo.getBattleIds());

        // 初始 vp
        initViewPager();
    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * 订阅 - 事件
     */
    @Override
    protected void observeEvent() {

        // The event value is ignored. Each event starts a background comparison, and its result is
        // handed to doInUIThread.
        LiveEventBus.get("MATCH_TIME_REFRESH", Boolean.class)
                    .observe(this, aBoolean -> RxJavaUtils.executeAsyncTask(new RxAsyncTask<Boolean, Boolean>(false) {

                        /**
                         * 子线程：返回对局 id 是否未变化
                         */
                        @Override
                        public Boolean doInThread(Boolean aBoolean) {

                            // 判断对局状态是否有发生变化
                            boolean isEmpty = TextUtils.equals(JsonUtil.toJson(battleIdList), JsonUtil.toJson(matchInfo.getBattleIds()));
                            // isEmpty is true when both lists serialize to the same JSON, meaning
                            // no change; only a difference copies the new ids, on the UI thread.

                            return isEmpty;
                        }

                        /**
                         * UI 线程：对局 id 有变化时重新初始 vp
                         */
                        @Override
                        public void doInUIThread(Boolean aBoolean) {

                            // Copying the ids and rebuilding the pager both happen on the UI
                            // thread, so battleIdList is only changed there.
                            if (!aBoolean) {
                                battleIdList.clear();
                                battleIdList.addAll(matchInfo.getBattleIds());
                                initViewPager();
                            }
                        }
                    }));
    }
}
