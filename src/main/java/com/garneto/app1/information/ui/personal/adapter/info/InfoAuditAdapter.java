/*
 * Lists news items under review. It reuses the collection adapter's row binding, but hides the
 * collect icon on every row, and on multi-image and video rows it shows the share area instead.
 * Opening a row's detail also passes the item's review status to the detail page.
 */
package com.garneto.app1.information.ui.personal.adapter.info;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;

import java.util.List;

/**
 * 资讯审核列表
 */
public class InfoAuditAdapter extends InfoZoneCollectionAdapter {

    public InfoAuditAdapter(Context context, List<InfoNews> list, String personId) {
        super(context, list, personId);
    }

    /**
     * Shows the share area, which the base binding hides, and routes its taps to the adapter's
     * child-click callback. It hides the collect icon in its place.
     */
    private void showShare(BaseViewHolder helper) {
        try {
            int rl_share_root_view = R.id.rl_share_root_view;
            helper.getView(rl_share_root_view).setVisibility(View.VISIBLE);
            helper.addOnClickListener(rl_share_root_view);
            helper.getView(R.id.iv_collect_icon).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void adapterItem(BaseViewHolder helper, InfoNews item, int pos) {
        // Super runs first because it makes the collect icon visible; hiding it afterwards is the
        // state that sticks.
        super.adapterItem(helper, item, pos);
        try {
            helper.getView(R.id.iv_collect_icon).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void adapterItemMultiImgWithHead(int type, final BaseViewHolder helper, final InfoNews item, final int pos) {
        super.adapterItemMultiImgWithHead(type, helper, item, pos);

        // Must follow super: the base multi-image and video binders set the share area GONE, so
        // calling this first would leave it hidden.
        showShare(helper);

    }

    @Override
    protected void adapterItemVideo(final int type, final BaseViewHolder helper, final InfoNews item, final int pos) {
        super.adapterItemVideo(type, helper, item, pos);

        showShare(helper);
    }

    @Override
    protected void jumpDetail(InfoNews item, boolean isVideo) {
        try {
            // The isVideo argument is ignored and recomputed from mediaType 1, so the detail page
            // also receives getReviewStatus().
            NavigateToDetailUtil.toDetailWithReviewStatus(mContext, item.getId(),
                    item.getMediaType() == 1, item.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
