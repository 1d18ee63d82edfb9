/*
 * Binds a football match row showing live or finished data on top of the shared binding in
 * ScoreFootHostStartView. It supplies the k_dh layout and, through setViewByData, fills the two
 * score fields, the "VS"/"-" separator, the half-time and corner line and the four red and yellow
 * card badges. When a bean arrives with isScorePush set and status 2, it compares the new score
 * and red-card counts with the text still shown from the previous bind and starts a goal or
 * red-card animation on an increase. redCardAnim clears isScorePush when its pulse ends, so the
 * comparison stops for that bean.
 */
package com.garneto.app1.score.ui.match.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.scorelist.bean.ScoreListAnimationBean;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.utils.Constants;

public class ScoreFootHadStartItemView extends ScoreFootHostStartView {


    public ScoreFootHadStartItemView(Context context) {
        super(context);
    }

    public ScoreFootHadStartItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootHadStartItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int initLayout() {
        return R.layout.k_dh;
    }

    @Override
    void setViewByData(final MatchScheduleListItemBean itemBean, BaseViewHolder holder, int index) {
        // Receives bindData's type argument as index, which neither step uses; the score step also
        // writes the grade line, replacing whatever the base class put there.
        setTeamScore(itemBean);
        setRedYellowView(itemBean);
    }

    /**
     * Fills the four card badges. When penalty is null or the red/yellow setting is off, each
     * badge gets count 0, which setCards turns into a hidden view. Red counts go through
     * setRedCard so that an increase during a pushed update can pulse.
     */
    private void setRedYellowView(MatchScheduleListItemBean itemBean) {
        MatchScheduleTodayStatsResponseItemBean penalty = itemBean.penalty;
        if (penalty != null && Constants.ScoreSetConstant.Companion.getMatch_redyellow_show()) {
            TextView tvRedHome = findViewById(R.id.hostTeamRedTv);
            setRedCard(tvRedHome, penalty.getHostRed(), itemBean);
            TextView tvYellowHome = findViewById(R.id.hostTeamYellowTv);
            setCards(tvYellowHome, penalty.getHostYellow());
            TextView tvRedAway = findViewById(R.id.guestTeamRedTv);
            setRedCard(tvRedAway, penalty.getGuestRed(), itemBean);
            TextView tvYellowAway = findViewById(R.id.guestTeamYellowTv);
            setCards(tvYellowAway, penalty.getGuestYellow());
        } else {
            TextView tvRedHome = findViewById(R.id.hostTeamRedTv);
            setCards(tvRedHome, 0);
            TextView tvYellowHome = findViewById(R.id.hostTeamYellowTv);
            setCards(tvYellowHome, 0);
            TextView tvRedAway = findViewById(R.id.guestTeamRedTv);
            setCards(tvRedAway, 0);
            TextView tvYellowAway = findViewById(R.id.guestTeamYellowTv);
            setCards(tvYellowAway, 0);
        }
    }

