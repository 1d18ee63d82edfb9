/*
 * Binds a multi-type list in which item types 1, 2 and 3 each map to their own layout. convert
 * dispatches on the item's type to a per-type hook, then sets the row's margins. Every row gets
 * 12dp on its left, top and right, and only the last row also gets a 12dp bottom margin. This
 * keeps the gaps between rows single and still leaves space after the list.
 */
package com.garneto.app1.main.anchor.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorFindHotData;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorFindHotAdapter extends BaseMultiItemQuickAdapter<AnchorFindHotData, BaseViewHolder> {

    public AnchorFindHotAdapter(List<AnchorFindHotData> data) {
        super(data);
        addItemType(1, R.layout.z_w);
        addItemType(2, R.layout.z_y);
        addItemType(3, R.layout.z_m);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorFindHotData item, int position) {
        // A type outside 1 to 3 matches no case and skips per-type binding, but it still gets
        // margins.
        switch (item.getItemType()) {
            case 1:
                adaptText();
                break;
            case 2:
                adaptImg();
                break;
            case 3:
                adaptVideo();
                break;
        }

        //适配列表一个item间距
        View itemView = helper.itemView;
        // The cast expects the item view to carry RecyclerView layout params.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // For example, with 3 items only position 2 gets the 12dp bottom margin; positions 0 and 1
        // get 0.
        if (position == getItemCount() - 1) {
            layoutParams.setMargins(DisplayUtil.dpToPx(12.0F), DisplayUtil.dpToPx(12.0F), DisplayUtil.dpToPx(12.0F), DisplayUtil.dpToPx(12.0F));
        } else {
            layoutParams.setMargins(DisplayUtil.dpToPx(12.0F), DisplayUtil.dpToPx(12.0F), DisplayUtil.dpToPx(12.0F), 0);
        }
        itemView.setLayoutParams(layoutParams);
    }

    private void adaptText() {
    }

    private void adaptImg() {
    }

    private void adaptVideo() {
    }
}
