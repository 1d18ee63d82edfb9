/*
 * Binds past-match rows showing the date, the league, a compact score line and three value cells,
 * and highlights one cell by the match outcome measured against a line. The type string picks the
 * mode. "1" (handicap) and "3" (total goals) put ovalue in the middle cell and compare the score
 * with it. "2" shows a separate middle value and compares the raw goal difference. When isSome is
 * true only the date is shown; otherwise the league name appears above a grey date.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.entity.HistoryMatchBean;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.ScorePercentUtil;
import com.garneto.app1.score.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class HistoryTPAdapter extends BaseQuickAdapter<HistoryMatchBean, BaseViewHolder> {
    /**
     * Mode set at construction. For any value other than "1", "2" or "3", convert sets neither the
     * middle cell text nor any highlight.
     */
    private String type;
    private boolean isSome;

    public HistoryTPAdapter(@Nullable List<HistoryMatchBean> data, String type, boolean isSome) {
        super(R.layout.k_6z, data);
        this.type = type;
        this.isSome = isSome;
    }

    /**
     * Highlights exactly one of the three cells and sets the other two to white with dark text. A
     * positive result marks v1, exactly zero marks v2, and a negative result marks v3. All three
     * are restyled on every call, so recycled holders do not keep an old highlight.
     */
    private void setTextBg(TextView v1, TextView v2, TextView v3, float result) {
        if (result > 0) {//赢
            v1.setBackgroundColor(mContext.getResources().getColor(R.color.color_e75959));
            v1.setTextColor(mContext.getResources().getColor(R.color.white));
            v2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            v2.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            v3.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            v3.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
        } else if (result == 0) {//平
            v1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            v1.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            v2.setBackgroundColor(mContext.getResources().getColor(R.color.color_559b05));
            v2.setTextColor(mContext.getResources().getColor(R.color.white));
            v3.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            v3.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
        } else {//负
            v1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            v1.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            v2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            v2.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            v3.setBackgroundColor(mContext.getResources().getColor(R.color.color_61a0e6));
            v3.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryMatchBean item, int pos) {
        if (item == null) {
            return;
        }
        //赛事
        String matchTime = item.getMatchTime();
        String dateStr = "";
        // A missing or non-numeric time is caught and leaves dateStr empty, so the row still
        // binds.
        try {
            dateStr = TimeUtils.formatMillis(Long.parseLong(StringUtils.checkNull(matchTime)), new SimpleDateFormat("yy/MM/dd", Locale.getDefault()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv_date = helper.getView(R.id.tv_leg_name_date);
        if (isSome) {
            tv_date.setText(dateStr);
        } else {
            try {
                // Html.fromHtml puts the date on a second line in grey. If it throws, plain text
                // with a newline is used instead.
                tv_date.setText(Html.fromHtml(item.getLeagueName() + "<br><font color='#999999'>" + dateStr + "</font>"));
            } catch (Exception e) {
                e.printStackTrace();
                tv_date.setText(item.getLeagueName() + "\n" + dateStr);
            }
        }

        //队伍
        TextView tv_team_score = helper.getView(R.id.tv_team_score);


        String hostName = item.getHostTeamName();
        String guestName = item.getGuestTeamName();
        hostName = ScorePercentUtil.splitTeamName(hostName);
        guestName = ScorePercentUtil.splitTeamName(guestName);

        // Joins host name, host score, "-", guest score and guest name with no spaces after
        // passing both names through splitTeamName. For example, A with 2 against B with 1 gives
        // "A2-1B".
        StringBuffer sbTeam = new StringBuffer();
        sbTeam.append(hostName).append(item.getHostTeamScore());
        sbTeam.append("-");
        sbTeam.append(item.getGuestTeamScore()).append(guestName);


        tv_team_score.setText(sbTeam.toString());

        TextView tv_win = helper.getView(R.id.tv_win);
        tv_win.setText(item.getOvalueForType1());

        TextView tv_draw = helper.getView(R.id.tv_draw);

        // The middle cell text depends on the mode.
        if ("1".equals(type) || "3".equals(type)) {
            tv_draw.setText(item.getOvalue());
        } else if ("2".equals(type)) {
            tv_draw.setText(item.getOvalueForTypeX());
        }

        TextView tv_lose = helper.getView(R.id.tv_lose);
        tv_lose.setText(item.getOvalueForType2());


        // Computes result = host − guest + ovalue. For example, 2-1 with ovalue -0.5 gives 0.5 and
        // highlights the first cell, while ovalue -1 gives 0 and highlights the middle one.
        if ("1".equals(type)) {//让球
            try {
                String hostScore = item.getHostTeamScore();
                String guestScore = item.getGuestTeamScore();
                String ovalue = item.getOvalue();
                float result = StringParser.parseFloat(hostScore) - StringParser.parseFloat(guestScore) + StringParser.parseFloat(ovalue);
                setTextBg(tv_win, tv_draw, tv_lose, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(type)) {
            try {
                String hostScore = item.getHostTeamScore();
                String guestScore = item.getGuestTeamScore();
                float result = StringParser.parseFloat(hostScore) - StringParser.parseFloat(guestScore);
                setTextBg(tv_win, tv_draw, tv_lose, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("3".equals(type)) {//主客总进球
            try {
                String hostScore = item.getHostTeamScore();
                String guestScore = item.getGuestTeamScore();
                String ovalue = item.getOvalue();
                float result = StringParser.parseFloat(hostScore) + StringParser.parseFloat(guestScore) - StringParser.parseFloat(ovalue);
                setTextBg(tv_win, tv_draw, tv_lose, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        View v = helper.getView(R.id.view_bot_cus);
        // Only the row at the last counted position shows the bottom view; all others hide it,
        // which also resets recycled holders.
        if (pos == getItemCount() - 1) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }

    }
}
