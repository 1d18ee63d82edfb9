/*
 * Shows match search results for a keyword delivered as a sticky HotSearch event on the
 * KEY_MATCH_SEARCH_EVENT channel of LiveEventBus. Each event with a non-empty name shows the
 * loading page and asks MatchSearchVM to search. The searchData observer then fills the adapter
 * and the count label, or shows an empty page. Tapping a result opens the match library detail
 * screen for its sport, tournament and season.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.base.utils.launcher.ActivityLauncher;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.baselib.api.data.MatchSearch;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.adapter.MatchSearchResultAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchSearchVM;

public class MatchSearchFragment extends BaseRefreshFragment {
    private MatchSearchResultAdapter adapter;
    private MatchSearchVM mPresenter;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private TextView tvCount;

    public static MatchSearchFragment newInstance() {
        return new MatchSearchFragment();
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener((v) -> this.showPageLoading());

        // observeSticky also delivers the last event posted before this fragment subscribed, so a
        // keyword chosen earlier still runs a search here. Events that are null or have an empty
        // name are ignored.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observeSticky(this, hotSearch -> {
                    if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
                        showPageLoading();
                        mPresenter.search(hotSearch.getName());
                    }
                });

        mPresenter.searchData.observe(this, result -> {

            // Loading is hidden for every result before the result is checked.
            hidePageLoading();

            if (result.isSucceeded()) {

                // Non-empty data replaces the adapter contents, and the label shows the adapter's
                // item count. Null or empty data shows the k_q8 image with a hint text, and the
                // label shows 0.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    adapter.setNewData(result.getData());
                    tvCount.setText(createMsg(adapter.getItemCount()));
                } else {
                    placeholder.setEmptyImage(R.drawable.k_q8);
                    showPageEmpty("换个关键词试试");
                    tvCount.setText(createMsg(0));
                }

            } else {
                // A failed search also uses the empty page, this time with the n_zx image and the
                // error message as its text.
                placeholder.setEmptyImage(R.drawable.n_zx);
                showPageEmpty(result.getErrorMsg());
                tvCount.setText(createMsg(0));
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            MatchSearch item = ((MatchSearch) adapter.getItem(position));
            // Results without a sport id are not opened. The sport id goes through
            // parseIntOrDefault with 1 as the default, alongside the tournament and season ids.
            if (item != null && !TextUtils.isEmpty(item.getSportId())) {
                ActivityLauncher.launchMatchLibDetail(getActivity(), new MatchLibDetailParams(
                        StringParser.parseIntOrDefault(item.getSportId(), 1),
                        item.getTournamentId(), item.getSeasonId()));
            }
        });
    }

    /**
     * Builds the label as the count tinted color_67B6FF, followed by the plain suffix 条. For a
     * count of 5 the text is 5条, with only the 5 tinted.
     */
    private SpannableStringBuilder createMsg(int count) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(TextTinter.createColoredText("" + count, AppUtils.getColorRes(R.color.color_67B6FF)))
                .append("条");
        return builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qo;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchSearchVM.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        // Pads the placeholder's bottom by the dp_72 dimension after scaling it with
        // ViewUtils.adaptSize.
        int pl = ViewUtils.adaptSize((int) getResources().getDimension(R.dimen.dp_72));
        placeholder.setPadding(0, 0, 0, pl);

        tvCount = (TextView) findView(R.id.tv_count);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        // bindEvent uses adapter, placeholder and tvCount, so initView must create them before
        // bindEvent runs.
        adapter = new MatchSearchResultAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processClick(View view) {

    }
}
