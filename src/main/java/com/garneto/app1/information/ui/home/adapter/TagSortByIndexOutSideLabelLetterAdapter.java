/*
 * Shows a list of titled groups. Each group holds its own inner RecyclerView of tags. For each
 * group with a non-null tag list, convert gives the inner view a FlexboxLayoutManager and a new
 * TagSortByIndexInSideLabelLetterAdapter. Taps on a tag's root view are passed to the
 * OnClickTagListener together with the tag and its position inside that group. The adapter field
 * is replaced on every bind, so the getter returns the inner adapter of the group bound most
 * recently.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.bean.IndexLableLetterBean;
import com.garneto.app1.information.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.List;

/***
 * 标签类
 */
public class TagSortByIndexOutSideLabelLetterAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {


    /**
     * Reassigned each time a group with tags is bound, so it tracks only the latest inner adapter,
     * not one per group.
     */
    private TagSortByIndexInSideLabelLetterAdapter tagSortByIndexInSideAdapter;

    public TagSortByIndexOutSideLabelLetterAdapter(@Nullable List<OutSideIndexListLableLetterBean> list) {
        super(R.layout.k_nw, list);
    }

    public TagSortByIndexInSideLabelLetterAdapter getTagSortByIndexInSideAdapter() {
        return tagSortByIndexInSideAdapter;
    }

    /**
     * 标签点击事件
     *
     * @param onClickTagListener 标签点击监听
     */
    public void setOnClickTagListener(OnClickTagListener onClickTagListener) {
        // Can be set after groups are bound, because the inner lambdas read the field when a tap
        // happens.
        this.onClickTagListener = onClickTagListener;
    }

    public interface OnClickTagListener {
        void onTagClick(View view, int position, IndexLableLetterBean item);
    }

    private OnClickTagListener onClickTagListener;

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int pos) {
        if (item == null) {
            return;
        }


        // INVISIBLE hides the divider but keeps its space in the layout.
        helper.getView(R.id.view_info_tag_line).setVisibility(View.INVISIBLE);

        TextView titleV = helper.getView(R.id.tv_title_out_side);
        titleV.setText(item.getTitle());

        List<IndexLableLetterBean> list = item.getList();

        // A group with a null list shows only its title. Its inner RecyclerView has no adapter.
        if (list == null) {
            ((RecyclerView) helper.getView(R.id.rv_inside)).setAdapter(null);
            return;
        }

        // The inner view gets a fresh flexbox manager and adapter on each bind, so a recycled row
        // shows only the current group's tags.
        RecyclerView rv_inside = helper.getView(R.id.rv_inside);

        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(mContext);

        rv_inside.setLayoutManager(mFlexboxLayoutManager);

        tagSortByIndexInSideAdapter = new TagSortByIndexInSideLabelLetterAdapter(list);
        rv_inside.setAdapter(tagSortByIndexInSideAdapter);


        // 内层标签的点击转发给 onClickTagListener
        tagSortByIndexInSideAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            // Only taps on the tag root view are forwarded. The position is the tag's index within
            // this group's list, not within the outer list.
            if (view.getId() == R.id.rl_tag_root_view) {
                Object itemObj = adapter.getItem(position);
                if (itemObj instanceof IndexLableLetterBean) {
                    if (onClickTagListener != null) {
                        onClickTagListener.onTagClick(view, position, (IndexLableLetterBean) itemObj);
                    }
                }
            }
        });

    }
}
