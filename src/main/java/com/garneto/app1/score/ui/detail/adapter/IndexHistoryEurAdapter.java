/*
 * Binds each IndexHistoryItem to one row of item_index_history_eur, showing the date, league, team
 * names, score and three values formatted by MatchIndexUtil.getOZ. The sportType given to the
 * constructor sets the column order. When it is 2, the guest team and its score go on the left,
 * and otherwise the host's do. The BaseQuickAdapter base calls convert for each row, and convert
 * draws on getScore and getScoreColor. Row backgrounds alternate between two skin colors by
 * position.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchIndexUtil;
import com.garneto.app1.score.data.IndexHistoryItem;

import java.util.ArrayList;

public class IndexHistoryEurAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    private int sportType;

    public IndexHistoryEurAdapter(int sportType) {
        super(R.layout.item_index_history_eur,new ArrayList<>());
        this.sportType = sportType;
    }

    /**
     * Returns defValue for null or empty input. Numeric text is re-rendered through Float, so "2"
     * becomes "2.0" and "1.50" becomes "1.5", while non-numeric text comes back unchanged.
     */
    private String fixString(String value, String defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        } else {
            try {
                float valueF = Float.parseFloat(value);
                return String.valueOf(valueF);
            } catch (Exception e) {
                return value;
            }

        }
    }

    private SpannableStringBuilder getScore(IndexHistoryItem bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Swaps the sides when sportType is 2, in the same way convert swaps the team names, so
        // each score sits under its own team.
        String leftScore = sportType == 2 ? bean.getGuestTeamScore() : bean.getHostTeamScore();
        String rightScore = sportType == 2 ? bean.getHostTeamScore() : bean.getGuestTeamScore();
        builder.append(fixString(leftScore, "0") + "-" + fixString(rightScore, "0"));

        return builder;
    }

    /**
     * The score is colored by outcome only when sportType is 1 and both scores parse as
     * non-negative ints. For example, host "3" and guest "1" gives 0xffff0505. A missing or
     * unparsable score parses to -1 and falls through to 0xff333333.
     */
    private int getScoreColor(IndexHistoryItem bean) {
        if (sportType == 1) {
            int hostTeamScore = StringParser.parseInt(bean.getHostTeamScore(), -1);
            int guestTeamScore = StringParser.parseInt(bean.getGuestTeamScore(), -1);

            if (hostTeamScore >= 0 && guestTeamScore >= 0) {
                if (hostTeamScore > guestTeamScore) {
                    return 0xffff0505;
                } else if (hostTeamScore < guestTeamScore) {
                    return 0xff4185ff;
                } else {
                    return 0xff009900;
                }
            }
        }
        return 0xff333333;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        // The match time string is parsed as a long and formatted with the pattern yy/MM/dd.
        helper.setText(R.id.tv_time, DateUtil.formatTime(StringParser.parseLong(item.getMatchTime()), "yy/MM/dd"))
                .setText(R.id.iv_league, item.getLeagueName());

        // These must stay in step with the swap in getScore, or names and scores would sit on
        // opposite sides.
        String hostTeamName = sportType == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String guestTeamName = sportType == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(R.id.tv_host, SubStringUtil.truncate(hostTeamName, 4));

        helper.setText(R.id.tv_score, getScore(item));
        helper.setText(R.id.tv_guest, SubStringUtil.truncate(guestTeamName, 4));

        int color = getScoreColor(item);
        helper.setTextColor(R.id.tv_score, color);

        // The three values are not bound in view-id order: type1 goes to tv_pk01, typeX to tv_pk02
        // and type2 to tv_pk03.
        helper.setText(R.id.tv_pk01, MatchIndexUtil.getOZ(item.getOvalueForType1()));

        helper.setText(R.id.tv_pk03, MatchIndexUtil.getOZ(item.getOvalueForType2()));

        helper.setText(R.id.tv_pk02, MatchIndexUtil.getOZ(item.getOvalueForTypeX()));

        // Even and odd positions get different skin colors, so adjacent rows stand apart.
        if (position % 2 == 0) {
            helper.itemView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_f6f7f9_14ffffff));
        } else {
            helper.itemView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_white_transparent));
        }
    }
}
