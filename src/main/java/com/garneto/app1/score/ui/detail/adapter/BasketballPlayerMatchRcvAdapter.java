/*
 * Binds one row per match a player took part in: team names, date and kickoff time from matchTime,
 * minutes played, a per-match points value, and the full-time and half-time scores. isBasketball
 * switches the styling of the points column and picks the sport code passed when a row is tapped
 * to open the match screen. getScoreColor colours the full-time score by comparing the two sides'
 * scores.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.BasketBallPlayerMatch;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.score.R;

public class BasketballPlayerMatchRcvAdapter extends BaseQuickAdapter<BasketBallPlayerMatch, BaseViewHolder> {
    private boolean isBasketball;

    public BasketballPlayerMatchRcvAdapter(boolean isBasketball) {
        super(R.layout.k_xb, null);
        this.isBasketball = isBasketball;
    }

    /**
     * Keeps the text before the first ":" or, failing that, before the first ".". For example,
     * "34:12" gives "34", "28.5" gives "28", and "40" is returned unchanged. The caller only
     * passes non-empty strings.
     */
    private String getPlayTime(String playtime) {
        if (playtime.contains(":")) {
            return playtime.split(":")[0];
        } else if (playtime.contains(".")) {
            return playtime.split("\\.")[0];
        } else {
            return playtime;
        }
    }

    private float scoreWeight = 1.4f;

    @Override
    protected void convert(BaseViewHolder holder, BasketBallPlayerMatch item, int position) {
        holder.setText(R.id.tv_item_match_host_name, item.homeTeamName);
        holder.setText(R.id.tv_item_match_guest_name, item.awayTeamName);
        holder.setText(R.id.tv_item_match_date, TimeUtil.formatTime(item.matchTime, "MM-dd"));
        holder.setText(R.id.tv_item_match_time, TimeUtil.formatTime(item.matchTime, "HH:mm"));
        holder.setText(R.id.tv_playerTime, TextUtils.isEmpty(item.playerTime) ? "-" : getPlayTime(item.playerTime));

        if (isBasketball) {
            holder.setText(R.id.tv_score, item.points + "");
            // Skin-aware text appearance, so the points and minutes colours follow the active
            // skin.
            SkinCompatResources.setTextAppearance((TextView) holder.getView(R.id.tv_score), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
            SkinCompatResources.setTextAppearance((TextView) holder.getView(R.id.tv_playerTime), R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);

        } else {
            // Non-basketball points show as white text over a tier background set below.
            holder.setTextColor(R.id.tv_score, Color.parseColor("#FFFFFF"));
            SkinCompatResources.setTextAppearance((TextView) holder.getView(R.id.tv_playerTime), R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);

            holder.setText(R.id.tv_score, item.points + "");
            // The tiers are inclusive lower bounds: 9.0 gets n_xf, 8.99 gets n_x6, 7.0 gets n_xx,
            // and anything under 7.0, zero included, gets n_xt.
            if (item.points >= 9.0) {
                holder.setBackgroundRes(R.id.tv_score, R.drawable.n_xf);
            } else if (item.points >= 8.0) {
                holder.setBackgroundRes(R.id.tv_score, R.drawable.n_x6);
            } else if (item.points >= 7.0) {
                holder.setBackgroundRes(R.id.tv_score, R.drawable.n_xx);
            } else {
                holder.setBackgroundRes(R.id.tv_score, R.drawable.n_xt);
            }
        }
        String score = item.homeTeamScore + "-" + item.awayTeamScore;
        String halfTimeScore = item.homeTeamHalfTimeScore + "-" + item.awayTeamHalfTimeScore;
        holder.setText(R.id.tv_item_match_whole_score, score);
        holder.setTextColor(R.id.tv_item_match_whole_score, getScoreColor(item));
        holder.setText(R.id.tv_item_match_half_score, halfTimeScore);
        // Tapping the row opens the match with sport code 2 for basketball and 1 otherwise.
        holder.itemView.setOnClickListener(v -> {
            RouterIntent.openMatchActivity(mContext, item.matchId, isBasketball ? 2 : 1);
        });
    }

    /**
     * Returns an ARGB colour int: one for a draw, one when the host scored less and one when the
     * host scored more. If either score is empty the fallback colour is used. For example, "3" and
     * "3" give -12483073. A non-numeric score makes Integer.valueOf throw NumberFormatException.
     */
    private int getScoreColor(BasketBallPlayerMatch item) {
        int color;
        if (!TextUtils.isEmpty(item.homeTeamScore) && !TextUtils.isEmpty(item.awayTeamScore)) {
            int hostScore = Integer.valueOf(item.homeTeamScore);
            int guestScore = Integer.valueOf(item.awayTeamScore);
            if (hostScore == guestScore) {
                color = -12483073;
            } else {
                if (hostScore < guestScore) {
                    color = -16738048;
                } else {
                    if (hostScore > guestScore) {
                        color = -48317;
                    } else {
                        color = -11162026;
                    }
                }
            }
        } else {
            color = -11162026;
        }
        return color;
    }
}
