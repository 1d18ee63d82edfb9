/*
 * Binds one baseball row in the hot match list. getItemTypes registers a single layout for it, and
 * handlerItemData fills that layout from the item's match data. The guest team is shown on the
 * left and the host team on the right. Status and statusCode decide whether scores show "-", "0"
 * or the real values, and whether the star is visible and clickable. Two private helpers finish
 * the row: handlerHotDoor sets the online count, and showTeamName sets each team name.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class HotMatchDataBaseballHandler extends HotMatchDataHandler {

    /**
     * Shared by all instances; it formats matchTime as hours and minutes, such as "19:05".
     */
    private static SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public HotMatchDataBaseballHandler(Context mContext) {
        super(mContext);
    }

    @Override
    public List<ItemType> getItemTypes() {
        final List<ItemType> list = new ArrayList<>();
        list.add(new ItemType(3, R.layout.k_ft));
        return list;
    }

    @Override
    public void handlerItemData(BaseViewHolder helper, HotMatchScoreBean item, int position) {
        final MatchScheduleListItemBean matchItemBean = item.getMatch();

        if (matchItemBean == null) {
            return;
        }
        //比赛名称
        final TextView tvMatchName = helper.getView(R.id.tv_match_name);
        //比赛时间
        final TextView tvMatchTime = helper.getView(R.id.tv_match_time);
        //进行时
        final TextView tvMatchLiveTime = helper.getView(R.id.tv_match_live_time);
        //关注按钮
        ShineButton hisfrStarIv = helper.getView(R.id.hisfrStarIv);
        //左队logo
        final ImageView ivL = helper.getView(R.id.iv_match_icon_away);
        //右队logo
        final ImageView ivR = helper.getView(R.id.iv_match_icon_home);

        //左队名
        final TextView ivLName = helper.getView(R.id.iv_match_name_away);
        final TextView ivRName = helper.getView(R.id.iv_match_name_home);

        final ImageView ivLNameHint = helper.getView(R.id.iv_match_hint_away);
        final ImageView ivRNameHint = helper.getView(R.id.iv_match_hint_home);

        //左队排名
        final TextView ivLTeamTv = helper.getView(R.id.tv_match_rank_away);
        //右队排名
        final TextView ivRTeamTv = helper.getView(R.id.tv_match_rank_home);

        //左队比分
        final TextView ivLScoreTv = helper.getView(R.id.tv_match_away_score);
        //右队比分
        final TextView ivRScoreTv = helper.getView(R.id.tv_match_home_score);

        //动画
        final ImageView ivAniLiveV = helper.getView(R.id.iv_match_ani);

        // The language value picked here chooses between the plain, tc and en names for the league
        // and both teams.
        Constants.ScoreBasketballSet.Companion companion = Constants.ScoreBasketballSet.Companion;
        tvMatchName.setText(Utils.getName(companion.getMatch_language(), matchItemBean.leagueName, matchItemBean.tcLeagueName, matchItemBean.enLeagueName, 0, 0));
        tvMatchName.setTextColor(Utils.getParseColor(matchItemBean.getLeagueColor(), SkinCompatResources.getColor(mContext, R.color.skin_505B71_CCFFFFFF)));

        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, matchItemBean.guestTeamLogo, ivL);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, matchItemBean.hostTeamLogo, ivR);

        tvMatchTime.setText(TimeUtils.formatTime(matchItemBean.matchTime, dataFormatter));

        boolean isGuestInit = false;

        // A non-empty rank is shown in brackets, so "5" becomes "[5]". An empty rank clears the
        // text view.
        if (!TextUtils.isEmpty(matchItemBean.guestTeamRank)) {
            ivLTeamTv.setText("[" + matchItemBean.guestTeamRank + "]");
            isGuestInit = true;
        } else {
            ivLTeamTv.setText("");
        }

        boolean isHostInit = false;

        if (!TextUtils.isEmpty(matchItemBean.hostTeamRank)) {
            ivRTeamTv.setText("[" + matchItemBean.hostTeamRank + "]");
            isHostInit = true;
        } else {
            ivRTeamTv.setText("");
        }


        //主队
        showTeamName(Utils.getName(companion.getMatch_language(), matchItemBean.hostTeamName, matchItemBean.tcHostTeamName, matchItemBean.enHostTeamName, 1, 0),
                ivRName, ivRNameHint, isHostInit);

        //客队
        showTeamName(Utils.getName(companion.getMatch_language(), matchItemBean.guestTeamName, matchItemBean.tcGuestTeamName, matchItemBean.enGuestTeamName, 1, 0),
                ivLName, ivLNameHint, isGuestInit);

        // The star's checked state follows focus == 1, whether or not the star is visible.
        hisfrStarIv.setChecked(matchItemBean.focus == 1);
        //竞彩
        MatchAdapterHelper.setJCShow(helper,R.id.tv_jc, matchItemBean.getJcRound());

        //情报
        MatchAdapterHelper.setTipShow(helper,R.id.tv_tip, matchItemBean.getHasTips());


        //爆料
        MatchAdapterHelper.setHotShow(helper,R.id.tv_material, matchItemBean.getHasHot());

        //关注

        if (matchItemBean.getStatus() == 1) {
            // Only status 1 shows the star and routes its taps to the adapter. Any other status
            // hides it but keeps its space, and removes the listener so a recycled row cannot
            // still react.
            hisfrStarIv.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.hisfrStarIv);
        } else {
            hisfrStarIv.setVisibility(View.INVISIBLE);
            helper.setOnClickListener(R.id.hisfrStarIv, null);
        }

        MatchAdapterHelper.showAnchorOrAniForHotSearch(matchItemBean, ivAniLiveV, mContext);

        // Status 4, or statusCode 41 or 42, never shows real scores. Statuses 1 and 4 show "-" in
        // grey, and other statuses show "0" in red.
        if (4 == matchItemBean.status || 41 == matchItemBean.statusCode || 42 == matchItemBean.statusCode) {
            if (matchItemBean.getStatus() == 1 || matchItemBean.getStatus() == 4) {
                ivRScoreTv.setText("-");
                ivLScoreTv.setText("-");

                ivRScoreTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
                ivLScoreTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));

            } else {
                ivRScoreTv.setText("0");
                ivLScoreTv.setText("0");
                ivRScoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
                ivLScoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
            }
        } else {
            if (matchItemBean.getStatus() == 1 || matchItemBean.getStatus() == 4) {
                // Outside that case, statuses 1 and 4 still show "-". Every other status shows the
                // scores from MatchAdapterHelper.getScore.
                ivRScoreTv.setText("-");
                ivLScoreTv.setText("-");

                ivRScoreTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
                ivLScoreTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));


            } else {
                //真实比分
                final int hostTemp = MatchAdapterHelper.getScore(true, matchItemBean);
                final int guestTemp = MatchAdapterHelper.getScore(false, matchItemBean);
                // intToStr turns a score of -1 into empty text.
                ivRScoreTv.setText(intToStr(hostTemp));
                ivLScoreTv.setText(intToStr(guestTemp));
                ivRScoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
                ivLScoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
            }
        }

        // The live time text comes from time, status, statusCode and timePlayed. timePlayed is cut
        // to an int first.
        tvMatchLiveTime.setText(ConstantStatusCode.getSCString(matchItemBean.matchTime, matchItemBean.status, matchItemBean.statusCode, (int) matchItemBean.timePlayed, 3));

        // This color check reads the status field directly. Status 2 gives red, and anything else
        // gives the skin grey.
        tvMatchLiveTime.setTextColor(matchItemBean.status == 2 ? 0xFFF26161 : SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));

        // The push score display runs after the score text is already set. It runs only when
        // isScorePush is set and status is 2.
        if (matchItemBean.isScorePush && matchItemBean.getStatus() == 2) {
            MatchAdapterHelper.showPushScore(ivRScoreTv, ivLScoreTv, matchItemBean);
        }

        // Row clicks are handled by MatchAdapterHelper with the sport code 3. The end view's taps
        // go to the adapter.
        MatchAdapterHelper.setOnItemClickListener((ViewGroup) helper.getView(R.id.adapterRoot), matchItemBean, 3);

        helper.addOnClickListener(R.id.end_view);

        handlerHotDoor(helper, matchItemBean.getHotValue());
    }

    /**
     * Shows the online count, or a capped label with an animation for large values.
     */
    private void handlerHotDoor(BaseViewHolder helper, int hotData) {
        final TextView tvHotPeopleNum = helper.getView(R.id.tv_online_people_num);
        final ImageView ivHotPeoPle = helper.getView(R.id.iv_online_num_icon);
        final LottieAnimationView lavHot = helper.getView(R.id.lav_hot_animation);
        //热门
        if (hotData > (9999)) {
            // Example: 12000 shows "9999+" in red and plays the animation in place of the icon,
            // while 500 shows "500" with the icon.
            tvHotPeopleNum.setText("9999+");
            tvHotPeopleNum.setTextColor(Color.parseColor("#f26161"));
            ivHotPeoPle.setVisibility(View.GONE);
            lavHot.setVisibility(View.VISIBLE);
            lavHot.playAnimation();
        } else {
            tvHotPeopleNum.setText(hotData + "");
            tvHotPeopleNum.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_67B6FF));
            // The count's visibility is set only in this branch.
            tvHotPeopleNum.setVisibility(View.VISIBLE);
            ivHotPeoPle.setVisibility(View.VISIBLE);
            lavHot.setVisibility(View.GONE);
        }
    }


    /**
     * Returns empty text for null or -1; otherwise it returns the number as text.
     */
    private String intToStr(Integer score) {
        return ((score == null || score.intValue() == -1) ? "" : String.valueOf(score));
    }

    //队名超过6个字时显示提示图标
    private void showTeamName(String name, TextView textView, final ImageView ivRNameHint, boolean isFlag) {
        try {

            textView.setText(name);

            // A name longer than 6 characters shows the hint icon, so a 7-character name shows it.
            // A null, empty or shorter name hides it but keeps its space.
            if (!TextUtils.isEmpty(name) && name.length() > 6) {
                ivRNameHint.setVisibility(View.VISIBLE);
            } else {
                ivRNameHint.setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            // If anything above throws, the name is set again and the hint is left as it was.
            textView.setText(name);
        }
    }
}
