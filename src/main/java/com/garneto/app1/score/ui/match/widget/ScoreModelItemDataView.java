/*
 * Binds one match row: follow star, team names and ranks, competition tag, anchor badge, event
 * timeline, card counts and scores, plus an embedded ScoreModelDataView for the odds grid.
 * bindData looks up every child by id on each call and resets each field for the new item, because
 * the same view may be reused for another match. Follow clicks go to an OnFollowedClickListener
 * that the owner sets. The listener is read at click time, so it may be set after binding. The
 * red-card and score animations are delegated to MatchAdapterHelper and run only for matches with
 * isScorePush set and status 2.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.ui.match.manager.MatchEventDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.DpUtil;

/**
 * Every constructor ends in init, so the child views exist whichever way the view is created.
 */
public class ScoreModelItemDataView extends LinearLayout {


    public ScoreModelItemDataView(Context context) {
        super(context);
        init();
    }

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public ScoreModelItemDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates into this view; each id that bindData looks up must be in this layout.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_di, this);
    }

    /**
     * Null means follow clicks do nothing.
     */
    private OnFollowedClickListener onFollowedClickListener;

    /**
     * Null and -1 both map to an empty cell: 3 gives "3", -1 gives "".
     */
    private String intToStr(Integer integer) {
        if (integer == null || integer == -1) {
            return "";
        } else {
            return String.valueOf(integer);
        }
    }

    /**
     * A count of zero or less hides the view without changing its text, so a hidden view keeps its
     * last number.
     */
    private void setCards(int id, int cards) {
        boolean visible = cards > 0;
        if (visible)
            ((TextView) findViewById(id)).setText("" + cards);
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The previous count is read from the current text, or 0 if it does not parse. With push on
     * and status 2, text "1" and cards 2 start the animation; cards 1 does not.
     */
    private void setRedCard(int id, int cards, MatchScheduleListItemBean itemBean) {
        TextView textView = findViewById(id);
        String str = textView.getText().toString();
        int cardOld = StringParser.toInt(str, 0);
        boolean visible = cards > 0;
        if (visible) {
            textView.setText(String.valueOf(cards));
            if (itemBean.isScorePush && 2 == itemBean.getStatus()) {
                //判断是否有变化
                if (cards > cardOld) {
                    MatchAdapterHelper.redCardAnim(textView, itemBean);
                }
            }
        }
        // Hidden when the count is not positive. The old text stays and is the baseline for the
        // next comparison.
        findViewById(id).setVisibility(visible ? VISIBLE : GONE);
    }


    private void showTeamName(String str, TextView textView) {
        try {
            textView.setText(str);
        } catch (Exception e) {
            textView.setText(str);
        }
    }

    /**
     * page 3 hides the follow star and adds a 12dp left margin to the name block. The type
     * parameter passed to the odds view is this page value.
     */
    public void bindData(final MatchScheduleListItemBean itemBean, int page) {

        ShineButton hisfrStarIv2 = findViewById(R.id.hisfrStarIv2);
        TextView iv_match_name_away = findViewById(R.id.iv_match_name_away);
        TextView iv_match_name_home = findViewById(R.id.iv_match_name_home);
        TextView tv_match_away_score = findViewById(R.id.tv_match_away_score);
        TextView tv_match_home_score = findViewById(R.id.tv_match_home_score);
        ImageView iv_match_ani = findViewById(R.id.iv_match_ani);
        TextView tv_jc = findViewById(R.id.tv_jc);
        TextView tv_match_rank_away = findViewById(R.id.tv_match_rank_away);
        TextView tv_match_rank_home = findViewById(R.id.tv_match_rank_home);
        ScoreModelDataView scoreModelDataView = findViewById(R.id.scoreModelDataView);

        // Without the flag the odds view is INVISIBLE, which keeps its layout space. It is also
        // not bound, so its shared map is not updated for this match.
        if (MatchFootballConfig.isFootballFlag24()) {
            scoreModelDataView.setVisibility(VISIBLE);
            scoreModelDataView.bindData(itemBean, page);
        } else {
            scoreModelDataView.setVisibility(INVISIBLE);
        }

        // Ranks are wrapped in brackets, so "5" shows "[5]". They are set to "" when missing or
        // when the setting is off, which clears values left from a reused row.
        boolean showRank = Constants.ScoreSetConstant.Companion.getMatch_rank_show();
        //客
        if (!TextUtils.isEmpty(itemBean.guestTeamRank) && showRank) {
            tv_match_rank_away.setText("[" + itemBean.guestTeamRank + "]");
        } else {
            tv_match_rank_away.setText("");
        }
        //主
        if (!TextUtils.isEmpty(itemBean.hostTeamRank) && showRank) {
            tv_match_rank_home.setText("[" + itemBean.hostTeamRank + "]");
        } else {
            tv_match_rank_home.setText("");
        }

        // The round text changes only when present. Otherwise the view is hidden, so the old text
        // is never seen.
        boolean isJC = !TextUtils.isEmpty(itemBean.getJcRound());
        if (isJC) {
            tv_jc.setText(itemBean.getJcRound());
        }

        tv_jc.setVisibility(isJC ? VISIBLE : GONE);//竞猜标记

        showTeamName(Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), itemBean.hostTeamName, itemBean.tcHostTeamName, itemBean.enHostTeamName, 1, 0), iv_match_name_home);
        showTeamName(Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), itemBean.guestTeamName, itemBean.tcGuestTeamName, itemBean.enGuestTeamName, 1, 0), iv_match_name_away);

        hisfrStarIv2.setChecked(itemBean.focus == 1);
        // The margin is changed only for page 3 and is not reset in the other branch.
        if (page == 3) {
            hisfrStarIv2.setVisibility(View.GONE);
            LinearLayout ll_name_rank = findViewById(R.id.ll_name_rank);
            if (ll_name_rank != null && ll_name_rank.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) ll_name_rank.getLayoutParams()).leftMargin = DpUtil.dp2px(12);
            }
        } else {
            hisfrStarIv2.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind captures the current itemBean, so the click reports this
        // row's match and not an earlier one.
        hisfrStarIv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFollowedClickListener != null) {
                    onFollowedClickListener.onFollowed(v, itemBean);
                }
            }
        });

        ScoreListEventLayout eventLayout = findViewById(R.id.scoreListEventLayout);
        if (eventLayout != null) {
            // The "f_Axis" preference defaults to true. The timeline appears only for playing,
            // followed matches while it is true. Before drawing, the event data is fetched from
            // MatchEventDataManager into the item.
            boolean hideEvent = SpUtil.getBoolean("f_Axis", true);
            if (itemBean.isPlaying() && itemBean.focus == 1 && hideEvent) {
                itemBean.matchEventBean = MatchEventDataManager.getInstance().get(itemBean.matchId);
                eventLayout.setVisibility(VISIBLE);
                eventLayout.setScoreEvent(itemBean.hostTeamLogo, itemBean.guestTeamLogo, itemBean.matchId, itemBean.timePlayed, itemBean.matchEventBean);
            } else {
                eventLayout.setVisibility(GONE);
            }
        }
        MatchAdapterHelper.showAnchorOrAniForHotSearch(itemBean, iv_match_ani, getContext());

        ScoreAnchorView ibAnchor = findViewById(R.id.iv_match_anchor);
        // This block runs after showAnchorOrAniForHotSearch, so when the flag is on it overrides
        // iv_match_ani's visibility: the badge and iv_match_ani are always shown oppositely. A
        // finished status 2 stops the badge animation. Clicking opens the match screen on tab 1.
        if (MatchFootballConfig.isFootballFlag3()) {
            String anchorImg = itemBean.getAnchorImg();
            boolean hasAnchor = itemBean.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
            ibAnchor.setVisibility(hasAnchor ? View.VISIBLE : View.INVISIBLE);
            if (hasAnchor)
                ibAnchor.setAnchor(anchorImg);
            if (2 == itemBean.getStatus()) {
                ibAnchor.stopAnimation(true);
            }
            iv_match_ani.setVisibility(hasAnchor ? View.INVISIBLE : View.VISIBLE);
            ibAnchor.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterIntent.openMatchActivityWithTab(getContext(), itemBean.matchId, 1, "直播");
                }
            });
        }
        //cards
        MatchScheduleTodayStatsResponseItemBean stats = itemBean.penalty;
        // With stats and the setting on, red counts go through setRedCard, which may animate.
        // Yellow counts go through setCards. Otherwise all four card views are hidden.
        if (stats != null && Constants.ScoreSetConstant.Companion.getMatch_redyellow_show()) {
            setRedCard(R.id.tv_red_card_home, stats.getHostRed(), itemBean);
            setCards(R.id.tv_yellow_card_home, stats.getHostYellow());
            setRedCard(R.id.tv_red_card_away, stats.getGuestRed(), itemBean);
            setCards(R.id.tv_yellow_card_away, stats.getGuestYellow());
        } else {
            setCards(R.id.tv_red_card_home, 0);
            setCards(R.id.tv_yellow_card_home, 0);
            setCards(R.id.tv_red_card_away, 0);
            setCards(R.id.tv_yellow_card_away, 0);
        }
        int status = itemBean.status;
        int statusCode = itemBean.statusCode;
        // Both branches show a grey "-" for status 1 or 4. They differ only otherwise: the isMinus
        // branch shows "0" to "0", for example statusCode 41 with status 2.
        boolean isMinus = 4 == status || 41 == statusCode || 42 == statusCode;
        if (isMinus) {
            if (itemBean.getStatus() == 1 || itemBean.getStatus() == 4) {
                tv_match_home_score.setText("-");
                tv_match_away_score.setText("-");
                tv_match_home_score.setTextColor(ContextCompat.getColor(getContext(), R.color.color_959db0));
                tv_match_away_score.setTextColor(ContextCompat.getColor(getContext(), R.color.color_959db0));
            } else {
                tv_match_home_score.setText("0");
                tv_match_away_score.setText("0");
                tv_match_home_score.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_skin_match_item_txt));
                tv_match_away_score.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_skin_match_item_txt));
            }
        } else {
            if (itemBean.getStatus() == 1 || itemBean.getStatus() == 4) {
                tv_match_home_score.setText("-");
                tv_match_away_score.setText("-");
                tv_match_home_score.setTextColor(ContextCompat.getColor(getContext(), R.color.color_959db0));
                tv_match_away_score.setTextColor(ContextCompat.getColor(getContext(), R.color.color_959db0));
            } else {
                // The score comes from MatchAdapterHelper, and intToStr blanks a null or -1 score.
                tv_match_home_score.setText(intToStr(MatchAdapterHelper.getMatchScore(true, itemBean)));
                tv_match_away_score.setText(intToStr(MatchAdapterHelper.getMatchScore(false, itemBean)));
                tv_match_home_score.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_skin_match_item_txt));
                tv_match_away_score.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_skin_match_item_txt));
            }
        }
        // Runs after the scores are written, so it acts on the final score views for pushed
        // updates of status 2 matches.
        if (itemBean.status == 2) {
            if (itemBean.isScorePush) {
                MatchAdapterHelper.showPushScore(tv_match_home_score, tv_match_away_score, itemBean);
            }
        }
    }


    public void setOnFollowedClickListener(OnFollowedClickListener onFollowedClickListener) {
        this.onFollowedClickListener = onFollowedClickListener;
    }

    /**
     * Given the clicked star view and the item captured at bind time.
     */
    public interface OnFollowedClickListener {
        void onFollowed(View view, MatchScheduleListItemBean itemBean);
    }


}
