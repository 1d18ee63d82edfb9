/*
 * Shows one tennis match's statistics as a list of host-versus-guest rows, with tabs to switch
 * between data entries and a header with the names and blurred logos of up to two players per
 * side. newInstance stores the MatchItemBean before the views exist. initView then builds the list
 * and header from it, and initData either shows an empty page (status code 0) or asks the view
 * model for data, as pull-to-refresh also does. When the view model's LiveData emits, bindEvent
 * shows only the tabs whose index has data, wires each tab to rebuild the list, and fills the list
 * once. setAdperData turns one statistics bean into fixed, labeled rows for the adapter.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.entity.TennisMatchStatisticsBean;
import com.garneto.app1.baselib.api.entity.TennisMatchStatisticsUD;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.im.entity.TennisMatchScore;
import com.garneto.app1.common.im.entity.TennisStat;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.adapter.TennisMatchStatisticsAdapter;
import com.garneto.app1.score.ui.detail.vm.TennisMatchStatisticsVM;

import java.util.LinkedList;
import java.util.List;

public class TennisMatchStatisticsFragment extends BaseRefreshFragment {

    private TennisMatchStatisticsVM tennisMatchOutsVM;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;
    RecyclerView rc_statis;
    TennisMatchStatisticsAdapter tennisMatchOutsAdapter;
    /**
     * Read without a null check in initView and initData, so it has to be set through newInstance
     * or setMatchItemBean before the view is built.
     */
    MatchItemBean matchItemBean;


    /**
     * The bean is kept in an instance field rather than in the fragment's arguments bundle.
     */
    public static TennisMatchStatisticsFragment newInstance(MatchItemBean matchItemBean) {
        TennisMatchStatisticsFragment fragment = new TennisMatchStatisticsFragment();
        fragment.setMatchItemBean(matchItemBean);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_q6;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initData() {
        // A status code of 0 shows an empty page from a string resource and makes no request; any
        // other code starts loading.
        if (matchItemBean.getMatchStatusCode() == 0) {
            showPageEmpty(AppUtils.getString2(R.string.k_ys));
        } else {
            loadMatchData();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void bindEvent() {
        // The observer uses this fragment as lifecycle owner, and getData() is dereferenced
        // directly, so each emission must carry a non-null list.
        tennisMatchOutsVM.tenisMatchStatis.observe(this, listResult -> {
            List<TennisMatchStatisticsBean> datas = listResult.getData();
            int size = datas.size();
            if (size == 0) {
                // An empty result shows a literal placeholder text here, not the string resource
                // that initData uses.
                showPageEmpty("暂无数据");
            } else {
                hidePage();
                // Each title tab's tag holds the index of the set it shows; hide tabs without data
                LinearLayout ll_titleBar = (LinearLayout) findView(R.id.ll_titleBar);
                for (int i = 0; i < ll_titleBar.getChildCount(); i++) {
                    // Each tag must parse as an integer or parseInt throws; with size 3, tabs
                    // tagged 0, 1 and 2 are visible and a tab tagged 3 is gone.
                    if (Integer.parseInt(ll_titleBar.getChildAt(i).getTag().toString()) > size - 1) {
                        ll_titleBar.getChildAt(i).setVisibility(View.GONE);
                    } else {
                        ll_titleBar.getChildAt(i).setVisibility(View.VISIBLE);
                    }

                    // Listeners are replaced on every emission and capture that emission's datas,
                    // so a tap after a refresh reads the newest list.
                    ll_titleBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Every tab is first reset to the unselected background and skinned
                            // text style; each child must be a LinearLayout whose first child is a
                            // TextView, or the casts throw.
                            for (int i = 0; i < ll_titleBar.getChildCount(); i++) {
                                TextView childAt = (TextView) ((LinearLayout) ll_titleBar.getChildAt(i)).getChildAt(0);
                                ((LinearLayout) childAt.getParent()).setBackgroundResource(R.drawable.s_l);
                                SkinCompatResources.setTextAppearance(childAt, R.style.skin_text_9BA7BD_66ffffff, R.color.color_7E91B2);
                            }
                            // Only the tapped tab then gets the selected background and theme text
                            // colour.
                            TextView childAt = (TextView) ((LinearLayout) view).getChildAt(0);
                            ((LinearLayout) childAt.getParent()).setBackgroundResource(R.drawable.f_4);
                            childAt.setTextColor(AppUtils.getColorRes(R.color.color_theme_text_color));

                            // The tapped tab's own tag chooses which entry fills the list.
                            setAdperData(datas, Integer.parseInt(view.getTag().toString()));
                        }
                    });
                }
                // The list opens on index 1, or on index 0 when only one set exists.
                setAdperData(datas, size > 1 ? 1 : 0);
            }
        });
    }


    @Override
    protected void initVM() {
        // super.initVM runs before the view model is built; getActivity() must be non-null here,
        // so this only works while the fragment is attached.
        super.initVM();
        // The view model receives the Application, this fragment and the activity's fragment
        // manager.
        tennisMatchOutsVM = new TennisMatchStatisticsVM(
                getActivity().getApplication(),
                this,
                getActivity().getSupportFragmentManager()
        );
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        rc_statis = findView(R.id.rc_statis);
        // The statistics rows scroll vertically, one row per statistic.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_statis.setLayoutManager(linearLayoutManager);
        tennisMatchOutsAdapter = new TennisMatchStatisticsAdapter();
        rc_statis.setAdapter(tennisMatchOutsAdapter);

        // An empty first host name leaves that slot as the layout defines it; only the second
        // players' slots are hidden when empty.
        if (!TextUtils.isEmpty(matchItemBean.getHostTeamName()))
        {
            ImgLoadUtil.loadBlurredBackground(
                    getContext(),
                    matchItemBean.getHostTeamLogo(),
                    (ImageView) findView(R.id.v_hostTeamLogo)
            );

            ((TextView) findView(R.id.tv_host_name)).setText(matchItemBean.getHostTeamName());
        }

        if (!TextUtils.isEmpty(matchItemBean.getHostTeamName2())){
            ImgLoadUtil.loadBlurredBackground(
                    getContext(),
                    matchItemBean.getHostTeamLogo2(),
                    (ImageView) findView(R.id.v_hostTeamLogo2)
            );
            ((TextView) findView(R.id.tv_host_name2)).setText(matchItemBean.getHostTeamName2());
        } else {
            ((LinearLayout) findView(R.id.v_hostTeamLogo2).getParent().getParent()).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(matchItemBean.getGuestTeamName())){
            ImgLoadUtil.loadBlurredBackground(
                    getContext(),
                    matchItemBean.getGuestTeamLogo(),
                    (ImageView) findView(R.id.v_guestTeamLogo)
            );
            ((TextView) findView(R.id.tv_guest_name)).setText(matchItemBean.getGuestTeamName());
        }

        if (!TextUtils.isEmpty(matchItemBean.getGuestTeamName2())){
            ImgLoadUtil.loadBlurredBackground(
                    getContext(),
                    matchItemBean.getGuestTeamLogo2(),
                    (ImageView) findView(R.id.v_guestTeamLogo2)
            );
            ((TextView) findView(R.id.tv_guest_name2)).setText(matchItemBean.getGuestTeamName2());
        } else {
            ((LinearLayout) findView(R.id.tv_guest_name2).getParent().getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when all eight serve and break values for both sides are zero; for
     * example, hostServeScore 1 with everything else 0 gives false.
     */
    private boolean isInvalidStat(TennisStat s) {
        int hostServeScore = s.getHostServeScore();
        int guestServeScore = s.getGuestServeScore();

        int hostFirstServeRate = s.getHostFirstServeRate();
        int guestFirstServeRate = s.getGuestFirstServeRate();

        int hostDoubleHairMistake = s.getHostDoubleHairMistake();
        int guestDoubleHairMistake = s.getGuestDoubleHairMistake();

        int hostBreakSuccessRate = s.getHostBreakSuccessRate();
        int guestBreakSuccessRate = s.getGuestBreakSuccessRate();

        return hostServeScore == 0 && guestServeScore == 0
                && hostFirstServeRate == 0 && guestFirstServeRate == 0
                && hostDoubleHairMistake == 0 && guestDoubleHairMistake == 0
                && hostBreakSuccessRate == 0 && guestBreakSuccessRate == 0;
    }

    /**
     * Pull-to-refresh always reloads and does not check the match status code the way initData
     * does.
     */
    @Override
    protected void onRefreshData() {
        loadMatchData();
    }

    private void loadMatchData(){
        tennisMatchOutsVM.getTenisMatchStatis(matchItemBean.getMatchId());
    }

    /**
     * Clears both the full-page loading state and the refresh header's animation.
     */
    private void hideLoading() {
        hidePageLoading();
        stopRefresh();
    }

    /**
     * A missing first period counts as invalid, and so does a 0-0 first period; a 0-1 first period
     * is valid.
     */
    private boolean isInvalidSores(TennisMatchScore s) {
        TennisMatchScore.PeriodBean period1 = s.getPeriod1();
        // The null check comes first so that getTeam1 is never called on a null period.
        if (period1 == null) {
            return true;
        } else {
            int team1 = period1.getTeam1();
            int team2 = period1.getTeam2();
            return team1 == 0 && team2 == 0;
        }
    }

    /**
     * When index is not below datas.size() the list stays empty and the adapter is cleared; for
     * example, a size of 1 with index 1 shows no rows.
     */
    void setAdperData(List<TennisMatchStatisticsBean> datas, int index) {
        // A new list is built on every call and handed to the adapter whole, so rows from an
        // earlier tab are never mixed in.
        List<TennisMatchStatisticsUD> list = new LinkedList<TennisMatchStatisticsUD>();
        if (datas.size() > index) {
            TennisMatchStatisticsBean tennisStat = datas.get(index);
            // Sixteen rows in a fixed order, each pairing a label with the host value and the
            // guest value and ending with a suffix for each side.
            list.add(new TennisMatchStatisticsUD("ACE- 直接得分", tennisStat.getHostservedirectscore(), tennisStat.getGuestservedirectscore(), "", ""));
            list.add(new TennisMatchStatisticsUD("双发失误", tennisStat.getHostdoublehairmistake(), tennisStat.getGuestdoublehairmistake(), "", ""));
            list.add(new TennisMatchStatisticsUD("总得分", tennisStat.getHosttotalscore(), tennisStat.getGuesttotalscore(), "", ""));
            list.add(new TennisMatchStatisticsUD("一发总球", tennisStat.getHostfirstcountserve(), tennisStat.getGuestfirstcountserve(), "", ""));
            list.add(new TennisMatchStatisticsUD("一发成功", tennisStat.getHostfirstcountservesuccess(), tennisStat.getGuestfirstcountservesuccess(), "", ""));
            // The five rate rows pass a percent sign as both suffixes; every count row passes
            // empty suffixes.
            list.add(new TennisMatchStatisticsUD("一发成功率", tennisStat.getHostfirstcountserverate(), tennisStat.getGuestfirstcountserverate(), "%", "%"));
            list.add(new TennisMatchStatisticsUD("二发总数", tennisStat.getHosttwocountserve(), tennisStat.getGuesttwocountserve(), "", ""));
            list.add(new TennisMatchStatisticsUD("二发成功", tennisStat.getHosttwoservesuccess(), tennisStat.getGuesttwoservesuccess(), "", ""));
            list.add(new TennisMatchStatisticsUD("二发成功率", tennisStat.getHosttwocountserverate(), tennisStat.getGuesttwocountserverate(), "%", "%"));
            list.add(new TennisMatchStatisticsUD("破发总数", tennisStat.getHostbreakcount(), tennisStat.getGuestbreakcount(), "", ""));
            list.add(new TennisMatchStatisticsUD("破发成功", tennisStat.getHostbreakscore(), tennisStat.getGuestbreakscore(), "", ""));
            list.add(new TennisMatchStatisticsUD("破发成功率", tennisStat.getHostbreaksuccessrate(), tennisStat.getGuestbreaksuccessrate(), "%", "%"));
            list.add(new TennisMatchStatisticsUD("一发得分", tennisStat.getHostfirstserve(), tennisStat.getGuestfirstserve(), "", ""));
            list.add(new TennisMatchStatisticsUD("一发得分率", tennisStat.getHostfirstserverate(), tennisStat.getGuestfirstserverate(), "%", "%"));
            list.add(new TennisMatchStatisticsUD("二发得分", tennisStat.getHosttwoserve(), tennisStat.getGuesttwoserve(), "", ""));
            list.add(new TennisMatchStatisticsUD("二发得分率", tennisStat.getHosttwoserverate(), tennisStat.getGuesttwoserverate(), "%", "%"));
        }
        // setNewData replaces the adapter's contents even when the list is empty.
        tennisMatchOutsAdapter.setNewData(list);
    }

    /**
     * newInstance calls this right after construction; it stores the reference and does not
     * refresh any views.
     */
    public void setMatchItemBean(MatchItemBean matchItemBean) {
        this.matchItemBean = matchItemBean;
    }
}
