/*
 * Lists a team's transfers with two row types taken from each item's item type. Type 1 rows act as
 * section headers with an in/out label, the fee, and a "来自" or "去往" caption. Type 2 rows show a
 * player's photo, shortened name, position/height/weight, transfer type, shortened team alias, the
 * date part of the start time, and the fee. getFeeString builds the HTML fee text used by both row
 * types.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.PlayerTransferIn;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

public class MatchLibTeamDetailTransferAdapter extends BaseMultiItemQuickAdapter<PlayerTransferIn, BaseViewHolder> {

    public MatchLibTeamDetailTransferAdapter(@Nullable List<PlayerTransferIn> data) {
        super(data);
        addItemType(1, R.layout.k_bm);
        addItemType(2, R.layout.k_be);
    }

    /**
     * transferType 1 gives a red fee, with the "转入" label on type 1 rows; any other value gives
     * green with "转出". transferType 1 with fee 12.5, unit "M" and itemType 2 yields "<font
     * color=#ff4343>12.5M</font>". A null fee shows "-" and a null unit adds nothing.
     */
    String getFeeString(final PlayerTransferIn item, int itemType)
    {
        if (item.getTransferType() == 1) {
            return (itemType == 1 ? "<font  color=#959db0>转入</font>" : "") + "<font color=#ff4343>" + (item.getTransferFee() != null ? String.format("%.1f", item.getTransferFee()) : "-") + (item.getTransferFeeUnit() != null ? item.getTransferFeeUnit() : "") + "</font>";
        } else {
            return (itemType == 1 ? "<font color=#959db0>转出</font>" : "") + "<font color=#009900>" + (item.getTransferFee() != null ? String.format("%.1f", item.getTransferFee()) : "-") + (item.getTransferFeeUnit() != null ? item.getTransferFeeUnit() : "") + "</font>";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlayerTransferIn item, int position) {
        Log.d("打印转会球员记录", item.getTransferType() + "&&&&" + item.getItemType());
        if (item.getItemType() == 1) {
            ((TextView)helper.getView(R.id.tv_zhuru)).setText(Html.fromHtml(getFeeString(item, item.getItemType())));
            // The caption follows the header's list position, not its transferType: position 0
            // gets "来自" and any later header gets "去往".
            if (position == 0)
                ((TextView)helper.getView(R.id.tv_comefrom)).setText("来自");
            else
                ((TextView)helper.getView(R.id.tv_comefrom)).setText("去往");
        } else {
            ImgLoadUtil.loadImageNoTransition(mContext, item.getPlayerPicUrl(),(ImageView)helper.getView(R.id.tv_logo));//球员头像
            String strPlayerCnName = item.getPlayerCnName();
            // Names longer than 7 characters keep their first 7 followed by "...".
            if (!TextUtils.isEmpty(strPlayerCnName) && strPlayerCnName.length() > 7)
                strPlayerCnName = strPlayerCnName.substring(0, 7) + "...";
            ((TextView)helper.getView(R.id.tv_name)).setText(strPlayerCnName);

            // Missing parts show as "-": empty position, height "185" and empty weight give
            // "-/185cm/-kg".
            String strPlayerPropertyStr = (TextUtils.isEmpty(item.getPlayerPosition()) ? "-" : item.getPlayerPosition()) + "/";//球员角色
            strPlayerPropertyStr += (TextUtils.isEmpty(item.getPlayerHeight()) ? "-cm" : item.getPlayerHeight() + "cm") + "/";//球员身高
            strPlayerPropertyStr += (TextUtils.isEmpty(item.getPlayerWeight()) ? "-kg" : item.getPlayerWeight() + "kg");//球员体重
            ((TextView)helper.getView(R.id.tv_age)).setText(strPlayerPropertyStr);
            ((TextView)helper.getView(R.id.tv_type)).setText(item.getTypeName());
            String transferTeamCnAlias = item.getTransferTeamCnAlias();
            // Team aliases longer than 5 characters are cut to 5 plus "...".
            if (!TextUtils.isEmpty(transferTeamCnAlias) && transferTeamCnAlias.length() > 5)
                transferTeamCnAlias = transferTeamCnAlias.substring(0, 5) + "...";
            ((TextView)helper.getView(R.id.tv_comeform)).setText(transferTeamCnAlias);
            ((TextView)helper.getView(R.id.tv_time)).setText(item.getStartTime().split(" ")[0]);
            ((TextView)helper.getView(R.id.tv_money)).setText(Html.fromHtml(getFeeString(item, item.getItemType())));
        }
    }

}
