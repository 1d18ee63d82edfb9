/*
 * Binds a tournament's match list with two row types. Type 1 (layout p_t) is a header with date
 * and stage name. Type 0 (layout p_2) is a match row with teams, logos, scores, a follow icon and
 * a live indicator. convert picks the binder from the holder's view type. The match binder resets
 * each view it may later hide or recolour, since rows are recycled, and taps on iv_collect reach
 * the adapter's child-click listener.
 */
package com.garneto.app1.match.ui.adapter;

import android.content.Context;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchStatus;
import com.garneto.app1.match.model.TournamentMatchListBean;

import java.util.ArrayList;

public class TournamentMatchListAdapter extends BaseMultiItemQuickAdapter<TournamentMatchListBean, BaseViewHolder> {

    /**
     * Context from the caller, used for image loading and skin colours.
     */
    private Context mContext;

    public TournamentMatchListAdapter(Context context) {
        super(new ArrayList<>());
        this.mContext = context;
        addItemType(1, R.layout.p_t);
        addItemType(0, R.layout.p_2);
        // Registered before any holder is made, since holders bind child clicks when created.
        addChildClickViewIds(R.id.iv_collect);
    }

    private void setCommonData(BaseViewHolder holder, TournamentMatchListBean item) {
        // Match rows show only hour and minute; the date belongs to the header rows.
        holder.setText(R.id.tv_time, TimeUtil.formatMillis(TimeUtil.parseTimeMillis(item.matchTime), "HH:mm"));
        holder.setText(R.id.tv_b, "BO" + item.bo);
        holder.setText(R.id.tv_home_name, item.homeTeamName);
        holder.setText(R.id.tv_away_name, item.awayTeamName);
        ImgLoadUtil.loadImageWithPlaceholderK65(mContext, item.homeTeamLogo, holder.getView(R.id.iv_home_logo));
        ImgLoadUtil.loadImageWithPlaceholderK65(mContext, item.awayTeamLogo, holder.getView(R.id.iv_away_logo));
        holder.setText(R.id.tv_home_score, item.homeTeamScore);
        holder.setText(R.id.tv_away_score, item.awayTeamScore);
        // Scores start hidden and in the normal colour; only matches in progress, finished or
        // cancelled show them below.
        holder.setGone(R.id.tv_home_score, true);
        holder.setGone(R.id.tv_away_score, true);
        holder.setTextColor(R.id.tv_home_score, AppUtils.getColorRes(R.color.txt_normal));
        holder.setTextColor(R.id.tv_away_score, AppUtils.getColorRes(R.color.txt_normal));
        // The follow icon shows only for matches not yet started, and its image reflects whether
        // hasFollow is 1.
        holder.setGone(R.id.iv_collect, item.status != MatchStatus.UN_START.code);
        holder.setImageResource(R.id.iv_collect, item.hasFollow == 1 ? R.drawable.n_ys : R.drawable.n_yb);
        // The icon is also hidden when the start is five minutes away or less, including starts
        // already past. For example, a match 4 minutes out gives 240000 ms, within the 300000 ms
        // limit.
        if (TimeUtil.parseTimeMillis(item.matchTime) - System.currentTimeMillis() <= 5 * 60 * 1000) {
            holder.setGone(R.id.iv_collect, true);
        }
        if (item.status == MatchStatus.MATCHING.code || item.status == MatchStatus.FINISH.code || item.status == MatchStatus.CANCEL.code) {
            holder.setGone(R.id.tv_home_score, false);
            holder.setGone(R.id.tv_away_score, false);
            // The higher score takes the win colour and the other the skin colour. On a tie
            // neither branch runs, so both keep txt_normal.
            if (StringParser.toInt(item.homeTeamScore) > StringParser.toInt(item.awayTeamScore)) {
                holder.setTextColor(R.id.tv_home_score, AppUtils.getColorRes(R.color.txt_match_win));
                holder.setTextColor(R.id.tv_away_score, SkinCompatResources.getColor(mContext, R.color.skin_20242D_e5FFFFFF));

            } else if (StringParser.toInt(item.homeTeamScore) < StringParser.toInt(item.awayTeamScore)) {
                holder.setTextColor(R.id.tv_away_score, AppUtils.getColorRes(R.color.txt_match_win));
                holder.setTextColor(R.id.tv_home_score, SkinCompatResources.getColor(mContext, R.color.skin_20242D_e5FFFFFF));
            }
        } else {
            // Scores stay hidden on this path, but both are still set to the skin colour.
            holder.setTextColor(R.id.tv_away_score, SkinCompatResources.getColor(mContext, R.color.skin_20242D_e5FFFFFF));
            holder.setTextColor(R.id.tv_home_score, SkinCompatResources.getColor(mContext, R.color.skin_20242D_e5FFFFFF));
        }

        // The indicator is hidden first and shown only for a match in progress: s_1 when hasLive
        // is 1, otherwise a_3 when lmtMode is 1.
        holder.setGone(R.id.tv_anim, true);
        if (item.status == MatchStatus.MATCHING.code) {
            if (item.hasLive == 1) {
                holder.setGone(R.id.tv_anim, false);
                holder.setImageResource(R.id.tv_anim, R.mipmap.s_1);
            } else if (item.lmtMode == 1) {
                holder.setGone(R.id.tv_anim, false);
                holder.setImageResource(R.id.tv_anim, R.mipmap.a_3);
            }
        }

    }

    private void setTitleData(BaseViewHolder holder, TournamentMatchListBean item) {
        String dateStr = TimeUtil.formatMillis(TimeUtil.parseTimeMillis(item.matchTime), "MM-dd");
        // The header joins the month-day date with the result of TimeUtil.formatTimeString on the
        // raw matchTime.
        String timeStr = TimeUtil.formatTimeString(item.matchTime, "yyyy-MM-dd HH:mm:ss");
        holder.setText(R.id.tv_date, dateStr + " " + timeStr);
        holder.setText(R.id.tv_stageName, item.stageName);

    }

    @Override
    protected void convert(BaseViewHolder holder, TournamentMatchListBean item) {
        if (item == null) return;
        // View type 1 gets header data and every other type gets match data.
        if (holder.getItemViewType() == 1) {
            setTitleData(holder, item);
        } else {
            setCommonData(holder, item);
        }
    }

}
