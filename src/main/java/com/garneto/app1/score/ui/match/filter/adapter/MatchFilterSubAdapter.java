/*
 * Renders a vertical list of titled groups, each row holding its own grid of league items. The
 * second constructor supplies filterId, clsCount and filterType, which every holder reads. In each
 * holder, onBindView creates the inner grid adapter, a GridLayoutManager with clsCount columns and
 * a spacing decoration. onBindData then sets the title and bottom line and passes the group's
 * league list to that inner adapter.
 */
package com.garneto.app1.score.ui.match.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class MatchFilterSubAdapter extends BaseRecyclerAdapter<MatchFilterDataTitleListBean> {
    /**
     * Shared by every holder; with the first constructor all three stay at zero.
     */
    private int filterId;
    private int clsCount;
    private int filterType;

    public MatchFilterSubAdapter(@NotNull Context context, @NotNull List<MatchFilterDataTitleListBean> dataList) {
        super(context, dataList);
    }

    @NotNull
    @Override
    public BaseViewHolder<MatchFilterDataTitleListBean> onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        return new MatchEventFilterHolder(getContext(), parent, R.layout.k_fh);
    }

    /**
     * Lets the adapter be created before any data, carrying the values that drive the column
     * count, title visibility and spacing.
     */
    public MatchFilterSubAdapter(@NotNull Context context, int filterId, int clsCount, int filterType) {
        super(context);
        this.filterId = filterId;
        this.clsCount = clsCount;
        this.filterType = filterType;
    }

    class MatchEventFilterHolder extends BaseViewHolder<MatchFilterDataTitleListBean> {
        /**
         * Both are created in onBindView and used by onBindData, so onBindView must run on this
         * holder before any onBindData.
         */
        MatchEventFilterItemAdapter adapter;
        GridItemCustomDecoration decoration;

        public MatchEventFilterHolder(@Nullable Context context, @NotNull ViewGroup parent, int layouId) {
            super(context, parent, layouId);
        }

        private GridItemCustomDecoration createDecoration(boolean isNeedWords) {
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(clsCount);
            decoration.setMidHeight(ViewUtils.dp2px(5));//中间高度
            // The float is cast to int before conversion, so the gap is 2 dp when words are needed
            // and 4 dp otherwise, not 2.5 or 4.5.
            decoration.setMidWidth(ViewUtils.dp2px((int) (isNeedWords ? 2.5f : 4.5f)));//中间宽度
            decoration.setTopBottomMargin(ViewUtils.dp2px(10));//上下间距
            decoration.setStartEndMargin(ViewUtils.dp2px(5));//起始间距
            return decoration;
        }

        @Override
        protected void onBindView(@Nullable Context context) {
            super.onBindView(context);
            RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
            recyclerView.setAdapter(adapter = new MatchEventFilterItemAdapter(context, filterId, clsCount));
            recyclerView.setLayoutManager(new GridLayoutManager(context, clsCount));
            // The decoration is added once per holder, and onBindData later changes this same
            // instance rather than adding another one.
            recyclerView.addItemDecoration(decoration = createDecoration(MatchFilterConstants.isNeedWords(filterType, filterId)));
        }

        public void setTextSize(int id, Float size) {
            // Applies the size only when the id resolves to a TextView; any other view is left
            // unchanged.
            View view = findView(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(size);
            }
        }

        public void setTextSize(TextView view, Float size) {
            if (view != null) {
                view.setTextSize(size);
            }
        }

        @Override
        public void onBindData(MatchFilterDataTitleListBean bean) {
            // Only the last row shows the bottom line; every other row hides it.
            if (getDataPosition() == getDataCount() - 1) {
                setVisible(R.id.line_bottom);
            } else {
                setGone(R.id.line_bottom);
            }

            // Titles show only for the main filter id. The 热 marker gets a fixed heading, and an
            // empty title, such as the one parserSub produces, hides the view.
            if (MatchFilterConstants.isMainFilterId(filterId)) {
                if (bean.getTitle().equals("热")) {
                    setText(R.id.tvMatchFilterTitle, "热门赛事");
                    setVisible(R.id.tvMatchFilterTitle);
                } else if (!TextUtils.isEmpty(bean.getTitle())) {
                    setText(R.id.tvMatchFilterTitle, bean.getTitle());
                    setVisible(R.id.tvMatchFilterTitle);
                } else {
                    setGone(R.id.tvMatchFilterTitle);
                }
            } else {
                setGone(R.id.tvMatchFilterTitle);
            }
            // indexOf finds the group by equality. Every group but the last gets a zero bottom
            // margin, and the last group gets 10 dp top and bottom.
            if (getAllData().indexOf(bean) < getAllData().size() - 1) {
                decoration.setBottomMargin(0);
            } else {
                decoration.setTopBottomMargin(ViewUtils.dp2px(10));
            }
            // The group's league list feeds this row's inner grid adapter.
            adapter.setData(bean.getResultList());
        }
    }

}
