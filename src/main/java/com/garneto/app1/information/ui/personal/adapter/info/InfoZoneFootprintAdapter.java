/*
 * Footprint list adapter that reuses the collection adapter's row binding and then adjusts each
 * row. Multi-image and video rows get their share area shown and registered as a child click, and
 * each row type overridden here hides the collect icon. Each change is wrapped so that an
 * exception from these views is caught and printed, leaving the parent's binding in place.
 */
package com.garneto.app1.information.ui.personal.adapter.info;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;

import java.util.List;

/**
 * 我的足迹 Adapter
 **/
public class InfoZoneFootprintAdapter extends InfoZoneCollectionAdapter {

    public InfoZoneFootprintAdapter(Context mContext, List<InfoNews> data, String pageName) {
        super(mContext, data,pageName);
    }

    @Override
    protected void adapterItemMultiImgWithHead(int postion, BaseViewHolder helper, final InfoNews item, int itemViewType) {
        super.adapterItemMultiImgWithHead(postion, helper, item, itemViewType);

        showShare(helper);
    }

    @Override
    protected void adapterItemVideo(final int postion, BaseViewHolder helper, final InfoNews item, int itemViewType) {
        super.adapterItemVideo(postion, helper, item, itemViewType);


        showShare(helper);
    }

    @Override
    protected void adapterItem(BaseViewHolder helper, final InfoNews item, int postion) {
        super.adapterItem(helper, item, postion);
        try {
            helper.getView(R.id.iv_collect_icon).setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Share taps reach the adapter's child click callback with rl_share_root_view as the view id.
     */
    private void showShare(BaseViewHolder helper) {
        try {
            helper.getView(R.id.rl_share_root_view).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.rl_share_root_view);
            helper.getView(R.id.iv_collect_icon).setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
