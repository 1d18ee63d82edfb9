/*
 * Binds over/under history rows showing date, league, both teams, score, line and result. When
 * sportType is 2, the guest team and guest score come first in both the names and the score.
 * Otherwise the host comes first. The score is coloured by outcome only when sportType is 1, and
 * the result text is coloured by the keyword it contains.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchIndexUtil;
import com.garneto.app1.score.data.IndexHistoryItem;

import java.util.ArrayList;

public class IndexHistoryDXAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    private int sportType;

    public IndexHistoryDXAdapter(int sportType) {
        super(R.layout.k_6q, new ArrayList<>());
        this.sportType = sportType;
    }

    /**
     * Returns def for null or empty input, so a missing score shows as 0.
     */
    private String fixString(String str, String def) {
        if (TextUtils.isEmpty(str)) {
            return def;
        }
        return str;
    }

    private SpannableStringBuilder getScore(IndexHistoryItem item) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // For sportType 2 the guest score comes first, in step with the swapped names in convert;
        // for example host 98 and guest 101 show as 101-98.
        String str = sportType == 2 ? fixString(item.getGuestTeamScore(), "0") + "-" + fixString(item.getHostTeamScore(), "0")
                : fixString(item.getHostTeamScore(), "0") + "-" + fixString(item.getGuestTeamScore(), "0");
        ssb.append(str);
        return ssb;
    }


    /**
     * Applies only when sportType is 1. Both scores parse with -1 as the fallback, so an empty or
     * non-numeric score keeps the skin colour. Otherwise a host win, a guest win and a draw each
     * get their own fixed colour. Every other sport type uses the skin colour.
     */
    private int getScoreColor(IndexHistoryItem item) {
        int color = SkinCompatResources.getColor(AppUtils.getContext(),R.color.skin_333333_e6ffffff);
        int hostScore,guestScore;
        if(sportType==1){
            hostScore=StringParser.parseInt(item.getHostTeamScore(), -1);
            guestScore=StringParser.parseInt(item.getGuestTeamScore(), -1);
            if(hostScore<0||guestScore<0){
                return color;
            }
            if(hostScore>guestScore){
                return -64251;
            } else if(hostScore<guestScore){
                return -12483073;
            }else {
                return -16738048;
            }
        }

        return color;
    }

    /**
     * An empty result shows "-". Keywords are tested in the order 小, 大, 走, and the first match
     * decides the colour. Text with none of them keeps the skin colour.
     */
    private SpannableString getResult(String result) {
        if(TextUtils.isEmpty(result)){
            return TextTinter.createColoredText("-",SkinCompatResources.getColor(AppUtils.getContext(),R.color.skin_333333_e6ffffff));
        }
        if(result.contains("小")){
            return TextTinter.createColoredText(result,-12483073);
        }
        if(result.contains("大")){
            return TextTinter.createColoredText(result,-48317);
        }
        if(result.contains("走")){
            return TextTinter.createColoredText(result,-16738048);
        }
        return TextTinter.createColoredText(result,SkinCompatResources.getColor(AppUtils.getContext(),R.color.skin_333333_e6ffffff));
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(R.id.tv_time, DateUtil.formatTime(StringParser.parseLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(R.id.iv_league, item.getLeagueName());
        String hostTeamName = sportType == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String guestTeamName = sportType == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        // Names are swapped for sportType 2 and passed to SubStringUtil.truncate with a limit of
        // 4.
        helper.setText(R.id.tv_host, SubStringUtil.truncate(hostTeamName, 4));
        helper.setText(R.id.tv_score, getScore(item));
        helper.setText(R.id.tv_guest, SubStringUtil.truncate(guestTeamName, 4));
        helper.setTextColor(R.id.tv_score, getScoreColor(item));
        helper.setText(R.id.tv_pk1, MatchIndexUtil.getDX(item.getOvalue()));
        helper.setText(R.id.tv_pk2, getResult(item.getResult()));
        // Even and odd positions alternate two skin colours to stripe the list.
        helper.itemView.setBackgroundColor(position % 2 == 0 ? SkinCompatResources.getColor(AppUtils.getContext(),R.color.skin_f6f7f9_14ffffff) : SkinCompatResources.getColor(AppUtils.getContext(),R.color.skin_white_transparent));
    }
}
