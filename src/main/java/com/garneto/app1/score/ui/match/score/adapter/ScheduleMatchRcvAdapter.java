/*
 * Binds ScheduleMatch rows of a schedule list: names, date and time first, then either a score
 * block or a pre-match "vs" block. A matchState of 2 or more selects the score block, with red
 * cards and corners; a lower state selects the "vs" block with bracketed ranks. The odds columns
 * are filled and colored only when the "riskFlag" preference is false. Otherwise they show "--"
 * and the last two columns are hidden. The sportType chosen through setSportType drives the score
 * column weight, which score getters are used and whether the corners column shows. Rows alternate
 * backgrounds by position, and taps go to the registered listener with that position.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.ScheduleMatch;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.utils.YPanTransformation;

import java.util.List;

public class ScheduleMatchRcvAdapter extends BaseQuickAdapter<ScheduleMatch, BaseViewHolder> {
    /**
     * 1 shows the corners column and the normal scores; any other value hides corners and uses
     * getHostTeamScore/getGuestTeamScore.
     */
    private int sportType = 1;
    /**
     * Layout weight of the score container, reapplied on every bind; 1.4f is the same value
     * setSportType(2) sets.
     */
    private float scoreWeight = 1.4f;
    /**
     * item 点击事件
     */
    private OnMatchItemClickListener clickListener;

    public ScheduleMatchRcvAdapter(@Nullable List<ScheduleMatch> data) {
        // Every row is inflated from k_d6.
        super(R.layout.k_d6, data);
    }

    /**
     * Returns grey 0xffcbcbcb when the value is empty or "-", or the result is empty. Only a
     * matchState of 3 lets the result choose the color: red for win or over, blue for loss or
     * under, green for "走", grey for anything else. Any other state gives 0xff666666. For example,
     * state 2 with a win result still gives 0xff666666.
     */
    private int getRateColor(String number, String result, int matchState) {
        if (TextUtils.isEmpty(number) || TextUtils.equals("-", number) || TextUtils.isEmpty(result)) {
            return 0xffcbcbcb;
        }
        if (matchState == 3) {
            if (result.equals(StringChartEncrypt.win) || result.equals(StringChartEncrypt.BTTING_ITEM_OVER)) {
                return 0xFFFF0505;
            } else if (result.equals(StringChartEncrypt.loss) || result.equals(StringChartEncrypt.BTTING_ITEM_UNDER)) {
                return 0xFF4185FF;
            } else if (result.equals("走")) {
                return 0xFF009900;
            } else {
                return 0xFFcbcbcb;
            }
        } else {
            return 0xff666666;
        }
    }

    /**
     * Compares the normal scores: host ahead gives red, guest ahead gives blue, and a tie gives
     * green. Any exception while reading them also falls back to green.
     */
    private int getScoreColor(ScheduleMatch item, TextView tvCurrentScore) {

        try {

            int hostScore = item.getHostTeamNormalScore();
            int guestScore = item.getGuestTeamNormalScore();

            if (hostScore > guestScore) {
                return 0xFFFF0505;
            } else if (hostScore < guestScore) {
                return 0xFF4185FF;
            } else {
                return 0xFF009900;
            }
        } catch (Exception e) {
            return 0xFF009900;
        }

    }

    /**
     * Null, empty and the literal text "null" all show as "-".
     */
    private String isEmptyText(String jintou) {
        return TextUtils.isEmpty(jintou) || "null".equals(jintou) ? "-" : jintou;
    }

    /**
     * 添加 item 点击事件
     *
     * @param clickListener clickListener
     */
    public void setOnMatchItemClickListener(OnMatchItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only 1 and 2 change scoreWeight; any other value keeps the previous weight. Rows already
     * bound keep their old layout until they are bound again.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        if (sportType == 1) {
            scoreWeight = 1f;
        } else if (sportType == 2) {
            scoreWeight = 1.4f;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScheduleMatch item, int precision) {
        helper.setText(R.id.tv_item_match_host_name, item.getHostTeamName());
        helper.setText(R.id.tv_item_match_guest_name, item.getGuestTeamName());
        helper.setText(R.id.tv_item_match_date, item.getStartDate());
        helper.setText(R.id.tv_item_match_time, item.getStartTime());
        // The third argument is used as the row position for striping and for the click callback.
        // It is copied into a final local so the lambda can capture it.
        final int position = precision;
        FrameLayout rootFrameLayout = helper.getView(R.id.fl_item_schedule_root);

        TextView tvHostRank = helper.getView(R.id.tv_item_match_host_rank);
        TextView tvGuestRank = helper.getView(R.id.tv_item_match_guest_rank);
        TextView tvVs = helper.getView(R.id.tv_item_match_vs);
        TextView tvWholeScore = helper.getView(R.id.tv_item_match_whole_score);
        TextView tvHalfScore = helper.getView(R.id.tv_item_match_half_score);
        TextView tvHostCard = helper.getView(R.id.tv_item_match_host_red_card);
        TextView tvGuestCard = helper.getView(R.id.tv_item_match_guest_red_card);

        LinearLayout ll = helper.getView(R.id.ll_item_schedule_score_container);
        // The cast requires the container to sit in a LinearLayout. The weight is set on every
        // bind so recycled rows pick up the current scoreWeight.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
        params.weight = scoreWeight;

        TextView tvRangQ = helper.getView(R.id.tv_item_match_rang_q);
        // The handicap value's color depends both on whether its own text is empty and on the asia
        // result.
        tvRangQ.setTextColor(getRateColor(item.getAsiaRate2ndStr(), item.getAsiaResult(), item.getMatchState()));
        TextView tvRangQResult = helper.getView(R.id.tv_item_match_rang_q_result);
        // Passing the result as both arguments makes this color depend only on the result and the
        // match state.
        tvRangQResult.setTextColor(getRateColor(item.getAsiaResult(), item.getAsiaResult(), item.getMatchState()));
        TextView tvDaXiao = helper.getView(R.id.tv_item_match_big_small);
        tvDaXiao.setTextColor(getRateColor(item.getDxRateStr(), item.getDxResult(), item.getMatchState()));
        TextView tvDaXiaoResult = helper.getView(R.id.tv_item_match_big_small_result);

        LinearLayout llLastSecondItem = (LinearLayout) helper.getView(R.id.llLastSecondItem);
        LinearLayout llLastItem = (LinearLayout) helper.getView(R.id.llLastItem);

        // Both branches below replace this text, but the color set on the next line stays.
        tvDaXiaoResult.setText(isEmptyText(item.getDxResult()));
        tvDaXiaoResult.setTextColor(getRateColor(item.getDxResult(), item.getDxResult(), item.getMatchState()));

        // The default is true, so when the preference was never stored the odds are hidden.
        if (!SpUtil.getBoolean("riskFlag", true)) {
            // The handicap value goes through YPanTransformation.getValue before the empty check,
            // so a null or "null" result still shows "-".
            tvRangQ.setText(isEmptyText(YPanTransformation.getValue(item.getAsiaRate2ndStr())));
            tvDaXiao.setText(isEmptyText(item.getDxRateStr()));
            tvRangQResult.setText(isEmptyText(item.getAsiaResult()));
            tvDaXiaoResult.setText(isEmptyText(item.getDxResult()));
            llLastItem.setVisibility(View.VISIBLE);
            llLastSecondItem.setVisibility(View.VISIBLE);
        } else {
            // Hidden mode: every odds cell gets "--" and the last two columns are removed from
            // layout.
            tvRangQ.setText("--");
            tvDaXiao.setText("--");
            tvRangQResult.setText("--");
            tvDaXiaoResult.setText("--");
            llLastItem.setVisibility(View.GONE);
            llLastSecondItem.setVisibility(View.GONE);

        }

        TextView tvCorners = helper.getView(R.id.tv_item_match_corners);
        TextView tvCurrentScore = helper.getView(R.id.tv_item_match_corners_hg);

        // The corners column is the parent of tvCorners, so this cast expects that parent to be a
        // LinearLayout.
        if (sportType == 1) {
            LinearLayout llCorner = (LinearLayout) tvCorners.getParent();
            llCorner.setVisibility(View.VISIBLE);
        } else {
            LinearLayout llCorner = (LinearLayout) tvCorners.getParent();
            llCorner.setVisibility(View.GONE);
        }

        // Even positions use the first skin color and odd positions the second. Both are resolved
        // through SkinCompatResources so the active skin applies.
        if (position % 2 == 0) {
            rootFrameLayout.setBackgroundColor(SkinCompatResources.getColor(mContext,
                    R.color.skin_ffffff_05ffffff));
        } else {
            rootFrameLayout.setBackgroundColor(SkinCompatResources.getColor(mContext,
                    R.color.skin_fbfbfb_OAFFFFFF));
        }

        // States of 2 and above are treated as having a score to show; lower states show the "vs"
        // layout.
        if (item.getMatchState() >= 2) {

            tvHostRank.setVisibility(View.GONE);
            tvGuestRank.setVisibility(View.GONE);
            tvVs.setVisibility(View.GONE);

            tvWholeScore.setVisibility(View.VISIBLE);
            tvHalfScore.setVisibility(View.VISIBLE);

            String wholeScore;
            String halfScore;

            // Sport 1 uses the normal scores and any other sport uses the plain team scores, while
            // the half score is built the same way in both. For example, host 2 and guest 1 gives
            // "2-1".
            if (sportType == 1) {
                wholeScore = item.getHostTeamNormalScore() + "-" + item.getGuestTeamNormalScore();
                halfScore = item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore();
            } else {
                wholeScore = item.getHostTeamScore() + "-" + item.getGuestTeamScore();
                halfScore = item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore();
            }

            tvWholeScore.setText(wholeScore);
            tvHalfScore.setText(halfScore);

            // The color always comes from the normal scores via getScoreColor, whichever score
            // text was set above.
            tvWholeScore.setTextColor(getScoreColor(item, tvWholeScore));

            // A red-card badge shows only for a count above zero. GONE is set explicitly so a
            // recycled row does not keep a badge from an earlier match.
            if (item.getHostRedCard() > 0) {
                tvHostCard.setVisibility(View.VISIBLE);
                tvHostCard.setText(String.valueOf(item.getHostRedCard()));
            } else {
                tvHostCard.setVisibility(View.GONE);
            }

            if (item.getGuestRedCard() > 0) {
                tvGuestCard.setVisibility(View.VISIBLE);
                tvGuestCard.setText(String.valueOf(item.getGuestRedCard()));
            } else {
                tvGuestCard.setVisibility(View.GONE);
            }

            // Without a corners value both corner cells show "-" in grey. Otherwise tvCurrentScore
            // shows host and guest corner counts as "host-guest".
            if (TextUtils.isEmpty(item.getCorners())) {
                tvCorners.setText("-");
                tvCurrentScore.setText("-");
                tvCorners.setTextColor(0xffcbcbcb);
            } else {
                tvCorners.setText(item.getCorners());
                tvCurrentScore.setText(item.getHostCorner() + "-" + item.getGuestCorner());
                tvCorners.setTextColor(0xff666666);
            }
        } else {

            // Pre-match layout: score and card views are hidden and "vs" is shown.
            tvVs.setVisibility(View.VISIBLE);
            tvWholeScore.setVisibility(View.GONE);
            tvHalfScore.setVisibility(View.GONE);
            tvHostCard.setVisibility(View.GONE);
            tvGuestCard.setVisibility(View.GONE);

            int hostRank = item.getHostTeamRank();
            int guestRank = item.getGuestTeamRank();

            // Only a positive rank is shown, as for example "[5]"; zero or a negative rank hides
            // the view.
            if (hostRank > 0) {
                tvHostRank.setText("[" + hostRank + "]");
                tvHostRank.setVisibility(View.VISIBLE);
            } else {
                tvHostRank.setVisibility(View.GONE);
            }

            if (guestRank > 0) {
                tvGuestRank.setText("[" + guestRank + "]");
                tvGuestRank.setVisibility(View.VISIBLE);
            } else {
                tvGuestRank.setVisibility(View.GONE);
            }
            // Corner cells are reset here too, so a recycled row never shows a previous match's
            // corners.
            tvCorners.setText("-");
            tvCurrentScore.setText("-");
            tvCorners.setTextColor(0xffcbcbcb);
        }
        // A fresh listener is set on each bind, so the reported position is the one captured when
        // the row was last bound.
        rootFrameLayout.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemClick(position);
            }
        });
    }

    /**
     * Builds a "guest-host" score string, and the local names are swapped: hostScore holds the
     * guest score. The larger number is colored red. When hostScore is larger the span covers the
     * first number; when it is smaller the span runs from the second number to the end; on a tie
     * the span is empty (0 to 0).
     */
    private void setBasketballScoreColor(ScheduleMatch item, TextView tvCurrentScore) {
        int hostScore = item.getGuestTeamScore();
        int guestScore = item.getHostTeamScore();
        String score = hostScore + "-" + guestScore;
        int startIndex = 0;
        int endIndex = 0;
        String guestStr = String.valueOf(hostScore);
        String hostStr = String.valueOf(guestScore);
        if (hostScore > guestScore) {
            startIndex = 0;
            endIndex = guestStr.length();
        } else if (hostScore < guestScore) {
            // For guest 98 and host 101 the text is "98-101"; indexOf("101") is 3, so characters 3
            // to 6 turn red.
            startIndex = score.indexOf(hostStr);
            endIndex = score.length();
        }

        SpannableString spannableString = new SpannableString(score);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF0505);
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCurrentScore.setText(spannableString);

    }

    public interface OnMatchItemClickListener {
        /**
         * item 点击事件
         *
         * @param position item 的位置
         */
        void itemClick(int position);
    }
}
