/*
 * Binds one tennis row (item type 5, layout k_f4) of the hot-match list from a HotMatchScoreBean's
 * match data. ScoreHotMatchAdapter builds this handler with a Context and calls handlerItemData
 * for each type-5 row on every bind, with or without payloads. That method fetches the row's views
 * from the holder and fills league name and colour, logos, kickoff time, ranks, team names, the
 * follow star, badges, scores by match state, status text, pushed scores, click listeners and the
 * hot-viewer counter, in that order. Its private helpers format scores and names and the hot
 * counter.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.hotmatch;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotMatchDataTennisHandler extends HotMatchDataHandler {

  /**
   * One formatter shared by every instance; renders the kickoff time as 24-hour hours and minutes
   * in the device's default locale.
   */
  private static SimpleDateFormat dataFormatter =  new SimpleDateFormat("HH:mm", Locale.getDefault());

  public HotMatchDataTennisHandler(Context context) {
    super(context);
  }

  /**
   * Returns a linear alpha ObjectAnimator that the caller must start; for example alpha(v, 0f, 1f,
   * 300, 100) fades v in over 300 ms after a 100 ms delay.
   */
  public static ObjectAnimator alpha(
      View target, float initial, float finalVal, long duration, long startDelay) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{initial, finalVal});
    animator.setInterpolator(new LinearInterpolator());
    animator.setStartDelay(startDelay);
    animator.setDuration(duration);
    return animator;
  }

  /**
   * Counts above 9999 show the capped text "9999+" in red with the Lottie animation playing; 9999
   * or less shows the plain number in the skin colour with the static icon, e.g. 10000 gives
   * "9999+" and 9999 gives "9999". Both branches set every visibility because holders are recycled
   * between rows.
   */
  private void handlerHotDoor(BaseViewHolder holder, int hotValue) {
    TextView tvHotPeople = holder.getView(R.id.tv_online_people_num);
    ImageView ivOnlineIcon = holder.getView(R.id.iv_online_num_icon);
    LottieAnimationView lavHotAnimation = holder.getView(R.id.lav_hot_animation);
    if (hotValue > 9999) {
      tvHotPeople.setText("9999+");
      tvHotPeople.setTextColor(Color.parseColor("#f26161"));
      ivOnlineIcon.setVisibility(View.GONE);
      lavHotAnimation.setVisibility(View.VISIBLE);
      lavHotAnimation.playAnimation();
    } else {
      tvHotPeople.setText(hotValue + "");
      tvHotPeople.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_67B6FF));
      tvHotPeople.setVisibility(View.VISIBLE);
      ivOnlineIcon.setVisibility(View.VISIBLE);
      lavHotAnimation.setVisibility(View.GONE);
    }
  }

  /**
   * Null and the -1 sentinel both become an empty string so the score cell shows blank; any other
   * value is printed as is, e.g. 3 gives "3".
   */
  private String intToStr(Integer score) {
    if (score != null && score != -1) {
      return String.valueOf(score);
    }
    return "";
  }

  /**
   * The text is always set; the hint image is shown only for names longer than six characters (a
   * seven-character name shows it) and is otherwise INVISIBLE, which keeps its layout space.
   */
  private void showTeamName(
      String teamName, TextView textview, ImageView imageView, boolean showRed) {
    try {
      textview.setText(teamName);
      if (!TextUtils.isEmpty(teamName) && teamName.length() > 6) {
        imageView.setVisibility(View.VISIBLE);
      } else {
        imageView.setVisibility(View.INVISIBLE);
      }
    } catch (Exception ex) {
      // On any exception the name is still written, leaving the hint image as it was.
      textview.setText(teamName);
    }
  }

  /**
   * A single type, 5, is registered, and the adapter sends only type-5 rows here.
   */
  @Override
  public List<ItemType> getItemTypes() {
    List<ItemType> list = new ArrayList<>();
    list.add(new ItemType(5, R.layout.k_f4));
    return list;
  }

  @Override
  public void handlerItemData(BaseViewHolder helper, HotMatchScoreBean data, int position) {
    MatchScheduleListItemBean match = data.getMatch();
    // Without match data the row keeps whatever a recycled holder last showed.
    if (match == null) return;
    TextView tvMatchName = helper.getView(R.id.tv_match_name);
    TextView tvMatchTime = helper.getView(R.id.tv_match_time);
    TextView tvStatus = helper.getView(R.id.tv_match_live_time);
    ShineButton ivLike = helper.getView(R.id.hisfrStarIv);
    ImageView ivMatchIconAway = helper.getView(R.id.iv_match_icon_away);
    ImageView ivMatchIconHome = helper.getView(R.id.iv_match_icon_home);
    TextView tvMatchNameAway = helper.getView(R.id.iv_match_name_away);
    TextView tvMatchNameHome = helper.getView(R.id.iv_match_name_home);
    ImageView ivMatchHintAway = helper.getView(R.id.iv_match_hint_away);
    ImageView ivMatchHintHome = helper.getView(R.id.iv_match_hint_home);
    TextView tvRankAway = helper.getView(R.id.tv_match_rank_away);
    TextView tvRankHome = helper.getView(R.id.tv_match_rank_home);
    TextView tvAwayScore = helper.getView(R.id.tv_match_away_score);
    TextView tvHomeScore = helper.getView(R.id.tv_match_home_score);
    ImageView ivMatchAni = helper.getView(R.id.iv_match_ani);
    // The league name is picked among three name variants by the current match-language setting.
    tvMatchName.setText(
        Utils.getName(
            Constants.ScoreBasketballSet.Companion.getMatch_language(),
            match.leagueName,
            match.tcLeagueName,
            match.enLeagueName,
                0,0));
    // Falls back to the skin colour when the league colour cannot be parsed.
    tvMatchName.setTextColor(
        Utils.getParseColor(
            match.getLeagueColor(),
            SkinCompatResources.getColor(mContext, R.color.skin_505B71_CCFFFFFF)));
    ImgLoadUtil.loadImage(mContext,match.guestTeamLogo, ivMatchIconAway);
    ImgLoadUtil.loadImage(mContext,match.hostTeamLogo, ivMatchIconHome);
    tvMatchTime.setText(TimeUtils.formatTime(match.matchTime,dataFormatter));

    // Rank presence flags are passed on to showTeamName; the else branches clear the text so a
    // recycled row shows no stale rank.
    boolean hasRankAway = false;
    boolean hasRankHome = false;
    if(!TextUtils.isEmpty(match.guestTeamRank)){
      hasRankAway = true;
      tvRankAway.setText("["+match.guestTeamRank+"]");
    }else{
      tvRankAway.setText("");
    }
    if(!TextUtils.isEmpty(match.hostTeamRank)){
      hasRankHome = true;
      tvRankHome.setText("["+match.hostTeamRank+"]");
    }else{
      tvRankHome.setText("");
    }

    showTeamName(Utils.getName(
            Constants.ScoreBasketballSet.Companion.getMatch_language(),
            match.hostTeamName,
            match.tcHostTeamName,
            match.enHostTeamName,
            1,0), tvMatchNameHome, ivMatchHintHome,hasRankHome);
    showTeamName(Utils.getName(
            Constants.ScoreBasketballSet.Companion.getMatch_language(),
            match.guestTeamName,
            match.tcGuestTeamName,
            match.enGuestTeamName,
            1,0), tvMatchNameAway, ivMatchHintAway,hasRankAway);


    // The star is selected only when focus equals 1.
    ivLike.setSelected(match.focus == 1);

    MatchAdapterHelper.setJCShow(helper, R.id.tv_jc, match.getJcRound());
    MatchAdapterHelper.setTipShow(helper, R.id.tv_tip, match.getHasTips());
    MatchAdapterHelper.setHotShow(helper, R.id.tv_material, match.getHasHot());
    // Only status 1 shows the star and makes it clickable; other statuses hide it and remove the
    // listener so a recycled row cannot keep a previous click target.
    if (match.getStatus() == 1) {
      ivLike.setVisibility(View.VISIBLE);
      helper.addOnClickListener(R.id.hisfrStarIv);
    } else {
      ivLike.setVisibility(View.INVISIBLE);
      helper.setOnClickListener(R.id.hisfrStarIv, null);
    }

    //处理主播，动画图标
    MatchAdapterHelper.showAnchorOrAniForHotSearch(match, ivMatchAni,mContext);


    // A match counts as finished when status is 4 or statusCode is 41 or 42.
    boolean isFinish = false;
    if (4 == match.status || 41 == match.statusCode || 42 == match.statusCode) {
      // 已结束
      isFinish = true;
    }
    // Status 1 or 4 always shows "-" in a muted colour, in both branches; since status 4 also sets
    // isFinish, it reaches the dash through the finished branch. Unfinished rows in other states
    // show the helper's scores in red, blank for a null or -1 score.
    if (!isFinish) {
      if ((match.getStatus() == 1) || (match.getStatus() == 4)) {
        tvHomeScore.setText("-");
        tvAwayScore.setText("-");
        tvHomeScore.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
        tvAwayScore.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
      } else {
        tvHomeScore.setText(intToStr(MatchAdapterHelper.getScore(true, match)));
        tvAwayScore.setText(intToStr(MatchAdapterHelper.getScore(false, match)));
        tvHomeScore.setTextColor(ContextCompat.getColor(mContext,R.color.color_f26161));
        tvAwayScore.setTextColor(ContextCompat.getColor(mContext,R.color.color_f26161));
      }
    } else {
      // A row finished only by statusCode 41 or 42, with a status other than 1 or 4, shows "0" for
      // both sides.
      if ((match.getStatus() == 1) || (match.getStatus() == 4)) {
        tvHomeScore.setText("-");
        tvAwayScore.setText("-");
        tvHomeScore.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
        tvAwayScore.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
      } else {
        tvHomeScore.setText("0");
        tvAwayScore.setText("0");
        tvHomeScore.setTextColor(ContextCompat.getColor(mContext,R.color.color_f26161));
        tvAwayScore.setTextColor(ContextCompat.getColor(mContext,R.color.color_f26161));
      }
    }


    // Status 2 colours the status text red; every other status uses the muted skin colour.
    String statusStr = ConstantStatusCode.getSCString(match.matchTime, match.status, match.statusCode, (int) match.timePlayed, 5);
    tvStatus.setText(statusStr);
    tvStatus.setTextColor(
        match.status == 2 ? 0xfff26161 : SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));

    // Runs after the scores are set so that, for status 2 rows flagged isScorePush, the helper's
    // pushed-score display replaces them.
    if (match.isScorePush && match.getStatus() == 2) {
      MatchAdapterHelper.showPushScore(tvHomeScore, tvAwayScore, match);
    }
    ViewGroup viewGroup = helper.getView(R.id.adapterRoot);
    MatchAdapterHelper.setOnItemClickListener(viewGroup, match, 3);

    helper.addOnClickListener(R.id.end_view);
    // The hot counter is bound last, with the match's hot value.
    handlerHotDoor(helper, match.getHotValue());
  }
}
