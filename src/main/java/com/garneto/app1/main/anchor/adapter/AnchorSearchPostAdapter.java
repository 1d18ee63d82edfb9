/*
 * Binds community posts in search results to a single layout, delegating the post content to
 * CommunityContentView. An admin flag decides whether the block button shows. Expand or collapse
 * taps on the title are forwarded to the item click listener, and a fixed set of child ids is
 * registered for child clicks. Each row's margins depend on whether it is first, last or in
 * between.
 */
package com.garneto.app1.main.anchor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.widget.textview.ExpandableTextView;
import com.garneto.app1.common.widget.textview.StatusType;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.widget.CommunityContentView;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorSearchPostAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {
    /**
     * This flag is read only during binding, so a change reaches only rows bound afterwards unless
     * the data is refreshed.
     */
    private      boolean  isCommunityAdmin = false;

    public AnchorSearchPostAdapter(List<CommunityPost> data) {
        super(R.layout.j_y, data);
    }

    public void setCommunityAdmin(boolean communityAdmin) {
        isCommunityAdmin = communityAdmin;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        CommunityContentView contentView = helper.getView(R.id.communityContent);
        contentView.bindPost(item);
        helper.itemView.setTag(helper);
        helper.setVisible(R.id.ivShowBlock, isCommunityAdmin);

        // 展开或收起标题时按条目点击处理
        ExpandableTextView tvTitle = contentView.findViewById(R.id.tvTitle);
        // Binding installs a new listener that captures this bind's position. An expand or
        // collapse tap is reported as an item click on the title view, and nothing happens when no
        // item listener is set.
        tvTitle.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onExpandOrContractClick(StatusType statusType) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(AnchorSearchPostAdapter.this, tvTitle, position);
                }
            }
        }, false);

        // Each of these ids is reported through the adapter's OnItemChildClickListener.
        int[] clickViewIds = {
                R.id.iv_user_head_info,
                R.id.tv_name_info,
                R.id.ivShowBlock,
                R.id.avatar_comment,
                R.id.tv_name_comment,
                R.id.tv_attention,
                R.id.rlComment,
                R.id.rlLike,
                R.id.rlShare,
                R.id.circleTag
        };
        helper.addOnClickListener(clickViewIds);
        View view = helper.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Every row gets 11.5dp side margins and an 8dp top margin, and only a last row that is
        // not also the first gets an 8dp bottom margin. Because position 0 is checked first, a
        // one-item list has no bottom margin.
        if (position == 0)
            params.setMargins(DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(8), DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(0));
        else if (position == (getItemCount() - 1))
            params.setMargins(DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(8), DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(8));
        else
            params.setMargins(DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(8), DisplayUtil.dpToPxAlias(11.5f), 0);
        view.setLayoutParams(params);
    }
}
