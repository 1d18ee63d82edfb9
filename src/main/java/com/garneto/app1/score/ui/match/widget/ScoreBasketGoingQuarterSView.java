/*
 * Renders a basketball match's per-period scores as five columns of host and guest values, plus an
 * overtime score, inside a FrameLayout that inflates its own layout when constructed. bindDataView
 * is the entry point. It takes the current totals from getScore and lets fixMatchData fill the
 * period entries that a live status code implies. It then sets each column's text and visibility
 * from data.period. The column for the period in progress is raised so that the columns add up to
 * the current total. The fifth column shows Period5, or else an overtime score that is either
 * given or derived from Normaltime. fixMatchData and the overtime derivation write into
 * data.period, so the bean passed in can be changed.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.score.R;

/**
 * Each constructor calls initView, so the ten score TextViews that bindDataView looks up exist as
 * soon as the view is built.
 */
public class ScoreBasketGoingQuarterSView extends SkinCompatFrameLayout {
    public ScoreBasketGoingQuarterSView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketGoingQuarterSView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketGoingQuarterSView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 修正比分数据
     */
    private void fixMatchData(MatchScheduleListItemBean data) {
        // Only status 2 is patched; for every other status the period data is used as received.
        if (data.status != 2) return;

        MatchScheduleTodayPeriodBean period = data.period == null ? new MatchScheduleTodayPeriodBean() : data.period;
        // The status code selects which period entries must exist: 11 needs Period1, 12 needs
        // Period1 and Period2, 13 adds Period3, 14 adds Period4, and 20 needs all four plus
        // Overtime; any other code changes nothing.
        switch (data.statusCode) {
            case 11:
                if (period.Period1 == null) {
                    // A missing entry becomes a placeholder built from two zeros, an empty string
                    // and two -1 values, and an existing entry is passed to corrector instead, so
                    // each entry the code requires ends up non-null.
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period1.corrector();
                }
                break;
            case 12:
                if (period.Period1 == null) {
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period1.corrector();
                }
                if (period.Period2 == null) {
                    period.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period2.corrector();
                }
                break;
            case 13:
                if (period.Period1 == null) {
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period1.corrector();
                }
                if (period.Period2 == null) {
                    period.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period2.corrector();
                }
                if (period.Period3 == null) {
                    period.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period3.corrector();
                }
                break;
            case 14:
                if (period.Period1 == null) {
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period1.corrector();
                }
                if (period.Period2 == null) {
                    period.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period2.corrector();
                }
                if (period.Period3 == null) {
                    period.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period3.corrector();
                }
                if (period.Period4 == null) {
                    period.Period4 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period4.corrector();
                }
                break;
            case 20: {
                if (period.Period1 == null) {
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period1.corrector();
                }
                if (period.Period2 == null) {
                    period.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period2.corrector();
                }
                if (period.Period3 == null) {
                    period.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period3.corrector();
                }
                if (period.Period4 == null) {
                    period.Period4 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    period.Period4.corrector();
                }
                // Unlike cases 11 to 14, this case also fills Overtime, using a two-value score
                // bean of zeros when none is present.
                if (period.Overtime == null) {
                    period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                } else {
                    period.Overtime.corrector();
                }
                break;
            }
        }
    }

    /**
     * 比分计算逻辑: 当前比分和实时比分中取较大值
     */
    private int getScore(boolean isHost, MatchScheduleListItemBean data) {
        // Starts from the period's current score for the chosen side, or 0 when data, its period
        // or the current entry is null, then takes the live hostTeamScore or guestTeamScore if
        // that is larger.
        int score = 0;
        if (data != null) {
            MatchScheduleTodayPeriodBean period = data.getPeriod();
            if (period != null && period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean current = period.getCurrent();
                score = isHost ? current.getTeam1() : current.getTeam2();
            }
            int realTime = isHost ? data.hostTeamScore : data.guestTeamScore;
            // Example: a current entry of 50 and a live score of 52 returns 52; 55 and 52 returns
            // 55.
            if (score < realTime) {
                score = realTime;
            }
        }
        return score;
    }

    private void initView() {
        // Inflates R.layout.k_d8 with this view as parent, which supplies every score TextView
        // looked up in bindDataView.
        LayoutInflater.from(getContext()).inflate(R.layout.k_d8, this);
    }

    private String intToStr(Integer integer) {
        // A null score and the value -1 both display as "0"; any other value is printed as is.
        return (integer == null || integer == -1) ? "0" : String.valueOf(integer);
    }

