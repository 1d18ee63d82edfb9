/*
 * Lays out hot matches as a two-column grid of cards, each with a thumbnail and a host-vs-guest
 * caption. Only view type 0 is registered, against one layout. Margins come from the holder's
 * layout position rather than the position argument.
 */
package com.garneto.app1.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.HotMatchEntity;
import com.garneto.app1.baselib.data.live.data.itemdata.RoomMatchItem;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class MatchItemQuickAdapter extends BaseMultiItemQuickAdapter<RoomMatchItem, BaseViewHolder> {

    private Context context;

    public MatchItemQuickAdapter(Context context, List<RoomMatchItem> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.z_3);

    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMatchItem item, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((RelativeLayout) helper.getView(R.id.itemLayout)).getLayoutParams();
        // Layout positions 0 and 1 make up the first row and get a 12 dp top margin. Later rows
        // are set back to 0 because recycled rows may carry the first row's margin.
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
            layoutParams.topMargin = DisplayUtil.dpToPx(12f);
        } else {
            layoutParams.topMargin = 0;
        }
        // Even positions get 12 dp on the outer left and 6 dp inside; odd positions mirror this.
        // The gap between columns is then 6 + 6 = 12 dp, the same as the outer edges.
        if (helper.getLayoutPosition() % 2 == 0) {
            layoutParams.leftMargin = DisplayUtil.dpToPx(12f);
            layoutParams.rightMargin = DisplayUtil.dpToPx(6f);
        } else {
            layoutParams.leftMargin = DisplayUtil.dpToPx(6f);
            layoutParams.rightMargin = DisplayUtil.dpToPx(12f);
        }
        // Without match data, only the margins are applied for this row.
        if (item.getData() != null) {
            HotMatchEntity data = item.getData();
            ImgLoadUtil.loadImageWithPlaceholder(mContext, data.getThumbVid(), (ImageView) helper.getView(R.id.iv_match_image), R.mipmap.h_d);
            String desc = data.getHostTeamName() + " vs " + data.getGuestTeamName();
            helper.setText(R.id.tv_desc, desc);
        }

    }
}
