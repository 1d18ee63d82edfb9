/*
 * Binds one basketball row for a match that has started. It computes the current totals and shows
 * their difference and sum. It shows the type 1 odds line in an upper or lower cell with colour
 * changes, delegates the period columns to the embedded ScoreBasketGoingQuarterSView, and sets the
 * total scores with a scoring animation. setViewByData, which overrides the base class, fixes the
 * order of these steps. The BasketBallOdsManager passed in is shared state: compare and put are
 * called on it for the match id, and a detach listener resets the cell colours through it.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.garneto.app1.score.utils.YPanTransformation;

public class ScoreBasketHadStartView extends ScoreBasketHostStartView {
    /**
     * The detach listener of the last bind; a rebind of the recycled row replaces it.
     */
    private OnAttachStateChangeListener detachListener;

    public ScoreBasketHadStartView(Context context) {
        super(context);
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Type 1 maps to _121, type 2 to _128 and type 3 to _122. Status 2 returns that item even when
     * it is null, while other statuses fall back to _1, _2 or _3 when it is null. A null bean or
     * any other type gives null.
     */
    private MatchOdsItemBean getOdsItemByType(MatchOdsBean bean, int type, int status) {
        if (bean == null) {
            return null;
        }
        if (type == 1) {
            if (status == 2) {
                return bean.get_121();
            }
            return bean.get_121() != null ? bean.get_121() : bean.get_1();
        } else if (type == 2) {
            if (status == 2) {
                return bean.get_128();
            }
            return bean.get_128() != null ? bean.get_128() : bean.get_2();
        } else if (type == 3) {
            if (status == 2) {
                return bean.get_122();
            }
            return bean.get_122() != null ? bean.get_122() : bean.get_3();
        }
        return null;
    }

    /**
     * 比分计算逻辑: 当前比分和实时比分中取较大值
     */
    private int getScore(boolean isHost, MatchScheduleListItemBean data) {
        // Same rule as the quarter view's getScore: the period's current score, or 0 when absent,
        // is raised to the live team score when that is larger.
        int score = 0;
        if (data != null) {
            MatchScheduleTodayPeriodBean period = data.getPeriod();
            if (period != null && period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean current = period.getCurrent();
                score = isHost ? current.getTeam1() : current.getTeam2();
            }
            int realTime = isHost ? data.hostTeamScore : data.guestTeamScore;
            if (score < realTime) {
                score = realTime;
            }
        }
        return score;
    }

    /**
     * Null and -1 both display as "0".
     */
    private String intToStr(Integer integer) {
        return (integer == null || integer == -1) ? "0" : String.valueOf(integer);
    }

    @Override
    int initLayout() {
        return R.layout.k_dd;
    }

    /**
     * Order of steps: score panel, detach listener, odds text and colours, compare before put,
     * period columns, and last the totals.
     */
    @Override
    protected void setViewByData(MatchScheduleListItemBean data, BaseViewHolder holder, int position, int flag, BasketBallOdsManager odsManager) {
        final int HOST_CURRENT_SCORE = getScore(true, data);
        final int GUEST_CURRENT_SCORE = getScore(false, data);
        // setFenCha receives the same totals that setAllScore displays, so the difference, the sum
        // and the totals agree.
        setFenCha(data, holder, HOST_CURRENT_SCORE, GUEST_CURRENT_SCORE);

        TextView tvOddUp = findViewById(R.id.tvOddUp);
        TextView tvOddDown = findViewById(R.id.tvOddDown);

        // Removing the previous listener before adding a new one keeps a recycled row from
        // gathering one listener per bind.
        removeOnAttachStateChangeListener(detachListener);
        detachListener = new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Logan.i("0xmatchhPush", "onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Logan.i("0xmatchhPush", "onViewDetachedFromWindow");
                // The listener captures this bind's odds manager and both odds TextViews, and
                // resets their colour when the row leaves the window.
                if (odsManager != null) {
                    odsManager.resetColor(tvOddUp);
                    odsManager.resetColor(tvOddDown);
                }
            }
        };
        this.addOnAttachStateChangeListener(detachListener);

        int status = data.getStatus();
        MatchOdsBean ods = data.getOds();

        // Only the type 1 item is shown in this row.
        MatchOdsItemBean itemBean1 = getOdsItemByType(ods, 1, status);
        String matchOdds1 = "";
        String matchOdds2 = "";
        if (itemBean1 == null) {
            matchOdds1 = "";
            matchOdds2 = "";
        } else {
            String active = itemBean1.getActive();
            // An active value of "0" puts "封" in both cells whatever the status or flag; a null
            // item leaves both cells empty.
            if ("0".equals(active)) {
                matchOdds1 = "封";
                matchOdds2 = "封";
            } else if ((status == 2 || status == 3 || status == 4) && flag == 1) {
                // The odds value decides whether the line shows in the upper or lower cell. Status
                // 2 shows ovalue, and other statuses show ovalue0Slash. Any other status or level
                // leaves both cells blank.
                if (YPanTransformation.getBasdketBallBoolValue(itemBean1.getOvalue())) {
                    matchOdds1 = status == 2 ? itemBean1.getOvalue() : itemBean1.ovalue0Slash;
                    matchOdds2 = "";
                } else {
                    matchOdds1 = "";
                    matchOdds2 = status == 2 ? itemBean1.getOvalue() : itemBean1.ovalue0Slash;
                }
            }
        }

        // Cells holding "封" are black, and every other cell, including an empty one, uses
        // color_fe9100; the odds manager may change this colour just below.
        if ("封".equals(matchOdds1)) {
            tvOddUp.setTextColor(AppUtils.getColorRes(R.color.black));
        } else {
            tvOddUp.setTextColor(AppUtils.getColorRes(R.color.color_fe9100));
        }
        if ("封".equals(matchOdds2)) {
            tvOddDown.setTextColor(AppUtils.getColorRes(R.color.black));
        } else {
            tvOddDown.setTextColor(AppUtils.getColorRes(R.color.color_fe9100));
        }

        tvOddUp.setText(YPanTransformation.getBasdketBallValue(matchOdds1));
        tvOddDown.setText(YPanTransformation.getBasdketBallValue(matchOdds2));

        // compare is called before put with the same match id and arguments. Only indexes 0 and 2
        // of its result are applied, to the upper and lower cells, while index 1 is only logged.
        int[] colorChange = odsManager.compare(data.getMatchId(), 1, matchOdds1, "0", matchOdds2);
        odsManager.changeColor(tvOddUp, colorChange[0]);
        odsManager.changeColor(tvOddDown, colorChange[2]);
        String gName = DefaultV.defaultIfNullEmpty(data.getGuestTeamName());
        String hName = DefaultV.defaultIfNullEmpty(data.getHostTeamName());
        Logan.i("0xmatchhPush", "/gName=" + gName + "/hName=" + hName
                + "/color1=" + colorChange[0] + "/color2=" + colorChange[1] + "/color3=" + colorChange[2]);
        odsManager.put(data.getMatchId(), 1,
                matchOdds1, "0", matchOdds2);

        // The embedded quarter view binds the period columns and may fill or add period entries on
        // data.
        ScoreBasketGoingQuarterSView matchSocreLay = findViewById(R.id.sbQuarterView);
        matchSocreLay.bindDataView(data, holder, position, flag);

        setAllScore(data, holder, HOST_CURRENT_SCORE, GUEST_CURRENT_SCORE);
    }

    private void setAllScore(MatchScheduleListItemBean data, BaseViewHolder holder, int HOST_CURRENT_SCORE, int GUEST_CURRENT_SCORE) {
        TextView tvMatchScore1 = findViewById(R.id.hisfrMatchSocre1Tv);
        TextView tvMatchScore2 = findViewById(R.id.hisfrMatchSocre2Tv);
        // Only a pushed score update on a status 2 match animates. The old totals are read from
        // the TextViews before they are overwritten below, and non-numeric text is read as 0.
        if (data.isScorePush && 2 == data.getStatus()) {
            int libOldScore1 = StringParser.toIntOrDefault(tvMatchScore1.getText().toString(), 0);
            int libOldscore2 = StringParser.toIntOrDefault(tvMatchScore2.getText().toString(), 0);
            // At most one side animates per bind, with the host checked first. Example: shown
            // 50-48 and new totals of 52-50 animate only the host side.
            if (HOST_CURRENT_SCORE > libOldScore1) {
                TextView tvTeamName = findViewById(R.id.hisfrMatchTeamLeftTv);
                MatchAdapterHelper.goalAnim(tvTeamName, data, 4);
                MatchAdapterHelper.goalAnimBgRed(holder.getView(R.id.hisfrMatchSocre1Tv));
            } else if (GUEST_CURRENT_SCORE > libOldscore2) {
                TextView tvTeamName = holder.getView(R.id.hisfrMatchTeamRightTv);
                MatchAdapterHelper.goalAnim(tvTeamName, data, 4);
                MatchAdapterHelper.goalAnimBgRed(holder.getView(R.id.hisfrMatchSocre2Tv));
            }
        }
        // Both totals are always written, whether or not an animation ran.
        tvMatchScore1.setText(intToStr(HOST_CURRENT_SCORE));
        tvMatchScore2.setText(intToStr(GUEST_CURRENT_SCORE));
    }


    private void setFenCha(MatchScheduleListItemBean data, BaseViewHolder holder, int HOST_CURRENT_SCORE, int GUEST_CURRENT_SCORE) {
        // Statuses 2 and 3 show the difference and the sum; any other status hides the panel
        // through the holder.
        if (data.getStatus() == 2 || data.getStatus() == 3) {
            View llRight = findViewById(R.id.ll_right);
            TextView tvDif = findViewById(R.id.tv_points_dif);
            TextView tvTotal = findViewById(R.id.tv_total_score);
            ViewUtils.INSTANCE.setVisible(llRight, true);
            // The difference is host minus guest and can be negative. Example: 80 and 85 give
            // "分差-5" and "总分165".
            tvDif.setText("分差" + (HOST_CURRENT_SCORE - GUEST_CURRENT_SCORE));
            tvTotal.setText("总分" + (HOST_CURRENT_SCORE + GUEST_CURRENT_SCORE));
        } else {
            holder.setVisibleGone(R.id.ll_right, false);
        }
    }
}
