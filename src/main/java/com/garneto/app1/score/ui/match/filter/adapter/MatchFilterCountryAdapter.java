/*
 * Builds a two-level country filter in which each outer row is a titled group holding its own
 * nested grid of country cells. Each holder creates a MatchCountryFilterItemAdapter and a grid
 * decoration when its view is bound. Each data bind then sets the group title and the bottom
 * spacing, and hands the group's result list to that nested adapter. The filterId, column count
 * and filterType given to the outer adapter are shared by every nested grid, and they decide the
 * spacing and whether titles appear.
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
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.data.MatchFilterDataTitleListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MatchFilterCountryAdapter extends BaseRecyclerAdapter<MatchFilterDataTitleListBean> {

    /**
     * Span count for every nested grid and its decoration, which is also passed on to each nested
     * item adapter.
     */
    private int clsCount;
    /**
     * Passed to the nested item adapters for their events. It also decides whether titles show
     * and, together with filterType, the horizontal gap.
     */
    private int filterId;
    /**
     * Used only to choose the gap width through MatchFilterConstants.isNeedWords.
     */
    private int filterType;

    /**
     * Hands the list to the base adapter. filterId, clsCount and filterType all stay 0 with this
     * constructor.
     */
    public MatchFilterCountryAdapter(@NotNull Context context, @NotNull List<MatchFilterDataTitleListBean> data) {
        super(context, data);
    }

    public MatchFilterCountryAdapter(@NotNull Context context, int filterId, int countPerRow, int filterType) {
        super(context);
        this.filterId = filterId;
        this.clsCount = countPerRow;
        this.filterType = filterType;
    }

    @NotNull
    @Override
    public BaseViewHolder<MatchFilterDataTitleListBean> onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        return new MatchEventFilterHolder(getContext(), parent, R.layout.item_match_filter_group);
    }

    class MatchEventFilterHolder extends BaseViewHolder<MatchFilterDataTitleListBean> {
        /**
         * Nested adapter created in onBindView and reused. Each data bind only swaps its list.
         */
        MatchCountryFilterItemAdapter adapter;
        /**
         * Kept so onBindData can change the bottom margin of this holder's own grid.
         */
        GridItemCustomDecoration decoration;

        public MatchEventFilterHolder(@Nullable Context context, @NotNull ViewGroup parent, @LayoutRes int layoutId) {
            super(context, parent, layoutId);
        }

        /**
         * Builds the spacing for the nested grid. The float is cast to int before dp2px, so 2.5f
         * becomes 2 dp and 4.5f becomes 4 dp. Example: needWords true gives a 2 dp column gap, and
         * false gives 4 dp. Rows are 5 dp apart, with 10 dp at top and bottom and 5 dp at start
         * and end.
         */
        private GridItemCustomDecoration createDecoration(boolean needWords) {
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(clsCount);
            decoration.setMidHeight(ViewUtils.dp2px(5));
            decoration.setMidWidth(ViewUtils.dp2px((int) (needWords ? 2.5f : 4.5f)));
            decoration.setTopBottomMargin(ViewUtils.dp2px(10));
            decoration.setStartEndMargin(ViewUtils.dp2px(5));
            return decoration;
        }

        @Override
        protected void onBindView(@Nullable Context mContext) {
            super.onBindView(mContext);
            // The nested list inside the group layout. It receives its adapter, layout manager and
            // decoration here, before any data bind.
            RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
            adapter = new MatchCountryFilterItemAdapter(mContext, filterId, clsCount);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, clsCount));
            // The decoration is stored in the field at the same time it is added, so later binds
            // adjust the instance the grid is actually using.
            recyclerView.addItemDecoration(decoration = createDecoration(MatchFilterConstants.isNeedWords(filterType, filterId)));
        }

        public void setTextSize(int id, Float textSize) {
            View view = findView(id);
            if (view != null) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(textSize);
                }
            }
        }

        public void setTextSize(TextView view, Float textSize) {
            if (view != null) {
                view.setTextSize(textSize);
            }
        }

        @Override
        public void onBindData(MatchFilterDataTitleListBean result) {
            // Titles appear only for ids that MatchFilterConstants.isMainFilterId accepts. For any
            // other filter the title view is always hidden.
            if (MatchFilterConstants.isMainFilterId(filterId)) {

                // A title equal to the single character "热" is shown as "热门". Any other non-empty
                // title is shown as it is, and a null or empty one hides the view.
                if ("热".equals(result.getTitle())) {
                    setText(R.id.tvMatchFilterTitle, "热门");
                    setVisible(R.id.tvMatchFilterTitle);
                } else {
                    if (!TextUtils.isEmpty(result.getTitle())) {
                        int textViewId = R.id.tvMatchFilterTitle;
                        setVisible(textViewId);
                        setText(textViewId, result.getTitle());
                    } else {
                        int textViewId = R.id.tvMatchFilterTitle;
                        setGone(textViewId);
                    }
                }
            } else {
                setGone(R.id.tvMatchFilterTitle);
            }
            // indexOf matches by equals and returns the first match. Example: with 4 groups,
            // indices 0 to 2 get no bottom margin and index 3 gets 10 dp. A bean not found gives
            // -1, which also gets 0 whenever the list is non-empty.
            int index = getAllData().indexOf(result);
            if (index < getAllData().size() - 1) {
                decoration.setBottomMargin(0);
            } else {
                decoration.setBottomMargin(ViewUtils.dp2px(10));
            }
            // Replacing the nested data on every bind lets a recycled holder show the new group's
            // countries.
            adapter.setData(result.getResultList());
        }

    }

}
