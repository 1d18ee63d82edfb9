/*
 * Renders a CS match event log as a multi-type list. The constructor registers a row layout for
 * each item type, and convert dispatches on that type to one helper per group. The helpers find
 * their views by id, fill in player nicks, and pick a side background by comparing the player side
 * to "ct" without regard to case. Two helpers switch on getTypeId rather than getItemType, so
 * their text depends on getTypeId matching one of their cases.
 */
package com.garneto.app1.match.ui.adapter.cs;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.cs.CsLogData;

import java.util.ArrayList;

public class CsLogAdapter extends BaseMultiItemQuickAdapter<CsLogData, BaseViewHolder> {


    private Context context;

    /**
     * Types 1 and 2, 3 to 5, 7 and 8, and 10 and 11 each share a layout, matching the groups that
     * convert sends to a common helper.
     */
    public CsLogAdapter(Context context) {
        super(new ArrayList<>());

        addItemType(1, R.layout.r_3);
        addItemType(2, R.layout.r_3);
        addItemType(3, R.layout.r_s);
        addItemType(4, R.layout.r_s);
        addItemType(5, R.layout.r_s);
        addItemType(6, R.layout.r_b);
        addItemType(7, R.layout.r_d);
        addItemType(8, R.layout.r_d);
        addItemType(9, R.layout.r_a);
        addItemType(10, R.layout.r_6);
        addItemType(11, R.layout.r_6);
        this.context = context;
    }

    /**
     * Fills a bomb plant or defuse row. The name is set for any id, but the head icon, name
     * background and description are set only when getTypeId is 10 or 11. Any other id leaves
     * those views as a recycled row left them.
     */
    private void setLogTypeData_10_11(BaseViewHolder holder, CsLogData item) {

        ImageView ivHead = holder.itemView.findViewById(R.id.iv_log_head_type_10_11);
        TextView tvName = holder.itemView.findViewById(R.id.tv_handler_bomb_name_10_11);
        tvName.setText(item.getPlayerNick());
        TextView tvDes = holder.itemView.findViewById(R.id.tv_handler_boom_des_10_11);

        switch (item.getTypeId()){
            case 10:
                ivHead.setImageResource(R.drawable.k_se);
                tvName.setBackgroundResource(R.drawable.o_y);
                tvDes.setText("放置了炸弹");
                break;
            case 11:
                ivHead.setImageResource(R.drawable.k_sn);
                tvName.setBackgroundResource(R.drawable.o_e);
                tvDes.setText("解除了炸弹");
                break;
        }
    }

    private void setLogTypeData_1_2(BaseViewHolder holder, CsLogData item){
        TextView tvStatus = holder.itemView.findViewById(R.id.tv_log_name_type_1_2);
        // Unlike the other helpers, this one checks getItemType. Type 1 shows a joined-game line
        // in dark text and type 2 a left-game line in light grey. The head icon is set in both
        // cases.
        if(item.getItemType() == 1){
            tvStatus.setText(item.getPlayerNick() + " 加入游戏");
            tvStatus.setTextColor(Color.parseColor("#333333"));
        }else if(item.getItemType() == 2){
            tvStatus.setText(item.getPlayerNick() + " 退出游戏");
            tvStatus.setTextColor(Color.parseColor("#afb8c6"));
        }
        holder.setImageResource(R.id.iv_log_head_type_1_2, R.drawable.k_sz);
    }

    private void setLogTypeData_5(BaseViewHolder holder, CsLogData item){
        TextView tvStatus = holder.itemView.findViewById(R.id.tv_log_name_type_5);
        //3：比赛开始，4：比赛重置，5：回合开始
        switch (item.getTypeId()){
            case 3:
                tvStatus.setText("比赛开始");
                break;
            case 4:
                tvStatus.setText("比赛重置");
                break;
            case 5:
                tvStatus.setText("回合开始");
                break;
        }
    }

