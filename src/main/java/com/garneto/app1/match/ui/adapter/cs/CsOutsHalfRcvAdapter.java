/*
 * Renders one card per match half, each with a title, both team logos from the shared MatchInfo
 * and a nested grid of rounds. Every bind builds a new GridLayoutManager and CsOutsRoundRcvAdapter
 * for that half's rounds. The grid is sized by whether the half is overtime, and the inner list
 * has nested scrolling turned off.
 */
package com.garneto.app1.match.ui.adapter.cs;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.cs.CsOutsHalf;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CsOutsHalfRcvAdapter extends BaseQuickAdapter<CsOutsHalf, BaseViewHolder> {

    private Context context;
    /**
     * Supplies the logos and host id to every card. When it is null, convert binds nothing.
     */
    private final MatchInfo matchInfo;

    public CsOutsHalfRcvAdapter(MatchInfo matchInfo, Context context) {
        super(R.layout.u_t);

        this.matchInfo = matchInfo;
        this.context = context;

    }

    private void initRoundRcv(BaseViewHolder helper, CsOutsHalf item){
        // A null round list is replaced on the item itself with an empty one before it reaches the
        // inner adapter.
        if(item.getRounds() == null){
            item.setRounds(new ArrayList<>());
        }
        // Halves 1 and 2 use 15 cells on 15 columns. Half 3 uses 9 cells on 10 columns, as its
        // cell 3 takes two.
        int spanCount = 15;
        if(item.getHalf() == 3){
            spanCount = 9;
        }

        RecyclerView roundRcv = helper.getView(R.id.rcv_item_round_recycler);
        GridLayoutManager rcvLayoutManager = new GridLayoutManager(context, spanCount == 15 ? spanCount : spanCount + 1);
        roundRcv.setLayoutManager(rcvLayoutManager);
        // The inner adapter receives the cell count along with the host id and both half scores.
        roundRcv.setAdapter(new CsOutsRoundRcvAdapter(context, item.getRounds(), spanCount, matchInfo.getHostId(),item.getHostHalfScore(), item.getAwayHalfScore()));
        roundRcv.setNestedScrollingEnabled(false);

        // A separate local is needed because spanCount is reassigned, so the anonymous lookup
        // below cannot read it.
        int roundCount = spanCount;
        rcvLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // In the overtime grid, position 3 spans two columns and shifts later cells by
                // one. In the 15-column grid every cell takes one column.
                if(roundCount == 15){
                    return 1;
                }
                if(pos == 3){
                    return 2;
                }
                return 1;
            }
        });
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CsOutsHalf item, int position) {

        // Returning early leaves a recycled card showing its earlier content.
        if(item == null || matchInfo == null){
            return;
        }

        //标题
        holder.setText(R.id.tv_item_title, getTitle(item.getHalf()));

        //主客队图标
        if(matchInfo != null){
            ImageView ivItemHost = holder.getView(R.id.iv_item_host_logo);
            // Both logos are loaded through Glide with the adapter's context.
            Glide.with(context).load(matchInfo.getHostLogo()).into(ivItemHost);
            ImageView ivItemAway = holder.getView(R.id.iv_item_away_logo);
            Glide.with(context).load(matchInfo.getAwayLogo()).into(ivItemAway);
        }

        initRoundRcv(holder, item);

    }

    /**
     * Maps halves 1, 2 and 3 to first-half, second-half and overtime titles. Any other value gives
     * an empty title.
     */
    private String getTitle(int half){
        String title = "";
        if(half == 1){
            title = "上半场";
        }else if(half == 2){
            title = "下半场";
        }else if(half == 3){
            title = "加时";
        }
        return title;
    }
}
