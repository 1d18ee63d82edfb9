/*
 * Binds each MatchDateBean to an item_match_date row. Today gets a single larger label from the
 * today string, other days get separate date and weekday labels, and the selected item is tinted
 * differently from the rest.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchDateBean;

import java.util.Date;

public class MatchDateAdapter extends BaseQuickAdapter<MatchDateBean, BaseViewHolder> {

  public MatchDateAdapter() {
    super(R.layout.item_match_date);
  }

  @Override
  public void convert(BaseViewHolder holder, MatchDateBean matchDateBean, int position) {
    if (holder == null || matchDateBean == null) {
      return;
    }
    //设置内容

    if (TimeUtils.formatDate(new Date()).equals(TimeUtils.formatDate(matchDateBean.getDate()))) {
      holder.setText(R.id.imdWeekTv, mContext.getString(R.string.today));
      holder.setTextSize(R.id.imdWeekTv, 14f);
      holder.setGone(R.id.imdDateTv, false);
    } else {
      holder.setText(R.id.imdDateTv, TimeUtils.getDateText(matchDateBean.getDate().getTime()));
      holder.setText(R.id.imdWeekTv, TimeUtils.getWeekText(matchDateBean.getDate().getTime()));
      holder.setTextSize(R.id.imdWeekTv, 11f);
      holder.setGone(R.id.imdDateTv, true);
    }

    // Both labels take the same color, so selection is shown by color alone.
    if (matchDateBean.getSelected()) {
      holder.setTextColor(R.id.imdDateTv, AppUtils.getContext().getResources().getColor(R.color.color_b36716));
      holder.setTextColor(R.id.imdWeekTv, AppUtils.getContext().getResources().getColor(R.color.color_b36716));
    } else {
      holder.setTextColor(R.id.imdDateTv, AppUtils.getContext().getResources().getColor(R.color.color_b1b2b7));
      holder.setTextColor(R.id.imdWeekTv, AppUtils.getContext().getResources().getColor(R.color.color_b1b2b7));
    }
  }
}
