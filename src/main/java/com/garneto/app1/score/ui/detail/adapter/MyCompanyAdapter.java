/*
 * Shows a reorderable list of CusDataBean rows. A drag helper reports moves through onItemMove,
 * which reorders the backing list in place, and a long press on a row is passed to the optional
 * drag listener. Each row shows two text fields and a remove icon whose clicks reach the adapter's
 * child click listener.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.entity.CusDataBean;
import com.garneto.app1.baselib.widget.drag.OnDragAdapterListener;
import com.garneto.app1.baselib.widget.drag.OnItemMoveListener;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> implements OnItemMoveListener {

    private OnDragAdapterListener dragAdapterListener;

    public MyCompanyAdapter() {
        // Starts with an empty ArrayList so onItemMove can remove and insert entries in place.
        super(R.layout.k_6d, new ArrayList<>());
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves by removing then inserting: from 0 to 2 in [A, B, C] gives [B, C] and then [B, C,
        // A]. Exceptions such as a bad index are caught and printed.
        try {
            List<CusDataBean> data = getData();
            CusDataBean targetEntity = data.get(fromPosition);
            data.remove(fromPosition);
            data.add(toPosition, targetEntity);
            // 刷新数据
            notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CusDataBean item, int position) {
        helper.setText(R.id.tv_book, item.getCnName());
        helper.setText(R.id.tv_nation, item.getDistrict());
        // The remove icon shows only for entries whose isBan is false.
        helper.setVisible(R.id.iv_remove, !item.isBan()).addOnClickListener(R.id.iv_remove);
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dragAdapterListener != null) {
                    dragAdapterListener.onLongPress(helper, position);
                }
                // Returns true so the long press is consumed even when no drag listener is set.
                return true;
            }
        });
    }
}
