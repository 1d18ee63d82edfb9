/*
 * Shows a user's search history and a grid of hot search terms, both loaded through
 * MaterialSpecialSearchHistoryVM when initData calls getHistory and getHot. initVM and initView
 * must run before bindEvent, because the listeners and observers registered there use mPresenter,
 * the adapters and the views those methods assign. Tapping any term posts a new
 * MaterialSpecialSearch carrying only its nickname on KEY_MATERIAL_SPECIAL_SEARCH_EVENT. This
 * fragment hears that event and records the term through updateHistory, and the result fragment in
 * this package runs the search from it. That fragment's outcome comes back on the match-result key
 * and drives placeholder2, an overlay shown over both lists.
 */
package com.garneto.app1.material.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialSpecialSearch;
import com.garneto.app1.material.model.vm.MaterialSpecialSearchHistoryVM;
import com.garneto.app1.material.view.ui.adapter.MaterialSpecialSearchHistoryAdapter;
import com.garneto.app1.material.view.ui.adapter.MaterialSpecialSearchHotAdapter;
import com.garneto.app1.material.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 《搜索记录》
 */
public class MaterialSpecialSearchHistoryFragment extends BaseFragment {

    /**
     * View model that loads history and hot terms and stores history updates; assigned in initVM.
     */
    private MaterialSpecialSearchHistoryVM mPresenter;
    /**
     * Page-level placeholder handed to the base fragment through getPlaceholderView.
     */
    private PlaceholderView placeholder;

    public static MaterialSpecialSearchHistoryFragment newInstance() {
        return new MaterialSpecialSearchHistoryFragment();
    }

    private LinearLayout llHistory;
    private LinearLayout llClearHistory;
    private RecyclerView rvHistory;
    private TextView tvHotSearch;
    private RecyclerView rvHot;
    private MaterialSpecialSearchHistoryAdapter historyAdapter;
    private MaterialSpecialSearchHotAdapter hotAdapter;
    /**
     * Second placeholder that shows the search outcome over the lists; initView gives it a
     * translucent skin background.
     */
    private PlaceholderView placeholder2;

