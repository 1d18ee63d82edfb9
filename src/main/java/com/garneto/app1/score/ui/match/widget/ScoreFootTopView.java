/*
 * Binds one football match to the header strip of a score-list row: tag badges, an online-count
 * readout, the league name on a league-coloured badge, the kickoff time, optional half-time and
 * corner texts, and a status label. bindData is the only public entry and calls the private
 * helpers in a fixed order, so the status label is computed before the score clock reads it.
 * Global settings are re-read on every bind, so a rebind picks up changed preferences. These
 * settings are the league/time sort, the language and the score mode. init inflates the layout and
 * sets the badge radius, and every other method depends on it having run.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.ShapeBuilder;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.utils.Constants;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class ScoreFootTopView extends FrameLayout {

    private static Pattern pattern = Pattern.compile("^\\d{1,4}\\+?$");
    private static DecimalFormat format = new DecimalFormat("0.##");
    /**
     * SimpleDateFormat is not thread-safe, so each view keeps its own instances rather than
     * sharing static ones; the "HH:mm" form is used under league sort and "MM-dd HH:mm" under time
     * sort.
     */
    private SimpleDateFormat fullTimeFormatter1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    /**
     * Corner radius in pixels for the league badge, shared by createDrawable and setLeagueView; it
     * is 0 until init converts 4dp.
     */
    float rightConers = 0f;
    public ScoreFootTopView(Context context) {
        super(context);
        init();
    }

    public ScoreFootTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreFootTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScoreFootTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Row views are recycled, so every widget's visibility and text is set explicitly on each call
     * rather than only when shown. As a side effect, matchInfo.statusLable is overwritten with a
     * freshly computed label.
     */
    public void bindData(MatchScheduleListItemBean matchInfo, BaseViewHolder holder, int matchIndex, int gameModel, boolean
            isLotteryGame, int model) {
        showTags(matchInfo.getHasTips(), matchInfo.getHasHot(), matchInfo.getHotValue());
        //联赛
        setLeagueView(matchInfo, gameModel, isLotteryGame, matchIndex);
        TextView tvMatchTime = findViewById(R.id.hisfrMatchTimeTv);
        // The short time is written first and then replaced below when the list is sorted by time,
        // where rows from different days can sit side by side.
        tvMatchTime.setText(TimeUtils.formatTime(matchInfo.matchTime, fullTimeFormatter1));


        //联赛排序切换  false：时间 true：联赛
        if (!Constants.ScoreSetConstant.Companion.getMatch_sort()) {
            tvMatchTime.setText(TimeUtils.formatTime(matchInfo.matchTime, fullTimeFormatter));
        }

        TextView leftText = findViewById(R.id.leftText);
        TextView rightText = findViewById(R.id.rightText);
        // A stored mode above 0 turns on the extra texts; the corner text stays hidden while the
        // match is waiting, but the half-time text is still bound and may be empty.
        int mode = SpUtil.getInt("f_score_model", 0);
        if (mode > 0) {
            ViewUtils.INSTANCE.setVisible(leftText, true);
            if (matchInfo.isWaiting()) {
                ViewUtils.INSTANCE.setVisible(rightText, false);
            } else {
                ViewUtils.INSTANCE.setVisible(rightText, true);
            }
            setMatchHalfCornerScore(matchInfo, leftText, rightText);
        } else {
            ViewUtils.INSTANCE.setVisible(leftText, false);
            ViewUtils.INSTANCE.setVisible(rightText, false);
        }
        // The label is stored on the bean, not just shown, because the clock check at the end of
        // this method reads it back from there.
        matchInfo.statusLable = ConstantStatusCode.getSCString(matchInfo.matchTime,
                matchInfo.status, matchInfo.statusCode, (int) matchInfo.timePlayed, 1);
        TextView tvStatus = findViewById(R.id.hisfrLvModeTv);
        tvStatus.setText(matchInfo.statusLable);
        // Status 2 gets a fixed highlight colour; any other status uses the skin colour, set
        // through a text appearance on API 23+ and as a plain colour on older devices.
        if (matchInfo.status == 2) {
            tvStatus.setTextColor(AppUtils.getColorRes(R.color.color_FFAB02));
        } else if (Build.VERSION.SDK_INT >= 23) {
            tvStatus.setTextAppearance(R.style.skin_text_color_9ba7bd_66ffffff);
        } else {
            tvStatus.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_7E91B2));
        }
        // Only model 1 shows the flickering clock, and only while the status label reads as a
        // running time.
        if (1 == model) {
            FlickerClock tvScoreTag = findViewById(R.id.tvScoreTag);
            boolean isTime = MatchAdapterHelper.isTime(matchInfo.statusLable);
            ViewUtils.INSTANCE.setVisible(tvScoreTag, isTime);
            tvScoreTag.show(isTime);
        }
    }

    /**
     * Fills the two side texts: half-time score only once the match has started (status >= 1) and
     * statusCode is 2 or at least 20, otherwise empty. For example, statusCode 2, status 1 and
     * half scores 1 and 0 give "半1-0". Corners come from the penalty bean when present, else from
     * the match itself. For example, penalty corners 5 and 3 give "角5-3".
     */
    private void setMatchHalfCornerScore(MatchScheduleListItemBean matchInfo,
                                         TextView leftText, TextView rightText) {
        MatchScheduleTodayStatsResponseItemBean penaltyInfo = matchInfo.penalty;
        int statusCode = matchInfo.statusCode;
        int status = matchInfo.status;
        boolean isHalf = (statusCode == 2 || statusCode >= 20) && status >= 1;
        String halfScore = isHalf ? "半" + matchInfo.hostHalfScore + "-" + matchInfo.guestHalfScore : "";
        int hostCorner;
        int guestCorner;
        if (penaltyInfo != null) {
            hostCorner = penaltyInfo.getHostCorner();
            guestCorner = penaltyInfo.getGuestCorner();
        } else {
            hostCorner = matchInfo.hostCorner;
            guestCorner = matchInfo.guestCorner;
        }
        String cornerScore = "角" + hostCorner + "-"+guestCorner;
        leftText.setText(halfScore);
        rightText.setText(cornerScore);
    }

    /**
     * Builds the badge background with all four corners at rightConers, filled with the parsed
     * league colour or the grey_bb colour when parsing falls back.
     */
    private Drawable createDrawable(MatchScheduleListItemBean baseData) {

        Drawable cardDrawable = new ShapeBuilder()
                .setShape(0)
                .setTopLeftRadius(rightConers)
                .setTopRightRadius(rightConers)
                .setBottomRightRadius(rightConers)
                .setBottomLeftRadius(rightConers)
                .setSolidColor(Utils.getParseColor(baseData.getLeagueColor(), ContextCompat.getColor(getContext(), R.color.grey_bb)))
                .build();
        return cardDrawable;
    }

    private void init() {
        // Attaches the inflated children to this view, so the findViewById calls elsewhere resolve
        // against them.
        LayoutInflater.from(getContext()).inflate(R.layout.k_d0, this);
        rightConers = ViewUtils.INSTANCE.dp2px(4f);
    }

    /**
     * Final visibility of the league name is set by the later branches: hidden in lottery mode or
     * under time sort, otherwise shown with its name and coloured badge. Any exception while
     * building the badge is only printed, leaving the previous background on the recycled view.
     */
    private void setLeagueView(MatchScheduleListItemBean baseData,
                               int gameType, boolean isLotteryGame, int matchIndex) {
        TextView tvMatchName = findViewById(R.id.hisfrMatchNameTv);
        if (gameType != -1) {
            ViewUtils.INSTANCE.setVisible(tvMatchName, false);
        } else {
            ViewUtils.INSTANCE.setVisible(tvMatchName, true);
        }
        //彩票模式下关闭联赛显示
        if (isLotteryGame) {
            ViewUtils.INSTANCE.setVisible(tvMatchName, false);
        } else {
            //联赛时间排序按设置为否 则关闭联赛显示
            if (!Constants.ScoreSetConstant.Companion.getMatch_sort()) {
                ViewUtils.INSTANCE.setVisible(tvMatchName, false);
            } else {
                ViewUtils.INSTANCE.setVisible(tvMatchName, true);
                // Picks among the simplified, traditional and English league names using the
                // stored language setting.
                String matchName = Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language(),
                        baseData.leagueName, baseData.tcLeagueName, baseData.enLeagueName, 0, matchIndex);
                tvMatchName.setText(matchName);
                try {
                    // Level-1 leagues build the same badge inline inside their own try block;
                    // other levels go through createDrawable.
                    if (baseData.level == 1) {
                        try {
                            Drawable cardDrawable = new ShapeBuilder()
                                    .setShape(0)
                                    .setTopLeftRadius(rightConers)
                                    .setTopRightRadius(rightConers)
                                    .setBottomRightRadius(rightConers)
                                    .setBottomLeftRadius(rightConers)
                                    .setSolidColor(Utils.getParseColor(baseData.getLeagueColor(), ContextCompat.getColor(getContext(), R.color.grey_bb)))
                                    .build();


                            WeakReference<Drawable> reference = new WeakReference<>(cardDrawable);
                            intoView(tvMatchName, cardDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Drawable cardDrawable = createDrawable(baseData);
                        WeakReference<Drawable> reference = new WeakReference<>(cardDrawable);
                        intoView(tvMatchName, cardDrawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }

    /**
     * Skips the call when either argument is null, so a failed build keeps the existing
     * background.
     */
    private void intoView(View view, Drawable drawable) {
        if (view != null && drawable != null) {
            view.setBackground(drawable);
        }
    }


    /**
     * Tip and material badges show only when their football config flag is on and their count is
     * above 0. Hot values above 9999 are capped to the text "9999+" in red, and the static icon is
     * replaced by the playing Lottie animation. So 12000 shows "9999+" while 9999 shows "9999"
     * with the icon and skin text style.
     */
    private void showTags(int hasTips, int material, int hot) {
        if (MatchFootballConfig.isFootballFlag19()) {
            ViewUtils.INSTANCE.setVisible(findViewById(R.id.tv_tip), hasTips > 0);
        } else {
            ViewUtils.INSTANCE.setVisible(findViewById(R.id.tv_tip), false);
        }
        if (MatchFootballConfig.isFootballFlag20()) {
            ViewUtils.INSTANCE.setVisible(findViewById(R.id.tv_material), material > 0);
        } else {
            ViewUtils.INSTANCE.setVisible(findViewById(R.id.tv_material), false);
        }
        TextView showOnlineNumView = findViewById(R.id.tv_online_people_num);
        ImageView onlineNumIcon= findViewById(R.id.iv_online_num_icon);
        LottieAnimationView animationView = findViewById(R.id.lav_hot_animation);
        if (hot > 9999) {
            showOnlineNumView.setText("9999+");
            showOnlineNumView.setTextColor(Color.parseColor("#E43232"));
            onlineNumIcon.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        } else {
            showOnlineNumView.setText("" + hot);
            showOnlineNumView.setVisibility(View.VISIBLE);
            onlineNumIcon.setVisibility(View.VISIBLE);
            SkinCompatResources.setTextAppearance(showOnlineNumView, R.style.skin_text_4F60803D, R.color.color_4F60803D);
            animationView.setVisibility(View.GONE);
        }
    }
}
