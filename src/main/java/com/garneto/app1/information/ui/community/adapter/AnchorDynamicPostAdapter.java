/*
 * Extends PostReleaseAdapter for a list of an anchor's posts and uses its own row layout. On the
 * viewer's own posts it shows the audit badge and a delete control. It hides the avatar, date
 * info, circle tag and block icon, then moves the header inward. Item margins are set again on
 * every bind, with one scheme for the default skin and another for other skins.
 */
package com.garneto.app1.information.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.personal.adapter.community.PostReleaseAdapter;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

/**
 * 主播动态adapter
 */
public class AnchorDynamicPostAdapter extends PostReleaseAdapter {

    public AnchorDynamicPostAdapter(Context context, List<CommunityPost> data) {
        super(context, R.layout.k_y2, data);
    }

    /**
     * Replaces the parent's audit display. On own posts, status "0", "1" and "2" each choose a
     * background. Any other value, including null, falls back to the same background as "1".
     */
    @Override
    protected void setAuditStatus(BaseViewHolder helper, CommunityPost item, int layoutPosition) {
        TextView tv_audit = (TextView) helper.getView(R.id.tv_audit);
        View ivShowBlock = helper.getView(R.id.ivShowBlock);
        if (isSelf(item.getUserId())) {
            tv_audit.setVisibility(View.VISIBLE);
            // 根据审核状态设置背景
            if ("0".equals(item.status)) {
                tv_audit.setBackgroundResource(R.drawable.n_m5);
            } else if ("1".equals(item.status)) {
                tv_audit.setBackgroundResource(R.drawable.n_m8);
            } else if ("2".equals(item.status)) {
                tv_audit.setBackgroundResource(R.drawable.n_md);
            } else {
                tv_audit.setBackgroundResource(R.drawable.n_m8);
            }
        } else {
            tv_audit.setVisibility(View.GONE);
        }
        // ivShowBlock is null-checked because this layout may not contain it.
        if (ivShowBlock != null)
            ivShowBlock.setVisibility(View.GONE);
        helper.getView(R.id.tv_date_info).setVisibility(View.GONE);
        helper.setGone(R.id.circleTag,false);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int layoutPosition) {
        // The parent binds the whole row first. The changes below then override its header and
        // delete-control state.
        super.convert(helper, item, layoutPosition);
        // 隐藏头像并调整头部信息的边距
        try {
            helper.setGone(R.id.iv_user_head_info, false);
            View layout_user_header_info = helper.getView(R.id.layout_user_header_info);

            ViewGroup.LayoutParams params = layout_user_header_info.getLayoutParams();
            // The start margin is changed only when the header's params are RelativeLayout params;
            // other parent types keep their params. Any exception in this block is printed and
            // skipped, so the rest of the bind still runs.
            if (params instanceof RelativeLayout.LayoutParams){
                ((RelativeLayout.LayoutParams) params).setMarginStart((int) AppUtils.getDimension(R.dimen.dp_14));
                layout_user_header_info.setLayoutParams(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //删除的显示
        helper.setVisibleGone(R.id.layout_delete, isSelf(item.getUserId()));
        // The delete view is registered even when it is hidden, so a tap on it reaches the
        // item-child click listener whenever it is visible.
        helper.addOnClickListener(R.id.layout_delete);

        // 修改Item之间的间距
        View itemView = helper.itemView;
        // The cast needs RecyclerView params on the row. Margins are rewritten on every bind
        // because rows are recycled.
        RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Default skin: 7dp left, top and right, and no bottom gap. Other skins: the first row
        // gets a 6dp top and every later row a 0dp top. All rows then get a bottom of 2, which is
        // a raw pixel value, not dp.
        if(SkinUpdateManager.getInstance().isDefaultSkinActive()){
            itemViewLayoutParams.setMargins(DisplayUtil.dpToPx(7f), DisplayUtil.dpToPx(7f), DisplayUtil.dpToPx(7f), 0);
        }else {
            if (layoutPosition == 0) {
                itemViewLayoutParams.setMargins(DisplayUtil.dpToPx(7f), DisplayUtil.dpToPx(6f), DisplayUtil.dpToPx(7f), 2);
            }else if (layoutPosition == getItemCount()- 1){
                itemViewLayoutParams.setMargins(DisplayUtil.dpToPx(7f), DisplayUtil.dpToPx(0f), DisplayUtil.dpToPx(7f), 2);
            } else {
                itemViewLayoutParams.setMargins(DisplayUtil.dpToPx(7f), DisplayUtil.dpToPx(0f), DisplayUtil.dpToPx(7f), 2);
            }
        }
        itemView.setLayoutParams(itemViewLayoutParams);
    }



}
