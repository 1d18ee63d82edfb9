/*
 * Abstract base for match-detail screens that show a tab strip over a ViewPager. Subclasses supply
 * loadData and initTabPages. The normal order is initView, which binds views and the retry
 * handler, then initData, which reads the arguments and calls loadData. The subclass's result then
 * reaches loadMatchInfoSuccess or loadMatchInfoFailure. On success, initTabPages fills the
 * parallel titles and fragments lists, which then back a CommonFragmentStateAdapter and the tab
 * strip. matchItemBean, matchId and matchTip are shared between the base and subclasses.
 */
package com.garneto.app1.score.ui.detail.fragment.live;

import android.os.BaseBundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.vm.LiveScoreBaseVM;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveScoreBaseFragment extends BaseFragment {
    /**
     * Null until a subclass or onMatchItemSuccess stores a result. hasAnchor and
     * onMatchItemAndTipComplete both check for null.
     */
    protected MatchItemBean matchItemBean = null;
    /**
     * Only the value 1 makes hasMatchTip true.
     */
    protected int matchTip = 0;
    protected String anchorId;
    protected String matchId;
    /**
     * Read from the arguments. If it is 0 or negative, it is replaced with the display width on
     * success.
     */
    protected int screenWidth;
    protected LiveScoreBaseVM liveScoreBaseVM;

    private PlaceholderView placeholder;


    /**
     * Parallel lists: titles.get(i) labels fragments.get(i). initTabPages fills both, and the tab
     * width is derived from the number of titles.
     */
    protected List<String> titles = new ArrayList<>();
    protected List<Fragment> fragments = new ArrayList<>();

    protected ViewPager viewPager;
    protected LinearLayout llSlidingTabLayout;
    protected SlidingTabLayout slidingTabLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.k_t0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void processClick(View v) {

    }

    protected boolean hideTabLayout() {
        return false;
    }

    @Override
    protected void initVM() {
        super.initVM();
        liveScoreBaseVM = getViewModel(LiveScoreBaseVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.placeholder);
        llSlidingTabLayout =  findView(R.id.ll_slidingTabLayout);
        slidingTabLayout =  findViewById(R.id.slidingTabLayout);
        slidingTabLayout.setSnapOnTabClick(true);
        viewPager =  findView(R.id.viewPager);
        // This is only the initial limit; loadMatchInfoSuccess replaces it once the page count is
        // known.
        viewPager.setOffscreenPageLimit(2);

        // Retry shows the loading state again and repeats the same loadData call.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                loadData();
            }
        });

        if (hideTabLayout()) {
            slidingTabLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        // Missing keys give null strings and a width of 0. loadData still runs, and a null matchId
        // makes getMatchId catch the parse failure and return 0.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getString("matchId");
            anchorId = bundle.getString("anchorId");
            screenWidth = bundle.getInt("screenWidth");
        }
        loadData();
    }

    /**
     * 获取赛事信息
     */
    protected abstract void loadData();


    protected abstract void initTabPages();

    /**
     * 加载赛事信息失败
     */
    protected void loadMatchInfoFailure(int code, String msg) {
        hidePageLoading();
        // Only codes 200 and 100200 show the given message; any other code shows an error with an
        // empty message. For example, the -1 from onMatchItemError always shows an empty message.
        if (code == 200 || code == 100200) {
            showPageError(msg);
        } else {
            showPageError("");
        }
    }

    protected void loadMatchInfoSuccess() {
        // Must run before the adapter is built so that the lists already hold this load's pages.
        initTabPages();

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With 3 pages the limit becomes 2, which keeps all of them alive. With 1 page it becomes
        // 0, which ViewPager raises to its default of 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        if (screenWidth <= 0) {
            screenWidth = DisplayUtil.getScreenWidth(getContext());
        }

        try {
            // Tabs split the width evenly. For example, 1080 pixels across 3 titles gives 360 per
            // tab. Any exception thrown while setting up the tab strip is caught and printed, so
            // the loading state is still hidden.
            float width = 1f * screenWidth / titles.size();
            slidingTabLayout.setTabWidth(width);
            slidingTabLayout.setViewPager(viewPager, titles);
            VibratorManager.INSTANCE.hookView(slidingTabLayout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (matchItemBean != null) {
            // The bean's numeric id replaces the string argument, for example 456 becomes "456".
            matchId = matchItemBean.getMatchId() + "";
        }
        hidePageLoading();
    }


    /**
     * Only stores the bean. The pages are built later by onMatchItemAndTipComplete.
     */
    public void onMatchItemSuccess(MatchItemBean matchBean) {
        this.matchItemBean = matchBean;
    }

    public void onMatchItemError(String msg) {
        loadMatchInfoFailure(-1, msg);
    }

    /**
     * The Integer is unboxed, so the tip passed in must be non-null.
     */
    public void onMatchTipSuccess(Integer tip) {
        this.matchTip = tip;
    }

    public void onMatchItemAndTipComplete() {
        // If no item arrived, no pages are built here; an error would have gone through
        // onMatchItemError instead.
        if (matchItemBean != null) {
            loadMatchInfoSuccess();
        }
    }

    /**
     * 是否有主播
     */
    public boolean hasAnchor() {
        return matchItemBean != null
                && matchItemBean.getHasAnchor() == 1;
    }

    protected boolean hasMatchTip() {
        return 1 == matchTip;
    }


    /**
     * Parses matchId and returns 0 when it is null or not numeric, for example "123" gives 123 and
     * "abc" gives 0.
     */
    protected int getMatchId() {
        int newMatchId = 0;
        try {
            newMatchId = Integer.parseInt(matchId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return newMatchId;
    }
}
