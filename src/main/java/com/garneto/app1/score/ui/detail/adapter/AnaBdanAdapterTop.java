/*
 * Draws a single table row holding two columns of score bars, host on one layout and guest on the
 * other, from a pair of Bdan lists. update normalises its input so the adapter holds either an
 * empty list or exactly two lists, at least one of them non-empty. That lets getCount return 1 and
 * getView read indexes 0 and 1 directly. setView walks the item views already present in each
 * column and binds the Bdan at the same index, or a 0-0 placeholder. Each bar's height is the
 * Bdan's share of matches times maxHeight, but never below minHeight.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.baselib.api.entity.Bdan;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class AnaBdanAdapterTop extends BaseTableAdapter {

    private List<List<Bdan>> list;
    /**
     * Pixel heights loaded once from dp_70 and dp_10 when the first row view is inflated; zero
     * means not yet loaded.
     */
    private float maxHeight = 0;
    private float minHeight = 0;

    @Override
    public int getCount() {
        if(list == null || list.isEmpty()) return 0;
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_oa, parent, false);

            if(maxHeight == 0) {
                maxHeight = parent.getContext().getResources().getDimension(R.dimen.dp_70);
            }
            if(minHeight == 0) {
                minHeight = parent.getContext().getResources().getDimension(R.dimen.dp_10);
            }
        }

        LinearLayout ll1 = convertView.findViewById(R.id.layout_host);
        LinearLayout ll2 = convertView.findViewById(R.id.layout_guest);
        List<Bdan> bdans1 = list.get(0);
        List<Bdan> bdans2 = list.get(1);
        setView(ll1, bdans1, true);
        setView(ll2, bdans2, false);

        return convertView;
    }

    private void setView(ViewGroup ll, List<Bdan> bdans, boolean isHost) {

        // The number of bars comes from the children of the column layout, not from the data.
        // Extra Bdan entries are ignored and missing ones get the placeholder.
        for(int i = 0; i< ll.getChildCount(); i++) {
            View itemView = ll.getChildAt(i);
            ImageView itemProBg = itemView.findViewById(R.id.iv_ana_hot_score_to_pro);
            TextView tvScore = itemView.findViewById(R.id.tv_ana_hot_score_to_score);
            TextView tvSession = itemView.findViewById(R.id.tv_ana_hot_score_to_session);

            if(isHost) {
                itemProBg.setBackgroundResource(R.drawable.n_xw);
            }else {
                itemProBg.setBackgroundResource(R.drawable.n_xy);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemProBg.getLayoutParams();
            // Reset first because item views are reused between binds, so a height left over from
            // an earlier list cannot survive.
            layoutParams.height = 0;

            if(bdans != null && i < bdans.size()) {
                Bdan bdan = bdans.get(i);
                if(bdan != null) {
                    tvScore.setText(bdan.getScores());
                    tvSession.setText(bdan.getTimes() + AppUtils.getString2(R.string.v_2));

                    // Share of matches for this score: for example, times "3" with a total of 12
                    // gives 0.25, so the bar is a quarter of maxHeight.
                    float real1 = StringParser.parseFloat(bdan.getTimes()) / bdan.getTotal();
                    // The score text colour follows the result: host ahead gives 0xFFFF4343, guest
                    // ahead gives 0xFF4185FF, and level gives 0xFF009900.
                    if(bdan.getHostScore() > bdan.getGuestScore()) {
                        tvScore.setTextColor(0xFFFF4343);
                    }else if(bdan.getHostScore() < bdan.getGuestScore()) {
                        tvScore.setTextColor(0xFF4185FF);
                    }else {
                        tvScore.setTextColor(0xFF009900);
                    }

                    layoutParams.height = (int) (maxHeight * real1);

                }else {
                    tvScore.setText("0-0");
                    tvSession.setText("0场");
                    tvScore.setTextColor(0xFF009900);
                }
            }else {
                tvScore.setText("0-0");
                tvSession.setText("0场");
                tvScore.setTextColor(0xFF009900);
            }

            // A zero height, whether from a placeholder or from a share that truncates to 0 px,
            // becomes minHeight, so every slot still shows a stub bar.
            if(layoutParams.height == 0) {
                layoutParams.height = (int) minHeight;
            }

            itemProBg.setLayoutParams(layoutParams);
        }
    }

    /**
     * 更新列表
     */
    public void update(List<List<Bdan>> list) {
        this.list = list;
        if(this.list == null) this.list = new ArrayList<>();
        // b stays true only when every inner list is null or empty; in that case the whole input
        // is dropped.
        boolean b = true;
        for(List<Bdan> bdans : this.list) {
            if(bdans != null && !bdans.isEmpty()) {
                b =false;
                break;
            }
        }
        if(b) {
            this.list = new ArrayList<>();
        }
        // Any size other than two is emptied so that getView never indexes past the pair and
        // getCount returns 0.
        if(this.list.size() != 2) {
            if(!this.list.isEmpty()) {
                this.list.clear();
            }
        }
        notifyDataSetChanged();
    }
}