    @Override
    protected void bindEvent() {
        // Retry reloads both sections, as initData does, after putting the page back into its
        // loading state.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                mPresenter.getHistory();
                mPresenter.getHot();
            }
        });

        // Only asks the view model to clear; the history section changes when historyData emits
        // again.
        llClearHistory.setOnClickListener(v -> {
            mPresenter.clearHistory();
        });

        // A successful history result shows the section even when its list is empty. On failure
        // the section hides, and if the hot grid is hidden too, showPlaceHolder switches the page
        // to its empty state.
        mPresenter.historyData.observe(this, dataLiveDataResult -> {
            if (dataLiveDataResult.isSucceeded()) {
                llHistory.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.VISIBLE);
                historyAdapter.setNewData(dataLiveDataResult.getData());
                showPlaceHolder(0,getString(R.string.m_y));
            } else {
                llHistory.setVisibility(View.GONE);
                rvHistory.setVisibility(View.GONE);
                showPlaceHolder(1,getString(R.string.m_y));
            }
        });
        // An empty list or a failed result hides the grid and its heading. An empty list asks for
        // the empty page, and a failure asks for the error page with the server message or the
        // fallback string; neither applies while history is still visible.
        mPresenter.hotData.observe(this, new Observer<LiveDataResult<List<MaterialSpecialSearch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialSpecialSearch>> listLiveDataResult) {
                showPageLoading();
                if (listLiveDataResult.isSucceeded()) {
                    if (listLiveDataResult.getData() == null || listLiveDataResult.getData().isEmpty()) {
                        rvHot.setVisibility(View.GONE);
                        tvHotSearch.setVisibility(View.GONE);
                        showPlaceHolder(1,getString(R.string.m_y));
                    } else {
                        rvHot.setVisibility(View.VISIBLE);
                        tvHotSearch.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(listLiveDataResult.getData());
                        showPlaceHolder(0,getString(R.string.m_y));
                    }
                }else {
                    rvHot.setVisibility(View.GONE);
                    tvHotSearch.setVisibility(View.GONE);
                    showPlaceHolder(2,
                            TextUtils.isEmpty(listLiveDataResult.getErrorMsg()) ? getString(R.string.o_2)
                                    : listLiveDataResult.getErrorMsg());
                }
            }
        });

        // Reads the result fragment's encoding: succeeded with error code -1 means the search
        // failed, so its message shows with the error image. Any other succeeded result means no
        // matches and shows the fixed empty text. Not succeeded means results exist, so the
        // overlay hides.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class)
                .observe(this, new Observer<LiveDataResult>() {
                    @Override
                    public void onChanged(LiveDataResult liveDataResult) {
                        if (liveDataResult.isSucceeded()){
                            placeholder2.setVisibility(View.VISIBLE);
                            if (liveDataResult.getErrorCode()==-1){
                                placeholder2.setEmptyImage(R.drawable.n_zx);
                                placeholder2.showEmpty(TextUtils.isEmpty(liveDataResult.getErrorMsg()) ?
                                        getString(R.string.o_2) : liveDataResult.getErrorMsg());
                            }else {
                                placeholder2.showEmpty(getString(R.string.p_m));
                            }
                        }else {
                            placeholder2.setVisibility(View.GONE);
                        }
                    }
                });

        // Plain observe, not sticky, so only searches posted after this fragment subscribed are
        // recorded. Null events are dropped.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                .observe(this, new Observer<MaterialSpecialSearch>() {
                    @Override
                    public void onChanged(MaterialSpecialSearch materialSpecialSearch) {
                        if (materialSpecialSearch==null) return;
                        mPresenter.updateHistory(materialSpecialSearch);
                    }
                });

        // Skips a stale position, a null item or a blank nickname before posting the new search
        // object.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (historyAdapter.getData()==null) return;
            if (historyAdapter.getData().size()<=position) return;
            MaterialSpecialSearch bean = historyAdapter.getData().get(position);
            if (bean==null || TextUtils.isEmpty(bean.getNickname())) return;
            LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                    .post(new MaterialSpecialSearch(bean.getNickname()));
        });

        // Same flow as history taps, so picking a hot term also runs the search and enters the
        // term into history through the observer above.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (hotAdapter.getData()==null) return;
            if (hotAdapter.getData().size()<=position) return;
            MaterialSpecialSearch bean = hotAdapter.getData().get(position);
            if (bean==null || TextUtils.isEmpty(bean.getNickname())) return;
            LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                    .post(new MaterialSpecialSearch(bean.getNickname()));
        });

    }

    /**
     * Changes the page state only when both lists are hidden. In that case type 1 shows the empty
     * page, type 2 shows the error page, and type 0 changes nothing; placeholder2 is hidden
     * whenever a page state is shown. If either list is visible, only the page loading is hidden.
     * For example, if history loaded but hot failed, rvHistory is visible, so hidePageLoading runs
     * and the error page is not shown.
     */
    private void showPlaceHolder(int type,String msg) {
        if (rvHot.getVisibility()==View.GONE && rvHistory.getVisibility()==View.GONE){
            if (type==1){
                showPageEmpty(msg);
                placeholder2.setVisibility(View.GONE);
            }else if (type==2){
                showPageError(msg);
                placeholder2.setVisibility(View.GONE);
            }

        }else {
            hidePageLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_3;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        mPresenter.getHistory();
        mPresenter.getHot();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialSpecialSearchHistoryVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.placeholder);

        placeholder2 = findView(R.id.placeholder2);
        placeholder2.setBgColor(SkinCompatResources.getColor(getContext(),R.color.skin_white_transparent));
        llHistory = findView(R.id.llHistory);
        llClearHistory = findView(R.id.llClearHistory);
        rvHistory = findView(R.id.rvHistory);
        tvHotSearch = findView(R.id.tvHotSearch);
        rvHot = findView(R.id.rvHot);

        // Flexbox wraps history chips of differing widths onto new lines.
        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(mContext);
        rvHistory.setLayoutManager(historyLayoutManager);
        historyAdapter = new MaterialSpecialSearchHistoryAdapter(new ArrayList<>());
        rvHistory.setAdapter(historyAdapter);

        // itemWidth is (screen width − dp_24 − 4 × dp_80) / 4, truncated to an int. With a
        // 1080-pixel screen and those dimensions resolving to 72 and 240 pixels, that is (1080 −
        // 72 − 960) / 4 = 12.
        int spanCount = 4;
        int spacing = (int) AppUtils.getDimension2(R.dimen.dp_10);
        int itemWidth = (int) ((ScreenUtils.getAppScreenWidth()
                - AppUtils.getDimension2(R.dimen.dp_24)
                - AppUtils.getDimension2(R.dimen.dp_80) * spanCount)
                / spanCount);

        // The span count here is the literal 4, which has to agree with the spanCount passed to
        // GridSpaceItemDecoration.
        GridLayoutManager hotSearchLayoutManager = new GridLayoutManager(mContext, 4);
        rvHot.setLayoutManager(hotSearchLayoutManager);
        rvHot.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, itemWidth));
        hotAdapter = new MaterialSpecialSearchHotAdapter(new ArrayList<>());
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    protected void processClick(View v) {

    }
}
