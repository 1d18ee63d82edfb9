/*
 * Binds a mixed tennis list into rows. Title rows (MatchScoreRootBean, MatchTimeBean) only get
 * their text. MatchScheduleScoreBean rows get names, status text, live and anchor icons, game
 * scores, the serve marker, a heat count, odds and optional rankings. convert drives each bind: it
 * calls showTeamName for both sides, setOds for the odds column, and goalAnim when a pushed score
 * differs from the text the reused row showed before. The match bean's isScorePush flag, set
 * elsewhere, gates the goal animation, and goalAnim's end listener clears it. setOds keeps one
 * shared BasketBallOdsManager across all rows, calling compare before put for the same match id
 * and index type.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.tennis;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.config.match.MatchTennisballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchScoreRootBean;
import com.garneto.app1.score.data.MatchTimeBean;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.ClickQuitUtil;
import com.garneto.app1.utils.DpUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * A holder is reused across positions, so every branch in convert sets each view it touches. A
 * bind never relies on the view's earlier state, except where the previous score text is read on
 * purpose.
 */
public class ScoreTennisballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Formats the match start time as a 24-hour hour:minute string in the device locale.
     * SimpleDateFormat is not thread-safe, so this instance is only meant for binds on the UI
     * thread.
     */
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Passed unchanged to Utils.getName. A value of 3 also hides the follow star and gives the
     * name layout a 12dp left margin.
     */
    private int sportStatus;
    /**
     * When true, the league name row is hidden. When false, it shows the league name with all
     * spaces removed.
     */
    private boolean isDisplayFullTime;

    /**
     * Shared by every row. setOds feeds it the odds shown for a match id so later binds can be
     * compared against them.
     */
    private BasketBallOdsManager odsManager;

    /**
     * Registers four item types with their layouts. BaseMultiItemQuickAdapter picks the layout
     * from each entity's item type, so an entity with an unregistered type has no layout.
     */
    public ScoreTennisballAdapter(int sportStatus, List<MultiItemEntity> list) {
        super(list);
        this.sportStatus = sportStatus;
        odsManager = new BasketBallOdsManager();
        addItemType(1, R.layout.k_f5);
        addItemType(2, R.layout.k_fv);
        addItemType(0, R.layout.k_a0);
        addItemType(3, R.layout.k_al);
    }

    /**
     * Only builds the animator and does not start it; the caller adds repeats and starts it. For
     * example, alpha(view, 0.3f, 1.0f, 1000, 0) fades from 30% to full opacity over one second at
     * a constant rate.
     */
    public static ObjectAnimator alpha(View view, float startAlpha, float endAlpha, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public void setDisplayFullTime(boolean displayFullTime) {
        isDisplayFullTime = displayFullTime;
    }

    /**
     * Shows the white-on-highlight style at once, then restores the brown text and no background
     * after 3000 ms and clears isScorePush. new Handler() binds to the calling thread's looper, so
     * this must be called on a thread that has one, such as the main thread.
     */
    private void alterScoreColor(final TextView txtView, final MatchScheduleListItemBean dataItem) {
        txtView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.n_xe));
        txtView.setTextColor(Color.WHITE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataItem.isScorePush = false;
                txtView.setTextColor(0xff9f6324);
                txtView.setBackground(null);
            }
        }, 3000);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Stays null for title rows, which return early below, so the match-specific code only
        // runs for score rows.
        MatchScheduleScoreBean scoreBean = null;
        if (item instanceof MatchScheduleScoreBean) {
            scoreBean = (MatchScheduleScoreBean) item;
        } else if (item instanceof MatchScoreRootBean) {
            helper.setText(R.id.vicTitleTv, ((MatchScoreRootBean) item).value);
            return;
        } else if (item instanceof MatchTimeBean) {
            helper.setText(R.id.vicTitleTv, ((MatchTimeBean) item).getValue());
            return;
        }
        final MatchScheduleListItemBean tennisMatch = scoreBean.getMatch();
        int type = scoreBean.getType();
        scoreBean.getDataType();
        // Without a match bean, all match-specific views keep whatever the recycled holder showed
        // last. The ranking block after this if still runs.
        if (tennisMatch != null && helper != null) {
            // In this BaseViewHolder, setGone(id, true) makes the view visible and setGone(id,
            // false) hides it with GONE. The league name is therefore shown only when full-time
            // display is off.
            if (isDisplayFullTime) {
                helper.setGone(R.id.hisfrMatchNameTv, false);
            } else {
                helper.setGone(R.id.hisfrMatchNameTv, true);
                // Utils.getName picks among the three name variants according to the stored match
                // language. Spaces are then stripped so the league name stays compact.
                helper.setText(R.id.hisfrMatchNameTv, Utils.getName(Constants.ScoreTennisballSet.Companion.getMatch_language(), tennisMatch.leagueName, tennisMatch.tcLeagueName, tennisMatch.enLeagueName, 0, sportStatus).replace(" ", ""));
            }
            helper.setText(R.id.hisfrMatchTimeTv, TimeUtils.formatTime(tennisMatch.matchTime, fullTimeFormatter));
            // Prefers the full host name and falls back to the short one when the full name is
            // null or empty. The guest name below uses the same rule.
            String hostName = tennisMatch.hostTeamFullName;
            if (TextUtils.isEmpty(hostName)) {
                hostName = tennisMatch.hostTeamName;
            }
            String homeTeamName = Utils.getName(Constants.ScoreTennisballSet.Companion.getMatch_language(), hostName, tennisMatch.tcHostTeamName,
                    tennisMatch.enHostTeamName, 2, sportStatus);
            TextView tvHomeTeamName = helper.getView(R.id.hisfrMatchTeamLeftTv);
            ImageView ivBtbHomeGradient = helper.getView(R.id.ivBtbHomeGradient);
            showTeamName(homeTeamName, tvHomeTeamName, ivBtbHomeGradient);

            String guestName = tennisMatch.guestTeamFullName;
            if (TextUtils.isEmpty(guestName)) {
                guestName = tennisMatch.guestTeamName;
            }
            String guestTeamName = Utils.getName(Constants.ScoreTennisballSet.Companion.getMatch_language(), guestName, tennisMatch.tcGuestTeamName,
                    tennisMatch.enGuestTeamName, 2, sportStatus);
            TextView tvAwayTeamName = helper.getView(R.id.hisfrMatchTeamRightTv);
            ImageView ivBtbAwayGradient = helper.getView(R.id.ivBtbAwayGradient);
            showTeamName(guestTeamName, tvAwayTeamName, ivBtbAwayGradient);

            // The star is first reset to visible because a recycled holder may have hidden it.
            // When sportStatus is 3 it is hidden again and the name block is shifted to a 12dp
            // left margin.
            helper.setVisible(R.id.hisfrStarIv, true);
            if (sportStatus == 3) {
                helper.setVisibleGone(R.id.hisfrStarIv, false);
                LinearLayout linearLayout = helper.getView(R.id.ll_tennis_ball_name_layout);
                if (linearLayout != null && linearLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();

                    params.leftMargin = DpUtil.dp2px(12f);
                }
            }
            // The click listener is registered even when the star is hidden. The checked state is
            // shown only when focus equals exactly 1.
            helper.addOnClickListener(R.id.hisfrStarIv);
            ShineButton star = helper.getView(R.id.hisfrStarIv);
            star.setChecked(tennisMatch.focus == 1);
            // Picks the live-mode icon. A video-live match that has not reached status 3 gets the
            // video icon if its league is enabled for the user. Otherwise an animation-live match
            // gets the animation icon if that config flag is on. Every other case falls back to
            // the default drawable, so no stale icon survives recycling.
            if (tennisMatch.isHasVideoLive() && tennisMatch.getStatus() < 3) {
                if (MatchTennisballConfig.isTennisballEnabledForUser(String.valueOf(tennisMatch.leagueId))) {
                    helper.setImageResource(R.id.hisfrLvModeIv, R.mipmap.s_1);
                } else {
                    helper.setImageResource(R.id.hisfrLvModeIv, R.drawable.e_0e);
                }
            } else if (tennisMatch.isHasAnimLive()) {
                if (MatchTennisballConfig.isTennisballFlag2()) {
                    helper.setImageResource(R.id.hisfrLvModeIv, R.mipmap.s_n);
                } else {
                    helper.setImageResource(R.id.hisfrLvModeIv, R.drawable.e_0e);
                }

            } else {
                helper.setImageResource(R.id.hisfrLvModeIv, R.drawable.e_0e);
            }

            // Only when this config flag is on does the anchor avatar replace the live-mode icon.
            // A positive hasAnchor count plus a non-empty image URL are both required. For
            // example, hasAnchor 1 with an empty URL keeps the live icon visible.
            ScoreAnchorView anchorView = helper.getView(R.id.anchor_view);
            if (MatchFootballConfig.isFootballFlag3()) {
                String anchorUrl = tennisMatch.getAnchorImg();
                boolean hasAnchor = tennisMatch.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorUrl);
                anchorView.setVisibility(hasAnchor ? View.VISIBLE : View.INVISIBLE);
                if (hasAnchor) {
                    helper.getView(R.id.hisfrLvModeIv).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.hisfrLvModeIv).setVisibility(View.VISIBLE);
                }
                if (hasAnchor) {
                    anchorView.setAnchor(anchorUrl);
                }
                // At status 2 the anchor animation is stopped. At other statuses it is left as the
                // view already had it.
                if (2 == tennisMatch.getStatus()) {
                    anchorView.stopAnimation(true);
                }
                anchorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        RouterIntent.openMatchActivityWithTab(mContext, tennisMatch.matchId, 5, "直播");
                    }
                });
            }


            // Builds the status text from start time, status, status code and played time. The
            // final argument 5 is passed as it stands.
            String matchGrade = ConstantStatusCode.getSCString(tennisMatch.matchTime, tennisMatch.status, tennisMatch.statusCode, (int) tennisMatch.timePlayed, 5);
            helper.setText(R.id.hisfrMatchGradeTv, matchGrade);
            // Playing matches use the highlight colour. Otherwise, on API 23 and above, the
            // skinnable text appearance is applied, since TextView.setTextAppearance(int) exists
            // only from API 23. Older devices get the plain colour.
            if (tennisMatch.isPlaying()) {
                helper.setTextColor(R.id.hisfrMatchGradeTv, AppUtils.getColorRes(R.color.color_FFAB02));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TextView textView = helper.getView(R.id.hisfrMatchGradeTv);
                    textView.setTextAppearance(R.style.skin_text_color_B7C4DB);
                } else {
                    helper.setTextColor(R.id.hisfrMatchGradeTv, AppUtils.getColorRes(R.color.color_B7C4DB));
                }
            }

            // Fast repeated taps are dropped before anything runs. The listener, if set, is
            // notified first. The anchor check is then recomputed from the bean at tap time,
            // without the config flag used above, to choose between the live tab and the plain
            // match page.
            helper.getView(R.id.adapterRoot).setOnClickListener(view -> {
                if (ClickQuitUtil.isFastClick()) {
                    return;
                }
                if (customDialogInterface != null) {
                    customDialogInterface.onItemClick(item, position);
                }
                String anchorUrl = tennisMatch.getAnchorImg();
                boolean hasAnchor = tennisMatch.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorUrl);
                if (hasAnchor) {

                    RouterIntent.openMatchActivityWithTab(mContext, tennisMatch.matchId, 5, "直播");
                } else {
                    RouterIntent.openMatchActivity(mContext, tennisMatch.matchId, 5);
                }
            });
            if (type == 1) {
                String lastTeam1Score = "";
                String lastTeam2Score = "";
                String lastTeam3Score = "";
                String lastTeam4Score = "";
                String lastTeam5Score = "";

                MatchScheduleTodayPeriodBean period = tennisMatch.period;
                if (period != null) {
                    MatchScheduleTodayPeriodItemBean period1 = period.Period1;
                    MatchScheduleTodayPeriodItemBean period2 = period.Period2;
                    MatchScheduleTodayPeriodItemBean period3 = period.Period3;
                    MatchScheduleTodayPeriodItemBean period4 = period.Period4;
                    MatchScheduleTodayPeriodItemBean period5 = period.Period5;
                    MatchScheduleTodayPeriodItemBean period6 = period.Period6;
                    MatchScheduleTodayPeriodItemBean period7 = period.Period7;
                    if (period1 != null && period2 != null && period3 != null && period4 != null && period5 != null) {
                        if (period6 != null && period7 != null) {
                            lastTeam1Score = period3.team1 + "";
                            lastTeam2Score = period4.team1 + "";
                            lastTeam3Score = period5.team1 + "";
                            lastTeam4Score = period6.team1 + "";
                            lastTeam5Score = period7.team1 + "";
                        } else if (period6 != null) {
                            lastTeam1Score = period2.team1 + "";
                            lastTeam2Score = period3.team1 + "";
                            lastTeam3Score = period4.team1 + "";
                            lastTeam4Score = period5.team1 + "";
                            lastTeam5Score = period6.team1 + "";
                        } else {
                            lastTeam1Score = period1.team1 + "";
                            lastTeam2Score = period2.team1 + "";
                            lastTeam3Score = period3.team1 + "";
                            lastTeam4Score = period4.team1 + "";
                            lastTeam5Score = period5.team1 + "";
                        }
                    } else {
                        if (period1 != null) {
                            lastTeam1Score = period1.team1 + "";
                        }
                        if (period2 != null) {
                            lastTeam2Score = period2.team1 + "";
                        }
                        if (period3 != null) {
                            lastTeam3Score = period3.team1 + "";
                        }
                        if (period4 != null) {
                            lastTeam4Score = period4.team1 + "";
                        }
                        if (period5 != null) {
                            lastTeam5Score = period5.team1 + "";
                        }
                    }
                }

                // Null scores become empty strings so the text views clear and the later equals
                // checks compare against text rather than null.
                String lastGuestScore = tennisMatch.guestGameScore;
                if (lastGuestScore==null) {
                    lastGuestScore = "";
                }
                String lastHostScore = tennisMatch.hostGameScore;
                if (lastHostScore==null) {
                    lastHostScore="";
                }

                // Reads what this recycled holder displayed before it is overwritten. The goal
                // animation below compares the new scores with these strings, so these reads must
                // stay above the setText calls.
                String prevHomeScore = ((TextView) helper.getView(R.id.hisfrMatchSocre1Tv)).getText().toString();
                String prevAwayScore = ((TextView) helper.getView(R.id.hisfrMatchSocre2Tv)).getText().toString();
                helper.setText(R.id.hisfrMatchSocre1Tv, lastHostScore + "");
                helper.setText(R.id.hisfrMatchSocre2Tv, lastGuestScore + "");
                helper.setGone(R.id.currentGuestPoint, true);
                helper.setText(R.id.currentGuestPoint, tennisMatch.guestTeamScore + "");
                helper.setGone(R.id.currentHostPoint, true);
                helper.setText(R.id.currentHostPoint, tennisMatch.hostTeamScore + "");
                helper.setText(R.id.currentHostSocre, String.valueOf(tennisMatch.hostCurrentDisk));
                helper.setText(R.id.currentGuestSocre, String.valueOf(tennisMatch.guestCurrentDisk));
                // The current-set counts are visible only while the match is playing and are
                // hidden with GONE otherwise.
                if (tennisMatch.isPlaying()) {
                    helper.setGone(R.id.currentHostSocre, true);
                    helper.setGone(R.id.currentGuestSocre, true);
                } else {
                    helper.setGone(R.id.currentHostSocre, false);
                    helper.setGone(R.id.currentGuestSocre, false);
                }

                // From status 3 up, both serve markers are hidden. Below that, side 1 shows the
                // host's ball image, side 2 the guest's, and any other value shows neither.
                if (tennisMatch.getStatus()>=3){
                    helper.setVisible(R.id.tennisball_host,false);
                    helper.setVisible(R.id.tennisball_guest,false);
                }else{
                    helper.setVisible(R.id.tennisball_host,true);
                    helper.setVisible(R.id.tennisball_guest,true);
                    if (tennisMatch.side == 1) {
                        helper.setVisible(R.id.tennisball_guestImg, false);
                        helper.setVisible(R.id.tennisball_hostImg, true);
                    } else if (tennisMatch.side == 2) {
                        helper.setVisible(R.id.tennisball_guestImg, true);
                        helper.setVisible(R.id.tennisball_hostImg, false);
                    } else {
                        helper.setVisible(R.id.tennisball_guestImg, false);
                        helper.setVisible(R.id.tennisball_hostImg, false);
                    }
                }

                // Status 4, or status code 41 or 42, hides both score blocks with INVISIBLE, so
                // the row keeps its height.
                boolean isStopServer = 4 == tennisMatch.status
                        || (41 == tennisMatch.statusCode || 42 == tennisMatch.statusCode);
                helper.setVisible(R.id.layout_period_score, !isStopServer);
                helper.setVisible(R.id.layout_total_score, !isStopServer);
                // Runs before the score animation, so odds are refreshed on every bind of a type-1
                // row whether or not a score was pushed.
                setOds(helper, scoreBean, position);

                // Only a pushed update on a playing match animates. Both scores turn green first
                // and any running view animation is cleared. The host side is checked first: for
                // example, an old host text of "3" and a new hostGameScore of "4" animates the
                // host. The guest side is checked only when the host score is unchanged or "0". A
                // score of "0" never animates.
                if (tennisMatch.isPlaying()) {
                    if (tennisMatch.isScorePush) {
                        TextView tvAwayScore = helper.getView(R.id.hisfrMatchSocre2Tv);
                        String oldAwayScore = prevAwayScore;
                        TextView tvHomeScore = helper.getView(R.id.hisfrMatchSocre1Tv);
                        String oldHomeScore = prevHomeScore;
                        tvAwayScore.setTextColor(0xff88c31c);
                        tvHomeScore.setTextColor(0xff88c31c);
                        tvAwayScore.clearAnimation();
                        tvHomeScore.clearAnimation();
                        if (tennisMatch.hostGameScore != null && !tennisMatch.hostGameScore.isEmpty()) {
                            if (!tennisMatch.hostGameScore.equals(oldHomeScore) && !tennisMatch.hostGameScore.equals("0")) {
                                goalAnim(tvHomeScore, tennisMatch);
                                MatchAdapterHelper.goalAnim(tvHomeTeamName, tennisMatch, 4);
                            } else if (!oldAwayScore.equals(tennisMatch.guestGameScore) && !tennisMatch.guestGameScore.equals("0")) {
                                goalAnim(tvAwayScore, tennisMatch);
                                MatchAdapterHelper.goalAnim(tvAwayTeamName, tennisMatch, 4);
                            }
                        }

                    }

                }
            }
            TextView mTextOnlineNum = (TextView) helper.getView(R.id.tv_online_people_num);
            ImageView onlineNumIcon = (ImageView) helper.getView(R.id.iv_online_num_icon);
            LottieAnimationView mLottieAnimationView = (LottieAnimationView) helper.getView(R.id.lav_hot_animation);
            // Heat above 9999 is capped as "9999+" in red, with the Lottie animation in place of
            // the static icon. Otherwise the exact number is shown with the icon and the animation
            // is hidden.
            if (tennisMatch.getHotValue() > 9999) {
                mTextOnlineNum.setText("9999+");
                mTextOnlineNum.setTextColor(Color.parseColor("#E43232"));
                onlineNumIcon.setVisibility(View.GONE);
                mLottieAnimationView.setVisibility(View.VISIBLE);
            } else {
                mTextOnlineNum.setText(tennisMatch.getHotValue() + "");
                mTextOnlineNum.setTextColor(Color.parseColor("#4F60803D"));
                mTextOnlineNum.setVisibility(View.VISIBLE);
                onlineNumIcon.setVisibility(View.VISIBLE);
                mLottieAnimationView.setVisibility(View.GONE);
            }
        }



        //显示排名



        TextView tvAwayRank = helper.getView(R.id.tvAwayRank);
        TextView tvHomeRank = helper.getView(R.id.tvHomeRank);

        // Rankings are shown only when this stored preference is true; it defaults to false when
        // unset. A rank is wrapped in square brackets, so "12" shows as "[12]", and an empty rank
        // clears the text.
        if (SpUtil.getBoolean("t_matchSort_tenis",false)) {
            helper.setVisibleGone(R.id.tvHomeRank,true);
            helper.setVisibleGone(R.id.tvAwayRank,true);

            if (!TextUtils.isEmpty(scoreBean.getMatch().hostTeamRank)){
                tvHomeRank.setText("["+scoreBean.getMatch().hostTeamRank+"]");
            }else {
                tvHomeRank.setText("");
            }

            if (!TextUtils.isEmpty(scoreBean.getMatch().guestTeamRank)){
                tvAwayRank.setText("["+scoreBean.getMatch().guestTeamRank+"]");
            }else {
                tvAwayRank.setText("");
            }


        }else {
            helper.setVisibleGone(R.id.tvHomeRank,false);
            helper.setVisibleGone(R.id.tvAwayRank,false);
        }
    }

    /**
     * Pulses the score by repeating a one-second fade from 0.3 to full opacity six more times in
     * reverse mode, about seven seconds in all. It then restores the normal background, removes
     * the padding and clears isScorePush so a later bind does not replay it.
     */
    private void goalAnim(final TextView view, final MatchScheduleListItemBean itemBean) {
        view.setTextColor(0xff88c31c);


        view.setBackgroundResource(R.drawable.n_th);
        int dp2 = (int) AppUtils.getDimension2(R.dimen.dp_2);
        view.setPadding(dp2, 0, dp2, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator obj = alpha(view, 0.3f, 1.0f, 1000, 0);
        obj.setRepeatMode(ObjectAnimator.REVERSE);
        obj.setRepeatCount(6);
        animatorSet.play(obj);
        animatorSet.start();
        // The listener is added after start, but it still receives onAnimationEnd because the set
        // finishes on later frames.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (view != null) {
                    view.setBackgroundResource(R.drawable.y_4);
                    view.setPadding(0, 0, 0, 0);
                }


                if (itemBean != null) {
                    itemBean.isScorePush = false;
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    /**
     * Chooses the odds item for an index type from 1 to 3; any other type, or null odds, gives
     * null. The third argument receives the match status. At status 2 only the first getter is
     * used, with no fallback. For other statuses, for example type 1 at status 1 with get_121()
     * null, the result falls back to get_1().
     */
    private MatchOdsItemBean getOdsItemByType(MatchOdsBean ods, int type, int sportStatus) {
        if (ods == null) {
            return null;
        }
        if (type == 1) {
            if (sportStatus == 2) {
                return ods.get_121();
            } else {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();
            }
        } else if (type == 2) {
            if (sportStatus == 2) {
                return ods.get_128();
            } else {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();
            }
        } else if (type == 3) {
            if (sportStatus == 2) {
                return ods.get_122();
            } else {
                return ods.get_122() != null ? ods.get_122() : ods.get_3();
            }
        } else {
            return null;
        }
    }

    private String intToStr(Integer value) {
        if (value == null || value == -1) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * Fills the three-line odds column for rows of type 1 or 2 and leaves other types untouched.
     * The index type comes from the stored setting, parsed to int with 1 as the default, and also
     * selects the odds item.
     */
    private void setOds(BaseViewHolder holder, MatchScheduleScoreBean bean, int position) {
        if (holder == null || bean == null) {
            return;
        }
        int messageNum = StringParser.toInt(Constants.ScoreSetConstant.Companion.getFootball_index_type(), 1);
        int type = bean.getType();
        if (type == 1 || type == 2) {
            final ViewGroup oddsLayout = holder.getView(R.id.layoutOdd);
            final TextView tvOdsUp = holder.getView(R.id.tvOddUp);
            final TextView tvOdsCenter = holder.getView(R.id.tvOddCenter);
            final TextView tvOdsDown = holder.getView(R.id.tvOddDown);
            // The previous detach listener is kept in the item view's tag and removed before a new
            // one is added. Without this, each rebind of a recycled holder would stack another
            // listener. When the row leaves the window, its odds colours are reset through the
            // manager.
            Object oldDetachListener = holder.itemView.getTag(R.id.layoutOdd);
            if (oldDetachListener instanceof View.OnAttachStateChangeListener) {
                holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldDetachListener);
            }
            View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (odsManager != null) {
                        odsManager.resetColor(tvOdsUp);
                        odsManager.resetColor(tvOdsCenter);
                        odsManager.resetColor(tvOdsDown);
                        Logan.i("0xdetach", "positon=" + position);
                    }
                }
            };
            holder.itemView.setTag(R.id.layoutOdd, detachListener);
            holder.itemView.addOnAttachStateChangeListener(detachListener);

            MatchScheduleListItemBean match = bean.getMatch();
            String ods1 = "";
            String ods2 = "";
            String ods3 = "";
            if (match != null) {
                int status = match.getStatus();
                MatchOdsItemBean odds = getOdsItemByType(match.getOds(), messageNum, status);
                // An active flag of "0" shows the placeholder marker in the centre line.
                // Otherwise, status 1 or 2 uses the current values and status 3 or 4 the value0
                // variants. Index type 2 fills the top and bottom lines; any other type fills only
                // the centre. Any other status leaves all three lines empty.
                if (odds != null) {
                    if (!"0".equals(odds.getActive())) {
                        if (status == 1 || status == 2) {
                            if (messageNum == 2) {
                                ods1 = odds.getValueForType2();
                                ods2 = "";
                                ods3 = odds.getValueForType1();
                            } else {
                                ods1 = "";
                                ods2 = odds.getOvalue();
                                ods3 = "";
                            }
                        } else if (status == 3 || status == 4) {
                            if (messageNum == 2) {
                                ods1 = odds.getValue0ForType2();
                                ods2 = "";
                                ods3 = odds.getValue0ForType1();
                            } else {
                                ods1 = "";
                                ods2 = odds.getOvalue0();
                                ods3 = "";
                            }
                        }
                    } else {
                        ods1 = "";
                        ods2 = "封";
                        ods3 = "";
                    }

                }
            }

            tvOdsUp.setText(ods1);
            tvOdsCenter.setText(ods2);
            tvOdsDown.setText(ods3);

            // compare runs before put for the same match id and index type. The three colours
            // applied here therefore come from the manager's state before this bind's values are
            // stored.
            if (match != null) {
                int[] odsColors = odsManager.compare(match.getMatchId(), messageNum, ods1, ods2, ods3);
                odsManager.changeColor(tvOdsUp, odsColors[0]);
                odsManager.changeColor(tvOdsCenter, odsColors[1]);
                odsManager.changeColor(tvOdsDown, odsColors[2]);
                //刷赔数据过来
                String msg = "/gName=" + DefaultV.nonNull(match.getGuestTeamName()) + "/hName=" + DefaultV.nonNull(match.getHostTeamName()) + "/color1=" + odsColors[0] + "/color2=" + odsColors[1] + "/color3=" + odsColors[2];
                Logan.i("0xmatchhPush", msg);
                odsManager.put(match.getMatchId(), messageNum, ods1, ods2, ods3);
            }


        }
    }

    /**
     * Clears the name and hides the gradient first, then measures the full name against a fixed
     * 198dp width. For an overflowing name, the loop finds the shortest trailing substring whose
     * width covers the overflow; i = 0 never qualifies, so n ends at 1 or more. The full name is
     * always set, and the gradient appears exactly when the name is wider than 198dp. An empty
     * name never overflows.
     */
    private void showTeamName(String teamName, TextView tvTeamName, ImageView ivBtbGradient) {
        tvTeamName.setText("");
        ivBtbGradient.setVisibility(View.INVISIBLE);

        float textViewWidth = ViewUtils.dp2px(198);
        float moreThan = textViewWidth - tvTeamName.getPaint().measureText(teamName);
        int n = 0;
        if (moreThan < 0) {
            for (int i = 0; i <= teamName.length(); i++) {
                // When i equals the length, substring(0) is the whole name. Its width makes
                // moreThan + width equal the 198dp width, so the loop always breaks by then.
                String str = teamName.substring(teamName.length() - i);
                float width = tvTeamName.getPaint().measureText(str);
                if (moreThan + width >= 0) {
                    n = i;
                    break;
                }
            }
        }
        tvTeamName.setText(teamName);
        if (n > 0) {
            ivBtbGradient.setVisibility(View.VISIBLE);
        }
    }
}
