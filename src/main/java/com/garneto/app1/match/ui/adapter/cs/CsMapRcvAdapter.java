/*
 * Binds map statistics rows for two teams. Each row gets a map picture chosen by matching the map
 * name, win rates and win counts for each side, the name followed by getMapEnName in brackets, and
 * a ban or pick marker on one side. Marker visibility is set on every path, because rows are
 * reused.
 */
package com.garneto.app1.match.ui.adapter.cs;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.cs.CsMap;

import org.jetbrains.annotations.NotNull;

public class CsMapRcvAdapter extends BaseQuickAdapter<CsMap, BaseViewHolder> {

    private Context context;

    public CsMapRcvAdapter(Context context) {
        super(R.layout.u_2);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CsMap item, int position) {

        if(item == null) return;

        ImageView ivImg = holder.getView(R.id.iv_item_img);
        // Checks run in this order against substrings of the map name, so the first match wins. A
        // name that matches none gets the fallback picture.
        if(item.getMapName().contains("殒命大厦")){
            ivImg.setImageResource(R.drawable.e_v5);
        }else if(item.getMapName().contains("炼狱小镇")){
            ivImg.setImageResource(R.drawable.e_vb);
        }else if(item.getMapName().contains("列车停放站")){
            ivImg.setImageResource(R.drawable.e_vv);
        }else if(item.getMapName().contains("荒漠迷城")){
            ivImg.setImageResource(R.drawable.e_vd);
        }else if(item.getMapName().contains("核子危机")){
            ivImg.setImageResource(R.drawable.e_va);
        }else if(item.getMapName().contains("炙热沙城")){
            ivImg.setImageResource(R.drawable.e_vs);
        }else if(item.getMapName().contains("死亡游乐园")){
            ivImg.setImageResource(R.drawable.e_v8);
        }else if(item.getMapName().contains("远古遗迹")){
            ivImg.setImageResource(R.drawable.e_v3);
        }else {
            ivImg.setImageResource(R.drawable.e_v6);
        }

        // Rates get a percent sign and counts get a 场 suffix. The A views take the host values and
        // the B views take the away values.
        holder.setText(R.id.tvWRateA, item.getHostWinnerRate() + "%");
        holder.setText(R.id.tvWinCountA, item.getHostWinnerNum() + "场");
        holder.setText(R.id.tvWRateB, item.getAwayWinnerRate() + "%");
        holder.setText(R.id.tvWinCountB, item.getAwayWinnerNum() + "场");

        holder.setText(R.id.tv_map_name, item.getMapName() + "(" + item.getMapEnName() + " )");

        // getBpTeam 1 or 2 shows the marker on side A or B only, with getBanPick 1 choosing one
        // drawable and any other value choosing the other. A value of 3 shows a third drawable on
        // side A, and any other value hides both markers.
        switch (item.getBpTeam()){
            case 1:
                holder.setVisible(R.id.ivWinA, true);
                holder.setVisible(R.id.ivWinB, false);
                if(item.getBanPick() == 1){
                    holder.setImageResource(R.id.ivWinA, R.drawable.e_2e);
                }else {
                    holder.setImageResource(R.id.ivWinA, R.drawable.e_2m);
                }
                break;
            case 2:
                holder.setVisible(R.id.ivWinA, false);
                holder.setVisible(R.id.ivWinB, true);
                if(item.getBanPick() == 1){
                    holder.setImageResource(R.id.ivWinB, R.drawable.e_2e);
                }else {
                    holder.setImageResource(R.id.ivWinB, R.drawable.e_2m);
                }
                break;
            case 3:
                holder.setVisible(R.id.ivWinA, true);
                holder.setVisible(R.id.ivWinB, false);
                holder.setImageResource(R.id.ivWinA, R.drawable.e_2n);
                break;
            default:
                holder.setVisible(R.id.ivWinA, false);
                holder.setVisible(R.id.ivWinB, false);
                break;
        }
    }
}