    /**
     * Builds a round-end row: the winner name on a side background, then the score as a
     * SpannableString with the CT and T scores each in its own color.
     */
    private void setLogTypeData_6(BaseViewHolder holder, CsLogData item){
        TextView tvWinner = holder.itemView.findViewById(R.id.tv_log_winner_type_6);
        tvWinner.setText(item.getWinner());
        // A null side, or any side other than "ct", falls to the else branch, since
        // equalsIgnoreCase on the literal returns false for null.
        if("ct".equalsIgnoreCase(item.getPlayerSide())){
            tvWinner.setBackgroundResource(R.drawable.o_y);
        }else {
            tvWinner.setBackgroundResource(R.drawable.o_e);
        }

        TextView tvMatchScore = holder.itemView.findViewById(R.id.tv_match_score_6);
        String ctScore = item.getCtScore() + "";
        String tScore = item.getTscore() + "";
        String prefix = "胜利（";
        String matchScore = prefix + ctScore + " - " + tScore +")";

        SpannableString span = new SpannableString(matchScore);
        ForegroundColorSpan ctScoreSpan = new ForegroundColorSpan(Color.parseColor("#4980f1"));
        ForegroundColorSpan tScoreSpan = new ForegroundColorSpan(Color.parseColor("#f84442"));
        // Spans are located by string lengths. For scores 12 and 7 the text is 胜利（12 - 7) with
        // length 10, so the CT span covers [3,5) and the T span covers [8,9). The T start is found
        // by counting back past the one-character closing parenthesis.
        int startCtNum = prefix.length();
        int endCtNum = startCtNum + ctScore.length();
        int startTNum = matchScore.length() - 1 - tScore.length();
        int endTNum = startTNum + tScore.length();
        span.setSpan(ctScoreSpan, startCtNum, endCtNum, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(tScoreSpan, startTNum, endTNum, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMatchScore.setText(span);
    }

    /**
     * Fills a kill row: the killer and the assist take the player side's background, and the
     * victim takes the other one.
     */
    private void setLogTypeData_7_8(BaseViewHolder holder, CsLogData item){
        TextView tvKiller = holder.itemView.findViewById(R.id.tv_log_killer_name_7_8);
        TextView tvVictim = holder.itemView.findViewById(R.id.tv_be_killer_name_7_8);
        TextView tvAssist = holder.itemView.findViewById(R.id.tv_be_assist_name_7_8);

        tvKiller.setText(item.getPlayerNick());
        tvVictim.setText(item.getVictimNick());
        if("ct".equalsIgnoreCase(item.getPlayerSide())){
            tvKiller.setBackgroundResource(R.drawable.o_y);
            tvAssist.setBackgroundResource(R.drawable.o_y);
            tvVictim.setBackgroundResource(R.drawable.o_e);
        }else {
            tvKiller.setBackgroundResource(R.drawable.o_e);
            tvAssist.setBackgroundResource(R.drawable.o_e);
            tvVictim.setBackgroundResource(R.drawable.o_y);
        }
        // The assist label and assist name are set visible or gone on every bind, so a recycled
        // row that showed an assist does not keep it. Null and empty nicks both hide them.
        if(TextUtils.isEmpty(item.getAssistsNick())){
            holder.itemView.findViewById(R.id.tv_assist_des_7_8).setVisibility(View.GONE);
            tvAssist.setVisibility(View.GONE);
        }else {
            holder.itemView.findViewById(R.id.tv_assist_des_7_8).setVisibility(View.VISIBLE);
            tvAssist.setVisibility(View.VISIBLE);
            tvAssist.setText(item.getAssistsNick());
        }
    }

    /**
     * Fills a self-kill row with the player nick on a background chosen by side, using the same
     * rule as the other rows.
     */
    private void setLogTypeData_9(BaseViewHolder holder, CsLogData item){
        TextView tvKiller = holder.itemView.findViewById(R.id.tv_log_killer_yourself_name_9);
        tvKiller.setText(item.getPlayerNick());
        if("ct".equalsIgnoreCase(item.getPlayerSide())){
            tvKiller.setBackgroundResource(R.drawable.o_y);
        }else {
            tvKiller.setBackgroundResource(R.drawable.o_e);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CsLogData item, int i) {
        // A null item binds nothing, leaving the recycled row as it was.
        if(item == null){
            return;
        }

        // Item types outside 1 to 11 match no case and leave the row unbound.
        switch (item.getItemType()){
            //1：加入游戏，2：退出游戏
            case 1:
            case 2:
                setLogTypeData_1_2(holder, item);
                break;
            //3：比赛开始，4：比赛重置，5：回合开始
            case 3:
            case 4:
            case 5:
                setLogTypeData_5(holder, item);
                break;
            //回合结束：赢方及当前比分
            case 6:
                setLogTypeData_6(holder, item);
                break;
            //玩家击杀，助攻
            case 7:
            case 8:
                setLogTypeData_7_8(holder, item);
                break;
            //玩家自杀
            case 9:
                setLogTypeData_9(holder, item);
                break;
            //安放 or 拆除炸弹
            case 10://安放炸弹
            case 11://解除炸弹
                setLogTypeData_10_11(holder, item);
                break;

        }
    }
}