    public void bindDataView(MatchScheduleListItemBean data, BaseViewHolder holder, int position, int flag) {
        // Both totals are taken once, before fixMatchData runs, and are the targets that the
        // in-progress column is topped up to below.
        final int HOST_CURRENT_SCORE = getScore(true, data);
        final int GUEST_CURRENT_SCORE = getScore(false, data);

        TextView matchSocre1Value1 = findViewById(R.id.hisfrMatchSocre1Value1Tv);
        TextView matchSocre2Value1 = findViewById(R.id.hisfrMatchSocre2Value1Tv);
        TextView matchSocre1Value2 = findViewById(R.id.hisfrMatchSocre1Value2Tv);
        TextView matchSocre2Value2 = findViewById(R.id.hisfrMatchSocre2Value2Tv);
        TextView matchSocre1Value3 = findViewById(R.id.hisfrMatchSocre1Value3Tv);
        TextView matchSocre2Value3 = findViewById(R.id.hisfrMatchSocre2Value3Tv);
        TextView matchSocre1Value4 = findViewById(R.id.hisfrMatchSocre1Value4Tv);
        TextView matchSocre2Value4 = findViewById(R.id.hisfrMatchSocre2Value4Tv);
        TextView matchSocre1Value5 = findViewById(R.id.hisfrMatchSocre1Value5Tv);
        TextView matchSocre2Value5 = findViewById(R.id.hisfrMatchSocre2Value5Tv);

        // Marks the first column with "-" for a waiting match on flag 1; the steps below may
        // replace this text or hide the column.
        if (data.isWaiting() && flag == 1) {
            matchSocre1Value1.setText("-");
            matchSocre2Value1.setText("-");
        }

        // 修正比分数据
        fixMatchData(data);

        // Read after fixMatchData so that the entries it filled count toward totalPeriod and the
        // columns.
        MatchScheduleTodayPeriodBean period = data.period;
        if (period != null) {
            MatchScheduleTodayPeriodItemBean Period1 = period.Period1;
            MatchScheduleTodayPeriodItemBean Period2 = period.Period2;
            MatchScheduleTodayPeriodItemBean Period3 = period.Period3;
            MatchScheduleTodayPeriodItemBean Period4 = period.Period4;
            MatchScheduleTodayPeriodItemBean Period5 = period.Period5;
            MatchScheduleTodayPeriodItemScoreBean Normaltime = period.Normaltime;
            MatchScheduleTodayPeriodItemScoreBean Overtime = period.Overtime;

            int totalPeriod = 0; // 节数
            // totalPeriod counts the non-null entries among Period1 to Period5 and acts as the
            // period in progress: only the column whose number equals it is topped up to the
            // current total.
            if (Period1 != null) totalPeriod++;
            if (Period2 != null) totalPeriod++;
            if (Period3 != null) totalPeriod++;
            if (Period4 != null) totalPeriod++;
            if (Period5 != null) totalPeriod++;

            // 第一节,当前节
            boolean hasPeriod1 = Period1 != null && (Period1.team1 != null || Period1.team2 != null);
            // A column shows its period's stored scores when at least one side has a value; a null
            // side shows "0" through intToStr.
            if (Period1 != null && hasPeriod1) {
                matchSocre1Value1.setText(intToStr(Period1.team1));
                matchSocre2Value1.setText(intToStr(Period1.team2));
            }
            // 赛事当前为第一节
            if (totalPeriod == 1 && hasPeriod1) {
                // Period 1 in progress: the shown value becomes the current total when that is
                // larger. Example: Period1 host 18 and HOST_CURRENT_SCORE 22 give a difference of
                // 4, so 22 is shown.
                int Period1_team1 = Period1.team1;
                int Period1_team2 = Period1.team2;
                if (HOST_CURRENT_SCORE > Period1_team1) {
                    int deta = HOST_CURRENT_SCORE - Period1_team1;
                    matchSocre1Value1.setText(intToStr(Period1_team1 + deta));
                }
                if (GUEST_CURRENT_SCORE > Period1_team2) {
                    int deta = GUEST_CURRENT_SCORE - Period1_team2;
                    matchSocre2Value1.setText(intToStr(Period1_team2 + deta));
                }
            }
            // The column is hidden whenever its period has no score on either side, whatever text
            // it holds.
            ViewUtils.INSTANCE.setVisible(matchSocre1Value1, hasPeriod1);
            ViewUtils.INSTANCE.setVisible(matchSocre2Value1, hasPeriod1);

            // 第二节,当前节
            boolean hasPeriod2 = Period2 != null && (Period2.team1 != null || Period2.team2 != null);
            if (Period2 != null && hasPeriod2) {
                matchSocre1Value2.setText(intToStr(Period2.team1));
                matchSocre2Value2.setText(intToStr(Period2.team2));
            }
            // 赛事当前为第二节
            if (totalPeriod == 2 && hasPeriod2 && Period1 != null) {
                int Period1_team1 = Period1.team1;
                int Period1_team2 = Period1.team2;

                int Period2_team1 = Period2.team1;
                int Period2_team2 = Period2.team2;
                // The second column shows the current total minus Period1 when that exceeds its
                // stored value. Example: periods 20 and 15 with a current total of 40 give a
                // difference of 5, so 15 + 5 = 20 is shown.
                if (HOST_CURRENT_SCORE > Period1_team1 + Period2_team1) {
                    int deta = HOST_CURRENT_SCORE - (Period1_team1 + Period2_team1);
                    matchSocre1Value2.setText(intToStr(Period2_team1 + deta));
                }
                if (GUEST_CURRENT_SCORE > Period1_team2 + Period2_team2) {
                    int deta = GUEST_CURRENT_SCORE - (Period1_team2 + Period2_team2);
                    matchSocre2Value2.setText(intToStr(Period2_team2 + deta));
                }
            }
            ViewUtils.INSTANCE.setVisible(matchSocre1Value2, hasPeriod2);
            ViewUtils.INSTANCE.setVisible(matchSocre2Value2, hasPeriod2);

            // 第三节,当前节
            boolean hasPeriod3 = Period3 != null && (Period3.team1 != null || Period3.team2 != null);
            if (Period3 != null && hasPeriod3) {
                matchSocre1Value3.setText(intToStr(Period3.team1));
                matchSocre2Value3.setText(intToStr(Period3.team2));
            }
            // 赛事当前为第三节
            if (totalPeriod == 3 && hasPeriod3 && Period1 != null && Period2 != null) {
                int Period1_team1 = Period1.team1;
                int Period1_team2 = Period1.team2;

                int Period2_team1 = Period2.team1;
                int Period2_team2 = Period2.team2;

                int Period3_team1 = Period3.team1;
                int Period3_team2 = Period3.team2;
                // Same top-up over three periods: periods 20, 15 and 18 with a current total of 60
                // give a difference of 7, so the third column shows 25.
                if (HOST_CURRENT_SCORE > Period1_team1 + Period2_team1 + Period3_team1) {
                    int deta = HOST_CURRENT_SCORE - (Period1_team1 + Period2_team1 + Period3_team1);
                    matchSocre1Value3.setText(intToStr(Period3_team1 + deta));
                }
                if (GUEST_CURRENT_SCORE > Period1_team2 + Period2_team2 + Period3_team2) {
                    int deta = GUEST_CURRENT_SCORE - (Period1_team2 + Period2_team2 + Period3_team2);
                    matchSocre2Value3.setText(intToStr(Period3_team2 + deta));
                }
            }
            ViewUtils.INSTANCE.setVisible(matchSocre1Value3, hasPeriod3);
            ViewUtils.INSTANCE.setVisible(matchSocre2Value3, hasPeriod3);

            // 第四节
            boolean hasPeriod4 = Period4 != null && (Period4.team1 != null || Period4.team2 != null);
            if (Period4 != null && hasPeriod4) {
                matchSocre1Value4.setText(intToStr(Period4.team1));
                matchSocre2Value4.setText(intToStr(Period4.team2));
            }
            // 赛事当前为第四节
            if (totalPeriod == 4 && hasPeriod4 && Overtime == null) {
                // Period 4 is topped up only while Overtime is null; once an Overtime entry
                // exists, for example after status code 20, the fourth column keeps its stored
                // value.
                int Period1_team1 = Period1.team1;
                int Period1_team2 = Period1.team2;

                int Period2_team1 = Period2.team1;
                int Period2_team2 = Period2.team2;

                int Period3_team1 = Period3.team1;
                int Period3_team2 = Period3.team2;

                int Period4_team1 = Period4.team1;
                int Period4_team2 = Period4.team2;
                // Example: periods 20, 15, 18 and 22 sum to 75, and a current total of 80 makes
                // the fourth column show 27.
                if (HOST_CURRENT_SCORE > (Period1_team1 + Period2_team1 + Period3_team1 + Period4_team1)) {
                    int deta = HOST_CURRENT_SCORE - (Period1_team1 + Period2_team1 + Period3_team1 + Period4_team1);
                    matchSocre1Value4.setText(intToStr(Period4_team1 + deta));
                }
                if (GUEST_CURRENT_SCORE > (Period1_team2 + Period2_team2 + Period3_team2 + Period4_team2)) {
                    int deta = GUEST_CURRENT_SCORE - (Period1_team2 + Period2_team2 + Period3_team2 + Period4_team2);
                    matchSocre2Value4.setText(intToStr(Period4_team2 + deta));
                }
            }
            ViewUtils.INSTANCE.setVisible(matchSocre1Value4, hasPeriod4);
            ViewUtils.INSTANCE.setVisible(matchSocre2Value4, hasPeriod4);

            // 第五节:加时赛
            boolean hasPeriod5 = Period5 != null && (Period5.team1 != null || Period5.team2 != null);
            // Period5 fills the fifth column when it has a score; it is never topped up, and it
            // takes precedence over overtime below.
            if (Period5 != null && hasPeriod5) {
                matchSocre1Value5.setText(intToStr(Period5.team1));
                matchSocre2Value5.setText(intToStr(Period5.team2));
            }
            ViewUtils.INSTANCE.setVisible(matchSocre1Value5, hasPeriod5);
            ViewUtils.INSTANCE.setVisible(matchSocre2Value5, hasPeriod5);

            /*
             * 加时计算:
             * 正常时间节数=2或4 加时=null 正常时间 hostTeamScore guestTeamScore 有值
             * 正常时间比分相同 && > 0 且 正常时间比分中任何一个 > 0 使用: 总分战果 - 正常时间比分
             */

            // 加时显示条件
            boolean hasOvertime = true;
            // Overtime is derived only when Normaltime is present, Overtime is absent,
            // isCanComputeOvertime allows it, and exactly two or four period entries exist.
            if (Normaltime != null && Overtime == null && isCanComputeOvertime(data.status, data.statusCode)
                    && (totalPeriod == 2 || totalPeriod == 4)) {
                int hostScore = getScore(true, data);
                int guestScore = getScore(false, data);

                boolean isOvertime;
                // A side counts as past normal time when it scored more than its Normaltime value
                // while the other side has not dropped below Normaltime.team1; both branches use
                // team1 as that bound, which equals team2 once the tie check that follows holds.
                if (hostScore > Normaltime.team1 && guestScore >= Normaltime.team1)
                    isOvertime = true;
                else if (guestScore > Normaltime.team2 && hostScore >= Normaltime.team1)
                    isOvertime = true;
                else
                    isOvertime = false;

                // Overtime is only inferred from a tied normal-time score above zero.
                isOvertime = isOvertime && Normaltime.team1.equals(Normaltime.team2) && Normaltime.team1 > 0;
                if (isOvertime && (Normaltime.team1 > 0 || Normaltime.team2 > 0)) {
                    // The derived score is each side's total minus its normal-time score, and it
                    // is also written back to data.period.Overtime. Example: Normaltime 90-90 with
                    // totals of 98 and 95 yields overtime of 8-5.
                    Overtime = period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(
                            hostScore - Normaltime.team1,
                            guestScore - Normaltime.team2
                    );
                }
            }
            // An Overtime entry with both sides null counts as absent.
            if (Overtime == null || (Overtime.team1 == null && Overtime.team2 == null)) {
                hasOvertime = false;
            }

            // Overtime uses the fifth column only when Period5 is null; otherwise that column
            // keeps the Period5 values set above.
            if (Overtime != null && hasOvertime) {
                if (Period5 == null) {
                    matchSocre1Value5.setText(intToStr(Overtime.team1));
                    matchSocre2Value5.setText(intToStr(Overtime.team2));
                    ViewUtils.INSTANCE.setVisible(matchSocre1Value5, hasOvertime);
                    ViewUtils.INSTANCE.setVisible(matchSocre2Value5, hasOvertime);
                }
            } else {
                // With no overtime and no Period5 the fifth column is hidden; when Period5 exists,
                // its earlier visibility stands.
                if (Period5 == null) {
                    ViewUtils.INSTANCE.setVisible(matchSocre1Value5, false);
                    ViewUtils.INSTANCE.setVisible(matchSocre2Value5, false);
                }
            }
        } else {
            // Without period data every column's text is cleared, but the visibility each column
            // already has is not changed.
            matchSocre1Value1.setText("");
            matchSocre2Value1.setText("");
            matchSocre1Value2.setText("");
            matchSocre2Value2.setText("");
            matchSocre1Value3.setText("");
            matchSocre2Value3.setText("");
            matchSocre1Value4.setText("");
            matchSocre2Value4.setText("");
            matchSocre1Value5.setText("");
            matchSocre2Value5.setText("");
        }
    }

    /**
     * status=3, 或 status=2 且 statusCode=20 (加时) 时可以计算加时
     */
    public boolean isCanComputeOvertime(int status, int statusCode) {
        // Called by bindDataView with data.status and data.statusCode as one gate of the overtime
        // derivation.
        return (status == 2 && statusCode == 20) || status == 3;
    }
}
