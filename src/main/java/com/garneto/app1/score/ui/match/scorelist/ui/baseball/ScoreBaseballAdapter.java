/*
 * Binds a mixed list of baseball score entries into list rows through a multi-type quick adapter.
 * Types 1 and 2 are match rows that go through adapterRomeData, and every other type only gets a
 * title. adapterRomeData fills in the league, time, team names, favourite star, live and anchor
 * icons, status text, click navigation, online count and ranks. Only type 1 rows also get scores,
 * current disk values, a serve marker and a flash when a pushed score differs from what is shown.
 * goalAnim clears the match's isScorePush flag when the flash ends, so each push flashes only
 * once. sportStatus comes from the constructor and isDisplayFullTime from its setter, and both are
 * read on every bind.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.baseball;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.config.match.MatchBaseballConfig;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchScoreRootBean;
import com.garneto.app1.score.data.MatchTimeBean;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.ClickQuitUtil;
import com.garneto.app1.utils.DpUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ScoreBaseballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Formats the match start time as hour and minute in the device locale; this is the formatter
     * passed to TimeUtils.formatTime.
     */
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Passed to Utils.getName on every name lookup; the value 3 also hides the favourite star and
     * shifts the team name layout.
     */
    private int sportStatus;
    /**
     * When true, match rows hide the league name view instead of filling it.
     */
    private boolean isDisplayFullTime;

    /**
     * Registers one layout per item type; an item whose type is not among 0 to 3 has no layout
     * registered here.
     */
    public ScoreBaseballAdapter(int sportStatus, List<MultiItemEntity> dataList) {
        super(dataList);
        this.sportStatus = sportStatus;
        addItemType(1, R.layout.k_f3);
        addItemType(2, R.layout.k_f6);
        addItemType(0, R.layout.k_a0);
        addItemType(3, R.layout.k_al);
    }

    /**
     * Read inside adapterRomeData, so a change only shows on rows bound after it, once the caller
     * refreshes the list.
     */
    public void setDisplayFullTime(boolean displayFullTime) {
        isDisplayFullTime = displayFullTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item, final int position) {
        int viewType = helper.getItemViewType();
        if (viewType == 1) {
            adapterRomeData(helper, item, position, true);
        } else if (viewType == 2) {
            adapterRomeData(helper, item, position, false);
        } else if (viewType == 0) {
            adapterRootData(helper, item, position);
        } else {
            adapterOtherData(helper, item, position);
        }
    }

    /**
     * Items that are not MatchTimeBean are left unbound, so the row keeps whatever text the
     * recycled view had.
     */
    private void adapterOtherData(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (item instanceof MatchTimeBean) {
            String name = ((MatchTimeBean) item).getValue();
            helper.setText(R.id.vicTitleTv, name);
        }
    }

    /**
     * Same pattern as adapterOtherData, but for MatchScoreRootBean titles on type 0 rows.
     */
    private void adapterRootData(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (!(item instanceof MatchScoreRootBean)) return;
        String name = ((MatchScoreRootBean) item).getValue();
        helper.setText(R.id.vicTitleTv, name);
    }

    /**
     * Expects getMatch() to be non-null, because its fields are read without a check; isHasData is
     * true only for type 1 rows.
     */
    private void adapterRomeData(BaseViewHolder helper, final MultiItemEntity item, final int position, boolean isHasData) {
        if (!(item instanceof MatchScheduleScoreBean)) return;
        MatchScheduleScoreBean scheduleBean = (MatchScheduleScoreBean) item;
        scheduleBean.getDataType();
        final MatchScheduleListItemBean match = scheduleBean.getMatch();
        //设置联赛名称
        if (isDisplayFullTime){
            // setGone with false hides the league view, so full-time mode shows only the time.
            helper.setGone(R.id.hisfrMatchNameTv,false);
        }else {
            // Utils.getName picks among the simplified, traditional and English league names by
            // the saved language, and every space is then removed.
            helper.setGone(R.id.hisfrMatchNameTv,true);
            helper.setText(R.id.hisfrMatchNameTv, Utils.getName(Constants.ScoreBaseballSet.Companion.getMatch_language(),
                    match.getLeagueName(), match.getTcLeagueName(), match.getEnLeagueName(), 0,
                    sportStatus).replace(" ", ""));
        }


        helper.setText(R.id.hisfrMatchTimeTv, TimeUtils.formatTime(match.getMatchTime(), fullTimeFormatter));
        // The full team name is preferred, and the short name is used when the full name is null
        // or empty.
        String hostTeamName = match.hostTeamFullName;

        if (TextUtils.isEmpty(hostTeamName)) {
            hostTeamName = match.hostTeamName;
        }

        String name = Utils.getName(Constants.ScoreBaseballSet.Companion.getMatch_language(), hostTeamName,
                match.tcHostTeamName, match.enHostTeamName, 2, sportStatus);

        // Sets the name and shows the fade overlay only when the name is wider than the space
        // reserved for it.
        showTeamName(
                name,
                helper.getView(R.id.hisfrMatchTeamLeftTv),
                helper.getView(R.id.ivBtbHomeGradient));
        String guestTeamName = match.guestTeamFullName;
        if (TextUtils.isEmpty(guestTeamName)) {
            guestTeamName = match.guestTeamName;
        }
        String guestTeamNameStr = Utils.getName(Constants.ScoreBaseballSet.Companion.getMatch_language(), guestTeamName, match.tcGuestTeamName, match.enGuestTeamName, 2, sportStatus);

        showTeamName(
                guestTeamNameStr,
                helper.getView(R.id.hisfrMatchTeamRightTv),
                helper.getView(R.id.ivBtbAwayGradient));

        //收藏
        helper.setVisible(R.id.hisfrStarIv, true);

        if (sportStatus == 3) {
            helper.setVisibleGone(R.id.hisfrStarIv, false);
            LinearLayout tennisBallNameLayout = helper.getView(R.id.ll_tennis_ball_name_layout);
            if (tennisBallNameLayout != null) {
                // Only a RelativeLayout parent's params carry leftMargin, so any other params type
                // is left as is.
                ViewGroup.LayoutParams layoutParams = tennisBallNameLayout.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = DpUtil.dpToPx(12.0F);
                }
            }
        }

        helper.addOnClickListener(R.id.hisfrStarIv);
        ShineButton sb = helper.getView(R.id.hisfrStarIv);
        // A null focus counts as 0, and only 1 shows the star as checked.
        Integer isFocusInteger = match.getFocus();
        int isFocus = 0;
        if (isFocusInteger != null) {
            isFocus = isFocusInteger.intValue();
        }
        sb.setChecked(isFocus == 1);

        boolean hasVideoLive = match.isHasVideoLive();
        boolean hasAnimLive = match.isHasAnimLive();

        // The video icon needs both a video stream and a status below 3. For example, hasVideoLive
        // with status 3 and hasAnimLive set falls to the animation branch. The fallback drawable
        // is used when the matching feature is off.
        if (hasVideoLive && match.getStatus() < 3) {
            if (MatchBaseballConfig.isBaseballEnabledForUser(String.valueOf(match.leagueId))) {
                helper.setImageResource(R.id.hisfrLvModeIv, R.mipmap.s_1);
            } else {
                helper.setImageResource(R.id.hisfrLvModeIv, R.drawable.e_0e);
            }

        } else if (hasAnimLive) {
            if (MatchBaseballConfig.isAnimLiveEnabled()) {
                helper.setImageResource(R.id.hisfrLvModeIv, R.mipmap.s_n);
            } else {
                helper.setImageResource(R.id.hisfrLvModeIv, R.drawable.e_0e);
            }
        } else {
            helper.setImageResource(R.id.hisfrLvModeIv, R.drawable.e_0e);
        }

        ScoreAnchorView anchorView = helper.getView(R.id.anchor_view);
        // When the anchor feature is off, this block is skipped entirely, so the anchor view keeps
        // its layout or recycled visibility.
        if (MatchFootballConfig.isAnchorEnabled()) {
            String anchorImg = match.getAnchorImg();
            boolean isAnchor = false;
            // An anchor counts only when hasAnchor is positive and there is an image to show.
            if (match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg)) {
                isAnchor = true;
            }
            // INVISIBLE rather than GONE keeps the anchor and the mode icon in the same slot, so
            // exactly one of them is shown.
            anchorView.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
            if (isAnchor) {
                helper.getView(R.id.hisfrLvModeIv).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.hisfrLvModeIv).setVisibility(View.VISIBLE);
            }
            if (isAnchor) {
                anchorView.setAnchor(anchorImg);
            }
            // Status 2 stops the anchor animation; other statuses leave it running.
            if (2 == match.getStatus()) {
                anchorView.stopAnimation(true);
            }
            anchorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the match screen on tab 3 with a fixed tab label.
                    RouterIntent.openMatchActivityWithTab(mContext, match.matchId, 3, "\u76f4\u64ad");
                }
            });
        }

        // A null play time counts as zero seconds.
        Long timePlayed = match.getTimePlayed();
        int timeSeconds = 0;
        if (timePlayed != null) {
            timeSeconds = timePlayed.intValue();
        }
        int scString = R.id.hisfrMatchGradeTv;
        // The status text is built from start time, status, status code and elapsed seconds.
        helper.setText(scString, ConstantStatusCode.getSCString(match.getMatchTime(), match.getStatus(), match.getStatusCode(), timeSeconds, 3));
        if (match.isPlaying()) {
            helper.setTextColor(scString, AppUtils.getColorRes(R.color.color_FFAB02));
        } else {
            TextView textView = helper.getView(scString);
            // TextView.setTextAppearance(int) exists only from API 23, so older devices get a
            // fixed colour and not the skinnable style.
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.skin_text_color_B7C4DB);
            } else {
                helper.setTextColor(scString, AppUtils.getColorRes(R.color.color_B7C4DB));
            }
        }

        View itemView = helper.getView(R.id.adapterRoot);
        if (itemView != null) {
            // The listener is reassigned on each bind, so the captured item, position and match
            // always belong to the row just bound.
            itemView.setOnClickListener(v -> {
                if (ClickQuitUtil.isFastClick()) {
                    return;
                }
                // The external callback runs before navigation, and navigation still happens
                // whether or not a callback is set.
                if (customDialogInterface != null) {
                    customDialogInterface.onItemClick(item, position);

                }

                // The anchor check is repeated at click time, so a match that gained or lost an
                // anchor after binding opens the right tab.
                String anchorImg = match.getAnchorImg();
                boolean isAnchor = false;
                if (match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg)) {
                    isAnchor = true;
                }
                if (isAnchor) {
                    RouterIntent.openMatchActivityWithTab(mContext, match.matchId, 3, "\u76f4\u64ad");
                } else {
                    RouterIntent.openMatchActivity(mContext, match.matchId, 3);
                }
            });
        }

        if (isHasData) {
            int hostScore = 0, guesrScore = 0;
            MatchScheduleTodayPeriodBean mMatchScheduleTotalPeriodBean = match.getPeriod();
            // Live period data wins over the match totals; getMatchScoreData turns a missing total
            // into 0.
            if (mMatchScheduleTotalPeriodBean != null) {
                //当存在小节数据的时候，优先展现实时小节的数据
                MatchScheduleTodayPeriodItemScoreBean current = mMatchScheduleTotalPeriodBean.getCurrent();
                if (current != null) {
                    hostScore = current.getTeam1();
                    guesrScore = current.getTeam2();
                } else {
                    hostScore = getMatchScoreData(match, true);
                    guesrScore = getMatchScoreData(match, false);
                }
            } else {
                hostScore = getMatchScoreData(match, true);
                guesrScore = getMatchScoreData(match, false);
            }
            helper.setText(R.id.hisfrMatchSocre1Tv, hostScore + "");
            helper.setText(R.id.hisfrMatchSocre2Tv, guesrScore + "");
            if (match.isPlaying()) {
                // isScorePush is set on the match outside this adapter and cleared by goalAnim, so
                // the flash is tied to one push.
                if (match.isScorePush) {
                    /**显示实时jf比分动画*/
                    TextView mCurrentGuestPoint = helper.getView(R.id.currentGuestPoint);
                    String mCurrentGuestPointText = mCurrentGuestPoint.getText().toString();
                    TextView mCurrentHostPoint = helper.getView(R.id.currentHostPoint);
                    String mCurrentHostPointText = mCurrentHostPoint.getText().toString();

                    mCurrentGuestPoint.clearAnimation();
                    mCurrentHostPoint.clearAnimation();
                    //对比现有分值与socket分值是否存在差别
                    if (!match.hostGameScore.equals(mCurrentHostPointText) && !match.hostGameScore.equals("0")) {
                        goalAnim(mCurrentHostPoint, match);
                    } else if (!mCurrentGuestPointText.equals(match.guestGameScore) && !match.guestGameScore.equals("0")) {
                        goalAnim(mCurrentGuestPoint, match);
                    }
                }

                // A null disk value is shown as "0"; setGone with true makes both disk views
                // visible.
                Integer hostGameScore = match.getHostCurrentDisk();
                String home = hostGameScore != null ? hostGameScore + "" : "0";

                Integer guestGameScoreInt = match.getGuestCurrentDisk();
                String guest = guestGameScoreInt != null ? guestGameScoreInt + "" : "0";
                helper.setGone(R.id.hisfrMatchSocre1Value1Tv, true);
                helper.setText(R.id.hisfrMatchSocre1Value1Tv, home);
                helper.setGone(R.id.hisfrMatchSocre2Value1Tv, true);
                helper.setText(R.id.hisfrMatchSocre2Value1Tv, guest);

                // Side 1 marks the host and 2 the guest; any other value hides both markers.
                int serve = match.getSide();
                if (serve == 1) {
                    helper.setVisible(R.id.tennisball_guestImg, false);
                    helper.setVisible(R.id.tennisball_hostImg, true);
                } else if (serve == 2) {
                    helper.setVisible(R.id.tennisball_guestImg, true);
                    helper.setVisible(R.id.tennisball_hostImg, false);
                } else {
                    helper.setVisible(R.id.tennisball_guestImg, false);
                    helper.setVisible(R.id.tennisball_hostImg, false);
                }

            } else {
                // A finished or not-started match hides every live-only view, so a recycled row
                // that was playing does not keep them.
                helper.setGone(R.id.currentGuestPoint, false);
                helper.setGone(R.id.currentHostPoint, false);
                helper.setVisible(R.id.tennisball_guestImg, false);
                helper.setVisible(R.id.tennisball_hostImg, false);
                helper.setGone(R.id.hisfrMatchSocre1Value1Tv, false);
                helper.setGone(R.id.hisfrMatchSocre2Value1Tv, false);
            }
        }

        //热点ui展示
        displayHotValueUI(helper, match);

        TextView tvAwayRank = helper.getView(R.id.tvAwayRank);
        TextView tvHomeRank = helper.getView(R.id.tvHomeRank);
        // Ranks show in brackets, for example "5" becomes "[5]"; an empty rank clears the text so
        // a recycled row shows no other match's rank.
        if (SpUtil.getBoolean("base_t_matchSort_Base", false)) {
            helper.setVisibleGone(R.id.tvHomeRank, true);
            helper.setVisibleGone(R.id.tvAwayRank, true);
            if (!TextUtils.isEmpty(match.hostTeamRank))
                tvHomeRank.setText("[" + match.hostTeamRank + "]");
            else tvHomeRank.setText("");
            if (!TextUtils.isEmpty(match.guestTeamRank))
                tvAwayRank.setText("[" + match.guestTeamRank + "]");
            else tvAwayRank.setText("");
        } else {
            helper.setVisibleGone(R.id.tvHomeRank, false);
            helper.setVisibleGone(R.id.tvAwayRank, false);
        }
    }

    private boolean isOpenBgColor() {
        return false;
    }

    /**
     * 展示热点UI设置
     */
    private void displayHotValueUI(BaseViewHolder helper, MatchScheduleListItemBean match) {
        TextView tvPeopleNum = helper.getView(R.id.tv_online_people_num);
        ImageView onlinePeopleIcon = helper.getView(R.id.iv_online_num_icon);
        LottieAnimationView hotAnimationView = helper.getView(R.id.lav_hot_animation);
        int hot = match.getHotValue();
        // 10000 shows "9999+" in red with the Lottie view in place of the icon, while 9999 still
        // shows "9999" with the normal skin style.
        if (hot > 9999) {
            //人数大于9999，只显示9999+，红色，并播放动画
            tvPeopleNum.setText("9999+");
            tvPeopleNum.setTextColor(Color.parseColor("#E43232"));
            onlinePeopleIcon.setVisibility(View.GONE);
            hotAnimationView.setVisibility(View.VISIBLE);
        } else {
            //人数小于9999，正常展示
            tvPeopleNum.setText(hot + "");
            // Resets the skinned colour, which matters when a recycled row was previously red.
            SkinCompatResources.setTextAppearance(tvPeopleNum, R.style.skin_text_color_9ba7bd_66ffffff, R.color.color_4F60803D);
            tvPeopleNum.setVisibility(View.VISIBLE);
            onlinePeopleIcon.setVisibility(View.VISIBLE);
            hotAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 for a null bean or a null score, so callers never handle a missing total.
     */
    private int getMatchScoreData(MatchScheduleListItemBean hhtBean, boolean isHome) {
        if (hhtBean == null) {
            return 0;
        }
        int data = 0;

        if (isHome) {
            Integer hostTeamScore = hhtBean.getHostTeamScore();
            if (hostTeamScore != null) {
                data = hostTeamScore;
            }
        } else {
            Integer guestTeamScore = hhtBean.getGuestTeamScore();
            if (guestTeamScore != null) {
                data = guestTeamScore;
            }
        }

        return data;
    }

    private void goalAnim(final View view, final MatchScheduleListItemBean itemBean) {
        // The flash background and 2dp side padding are set before animating and undone in
        // onAnimationEnd.
        view.setBackgroundResource(R.drawable.n_5);
        int padding = (int) AppUtils.getDimension2(R.dimen.dp_2);
        view.setPadding(padding, 0, padding, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha runs 0.3 to 1 over 1000 ms with REVERSE mode and 6 repeats, which gives 7 passes
        // of about 7 seconds. The last pass runs forward, so the view ends fully opaque.
        ValueAnimator alphaAnim = alpha(view, 0.3F, 1F, 1000, 0);
        alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnim.setRepeatCount(6);

        animatorSet.play(alphaAnim);
        animatorSet.start();
        // Adding the listener after start() still catches the end, because the animation finishes
        // on a later frame.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //初始化显示
                if (view != null) {
                    view.setBackgroundResource(R.drawable.y_4);
                    view.setPadding(0, 0, 0, 0);
                }
                if (itemBean != null) {
                    // Clearing the flag stops later binds from flashing this match again until a
                    // new push sets it.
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
     * Animates the view's alpha property from the first value to the second at constant speed,
     * after the given delay.
     */
    public static ObjectAnimator alpha(View view, float fromDegrees, float toDegrees, long duration, long delay) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "alpha", fromDegrees, toDegrees);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setStartDelay(delay);
        rotation.setDuration(duration);
        return rotation;
    }

    /*办法急救以防手机字体缩放时不够显示效果*/
    private void showTeamName(String name, TextView tv, ImageView out) {
        // Clears the text and hides the overlay first, so a recycled row never keeps the previous
        // overlay state.
        tv.setText("");
        out.setVisibility(View.INVISIBLE);

        /*当字符串宽度大于所给控件宽度 提前处理掉剩余字符串*/
        int PAINT_RIGHT_PADDING_DP = 140;
        // A negative result is how many pixels the name overflows. For example, at density 3 the
        // limit is 420px, and a 500px name gives -80.
        float distanceWidth = ViewUtils.dpToPx(PAINT_RIGHT_PADDING_DP) - tv.getPaint().measureText(name);

        int deleteLen = 0;
        if (distanceWidth < 0) {//超出宽度
            // Grows a suffix from the end until it is at least as wide as the overflow. Starting
            // at i = 0 with an empty suffix never succeeds while overflowing, and the full name
            // always satisfies the test, so any overflow gives deleteLen above 0.
            for (int i = 0; i <= name.length(); i++) {
                String rightPart = name.substring(name.length() - i);
                float rightPartContained = tv.getPaint().measureText(rightPart);
                if ((distanceWidth + rightPartContained) >= 0) {//小于最小可容纳的宽度，就可以了，注意一定要满足distanceWidth为负数,一进行下面的比较
                    deleteLen = i;
                    break;
                }
            }
        }


        tv.setText(name);
        if (deleteLen > 0) out.setVisibility(View.VISIBLE);
    }
}
