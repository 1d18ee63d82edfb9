/*
 * Builds a two-level odds filter in which each outer row is an optionally titled group holding a
 * three-column grid of odds cells. Each holder creates its own MatchEventOdsFilterItemAdapter,
 * grid layout manager and decoration when its view is bound. Each data bind sets the title and
 * passes the group's result list to that nested adapter. The refreshType given to this adapter is
 * passed to every nested adapter and ends up in the events their taps post.
 */
package com.garneto.app1.score.ui.match.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.base.recycler.BaseRecyclerAdapter;
import com.garneto.app1.baselib.base.recycler.BaseViewHolder;
import com.garneto.app1.baselib.base.recycler.decorate.GridItemCustomDecoration;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchFilterOdsTitleListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MatchFilterOdsAdapter extends BaseRecyclerAdapter<MatchFilterOdsTitleListBean> {
    /**
     * Fixed span count shared by the nested grid layout manager and its decoration.
     */
    private final int clsCount = 3;
    /**
     * Not used for layout here. It is passed to every nested item adapter, which sends it in tap
     * events.
     */
    private int refreshType;

    public MatchFilterOdsAdapter(@NotNull Context context, int refreshType) {
        super(context);
        this.refreshType = refreshType;
    }

    @NotNull
    @Override
    public BaseViewHolder<MatchFilterOdsTitleListBean> onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        return new MatchEventFilterHolder(getContext(), parent, R.layout.item_match_filter_group);
    }

    class MatchEventFilterHolder extends BaseViewHolder<MatchFilterOdsTitleListBean> {
        MatchEventOdsFilterItemAdapter adapter;


        public MatchEventFilterHolder(@Nullable Context context, @NotNull ViewGroup parent, @LayoutRes int layoutId) {
            super(context, parent, layoutId);
        }

        //create Decoration
        private GridItemCustomDecoration createDecoration(boolean needWords) {
            // Same spacing rules as the country groups: 5 dp between rows, 10 dp at top and
            // bottom, 5 dp at start and end. The gap float is truncated to an int before
            // conversion, so 4.5f becomes 4 dp.
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(clsCount);
            decoration.setMidHeight(ViewUtils.dp2px(5));
            decoration.setMidWidth(ViewUtils.dp2px((int) (needWords?2.5f:4.5f)));
            decoration.setTopBottomMargin(ViewUtils.dp2px(10));
            decoration.setStartEndMargin(ViewUtils.dp2px(5));
            return decoration;
        }


        @Override
        protected void onBindView(@Nullable Context mContext) {
            super.onBindView(mContext);
            RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
            // Each group holder owns one nested adapter, built with the shared refreshType. Later
            // binds only swap its data.
            adapter = new MatchEventOdsFilterItemAdapter(mContext, refreshType);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, clsCount));
            // Always called with false, so every odds grid uses the wider gap: 4 dp after
            // truncation.
            recyclerView.addItemDecoration(createDecoration(false));
        }

        /**
         * Looks the view up by id and sets the size only on a non-null TextView. onBindData calls
         * it for the title.
         */
        public void setTextSize(int id, Float textSize) {
            View view = findView(id);
            if (view != null) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(textSize);
                }
            }
        }

        /**
         * Overload for a TextView passed in directly, and it skips null.
         */
        public void setTextSize(TextView view, Float textSize) {
            if (view != null) {
                view.setTextSize(textSize);
            }
        }

        @Override
        public void onBindData(MatchFilterOdsTitleListBean result) {
            // A title is shown only when it is non-null and non-empty. Otherwise the view is
            // removed from the layout with setGone.
            if (!TextUtils.isEmpty(result.getTitle())) {
                findView(R.id.tvMatchFilterTitle).setVisibility(View.VISIBLE);
                setText(R.id.tvMatchFilterTitle, result.getTitle());
                // TextView.setTextSize with a bare float uses scaled pixels, so the title is 14
                // sp.
                setTextSize(R.id.tvMatchFilterTitle, 14f);
            }else{
                setGone(R.id.tvMatchFilterTitle);
            }
            // Swapping the nested list on each bind keeps a recycled group holder in step with its
            // current item.
            adapter.setData(result.getResultList());
        }

    }


}
