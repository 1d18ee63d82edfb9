/*
 * Binds match summaries to a single-card layout that keeps its size from the layout file, with no
 * width or margin adjustment. Otherwise it follows the same steps as the two-card version: league
 * and team details, score coloring by leader, the status line and live icon, and a tap that opens
 * the match detail through NavigateToDetailUtil. In this version status 1 shows the j_l string
 * resource, and the guest score uses its own view id.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.bean.MatchData;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class IndexSpecialJustOneAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {

    SimpleDateFormat dataFormatter;

    public IndexSpecialJustOneAdapter(@Nullable List<MatchData> data) {
        super(R.layout.k_m2, data);
        dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    /**
     * Converts null or empty text to "", so the text views never show the word "null".
     */
    private String isNotNull(String text){
        if(TextUtils.isEmpty(text)){
            return "";
        }

        return text;
    }

    @Override
    protected void convert(BaseViewHolder mHelper, MatchData dataBean, int position) {

        TextView tvMatchName = mHelper.getView(R.id.tv_match_name_special);//联赛名称
        TextView tvMatchTime = mHelper.getView(R.id.tv_time_index_special);//*时间
        ImageView ivHostLogo = mHelper.getView(R.id.iv_host_name_index_hot);// 主队图标
        TextView tvTitle01 = mHelper.getView(R.id.tv_title01_index_special);// 主队姓名
        TextView tvHostScore = mHelper.getView(R.id.tv_host_score_special);
        // This layout names the guest score view tv_guest_score_special, which differs from the
        // two-card layout's id.
        TextView tvGestScore = mHelper.getView(R.id.tv_guest_score_special);
        ImageView ivGestLogo = mHelper.getView(R.id.iv_gest_name_index_hot);
        TextView tvGestTitle = mHelper.getView(R.id.tv_gest_name_special);
        ImageView ivIcon = mHelper.getView(R.id.iv_icon_index_special);//直播标识

        int matchStatus = dataBean.getMatchStatus();//比赛状态
        String matchStatusDesc = dataBean.getMatchStatusDesc();
        dataBean.getMatchTime();
        String leagueName = dataBean.getLeagueName();
        String hostTeamLogo = dataBean.getHostTeamLogo();
        String hostTeamName = dataBean.getHostTeamName();
        int hostTeamScore = dataBean.getHostTeamScore();
        String guestTeamLogo = dataBean.getGuestTeamLogo();
        String guestTeamName = dataBean.getGuestTeamName();
        int guestTeamScore = dataBean.getGuestTeamScore();

        // 联赛名称
        tvMatchName.setText(isNotNull(leagueName));
        // 主队LOGO
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, hostTeamLogo, ivHostLogo);
        //  客队LOGO
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, guestTeamLogo, ivGestLogo);
        // 主队姓名
        tvTitle01.setText(isNotNull(hostTeamName));
        // 客队姓名
        tvGestTitle.setText(isNotNull(guestTeamName));
        // 双方比分颜色深浅控制
        if(hostTeamScore>guestTeamScore){
            tvHostScore.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
            tvGestScore.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else if(hostTeamScore == guestTeamScore){
            tvHostScore.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
            tvGestScore.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
        }else{
            tvHostScore.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvGestScore.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
        }
        // 主队比分
        tvHostScore.setText(isNotNull(hostTeamScore+""));
        // 客队比分
        tvGestScore.setText(isNotNull(guestTeamScore+""));
        // 比赛状态
        if(1==matchStatus){
            // Status codes: 1 shows j_l, 2 shows the status description and any matching icon, 3 shows j_h,
            // and any other value leaves the time blank.
            ivIcon.setVisibility(View.GONE);
            tvMatchTime.setText(AppUtils.getString2( R.string.j_l));
        }else if(2==matchStatus){
            ivIcon.setVisibility(View.VISIBLE);
            // Only hasLive == 1 gets the e_yy icon. k_il needs hasLive == 0 and a non-zero
            // lmtMode. Anything else hides the icon that was just made visible.
            if(1==dataBean.getHasLive()){
                // 有直播间标识
                ivIcon.setImageResource(R.drawable.e_yy);
            }else if(dataBean.getHasLive() == 0 && dataBean.getLmtMode() != 0){
                ivIcon.setImageResource(R.drawable.k_il);
            }else{
                ivIcon.setVisibility(View.GONE);
            }
            // Turns a null description into "" so the status line is blank rather than showing
            // "null".
            matchStatusDesc= !TextUtils.isEmpty(matchStatusDesc) ? matchStatusDesc : "";
            tvMatchTime.setText(matchStatusDesc);
        }else if(3==matchStatus){
            ivIcon.setVisibility(View.GONE);
            tvMatchTime.setText(AppUtils.getString2(R.string.j_h));
        }else{
            ivIcon.setVisibility(View.GONE);
            tvMatchTime.setText("");
        }

        // Copied into local variables so the anonymous listener uses this bind's ids. Because it
        // is set again on every bind, a recycled card opens its current match.
        int matchId = dataBean.getMatchId();
        int sportId = dataBean.getSportId();

        mHelper.getView(R.id.ll_root_view_sp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateToDetailUtil.toMatchDetail(mContext, matchId, sportId);
            }
        });
    }
}