    /**
     * Score text is empty for status 1 or 4, and otherwise is the team score, with any value not
     * above zero shown as "0". For example, status 2 with host 2 and guest 0 gives "2", "0" and
     * the selected separator "-", while status 1 gives two empty strings and "VS".
     */
    private void setTeamScore(final MatchScheduleListItemBean itemBean) {
        TextView hostTeamScoreTv = findViewById(R.id.hisfrMatchScoreLeftTv);
        TextView guestTeamScoreTv = findViewById(R.id.hisfrMatchScoreRightTv);
        TextView spaceText = findViewById(R.id.tx_vs);

        String hostScoreStr = "";
        String guestScoreStr = "";

        int statusCode = itemBean.status;
        if (statusCode != 1 && statusCode != 4) {
            int hostScore = itemBean.hostTeamScore;
            hostScoreStr = hostScore > 0 ? String.valueOf(hostScore) : "0";
        }

        if (statusCode != 1 && statusCode != 4) {
            int guestScore = itemBean.guestTeamScore;
            guestScoreStr = guestScore > 0 ? String.valueOf(guestScore) : "0";
        }

        // Both strings pass the same status test, so they are empty together or filled together.
        if (TextUtils.isEmpty(hostScoreStr) && TextUtils.isEmpty(guestScoreStr)) {
            spaceText.setText("VS");
            spaceText.setSelected(false);
        } else {
            spaceText.setText("-");
            spaceText.setSelected(true);
        }

        TextView hostTeamNameTv = findViewById(R.id.hisfrMatchTeamLeftTv);
        Object hostTeamTag = hostTeamNameTv.getTag();
        TextView guestTeamNameTv = findViewById(R.id.hisfrMatchTeamRightTv);
        Object guestTeamTag = guestTeamNameTv.getTag();

        // A ScoreListAnimationBean on a team-name tag belongs to an animation started for some
        // match. If its matchId differs from this bean's, that animation is cancelled so it does
        // not keep running on a row that now shows another match.
        if (hostTeamTag instanceof ScoreListAnimationBean) {
            if (itemBean.matchId != ((ScoreListAnimationBean) hostTeamTag).matchId) {
                ((ScoreListAnimationBean) hostTeamTag).animatorSet.cancel();
            }
        }

        if (guestTeamTag instanceof ScoreListAnimationBean) {
            if (itemBean.matchId != ((ScoreListAnimationBean) guestTeamTag).matchId) {
                ((ScoreListAnimationBean) guestTeamTag).animatorSet.cancel();
            }
        }

        // The previous score is parsed from the score view before the new text is set below, so
        // this comparison must stay ahead of that step. Empty or non-numeric text parses as 0. For
        // example, a shown "1" and a new hostTeamScore of 2 start the host goal animation, while
        // an equal or lower score does not.
        if (itemBean.isScorePush && 2 == itemBean.getStatus()) {
            //上一个数据
            int lastHomeScore = StringParser.parseInt(hostTeamScoreTv.getText().toString(), 0);
            int homeScore = itemBean.hostTeamScore;
            if (homeScore > lastHomeScore) {
               MatchAdapterHelper.goalAnim(hostTeamNameTv, itemBean, 4);
            }

            //上一个数据
            int lastAwayScore = StringParser.parseInt(guestTeamScoreTv.getText().toString(), 0);
            int awayScore = itemBean.guestTeamScore;
            if (awayScore > lastAwayScore) {
               MatchAdapterHelper.goalAnim(guestTeamNameTv, itemBean, 4);
            }
        }

        hostTeamScoreTv.setText(hostScoreStr);
        guestTeamScoreTv.setText(guestScoreStr);

        //状态为2或3时比分显示红色
        if (statusCode == 2 || statusCode == 3) {
            hostTeamScoreTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_f26161));
            guestTeamScoreTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_f26161));
        } else {
            hostTeamScoreTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_9ba7bd_66ffffff));
            guestTeamScoreTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_9ba7bd_66ffffff));
        }

        TextView tvGrade = findViewById(R.id.hisfrMatchGradeTv);
        setMatchHalfCornerScore(tvGrade, itemBean);
    }

    /**
     * The gate uses statusCode, while the score check uses status. The line shows when statusCode
     * is 1, 2 or at least 20 but not 41, and status is at least 1; otherwise it is cleared.
     * Corners come from penalty when present, else from the bean, so half 1-0 and corners 5-3 give
     * "半1-0 角5-3".
     */
    private void setMatchHalfCornerScore(TextView textView, MatchScheduleListItemBean itemBean) {
        MatchScheduleTodayStatsResponseItemBean data = itemBean.penalty;
        int status = itemBean.statusCode;
        int isScore = itemBean.status;
        boolean flag = status == 2 || status == 1 || (status >= 20);
        flag = flag && isScore >= 1;
        if (status == 41) {
            flag = false;
        }
        int homeCorner = 0;
        int guestCorner = 0;
        if (data != null) {
            homeCorner = data.getHostCorner();
            guestCorner = data.getGuestCorner();
        } else {
            homeCorner = itemBean.hostCorner;
            guestCorner = itemBean.guestCorner;
        }
        String text = "";
        if (flag) {
            text = "半" + itemBean.hostHalfScore + "-" + itemBean.guestHalfScore + " " + "角" + homeCorner + "-" + guestCorner;
        }
        textView.setText(text);
    }

    /**
     * A count of zero or below hides the badge and leaves its old text; a positive count is
     * written and shown.
     */
    public void setCards(TextView tv, int cards) {
        boolean enable = cards > 0;
        if (enable) {
            tv.setText("" + cards);
        }

        ViewUtils.INSTANCE.setVisible(tv, enable);
    }

    /**
     * Reads the count currently displayed before writing the new one. A pushed update at status 2
     * that raises the count, for example from a shown "0" to 1, starts the red-card pulse. A null
     * view is ignored.
     */
    public void setRedCard(TextView tv, int cards, final MatchScheduleListItemBean bean) {
        if (tv == null) {
            return;
        }
        String cardContent = tv.getText().toString();
        int nowCard = StringParser.parseInt(cardContent, 0);
        boolean enable = cards > 0;
        if (enable) {
            tv.setText(String.valueOf(cards));
            if (bean.isScorePush && 2 == bean.getStatus()) {
                if (cards > nowCard) {
                    redCardAnim(tv, bean);
                }
            }
        }

        ViewUtils.INSTANCE.setVisible(tv, enable);
    }

    /**
     * The animator from MatchAdapterHelper.alpha, given 0.3f to 1f and 1000L, is set to reverse
     * and repeat 10 times, which makes 11 passes in all. When the set ends, isScorePush is cleared
     * on the bean, so later binds of it no longer compare counts to trigger animations.
     */
    public static void redCardAnim(final View view, final MatchScheduleListItemBean itemBean) {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator valueAnimator = MatchAdapterHelper.alpha(view, 0.3f, 1f, 1000L, 0L);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(10);
        animatorSet.play(valueAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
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
}
