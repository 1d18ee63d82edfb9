/*
 * Single-choice list of odds companies. selIndex marks the checked row and starts at 0. A tap on
 * another row moves selIndex, refreshes the previously checked row and checks the tapped view
 * directly. Every tap, including one on the row already selected, then reports the item and its
 * position to the Action2 callback. getSelData reads the current choice from mData.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.common.callback.Action2;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.QueryOdsBookBeen;

import java.util.List;

public class ScoreFootballSetOddCompanyAdapter extends BaseQuickAdapter<QueryOdsBookBeen, BaseViewHolder> {
  private Action2<QueryOdsBookBeen,Integer> clickListenre;

  public ScoreFootballSetOddCompanyAdapter(List<QueryOdsBookBeen> data) {
    super(R.layout.k_48, data);
  }

  @Override protected void convert(BaseViewHolder helper, QueryOdsBookBeen item, int pos) {
    CheckableTextView tvName = helper.getView(R.id.tv_content);

    tvName.setText(item.getName());
    // Checked state is set on every bind because recycled views would otherwise keep the state of
    // an earlier row.
    if (pos == selIndex) {
      tvName.setChecked(true);
    } else {
      tvName.setChecked(false);
    }

    helper.itemView.setOnClickListener(v -> {
      if (pos != selIndex) {
        int index = selIndex;
        selIndex = pos;
        // Only the old row is rebound; the new row is updated in place through setChecked.
        notifyItemChanged(index);
        tvName.setChecked(true);
      }
      // The callback fires even when the tapped row was already selected.
      if (clickListenre != null) clickListenre.call(item,pos);
    });
  }

  /**
   * Public and 0 by default, so the first row starts checked. Assigning it from outside does not
   * refresh any rows.
   */
  public int selIndex;

  public QueryOdsBookBeen getSelData() {
    // An empty list or an out-of-range selIndex makes this get throw IndexOutOfBoundsException.
    return mData.get(selIndex);
  }

  public void setClickListenre(
     Action2<QueryOdsBookBeen,Integer> clickListenre) {
    this.clickListenre = clickListenre;
  }
}
