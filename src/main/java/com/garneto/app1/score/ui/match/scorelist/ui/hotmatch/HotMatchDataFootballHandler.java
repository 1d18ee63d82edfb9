/*
 * Binds one football match from a hot-match bean into a row built from the single layout this
 * handler registers. It fills the league name, team names and logos, ranks, kickoff time, focus
 * star, card counts, score, live label and popularity count. handlerItemData drives the whole
 * bind, handing shared widgets to MatchAdapterHelper, and calls setOds when the item carries adO.
 * setOds picks an odds item by the configured index type and the match status and writes up to
 * three odds values. It colours each value through a BasketBallOdsManager owned by this handler,
 * which keeps the values shown for each match and type across binds.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.config.match.MatchConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.match.manager.MatchEventDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.garneto.app1.score.ui.match.widget.ScoreListEventLayout;
import com.garneto.app1.score.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotMatchDataFootballHandler extends HotMatchDataHandler {

    /**
     * Shared by every instance; formats the kickoff time as hours and minutes in the device's
     * default locale.
     */
    private static SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Holds odds values across binds, keyed by match id and index type, so that setOds can colour
     * each value it writes.
     */
    private BasketBallOdsManager odsManager;
    private Paint paint = new Paint();

    public HotMatchDataFootballHandler(Context context) {
        super(context);
        paint.setTextSize(AppUtils.getDimension2(R.dimen.sp_14));
        odsManager = new BasketBallOdsManager();
    }

    /**
     * Chooses the odds item for index type 1, 2 or 3; any other type gives null. At status 2 it
     * returns only the first getter of each pair, even when that is null. At every other status it
     * falls back to the second getter when the first is null. Example: type 3, status 1, get_122()
     * null gives get_3().
     */
    private MatchOdsItemBean getOdsItemByType(MatchOdsBean matchOdsBean, int handicapType, int matchStatus) {
        if (matchOdsBean == null) {
            return null;
        }
        if (handicapType == 1) {
            if (matchStatus == 2) {
                return matchOdsBean.get_121();
            } else {
                return matchOdsBean.get_121() != null ? matchOdsBean.get_121() : matchOdsBean.get_1();
            }
        } else if (handicapType == 2) {
            if (matchStatus == 2) {
                return matchOdsBean.get_128();
            } else {
                return matchOdsBean.get_128() != null ? matchOdsBean.get_128() : matchOdsBean.get_2();
            }
        } else if (handicapType == 3) {
            if (matchStatus == 2) {
                return matchOdsBean.get_122();
            } else {
                return matchOdsBean.get_122() != null ? matchOdsBean.get_122() : matchOdsBean.get_3();
            }
        }
        return null;
    }

    /**
     * 处理热门指数
     */
    private void handlerHotDoor(BaseViewHolder holder, int hotValue) {
        TextView tvOnlinePeopleNum = holder.getView(R.id.tv_online_people_num);
        ImageView ivOnlineNumIcon = holder.getView(R.id.iv_online_num_icon);
        LottieAnimationView lavHotAnimation = holder.getView(R.id.lav_hot_animation);

        // Counts above 9999 are capped: 12000 shows "9999+" in red with the animation playing and
        // the icon hidden. 9999 shows "9999" in the skin colour, with the icon shown and the
        // animation hidden.
        if (hotValue > 9999) {
            tvOnlinePeopleNum.setText("9999+");
            tvOnlinePeopleNum.setTextColor(Color.parseColor("#f26161"));
            ivOnlineNumIcon.setVisibility(View.GONE);
            lavHotAnimation.setVisibility(View.VISIBLE);
            lavHotAnimation.playAnimation();
        } else {
            tvOnlinePeopleNum.setText("" + hotValue);
            tvOnlinePeopleNum.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
            tvOnlinePeopleNum.setVisibility(View.VISIBLE);
            ivOnlineNumIcon.setVisibility(View.VISIBLE);
            lavHotAnimation.setVisibility(View.GONE);
        }
    }

    /**
     * A missing score (null or -1) becomes empty text so the view shows nothing; any other value,
     * including 0, is printed as it is.
     */
    private String intToStr(Integer score) {
        if (score == null || score == -1) {
            return "";
        }

        return String.valueOf(score);
    }

    /**
     * Shows the hint only for names longer than six characters. Otherwise the hint is set
     * INVISIBLE, so it keeps its space and the row layout does not shift. If anything throws, the
     * name is still set.
     */
    private void showTeamName(String teamName, TextView nameView, ImageView hintView, boolean rank) {
        try {
            nameView.setText(teamName);
            if (!TextUtils.isEmpty(teamName) && teamName.length() > 6) {
                hintView.setVisibility(View.VISIBLE);
            } else {
                hintView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            nameView.setText(teamName);
        }
    }

    /**
     * Registers the single view type 1 with its layout, so every row this handler binds is
     * inflated from it.
     */
    @Override
    public List<ItemType> getItemTypes() {
        List<ItemType> list = new ArrayList<>();
        list.add(new ItemType(1, R.layout.k_ff));
        return list;
    }

    @Override
    public void handlerItemData(BaseViewHolder holder, HotMatchScoreBean data, int position) {
        MatchScheduleListItemBean item = data.getMatch();
        if (item == null) {
            return;
        }
        boolean homeFlag = false;
        boolean awayFlag = false;

        TextView tvMatchName = holder.getView(R.id.tv_match_name);
        TextView tvMatchTime = holder.getView(R.id.tv_match_time);
        TextView tvMatchLiveTime = holder.getView(R.id.tv_match_live_time);
        ShineButton ivMatchStar = holder.getView(R.id.hisfrStarIv);
        ImageView ivMatchIconAway = holder.getView(R.id.iv_match_icon_away);
        ImageView ivMatchIconHome = holder.getView(R.id.iv_match_icon_home);
        TextView ivMatchNameAway = holder.getView(R.id.iv_match_name_away);
        TextView ivMatchNameHome = holder.getView(R.id.iv_match_name_home);
        ImageView ivMatchHintAway = holder.getView(R.id.iv_match_hint_away);
        ImageView ivSjxIconAway = holder.getView(R.id.iv_sjx_icon_away);
        ImageView ivMatchHintHome = holder.getView(R.id.iv_match_hint_home);
        ImageView ivSjxIconHome = holder.getView(R.id.iv_sjx_icon_home);
        TextView ivMatchRankAway = holder.getView(R.id.tv_match_rank_away);
        TextView ivMatchRankHome = holder.getView(R.id.tv_match_rank_home);
        TextView tvMatchScoreAway = holder.getView(R.id.tv_match_away_score);
        TextView tvMatchScoreHome = holder.getView(R.id.tv_match_home_score);
        ImageView mAniMatchIconAway = holder.getView(R.id.iv_match_ani);

        tvMatchName.setText(Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), item.leagueName, item.tcLeagueName, item.enLeagueName,0,0));
        tvMatchName.setTextColor(Utils.getParseColor(item.getLeagueColor(), SkinCompatResources.getColor(mContext, R.color.skin_505B71_CCFFFFFF)));
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.guestTeamLogo, ivMatchIconAway);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.hostTeamLogo, ivMatchIconHome);
        tvMatchTime.setText(TimeUtils.formatTime(item.matchTime, dataFormatter));

        // Ranks are wrapped in brackets, so "5" shows as "[5]". An empty rank clears the text so
        // that a reused row does not keep the last rank.
        if (!TextUtils.isEmpty(item.guestTeamRank)) {
            ivMatchRankAway.setText("[" + item.guestTeamRank + "]");
            awayFlag = true;
        } else {
            ivMatchRankAway.setText("");
            awayFlag = false;
        }
        if (!TextUtils.isEmpty(item.hostTeamRank)) {
            homeFlag = true;
            ivMatchRankHome.setText("[" + item.hostTeamRank + "]");
        } else {
            ivMatchRankHome.setText("");
            homeFlag = false;
        }

        String teamNameHome = Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), item.hostTeamName, item.tcHostTeamName, item.enHostTeamName, 1, 0);
        showTeamName(teamNameHome, ivMatchNameHome, ivMatchHintHome, homeFlag);
        String teamNameAway = Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), item.guestTeamName, item.tcGuestTeamName, item.enGuestTeamName, 1, 0);
        showTeamName(teamNameAway, ivMatchNameAway, ivMatchHintAway, awayFlag);

        if (item.focus == 1) {
            ivMatchStar.setChecked(true);
        } else {
            ivMatchStar.setChecked(false);
        }

        // The star is shown and clickable only at status 1. At any other status it is hidden and
        // its click listener is cleared, so a reused row cannot pass on a click.
        if (item.getStatus() == 1) {
            ivMatchStar.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.hisfrStarIv);
        } else {
            ivMatchStar.setVisibility(View.INVISIBLE);
            holder.setOnClickListener(R.id.hisfrStarIv, null);
        }

        // The event strip shows only when the match is playing, focus is 1 and the "f_Axis"
        // preference is on (default true). The cached events for the match id are stored on the
        // item before the strip is drawn.
        ScoreListEventLayout scoreListEventLayout = holder.getView(R.id.scoreListEventLayout);
        if (scoreListEventLayout != null) {
            boolean isShow = SpUtil.getBoolean("f_Axis", true);
            if (item.isPlaying() && item.focus == 1 && isShow) {
                item.matchEventBean = MatchEventDataManager.getInstance().get(item.matchId);
                scoreListEventLayout.setVisibility(View.VISIBLE);
                scoreListEventLayout.setScoreEvent(item.hostTeamLogo, item.guestTeamLogo, item.matchId, item.timePlayed, item.matchEventBean);
            } else {
                scoreListEventLayout.setVisibility(View.GONE);
            }
        }

        MatchAdapterHelper.showAnchorOrAniForHotSearch(item, mAniMatchIconAway, mContext);

        MatchScheduleTodayStatsResponseItemBean penalty = item.penalty;
        // Without penalty data, all four card views are set with 0.
        if (penalty != null) {
            MatchAdapterHelper.setRedCard(holder, R.id.tv_red_card_home, penalty.getHostRed(), item);
            MatchAdapterHelper.setCards(holder, R.id.tv_yellow_card_home, penalty.getHostYellow());
            MatchAdapterHelper.setRedCard(holder, R.id.tv_red_card_away, penalty.getGuestRed(), item);
            MatchAdapterHelper.setCards(holder, R.id.tv_yellow_card_away, penalty.getGuestYellow());
        } else {
            MatchAdapterHelper.setCards(holder, R.id.tv_red_card_home, 0);
            MatchAdapterHelper.setCards(holder, R.id.tv_yellow_card_home, 0);
            MatchAdapterHelper.setCards(holder, R.id.tv_red_card_away, 0);
            MatchAdapterHelper.setCards(holder, R.id.tv_yellow_card_away, 0);
        }
        MatchAdapterHelper.setJCShow(holder, R.id.tv_jc, item.getJcRound());
        MatchAdapterHelper.setTipShow(holder, R.id.tv_tip, item.getHasTips());
        MatchAdapterHelper.setHotShow(holder, R.id.tv_material, item.getHasHot());

        // Status 4, or status code 41 or 42, marks the match as cancelled. A cancelled match at a
        // status other than 1 or 4 shows 0 to 0 in red instead of its real score.
        boolean isCanceled = 4 == item.status || 41 == item.statusCode || 42 == item.statusCode;
        if (isCanceled) {
            if (item.getStatus() == 1 || item.getStatus() == 4) {
                tvMatchScoreHome.setText("-");
                tvMatchScoreAway.setText("-");
                tvMatchScoreHome.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
                tvMatchScoreAway.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
            } else {
                tvMatchScoreHome.setText("0");
                tvMatchScoreAway.setText("0");
                tvMatchScoreHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
                tvMatchScoreAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
            }
        } else {
            // In both branches, status 1 or 4 shows a grey dash on each side. Other statuses show
            // the helper's scores in red, and intToStr turns -1 into empty text.
            if (item.getStatus() == 1 || item.getStatus() == 4) {
                tvMatchScoreHome.setText("-");
                tvMatchScoreAway.setText("-");
                tvMatchScoreHome.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
                tvMatchScoreAway.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
            } else {
                int scoreHome = MatchAdapterHelper.getMatchScore(true, item);
                int scoreAway = MatchAdapterHelper.getMatchScore(false, item);
                tvMatchScoreHome.setText(intToStr(scoreHome));
                tvMatchScoreAway.setText(intToStr(scoreAway));
                tvMatchScoreHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
                tvMatchScoreAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
            }
        }

        // The live label is built from the match time, status, status code and minutes played; it
        // is red only at status 2.
        String liveTime = ConstantStatusCode.getSCString(item.matchTime, item.status, item.statusCode, (int) item.timePlayed, 1);
        tvMatchLiveTime.setText(liveTime);
        tvMatchLiveTime.setTextColor(item.status == 2 ? 0xfff26161 :
                SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));

        // At status 2, the clock flag goes to both setGone and the clock's show call. A pushed
        // score is handed to the helper after the plain score text has already been set above.
        if (item.status == 2) {
            boolean showClock = MatchAdapterHelper.isTime(item.statusLable);
            holder.setGone(R.id.tvScoreTag, showClock);
            FlickerClock flickerClock = holder.getView(R.id.tvScoreTag);
            flickerClock.show(showClock);
            if (item.isScorePush) {
                MatchAdapterHelper.showPushScore(tvMatchScoreHome, tvMatchScoreAway, item);
            }
        }

        // Both icons are hidden first so that a reused row starts clean. When the scores are
        // level, the current period's team values decide: 2 to 1 shows the home icon, and a tie
        // leaves both hidden.
        ivSjxIconAway.setVisibility(View.INVISIBLE);
        ivSjxIconHome.setVisibility(View.INVISIBLE);
        if (item.hostTeamScore == item.guestTeamScore && item.period != null && item.period.getCurrent() != null) {
            if (item.period.getCurrent().getTeam1() > item.period.getCurrent().getTeam2()) {
                ivSjxIconHome.setVisibility(View.VISIBLE);
                ivSjxIconAway.setVisibility(View.INVISIBLE);
            } else if (item.period.getCurrent().getTeam1() < item.period.getCurrent().getTeam2()) {
                ivSjxIconHome.setVisibility(View.INVISIBLE);
                ivSjxIconAway.setVisibility(View.VISIBLE);
            }
        }
        MatchAdapterHelper.showHint(item, holder, mContext);
        MatchAdapterHelper.setOnItemClickListener((ViewGroup) holder.getView(R.id.adapterRoot), item, 1);
        handlerHotDoor(holder, item.getHotValue());
        // Odds are drawn only when adO is present; otherwise the odds block is hidden.
        if (item.adO != null) {
            setOds(holder, item, position);
        } else {
            holder.setVisible(R.id.layoutOdd, false);
        }
        // Registers end_view for the adapter's child-click callback on every bind.
        holder.addOnClickListener(R.id.end_view);
    }

    /**
     * Draws up to three odds values for finished, playing or waiting matches; in any other state
     * the odds views are not touched. The index type comes from the football index setting, with 1
     * passed to the parser as the fallback.
     */
    public void setOds(final BaseViewHolder holder, final MatchScheduleListItemBean item, final int position) {
        if (holder == null || item == null) {
            return;
        }
        int type = StringParser.toInt(Constants.ScoreSetConstant.Companion.getFootball_index_type(), 1);
        if (item.isFinished() || item.isPlaying() || item.isWaiting()) {
            ViewGroup layout = holder.getView(R.id.layoutOdd);
            layout.setVisibility(View.VISIBLE);
            final TextView topOdd = holder.getView(R.id.tv_odd_top);
            final TextView midOdd = holder.getView(R.id.tv_odd_mid);
            final TextView bottomOdd = holder.getView(R.id.tv_odd_bottom);

            // The listener replaces any added by an earlier bind. On detach it resets all three odds
            // colours, so a highlight does not carry over when the row leaves the window.
            Object oldListener = holder.itemView.getTag(R.id.layoutOdd);
            if (oldListener instanceof View.OnAttachStateChangeListener) {
                holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldListener);
            }
            View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (odsManager != null) {
                        odsManager.resetColor(topOdd);
                        odsManager.resetColor(midOdd);
                        odsManager.resetColor(bottomOdd);
                        Logan.i("0xdetach", "positon=" + position);
                    }
                }
            };
            // The tag stored under the layoutOdd key is how the next bind finds this listener
            // again.
            holder.itemView.addOnAttachStateChangeListener(attachListener);
            holder.itemView.setTag(R.id.layoutOdd, attachListener);
            // Overrides the VISIBLE set above: the block is visible only while
            // MatchConfig.isMatchFlag6() is true, and otherwise it is hidden but keeps its space.
            layout.setVisibility(MatchConfig.isMatchFlag6() ? View.VISIBLE : View.INVISIBLE);
            int matchStatus = item.getStatus();
            MatchOdsBean odsBean = item.getOds();
            MatchOdsItemBean itemBean = getOdsItemByType(odsBean, type, matchStatus);
            String top = "";
            String mid = "";
            String bottom = "";
            // An inactive item (active "0") puts a fixed marker in the middle slot and leaves the
            // top and bottom slots empty.
            if (itemBean != null) {
                if ("0".equals(itemBean.getActive())) {
                    mid = "封";
                } else {
                    // Statuses 1 and 2 read the current values, and statuses 3 and 4 read the
                    // getters ending in 0. Type 2 fills the top and bottom slots, and any other
                    // type fills only the middle. Any other status leaves all three slots empty.
                    switch (matchStatus) {
                        case 1:
                        case 2:
                            if (type == 2) {
                                top = itemBean.getValueForType2();
                                bottom = itemBean.getValueForType1();
                            } else {
                                mid = itemBean.getOvalue();
                            }
                            break;
                        case 3:
                        case 4:
                            if (type == 2) {
                                top = itemBean.getValue0ForType2();
                                bottom = itemBean.getValue0ForType1();
                            } else {
                                mid = itemBean.getOvalue0();
                            }
                            break;
                    }
                }
            } else {
                // With no odds item, the search odds are shown in the middle. A null value shows
                // as empty text.
                mid = item.getSearchOds() != null ? item.getSearchOds() + "" : "";
            }

            // A value that is the literal text "null" is not written, so that view keeps the text
            // it had before.
            if (!top.equals("null")) {
                topOdd.setText(top);
            }
            if (!mid.equals("null")) {
                midOdd.setText(mid);
            }
            if (!bottom.equals("null")) {
                bottomOdd.setText(bottom);
            }

            // compare takes the match id, the type and the three values and gives one colour per
            // slot. Only after that does put record the same values under the same match id and
            // type, so the colours are worked out before this bind's values are stored.
            int[] color = odsManager.compare(item.getMatchId(), type, top, mid, bottom);
            odsManager.changeColor(topOdd, color[0]);
            odsManager.changeColor(midOdd, color[1]);
            odsManager.changeColor(bottomOdd, color[2]);
            odsManager.put(item.getMatchId(), type, top, mid, bottom);
        }
    }
}
