/*
 * Static helpers for a match score list that bind row views and run short highlight animations
 * when a pushed score or card changes. showPushScore compares the scores shown on screen with
 * getScore's values and flashes the side that went up. goalAnim, alterScoreColor and redCardAnim
 * clear the row bean's isScorePush flag once their effect finishes or is reset. showHint turns a
 * row's period parts and its matching increment data into two text lines and shows overtimeLayout
 * only when one of them has content. The helpers share the static number format and time pattern,
 * and goalAnim keeps its running animator in the view's tag.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleIncrementBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.im.entity.EventBean;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.config.match.MatchBasketballConfig;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.SimpleAnimationListener;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.scorelist.bean.ScoreListAnimationBean;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.ClickQuitUtil;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class MatchAdapterHelper {

    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 1.50 prints as "1.5" and 2.0 as
     * "2".
     */
    private static DecimalFormat format = new DecimalFormat("0.##");
    private static Pattern        pattern;

    static {
        // Accepts one to four digits with an optional single trailing plus: "45" and "90+" match,
        // while "45'", "HT" and "12345" do not.
        pattern = Pattern.compile("^\\d{1,4}\\+?$");
    }

    /**
     * Builds the animator without starting it, so callers can set repeats and start it or add it
     * to a set themselves.
     */
    public static ObjectAnimator alpha(View target, float stp1, float stp2, long duration, long delay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", stp1, stp2);
        alpha.setInterpolator(new LinearInterpolator());// 线性
        alpha.setStartDelay(delay);// 延迟
        alpha.setDuration(duration);// 设置动画时间
        return alpha;
    }

    /**
     * Flashes a score view with a highlight background and white text, then after 3000 ms restores
     * the red text, removes the background and clears dataItem.isScorePush.
     */
    public static void alterScoreColor(TextView txtView, final MatchScheduleListItemBean dataItem) {
        txtView.setBackground(ContextCompat.getDrawable(txtView.getContext(), R.drawable.k_xd));
        txtView.setTextColor(Color.WHITE);
        // A Handler created with no argument uses the calling thread's Looper, so this must run on
        // a thread that has one, such as the main thread. The delayed reset is never cancelled and
        // acts on this view even if it has since been bound to another row.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dataItem.isScorePush = false;
                txtView.setTextColor(SkinCompatResources.getColor(txtView.getContext(), R.color.color_f26161));
                txtView.setBackground(null);
            }
        }, 3000);// 3s恢复
    }

    /**
     * A true flag returns hostTeamScore and a false flag returns guestTeamScore.
     */
    public static int getMatchScore(boolean guestTeam, MatchScheduleListItemBean currentItem) {
        return guestTeam ? currentItem.hostTeamScore : currentItem.guestTeamScore;
    }

    /**
     * Picks one of three odds groups by the global football index type and returns them in the w_6
     * format string. A null item, a missing group or any other type value gives three empty
     * strings.
     */
    public static String getOds(MatchOdsBean item) {
        String handicap = "";
        String handicap_2 = "";
        String handicap_3 = "";
        if (item != null) {

            switch (Constants.ScoreSetConstant.Companion.getFootball_index_type()) {
                case "3":
                    //欧赔
                    if (item._3 != null) {
                        // Only this group's middle value goes through the shared format, e.g. 2.50
                        // becomes "2.5"; the other values are used as given.
                        handicap = format.format(item._3.ovalueNum);
                        handicap_2 = getDefaultStr(item._3.valueForType1);
                        handicap_3 = getDefaultStr(item._3.valueForType2);
                    }
                    break;
                case "1":
                    //亚盘
                    if (item._1 != null) {
                        handicap = getDefaultStr(item._1.ovalueSlash);
                        handicap_2 = getDefaultStr(item._1.valueForType1);
                        handicap_3 = getDefaultStr(item._1.valueForType2);
                    }
                    break;
                case "2":
                    //大小(总进球数)
                    if (item._2 != null) {
                        //总进球
                        handicap = getDefaultStr(item._2.valueForTypeX);
                        //大
                        handicap_2 = getDefaultStr(item._2.valueForType1);
                        //小
                        handicap_3 = getDefaultStr(item._2.valueForType2);
                    }
                    break;
                default:
                    break;
            }
        }
        // Arguments go in the order value 1, middle value, value 2, not in the order they were
        // filled.
        return AppUtils.getFormattedString(R.string.w_6, handicap_2, handicap, handicap_3);
    }

    /**
     * Returns the larger of the current period's score and the total score for one side; a true
     * flag reads team1 and hostTeamScore. Example: current team1 = 1 and hostTeamScore = 2 gives
     * 2. A null item gives 0, and a missing period gives the total, or 0 if the total is negative.
     */
    public static int getScore(boolean guest, MatchScheduleListItemBean item) {
        int currentScore = 0;
        if (item != null) {
            MatchScheduleTodayPeriodBean period = item.getPeriod();
            if (period != null) {
                if (period.getCurrent() != null) {
                    currentScore = guest ?
                            period.getCurrent().getTeam1() : period.getCurrent().getTeam2();
                }
            }
            // The total can be ahead of the period value when the period data lags behind a pushed
            // score, so the total acts as a floor.
            int socre = guest ? item.hostTeamScore : item.guestTeamScore;
            //这里如果当前时间段的比分小于总比分
            if (currentScore < socre) {
                currentScore = socre;
            }
        }
        return currentScore;
    }

    /**
     * Cancels any earlier animation kept in the view's tag before starting a new one. Cancelling
     * runs that animation's own listener, which restores the original text colour, so orgColor is
     * read below after the reset and never captures the white flash colour.
     */
    public static ValueAnimator goalAnim(final TextView view, final MatchScheduleListItemBean itemBean, int repeatCount) {
        Object object = view.getTag();
        if (object != null) {
            if (object instanceof ScoreListAnimationBean) {
                ScoreListAnimationBean animation = (ScoreListAnimationBean) object;
                if (animation.animatorSet != null) {
                    animation.animatorSet.cancel();
                }
            }
            view.setTag(null);
        }
        final Drawable drawableBg = SkinCompatResources.getInstance()
                .getDrawable(R.drawable.n_5);
        final ColorStateList orgColor = view.getTextColors();
        int padding = (int) AppUtils.getDimension2(R.dimen.dp_2);
        view.setPadding(padding, 0, padding, 0);
        // Alpha goes 0.3 to 1.0 over one second and then reverses. Each repeat adds one pass, so
        // repeatCount 3 gives four passes and about four seconds.
        final ValueAnimator va = ValueAnimator.ofFloat(0.3f, 1.0f);
        va.setDuration(1000);
        va.setRepeatMode(ValueAnimator.REVERSE);
        va.setRepeatCount(repeatCount);
        va.start();
        view.setTextColor(Color.WHITE);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (float) animation.getAnimatedValue();
                // Maps the animated fraction to 0..255, e.g. 0.3 gives 76 and 1.0 gives 255.
                drawableBg.setAlpha((int) (255 * cVal));
                view.setBackground(drawableBg);
            }
        });
        va.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // End and cancel run the same reset: y_4 background, zero padding, cleared push
                // flag, empty tag and restored text colour. Any change to one handler has to be
                // made in the other as well.
                view.setBackgroundResource(R.drawable.y_4);
                view.setPadding(0, 0, 0, 0);
                if (itemBean != null) {
                    itemBean.isScorePush = false;
                }
                view.setTag(null);
                view.setTextColor(orgColor);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                view.setBackgroundResource(R.drawable.y_4);
                view.setPadding(0, 0, 0, 0);
                if (itemBean != null) {
                    itemBean.isScorePush = false;
                }
                view.setTag(null);
                view.setTextColor(orgColor);
            }
        });
        // itemBean must be non-null, because its matchId is read here after the animator has
        // already started. The tag lets the next call on this view find and cancel this animator.
        view.setTag(new ScoreListAnimationBean(itemBean.matchId, va));
        return va;
    }

    /**
     * Puts the k_xd background from the match module on the container and pulses its alpha. Repeat
     * count 4 gives five one-second passes. With REVERSE, an even count ends on a forward pass, so
     * the container finishes at alpha 1.0, and the background is then removed.
     */
    public static void goalAnimBgRed(final View container) {
        container.setBackground(SkinCompatResources.getDrawable(container.getContext(), com.garneto.app1.match.R.drawable.k_xd));
        AnimatorSet anim = new AnimatorSet();
        ObjectAnimator alphaAnim = alpha(container, 0.3f, 1.0f, 1000, 0);
        alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnim.setRepeatCount(4);
        anim.play(alphaAnim);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                container.setBackgroundResource(0);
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
     * Returns true only when playTime matches the shared pattern; null or any exception gives
     * false.
     */
    public static boolean isTime(String playTime) {
        Boolean isTime = false;
        try {
            if (playTime != null) {
                return  pattern.matcher(playTime).matches();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTime;
    }

    /**
     * Fills in missing parts of the period and keeps any that already exist. Normaltime is seeded
     * from the current totals, Overtime starts at 0-0, and Penalties at 0-0 is added only when
     * isPenalties is true. A non-null period is changed in place and returned; a null one is
     * replaced by a new object.
     */
    public static MatchScheduleTodayPeriodBean overTimeAndPeanlties(boolean isPenalties, MatchScheduleTodayPeriodBean period, int hostTeamScore, int guestTeamScore) {
        if (period == null) {
            period = new MatchScheduleTodayPeriodBean();
        }

        if (period.Normaltime == null) {
            period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(hostTeamScore, guestTeamScore);
        }
        if (period.Overtime == null) {
            period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
        }
        if (isPenalties && period.Penalties == null) {
            period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
        }
        return period;
    }

    /**
     * Reads corner counts from the row's stats (0-0 when absent), packs them with team names and
     * timing into an EventBean of type 30, and passes it to the football manager's score animation
     * helper. A null item does nothing.
     */
    public static void putCornerKicks(final MatchScheduleListItemBean currentItem) {
        int homeTeamCorner = 0, guestTeamCorner = 0;
        if (currentItem != null) {
            MatchScheduleTodayStatsResponseItemBean mDic = currentItem.getPenalty();
            if (mDic != null) {
                homeTeamCorner = mDic.getHostCorner();
                guestTeamCorner = mDic.getGuestCorner();
            }
            EventBean eventBean = new EventBean(currentItem.matchId,
                    0,
                    currentItem.getHostTeamName(),
                    currentItem.getTcHostTeamName(),
                    currentItem.getEnHostTeamName(),
                    currentItem.getGuestTeamName(),
                    currentItem.getTcGuestTeamName(),
                    currentItem.getEnGuestTeamName(),
                    homeTeamCorner, guestTeamCorner,
                    currentItem.getTimePlayed(),
                    currentItem.getMatchTime());
            eventBean.setEventType(30);
            // The animation helper may be unset, and then the event is dropped.
            if (FootballDataManager.getInstance().getScoreAnimationHelper() != null) {
                FootballDataManager.getInstance().getScoreAnimationHelper().cornersNotify(eventBean, false);

            }
        }

    }

    /**
     * Pulses the view's alpha for eleven one-second passes (repeat count 10). Because the count is
     * even, it ends at alpha 1.0, and it then clears the row's push flag.
     */
    public static void redCardAnim(final View view, final MatchScheduleListItemBean itemBean) {
        AnimatorSet anim = new AnimatorSet();
        ObjectAnimator alphaAnim = alpha(view, 0.3f, 1.0f, 1000, 0);
        alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnim.setRepeatCount(10);
        anim.play(alphaAnim);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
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
     * Text is written only for a positive count; zero or a negative count hides the view and
     * leaves its old text in place.
     */
    public static void setCards(BaseViewHolder helper, int viewId, int number) {
        boolean isShow = number > 0;
        // setGone is passed true exactly when there is a count to show.
        if (isShow) {
            helper.setText(viewId, number + "");
        }

        helper.setGone(viewId, isShow);
    }

    /**
     * The view shows only when football flag 20 is on and hot is positive.
     */
    public static void setHotShow(BaseViewHolder helper, int viewId, int hot) {
        if (MatchFootballConfig.isFootballFlag20()) {
            helper.setVisibleGone(viewId, hot > 0);
        } else {
            helper.setVisibleGone(viewId, false);
        }
    }

    /**
     * Empty or null text hides the view; otherwise the text is set and the view shown.
     */
    public static void setJCShow(BaseViewHolder helper, int viewId, String hot) {
        TextView viewId1 = helper.getView(viewId);
        boolean isShow = !TextUtils.isEmpty(hot);
        if (isShow) {
            viewId1.setText(hot);
        }
        helper.setGone(viewId, isShow);
    }

    /**
     * Replaces any click listener on the container. The try block covers only registration, so
     * exceptions thrown later from a click are not caught here.
     */
    public static void setOnItemClickListener(ViewGroup container, final MatchScheduleListItemBean itemBean,
                                              final int sportType) {
        if (container != null && itemBean != null) {
            try {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Repeated taps inside the debounce window are dropped, so the corner
                        // event is not sent twice and the match screen is not opened twice.
                        if (ClickQuitUtil.isFastClick()) {
                            return;
                        }
                        // The corner event is sent before navigation, so its data goes out before
                        // the match screen opens.
                        putCornerKicks(itemBean);
                        RouterIntent.openMatchActivity(container.getContext(), itemBean.matchId,
                                sportType);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides whether to animate by comparing the new red card count with the count currently
     * shown. Example: text "1", number 2, status 2 and a pending push flash the view; number 1
     * only sets the text.
     */
    public static void setRedCard(BaseViewHolder helper, int viewId, int number, MatchScheduleListItemBean itemBean) {
        //红牌
        TextView viewId1 = helper.getView(viewId);
        if(viewId1==null){
            return;
        }
        // Must be read before setText below replaces it. Non-numeric or empty text counts as 0.
        String content = viewId1.getText().toString();
        //之前的数量
        int b = StringParser.parseInt(content, 0);
        boolean isShow = number > 0;
        if (isShow) {
            viewId1.setText(String.valueOf(number));
            //推送动画
            if (itemBean.isScorePush && 2 == itemBean.getStatus() && number > b) {
                redCardAnim(viewId1, itemBean);
            }

        }
        helper.setGone(viewId, isShow);
    }

    /**
     * The view shows only when football flag 19 is on and tip is positive.
     */
    public static void setTipShow(BaseViewHolder helper, int viewId, int tip) {
        if (MatchFootballConfig.isFootballFlag19()) {
            helper.setVisibleGone(viewId, tip > 0);
        } else {
            helper.setVisibleGone(viewId, false);
        }
    }

    /**
     * Chooses one icon in priority order: the anchor's image cut to a circle, then the live video
     * icon (has video, enabled for the league, not finished), then an animation icon (s_z for
     * sport type 2, s_n otherwise), and finally e_0e. A null item leaves the image as it was.
     */
    public static void showAnchorOrAniForHotSearch(MatchScheduleListItemBean item, ImageView imageView, Context context) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getAnchorImg())) {
            ImgLoadUtil.loadImageFromUrl(context, item.getAnchorImg(), imageView, 0,
                    RequestOptions.bitmapTransform(new CircleCrop()), false);
        } else if (item.isHasVideoLive() && MatchBasketballConfig.isBasketballEnabledForUser(String.valueOf(item.leagueId)) && !item.isFinished()) {
            imageView.setImageResource(R.mipmap.s_1);
        } else {
            if (!TextUtils.isEmpty(item.getAnimUrl())) {// 显示动画
                if (item.getSportType() == 2) {
                    imageView.setImageResource(R.mipmap.s_z);
                } else {
                    imageView.setImageResource(R.mipmap.s_n);
                }
            } else {// 有无动画通过判断动画进行匹配显示
                imageView.setImageResource(R.drawable.e_0e);
            }
        }
    }

    /**
     * Clears both info lines first so a recycled row never keeps another match's text, then builds
     * the hint and round text and toggles overtimeLayout. Each stage has its own try block, so a
     * failure in one stage is printed and the later stages still run, except that a failure while
     * building the hint returns early.
     */
    public static void showHint(MatchScheduleListItemBean itemBean, BaseViewHolder helper, Context context) {
        String hint = null;
        MatchScheduleIncrementBean incrementBean = null;
        try {
            if (helper != null) {
                helper.setText(R.id.tvFinalMatchScoreInfo, "");
                helper.setText(R.id.tvFinalMatchInfo, "");
                helper.setGone(R.id.tvFinalMatchScoreInfo, false);
                helper.setGone(R.id.tvFinalMatchInfo, false);
                helper.setVisibleGone(R.id.overtimeLayout, false);
            }

            // Returns after the reset, so a null item or context leaves the row's info lines
            // hidden.
            if (itemBean == null || context == null) {
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            MatchScheduleTodayPeriodBean period = itemBean.period;
            // The increment data is used only when its matchId equals this row's matchId. A null
            // incrementBean is treated as having no increment data.
            incrementBean = itemBean.incrementBean != null && itemBean.incrementBean.matchId == itemBean.matchId ? itemBean.incrementBean : null;

            //是否进入加时
            boolean availableHoy = ConstantStatusCode.isOverTime(itemBean.statusCode, 1)
                    || ConstantStatusCode.isPenalties(itemBean.statusCode);
            // The local period was read before this call. If it was null, the filled-in period is
            // stored on the bean but is not used until the next bind. If it was not null, the same
            // object is filled in place and used below.
            if (availableHoy) {
                boolean isPenalties = ConstantStatusCode.isPenalties(itemBean.statusCode);
                itemBean.period = overTimeAndPeanlties(isPenalties, period, itemBean.hostTeamScore, itemBean.guestTeamScore);
            }
            //有额外加时或者点球
            if (period != null || incrementBean != null) {
                // The parts are named as in the period: pts holds Penalties, et Normaltime, lps
                // Overtime, and ot and pt hold the fields of the same names.
                MatchScheduleTodayPeriodItemScoreBean pts = null, et = null,
                        lps = null, ot = null, pt = null;
                if (period != null) {
                    pts = period.Penalties;
                }
                if (period != null) {
                    et = period.Normaltime;
                }
                if (period != null) {
                    lps = period.Overtime;
                }
                if (period != null) {
                    ot = period.ot;
                }
                if (period != null) {
                    pt = period.pt;
                }
                // Score details are added only when Normaltime exists together with some other
                // part or with increment data.
                boolean isOT = et != null && (incrementBean != null || pts != null || lps != null || ot != null || pt != null);
                // The inner check needs increment data, so the short "中立场" is added only when ot
                // and lps both exist. In every other case with a neutral flag, the arena name
                // follows the slash.
                if (ot != null && (lps != null || incrementBean == null)) {
                    //表示是加时赛了
                    if (incrementBean != null && incrementBean.isMiddleMatch == 1) {
                        stringBuilder.append("中立场");
                    }
                } else {
                    if (incrementBean != null && incrementBean.isMiddleMatch == 1) {
                        stringBuilder.append("中立场/" + incrementBean.ballArenaName + " ");
                    }
                }
                if (isOT) {
                    if (ot != null || pt != null) {
                        // Example: Normaltime 1-1 adds "/90分钟1-1". A leading slash with nothing
                        // before it is removed later.
                        stringBuilder.append("/90分钟" + et
                                .team1 + "-" + et.team2);

                        //添加最终比分
                        if (ot != null) {
                            stringBuilder.append(String.format(",  " + context.getString(R.string.u_0)
                                    , ot.team1, ot.team2));
                        }
                        if (pt != null) {
                            stringBuilder.append(", " + String.format(context.getString(R.string.u_i), pt
                                    .team1, pt.team2));
                        }
                    }
                    //添加点球
                    String ptString = ", 平局";
                    if (pts != null) {
                        // When pt exists, its score was already added above, so Penalties is shown
                        // only when pt is absent.
                        if (pt == null) {
                            stringBuilder.append(", " + String.format(context.getString(R.string.u_i), pts
                                    .team1, pts.team2));
                        }
                        // Adds Overtime to the penalty score before choosing the winner. Example:
                        // penalties 4-3 and overtime 1-1 sum to 5 against 4, so the host-wins text
                        // is added.
                        if (itemBean.isFinished() || itemBean.isOverTime()) {
                            int totalTeam1 = pts.team1, totalTeam2 = pts.team2;
                            //有加时就要算上加时比分
                            if (lps != null) {
                                totalTeam1 += lps.team1;
                                totalTeam2 += lps.team2;
                            }
                            if (totalTeam2 != totalTeam1) {
                                ptString = totalTeam1 > totalTeam2 ? ", 主队胜出" : ", 客队胜出";
                            }
                            stringBuilder.append(ptString);
                        }
                    }

                    //普通加时
                    else if (lps != null) {
                        // Compares Normaltime plus Overtime per side. Example: 1-1 plus 1-0 gives
                        // 2 against 1, so the host-wins text is added.
                        if (itemBean.isFinished() && (itemBean.isOverTime() || ot != null || pt != null)) {
                            stringBuilder.append(et.team1 + lps.team1 > et.team2 + lps.team2 ? ", 主队胜出" :
                                    ", 客队胜出");
                        }
                    }
                    //常规加时 补时
                    else {
                        // With no penalties or overtime part, the Normaltime score is shown
                        // through w_y, followed by the draw or winner text.
                        if (itemBean.isFinished() && (itemBean.isOverTime() || ot != null || pt != null)) {
                            stringBuilder.append(", " + String.format(context.getString(R.string.w_y), et
                                    .team1, et.team2));
                            String result = ", 平局";
                            if (et.team1 != et.team2) {
                                result = et.team1 > et.team2 ? ", 主队胜出" : ", 客队胜出";
                            }
                            stringBuilder.append(result);

                        }
                    }
                }
            }
            hint = stringBuilder.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (hint != null) {
                // Removes at most one comma or slash at each end, e.g. "/90分钟1-1" becomes
                // "90分钟1-1".
                if (hint.endsWith(",") || hint.endsWith("/")) {
                    hint = hint.substring(0, hint.length() - 1);
                }
                if (hint.startsWith(",") || hint.startsWith("/")) {
                    hint = hint.substring(1, hint.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // helper was null-checked only in the first block. A null helper throws on the first call
        // here, and the catch below absorbs it.
        try {
            if (TextUtils.isEmpty(hint)) {
                helper.setText(R.id.tvFinalMatchInfo, "");
                helper.setGone(R.id.tvFinalMatchInfo, false);
            } else {
                helper.setGone(R.id.tvFinalMatchInfo, true);
                helper.setText(R.id.tvFinalMatchInfo, hint);
            }

            String scoreInfo = "";
            // boutNum 0 means no round text; 1 gives "一" and any other non-zero value "二".
            // Example: boutNum 2 gives "<round name>第二回合,上回合A 1-0 B", with the teams' names in
            // place of A and B.
            if (incrementBean != null && incrementBean.boutNum != 0) {
                //0:无赛果 1:一回合 2:二回合
                StringBuilder scoreBuilder = new StringBuilder();
                //总的回合次数，第N回合
                String boutNumStr = incrementBean.boutNum == 1 ? "一" : "二";
                scoreBuilder.append(incrementBean.roundCountChineseName)
                        .append("第").append(boutNumStr).append("回合");

                if (incrementBean.boutNum > 1) {
                    scoreBuilder.append(",上回合")
                            .append(incrementBean.upBoutHostName)
                            .append(" ")
                            .append(incrementBean.upBoutHostTeamGetScore)
                            .append("-")
                            .append(incrementBean.upBoutAwayTeamGetScore)
                            .append(" ")
                            .append(incrementBean.upBoutAwayName);
                }
                scoreInfo = scoreBuilder.toString().trim();
            }

            // scoreInfo is never null here; this trims stray separators the same way as the hint.
            if (scoreInfo != null) {
                if (scoreInfo.endsWith(",") || scoreInfo.endsWith("/")) {
                    scoreInfo = scoreInfo.substring(0, scoreInfo.length() - 1);
                }
                if (scoreInfo.startsWith(",") || scoreInfo.startsWith("/")) {
                    scoreInfo = scoreInfo.substring(1, scoreInfo.length());
                }
            }

            if (TextUtils.isEmpty(scoreInfo)) {
                helper.setText(R.id.tvFinalMatchScoreInfo, "");
                helper.setGone(R.id.tvFinalMatchScoreInfo, false);
            } else {
                helper.setGone(R.id.tvFinalMatchScoreInfo, true);
                helper.setText(R.id.tvFinalMatchScoreInfo, scoreInfo);
            }
            // The layout stays visible only if one of the lines is both visible and non-empty, so
            // two empty, hidden lines collapse the whole block.
            boolean isHint = (helper.getView(R.id.tvFinalMatchInfo) != null && helper.getView(R.id
                    .tvFinalMatchInfo).getVisibility() == View.VISIBLE);
            boolean isSocreInfo = (helper.getView(R.id.tvFinalMatchScoreInfo) != null && helper.getView(R.id
                    .tvFinalMatchScoreInfo).getVisibility() == View.VISIBLE);
            boolean isUseHint = !TextUtils.isEmpty(((TextView) helper.getView(R.id.tvFinalMatchInfo)).getText());
            boolean isUseSocreInfo = !TextUtils.isEmpty(((TextView) helper.getView(R.id.tvFinalMatchScoreInfo)).getText());
            helper.setVisibleGone(R.id.overtimeLayout, (isHint && isUseHint) || (isSocreInfo && isUseSocreInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置比分
    public static void showPushScore(TextView tv_hostScore, TextView tv_awayScore,
                                     MatchScheduleListItemBean item) {
        // Resets both score views to plain red text and then flashes at most one side. The host
        // side is checked first, so the away side flashes only when the host score did not rise.
        // Example: shown "1" and "0" with a host total of 2 flashes the host view. Shown text that
        // is not a number counts as 0.
        if (tv_awayScore != null && tv_hostScore != null && item != null) {
            //首先清除之前设置的背景
            tv_hostScore.setBackground(null);
            tv_awayScore.setBackground(null);
            //设置字体颜色为红色
            tv_hostScore.setTextColor(SkinCompatResources.getColor(tv_awayScore.getContext(),
                    R.color.color_f26161));
            tv_awayScore.setTextColor(SkinCompatResources.getColor(tv_awayScore.getContext(),
                    R.color.color_f26161));
            //item比分小于总比分才弹出
            int showHostScore = 0;
            int showAwayScore = 0;
            try {
                showHostScore = Integer.parseInt(tv_hostScore.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                showAwayScore = Integer.parseInt(tv_awayScore.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //只说明一种情况
            if (showHostScore < getScore(true, item)) {
                alterScoreColor(tv_hostScore, item);
            } else if (showAwayScore < getScore(false, item)) {
                alterScoreColor(tv_awayScore, item);
            }
        }
    }

    //标签显示的设置
    public static void showTags(String scoreDoll, int tip, int hot, int followTotal, BaseViewHolder helper) {
        // Sets the tag views in one pass. Each branch sets visibility both ways so that a recycled
        // row never keeps a tag from another match.
        TextView tvScoreDoll = (TextView) helper.getView(R.id.tv_jc);
        if (!TextUtils.isEmpty(scoreDoll)) {
            tvScoreDoll.setText(scoreDoll);
            tvScoreDoll.setVisibility(View.VISIBLE);
        } else {
            tvScoreDoll.setText("");
            tvScoreDoll.setVisibility(View.GONE);
        }
        if (MatchFootballConfig.isFootballFlag19()) {
            helper.setVisibleGone(R.id.tv_tip, tip > 0);
        } else {
            helper.setVisibleGone(R.id.tv_tip, false);
        }
        if (MatchFootballConfig.isFootballFlag20()) {
            helper.setVisibleGone(R.id.tv_material, hot > 0);
        } else {
            helper.setVisibleGone(R.id.tv_material, false);
        }
        //显示人数
        TextView tv_online_people_num = helper.getView(R.id.tv_online_people_num);
        ImageView iv_online_num_icon = helper.getView(R.id.iv_online_num_icon);
        LottieAnimationView hot_animation_view = helper.getView(R.id.lav_hot_animation);
        // Counts above 9999 show "9999+" in a fixed red, hide the icon and play the hot animation.
        if (followTotal > 9999) {
            tv_online_people_num.setText("9999+");
            tv_online_people_num.setTextColor(Color.parseColor("#f26161"));
            iv_online_num_icon.setVisibility(View.GONE);
            //极热动画设置
            hot_animation_view.setVisibility(View.VISIBLE);
            hot_animation_view.playAnimation();
        } else {
            tv_online_people_num.setText(followTotal + "");
            tv_online_people_num.setVisibility(View.VISIBLE);
            iv_online_num_icon.setVisibility(View.VISIBLE);
            // Puts the skin text appearance back because the branch above sets a hard-coded red on
            // this recycled view.
            SkinCompatResources.setTextAppearance(tv_online_people_num, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            //极热动画设置
            hot_animation_view.setVisibility(View.GONE);
        }
    }

    /**
     * Turns null into an empty string so the format arguments never print as "null".
     */
    public static String getDefaultStr(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

}
