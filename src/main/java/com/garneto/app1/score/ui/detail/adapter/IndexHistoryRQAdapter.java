/*
 * Binds each IndexHistoryItem to one row of item_index_history_rq, showing the date, league, team
 * names, score, a raw value and a result text. The sportType given to the constructor sets the
 * column order. When it is 2, the guest team and its score go on the left, and otherwise the
 * host's do. The BaseQuickAdapter base calls convert for each row, and convert uses getScore,
 * getScoreColor and getResult. Non-outcome colors come from the skin resource
 * skin_333333_e6ffffff, so they follow the active skin. Row backgrounds alternate by position.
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
import com.garneto.app1.score.data.IndexHistoryItem;

import java.util.ArrayList;

public class IndexHistoryRQAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    private int sportType;

    public IndexHistoryRQAdapter(int sportType) {
        super(R.layout.item_index_history_rq,new ArrayList<>());
        this.sportType = sportType;
    }

    /**
     * Only null or empty input is replaced by defValue. Unlike the number handling in the other
     * adapter, the value is shown exactly as received.
     */
    private String fixString(String value, String defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        } else {
            return value;
        }
    }

    private SpannableStringBuilder getScore(IndexHistoryItem bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // This swap mirrors the name swap in convert, which keeps each score under its team.
        String leftScore = sportType == 2 ? bean.getGuestTeamScore() : bean.getHostTeamScore();
        String rightScore = sportType == 2 ? bean.getHostTeamScore() : bean.getGuestTeamScore();
        builder.append(fixString(leftScore, "0") + "-" + fixString(rightScore, "0"));

        return builder;
    }

    /**
     * The outcome rule applies only when sportType is 1 and both scores parse as non-negative
     * ints, and it compares host against guest. For example, "0" and "2" gives 0xff4185ff.
     * Anything else gets the skin default color.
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
        return SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff);
    }

    /**
     * An empty result shows "-" in the skin default color. Otherwise the text is checked for the
     * lose, win and draw strings in that order, and the first match sets the color. So text
     * holding both the lose and win strings is colored as a loss. Text with none of them keeps the
     * default color.
     */
    private SpannableString getResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return TextTinter.createColoredText("-", SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff));
        }
        else if (result.contains(AppUtils.getString2(R.string.result_lose)))
            return TextTinter.createColoredText (result, 0xff4185ff);
        else if (result.contains(AppUtils.getString2(R.string.result_win)))
            return TextTinter.createColoredText(result, 0xffff4343);
        else if (result.contains(AppUtils.getString2(R.string.result_draw)))
            return TextTinter.createColoredText(result, 0xff009900);
        return TextTinter.createColoredText(result, SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff));
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(R.id.tv_time, DateUtil.formatTime(StringParser.parseLong(item.getMatchTime()), "yy/MM/dd"))
                .setText(R.id.iv_league, item.getLeagueName());

        String hostTeamName = sportType == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String guestTeamName = sportType == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(R.id.tv_host, SubStringUtil.truncate(hostTeamName, 4));

        helper.setText(R.id.tv_score, getScore(item));
        helper.setText(R.id.tv_guest, SubStringUtil.truncate(guestTeamName, 4));

        int color = getScoreColor(item);
        helper.setTextColor(R.id.tv_score, color);

        // The value is shown raw, with "-" standing in when it is empty.
        helper.setText(R.id.tv_pk1, fixString(item.getOvalue(), "-"));

        helper.setText(R.id.tv_pk2, getResult(item.getResult()));

        // Alternating skin colors by position parity set adjacent rows apart.
        if (position % 2 == 0) {
            helper.itemView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_f6f7f9_14ffffff));
        } else {
            helper.itemView.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_white_transparent));
        }
    }
}
