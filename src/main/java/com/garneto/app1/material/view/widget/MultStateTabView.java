/*
 * Shows one prediction card for a match inside a RelativeLayout. The layout holds four alternative
 * cells, and all of them start hidden. setDetailData picks one cell from the prophecy result code
 * and the odds play type. It writes the odds into that cell's three columns and highlights the
 * predicted column. For settled codes it also marks the actual outcome, shows a coloured result
 * chip and styles the predicted column as a hit or a miss. Each cell's child views are cached in
 * an MtlViewHolder. The constructor stores the context that the colour lookups read and builds the
 * layout, so the view is ready before setDetailData is called.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MtlBallType;
import com.garneto.app1.material.model.entity.MultStateTabBean;
import com.garneto.app1.material.model.entity.ProphecyOdsVOBean;
import com.garneto.app1.material.util.NullJudgeUtil;

import org.jetbrains.annotations.NotNull;

public class MultStateTabView extends RelativeLayout {


    /**
     * Assigned in the two-argument constructor before initViews runs. Every
     * getResources().getColor call in the styling methods reads this field.
     */
    private Context context;
    /**
     * Cell used when playType is "2" and prophecyResult is neither "6" nor "0"; the three fields
     * below cover the other combinations handled in setDetailData.
     */
    private View openOpView;
    /**
     * Cell for playType "1" or "3" when prophecyResult is neither "6" nor "0".
     */
    private View openYpView;
    /**
     * Cell for playType "1" or "3" when prophecyResult is "6" or "0".
     */
    private View openNoYpView;
    /**
     * Cell for playType "2" when prophecyResult is "6" or "0".
     */
    private View openNoOpView;

    /**
     * Delegates with null attributes so that all setup happens in the two-argument constructor.
     */
    public MultStateTabView(Context context) {
        this(context, null);
    }

    /**
     * Each holder wraps the cell with the matching name; all four are rebuilt by initViews.
     */
    private MtlViewHolder ypHolder;
    private MtlViewHolder opHolder;
    private MtlViewHolder noYpHolder;
    private MtlViewHolder noOpHolder;

    /**
     * removeAllViews lets a repeated call replace the content instead of stacking a second copy.
     * The layout is inflated with attachToRoot false and then added explicitly, so exactly one
     * root is attached.
     */
    private void initViews(){
        removeAllViews();
        View mRootView = LayoutInflater.from(getContext()).inflate(R.layout.g_5, this,false);
        addView(mRootView);

        openOpView = mRootView.findViewById(R.id.view_cell_open_op);
        openYpView = mRootView.findViewById(R.id.view_cell_open_yp);
        openNoYpView = mRootView.findViewById(R.id.view_cell_open_no_yp);
        openNoOpView = mRootView.findViewById(R.id.view_cell_open_no_op);

        // Every cell starts GONE, so after setDetailData only the cell it makes VISIBLE takes
        // space.
        openOpView.setVisibility(GONE);
        openYpView.setVisibility(GONE);
        openNoYpView.setVisibility(GONE);
        openNoOpView.setVisibility(GONE);

        // Holders are built after the cells are found; each holder constructor also sets that
        // cell's icons and choice markers to INVISIBLE.
        opHolder = new MtlViewHolder(openOpView);
        ypHolder = new MtlViewHolder(openYpView);
        noYpHolder = new MtlViewHolder(openNoYpView);
        noOpHolder = new MtlViewHolder(openNoOpView);

    }

    //判断预测结果与赛果是否一致
    private boolean isSameResult(String ptResult, String result){
        // A null result or a null ptResult simply yields false.
        return result != null && result.equals(ptResult);
    }

    //显示预测结果图标
    private void showResultIcon(String result, boolean hasDraw,MtlViewHolder holder){
        // An empty result, or one matching none of WIN, DRAW or LOSE, changes nothing, so the
        // markers keep the INVISIBLE state set by the holder constructor. Only one marker is ever
        // made visible per call.
        if(!TextUtils.isEmpty(result) ){
            if(MtlBallType.PreResultType.WIN.equals(result)){
                holder.winChoice.setVisibility(VISIBLE);
            }else if(MtlBallType.PreResultType.DRAW.equals(result)){
                // Without a draw column (hasDraw false), a DRAW result keeps the middle marker
                // INVISIBLE instead of showing it.
                if(hasDraw){
                    holder.drawChoice.setVisibility(VISIBLE);
                } else {
                    holder.drawChoice.setVisibility(INVISIBLE);
                }

            }else if(MtlBallType.PreResultType.LOSE.equals(result)){
                holder.loseChoice.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Sets text, text colour and background of one labelled cell and shows it in a single step.
     */
    private void applyCellStyle(View openView, TextView textView, String text,
                                        @DrawableRes int openBackground,
                                        @ColorInt int openColor,MtlViewHolder holder) {
        // The background is passed as a drawable resource id, while the colour must already be a
        // resolved ARGB int, which is why callers resolve it through getColor first.
        textView.setText(text);
        textView.setTextColor(openColor);
        openView.setBackgroundResource(openBackground);
        openView.setVisibility(VISIBLE);
    }


    /**
     * The first argument acts as a gate: when it is empty nothing is styled, and when it equals
     * "走" the second argument is handed to resetAndHighlight instead. Otherwise the second
     * argument picks the column. A column where both arguments match gets k_zf with color_ffa4a4;
     * otherwise it gets k_zo with color_1e1e1e. For example, with ("A", WIN) the win column takes
     * k_zo, because WIN does not equal "A". setDetailData passes the bean's result first and its
     * ptResult second.
     */
    private void applyResultStyle(String ptResult, String result,MtlViewHolder holder,boolean hasDraw) {
        if(!TextUtils.isEmpty(ptResult)) {
            if (ptResult.equals("走")) {
                resetAndHighlight(result, holder,hasDraw);
                return;
            } else {
                // Reached only with a non-empty ptResult other than "走". A null result counts as
                // not the same.
                boolean sameResult = isSameResult(ptResult, result);

                if (MtlBallType.PreResultType.WIN.equals(result)) {

                    if (sameResult) {
                        holder.winIcon.setVisibility(VISIBLE);
                        holder.winIcon.setVisibility(GONE);
                        holder.winRootView.setBackgroundResource(R.drawable.k_zf);
                        holder.winText.setTextColor(context.getResources().getColor(R.color.color_ffa4a4));
                    } else {
                        holder.winIcon2.setVisibility(VISIBLE);
                        holder.winIcon2.setVisibility(GONE);
                        holder.winRootView.setBackgroundResource(R.drawable.k_zo);
                        holder.winText.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
                    }

                } else if (MtlBallType.PreResultType.DRAW.equals(result)) {
                    // With hasDraw false, a DRAW value leaves the middle column exactly as it was.
                    if(hasDraw) {
                        if (sameResult) {
                            holder.drawIcon.setVisibility(VISIBLE);
                            holder.drawIcon.setVisibility(GONE);
                            holder.drawRootView.setBackgroundResource(R.drawable.k_zf);
                            holder.drawText.setTextColor(context.getResources().getColor(R.color.color_ffa4a4));
                        } else {
                            holder.drawIcon2.setVisibility(VISIBLE);
                            holder.drawIcon2.setVisibility(GONE);
                            holder.drawRootView.setBackgroundResource(R.drawable.k_zo);
                            holder.drawText.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
                        }
                    }

                } else if (MtlBallType.PreResultType.LOSE.equals(result)) {
                    if (sameResult) {
                        holder.loseIcon.setVisibility(VISIBLE);
                        holder.loseIcon.setVisibility(GONE);
                        holder.loseRootView.setBackgroundResource(R.drawable.k_zf);
                        holder.loseText.setTextColor(context.getResources().getColor(R.color.color_ffa4a4));
                    } else {
                        holder.loseIcon2.setVisibility(VISIBLE);
                        holder.loseIcon2.setVisibility(GONE);
                        holder.loseRootView.setBackgroundResource(R.drawable.k_zo);
                        holder.loseText.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
                    }
                }
            }
        }
    }

    /**
     * Returns before touching anything when ptResult is empty. The order matters: every column is
     * first dimmed to k_z6 with color_999999, and then only the column matching ptResult is raised
     * to k_zq with color_ff6b00. Reversing the two steps would erase the highlight.
     */
    private void resetAndHighlight(String ptResult,MtlViewHolder holder,boolean hasDraw){
        if(TextUtils.isEmpty(ptResult))return ;
        holder.winRootView.setBackgroundResource(R.drawable.k_z6);
        // The middle column is dimmed only when hasDraw is true. The DRAW branch further down has
        // no hasDraw check, so a DRAW ptResult still highlights it.
        if(hasDraw) {
            holder.drawRootView.setBackgroundResource(R.drawable.k_z6);
            holder.drawText.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        holder.loseRootView.setBackgroundResource(R.drawable.k_z6);

        holder.winText.setTextColor(context.getResources().getColor(R.color.color_999999));
        holder.loseText.setTextColor(context.getResources().getColor(R.color.color_999999));
        if (MtlBallType.PreResultType.WIN.equals(ptResult)) {
            holder.winRootView.setBackgroundResource(R.drawable.k_zq);
            holder.winText.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
        } else if (MtlBallType.PreResultType.DRAW.equals(ptResult)){
            holder.drawRootView.setBackgroundResource(R.drawable.k_zq);
            holder.drawText.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
        } else if(MtlBallType.PreResultType.LOSE.equals(ptResult)){
            holder.loseRootView.setBackgroundResource(R.drawable.k_zq);
            holder.loseText.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
        }
    }

    /**
     * The chip is hidden first, so a code outside "1" to "5", including null, leaves it hidden.
     * Codes "1" and "2" share k_ms with color_fa4e4e, "3" and "4" share k_md with color_1e1e1e,
     * and "5" uses k_mb with color_559b05.
     */
    private void bindResultLabel(String prophecyResult,MtlViewHolder holder) {

        holder.stateCircle.setVisibility(GONE);

        if ("1".equals(prophecyResult)) {
            applyCellStyle(holder.stateCircle, holder.stateText, StringChartEncrypt.win,
                    R.drawable.k_ms,
                    context.getResources().getColor(R.color.color_fa4e4e),holder);
        } else  if ("2".equals(prophecyResult)) {
            applyCellStyle(holder.stateCircle, holder.stateText, "赢/半",
                    R.drawable.k_ms,
                    context.getResources().getColor(R.color.color_fa4e4e),holder);
        } else  if ("3".equals(prophecyResult)) {
            applyCellStyle(holder.stateCircle, holder.stateText, StringChartEncrypt.loss,
                    R.drawable.k_md,
                    context.getResources().getColor(R.color.color_1e1e1e),holder);
        } else  if ("4".equals(prophecyResult)) {
            applyCellStyle(holder.stateCircle, holder.stateText, "输/半",
                    R.drawable.k_md,
                    context.getResources().getColor(R.color.color_1e1e1e),holder);
        } else  if ("5".equals(prophecyResult)) {
            applyCellStyle(holder.stateCircle, holder.stateText, "走",
                    R.drawable.k_mb,
                    context.getResources().getColor(R.color.color_559b05),holder);
        }
    }

    /**
     * Does nothing when the odds object is null or its play type is empty or unknown, so the
     * column texts keep their earlier contents. Each value goes through NullJudgeUtil.nullToEmpty
     * before it is joined. For example, playType "1" with win "1.85" writes "主 1.85" into the left
     * column.
     */
    private void bindOdds(@NotNull MultStateTabBean multStateTabBean,MtlViewHolder holder){
        ProphecyOdsVOBean prophecyOdsVOBean = multStateTabBean.getProphecyOdsVOBean();
        if (prophecyOdsVOBean != null) {
            String playType = prophecyOdsVOBean.getPlayType();
            if(!TextUtils.isEmpty(playType)){
                if ("2".equals(playType)){
                    ProphecyOdsVOBean odsVOBean = multStateTabBean.getProphecyOdsVOBean();
                    if (odsVOBean != null) {
                        String win = odsVOBean.getWin();
                        String draw = odsVOBean.getDraw();
                        String lose = odsVOBean.getLose();
                        // Play type "2" prefixes all three columns with their labels.
                        holder.winText.setText("胜 " + NullJudgeUtil.nullToEmpty(win));
                        holder.drawText.setText("平 " + NullJudgeUtil.nullToEmpty(draw));
                        holder.loseText.setText("负 " + NullJudgeUtil.nullToEmpty(lose));
                    }
                }else if ("1".equals(playType)){
                    ProphecyOdsVOBean odsVOBean = multStateTabBean.getProphecyOdsVOBean();
                    if (odsVOBean != null) {
                        String win = odsVOBean.getWin();
                        String draw = odsVOBean.getDraw();
                        String lose = odsVOBean.getLose();
                        holder.winText.setText("主 " + NullJudgeUtil.nullToEmpty(win));
                        // For play type "1" the middle column shows the draw value without a
                        // prefix.
                        holder.drawText.setText(NullJudgeUtil.nullToEmpty(draw));
                        holder.loseText.setText("客 " + NullJudgeUtil.nullToEmpty(lose));
                    }
                }else if("3".equals(playType)){
                    ProphecyOdsVOBean odsVOBean = multStateTabBean.getProphecyOdsVOBean();
                    if (odsVOBean != null) {
                        String win = odsVOBean.getWin();
                        // For play type "3" the middle column is filled from getHp rather than
                        // getDraw.
                        String draw = odsVOBean.getHp();
                        String lose = odsVOBean.getLose();
                        holder.winText.setText("大 " + NullJudgeUtil.nullToEmpty(win));
                        holder.drawText.setText(NullJudgeUtil.nullToEmpty(draw));
                        holder.loseText.setText("小 " + NullJudgeUtil.nullToEmpty(lose));
                    }
                }
            }
        }
    }

    /**
     * Caches the child views of one cell. Every cell passed in must contain all of these ids,
     * because each lookup is cast and used directly.
     */
    public static class MtlViewHolder {

        TextView winText;
        TextView drawText;
        TextView loseText;
        TextView stateText;

        ImageView winIcon;
        ImageView winIcon2;
        ImageView winChoice;
        ImageView drawIcon;
        ImageView drawIcon2;
        ImageView drawChoice;
        ImageView loseIcon;
        ImageView loseIcon2;
        ImageView loseChoice;


        RelativeLayout winRootView;
        RelativeLayout drawRootView;
        RelativeLayout loseRootView;

        View stateCircle;

        View itemView;

        public MtlViewHolder(View it) {
            itemView = it;
            winRootView = (RelativeLayout) itemView.findViewById(R.id.rl_win_root_view);
            drawRootView = (RelativeLayout) itemView.findViewById(R.id.rl_draw_root_view);
            loseRootView = (RelativeLayout) itemView.findViewById(R.id.rl_lose_root_view);

            winText = (TextView) itemView.findViewById(R.id.tv_win);
            winIcon = (ImageView) itemView.findViewById(R.id.iv_win);
            winIcon2 = (ImageView) itemView.findViewById(R.id.iv_win2);
            winChoice = (ImageView) itemView.findViewById(R.id.iv_win_choice);
            // INVISIBLE rather than GONE keeps each icon's space reserved, so a later switch to
            // VISIBLE does not move the neighbouring views.
            winIcon.setVisibility(View.INVISIBLE);
            winIcon2.setVisibility(View.INVISIBLE);
            winChoice.setVisibility(View.INVISIBLE);

            drawIcon = (ImageView) itemView.findViewById(R.id.iv_draw);
            drawIcon2 = (ImageView) itemView.findViewById(R.id.iv_draw2);
            drawText = (TextView) itemView.findViewById(R.id.tv_draw);
            drawChoice = (ImageView) itemView.findViewById(R.id.iv_draw_choice);
            drawChoice.setVisibility(View.INVISIBLE);
            drawIcon.setVisibility(View.INVISIBLE);
            drawIcon2.setVisibility(View.INVISIBLE);

            loseText = (TextView) itemView.findViewById(R.id.tv_lose);
            loseIcon = (ImageView) itemView.findViewById(R.id.iv_lose);
            loseIcon2 = (ImageView) itemView.findViewById(R.id.iv_lose2);
            loseChoice = (ImageView) itemView.findViewById(R.id.iv_lose_choice);

            loseIcon.setVisibility(View.INVISIBLE);
            loseIcon2.setVisibility(View.INVISIBLE);
            loseChoice.setVisibility(View.INVISIBLE);

            // Container of the result chip that bindResultLabel styles and shows; stateText is its
            // label.
            stateCircle = itemView.findViewById(R.id.rl_right_cir_state);
            stateText = (TextView) itemView.findViewById(R.id.tv_state);

        }

    }

    /**
     * The play type defaults to "", so a missing odds object matches no branch and leaves every
     * cell hidden. Codes "6" and "0" take the short path, which fills the odds and highlights the
     * predicted column only. Any other code takes the full path, which also adds the outcome
     * marker, the result chip and the hit or miss styling. For example, prophecyResult "1" with
     * playType "2" shows openOpView with the chip styled by k_ms.
     */
    public void setDetailData(@NotNull MultStateTabBean multStateTabBean){

        String prophecyResult = multStateTabBean.getProphecyResult();
        String result = multStateTabBean.getResult();
        String ptResult = multStateTabBean.getPtResult();
        String playType = "";
        ProphecyOdsVOBean prophecyOdsVOBean = multStateTabBean.getProphecyOdsVOBean();
        if(prophecyOdsVOBean != null){
            playType = NullJudgeUtil.nullToEmpty(prophecyOdsVOBean.getPlayType());
        }

        if("6".equals(prophecyResult) || "0".equals(prophecyResult)){
            // Play type "2" uses a cell with a draw column, so hasDraw is true; play types "1" and
            // "3" pass false.
            if (playType.equals("2")){
                openNoOpView.setVisibility(View.VISIBLE);
                bindOdds(multStateTabBean,noOpHolder);
                resetAndHighlight(ptResult,noOpHolder,true);
            }else if (playType.equals("1")|| playType.equals("3")){
                openNoYpView.setVisibility(View.VISIBLE);
                bindOdds(multStateTabBean,noYpHolder);
                resetAndHighlight(ptResult,noYpHolder,false);
            }
        }else {
            if (playType.equals("2")){
                openOpView.setVisibility(View.VISIBLE);
                // bindOdds runs before applyResultStyle and resetAndHighlight, so the texts are
                // written before their colours are set.
                showResultIcon(result,true,opHolder);
                bindOdds(multStateTabBean,opHolder);
                bindResultLabel(prophecyResult,opHolder);
                // Passes result first and ptResult second, matching the parameter roles described
                // on applyResultStyle.
                applyResultStyle(result,ptResult,opHolder,true);
            }else if (playType.equals("1")|| playType.equals("3")){
                openYpView.setVisibility(View.VISIBLE);
                showResultIcon(result,false,ypHolder);
                bindOdds(multStateTabBean,ypHolder);
                bindResultLabel(prophecyResult,ypHolder);
                applyResultStyle(result,ptResult,ypHolder,false);
            }
        }

    }

    /**
     * Stores the context before initViews so that the styling methods can resolve colours as soon
     * as setDetailData is called.
     */
    public MultStateTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

}
