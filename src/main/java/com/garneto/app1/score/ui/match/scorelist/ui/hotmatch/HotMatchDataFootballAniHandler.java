/*
 * Binds hot-match football rows that carry a live animation, item type 11. Each row pairs a
 * MatchWebView that plays the match animation page with header text and a popularity counter.
 * handlerItemData re-creates the web view's listeners and reloads the page only when needed, using
 * the web view's tag to hold the match id last loaded. It then hands the text fields to
 * refreshItemData. refreshItemData is public, so it can update the text without touching the web
 * view. getAnimUrl adds a _tt timestamp parameter, so every load gets a distinct URL.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.common.webview.MatchWebView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.utils.Constants;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotMatchDataFootballAniHandler extends HotMatchDataHandler {

    /**
     * Static, so one formatter is shared by all instances, built once at class load with the
     * default locale.
     */
    private static SimpleDateFormat dataFormatter;

    static {
        dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public HotMatchDataFootballAniHandler(Context context) {
        super(context);
    }

    @Override
    public List<ItemType> getItemTypes() {
        ArrayList<ItemType> itemTypes = new ArrayList<>();
        itemTypes.add(new ItemType(11, R.layout.item_hot_match_football_ani));
        return itemTypes;
    }

    @Override
    public void handlerItemData(BaseViewHolder helper, HotMatchScoreBean item, int position) {
        MatchScheduleListItemBean mItemData = item.getMatch();
        if (mItemData == null) return;
        MatchWebView mWebView = helper.getView(R.id.matchWebView);
        mWebView.initSettings();
        mWebView.setShowLoading(false);
        mWebView.setShowCover(false, null);
        // These listeners capture this bind's match and are replaced on every bind, so they always
        // follow the row's current match. The retry builds a fresh timestamped URL.
        mWebView.setPageErrorRetryListener((option -> mWebView.loadAnim(getAnimUrl(mItemData.animUrl), mItemData.sportType, false)));
        // Tapping the animation stores corner-kick data, then opens the match screen for this
        // match id with argument 1.
        mWebView.setClickViewListener((view) -> {
            MatchAdapterHelper.putCornerKicks(mItemData);
            RouterIntent.openMatchActivity(mContext, mItemData.matchId, 1);
        });

        // An Integer tag holds the match id loaded last time. The page reloads when the id
        // differs, or when it is the same but loading has not finished. Match 100 on a finished
        // page with tag 100 is left running, while match 101 reloads. An exception here is printed
        // and the load is skipped. A missing tag always loads.
        if (mWebView.getTag()!=null&&mWebView.getTag() instanceof Integer) {
            try {
                int tag = (int) mWebView.getTag();
                if (mItemData.matchId != tag || (mItemData.matchId == tag && !mWebView.isLoadFinished())) {
                    mWebView.loadAnim(getAnimUrl(mItemData.animUrl), mItemData.sportType, false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            mWebView.loadAnim(getAnimUrl(mItemData.animUrl), mItemData.sportType, false);
        }
        // The tag is set after the load decision, so the next bind compares against this match.
        mWebView.setTag(mItemData.matchId);
        refreshItemData(helper, item, position);
    }

    /**
     * An empty URL gives "". A URL with no query gets "?_tt=" plus the current milliseconds, and
     * one with a query gets "&_tt=". A string URI.create cannot parse throws
     * IllegalArgumentException out of this method.
     */
    private String getAnimUrl(String animUrl) {
        if (TextUtils.isEmpty(animUrl)) {
            return "";
        }
        if (TextUtils.isEmpty(URI.create(animUrl).getQuery())) {
            return animUrl + "?_tt=" + System.currentTimeMillis();
        } else {
            return animUrl + "&_tt=" + System.currentTimeMillis();
        }

    }

    public void refreshItemData(BaseViewHolder helper, HotMatchScoreBean item, int position) {
        MatchScheduleListItemBean mItemData = item.getMatch();
        if (mItemData == null) return;

        TextView leagueName = helper.getView(R.id.tv_match_name);
        TextView stageName = helper.getView(R.id.tv_match_time);
        TextView mMatchLiveTime = helper.getView(R.id.tv_match_live_time);

        leagueName.setText(Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), mItemData.leagueName, mItemData.tcLeagueName, mItemData.enLeagueName, 0, 0));
        leagueName.setTextColor(Utils.getParseColor(mItemData.getLeagueColor(), SkinCompatResources.getColor(mContext, R.color.skin_505B71_CCFFFFFF)));

        stageName.setText(TimeUtils.formatTime(mItemData.matchTime, dataFormatter));

        // The clock block further down runs for every status, so its result is what the row
        // finally shows.
        if (mItemData.status == 2) {
            boolean isTime = MatchAdapterHelper.isTime(mItemData.statusLable);
            helper.setGone(R.id.tvScoreTag, isTime);
            FlickerClock clock = helper.getView(R.id.tvScoreTag);
            clock.show(isTime);
        }
        String time = ConstantStatusCode.getSCString(mItemData.matchTime, mItemData.status, mItemData.statusCode, (int) mItemData.timePlayed, 1);

        mMatchLiveTime.setText(time);
        // This colours the kick-off time view, stageName, red while live. The live status text
        // keeps its layout colour.
        stageName.setTextColor(mItemData.status == 2 ? 0xfff26161 : SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));

        MatchAdapterHelper.setJCShow(helper, R.id.tv_jc, mItemData.getJcRound());
        MatchAdapterHelper.setTipShow(helper, R.id.tv_tip, mItemData.getHasTips());
        MatchAdapterHelper.setHotShow(helper, R.id.tv_material, mItemData.getHasHot());

        //计时控件跳秒
        boolean isTime = MatchAdapterHelper.isTime(mItemData.statusLable);
        helper.setGone(R.id.tvScoreTag, isTime);
        FlickerClock clock = helper.getView(R.id.tvScoreTag);
        clock.show(isTime);
        MatchAdapterHelper.showHint(mItemData, helper, mContext);
        // The row click passes 1 here, where the basketball handler passes 2.
        MatchAdapterHelper.setOnItemClickListener(helper.getView(R.id.adapterRoot), mItemData, 1);
        handlerHotDoor(helper, mItemData.getHotValue());

    }

    /**
     * A value above 9999 shows "9999+" in red, hides the icon, and shows and plays the animation.
     * Up to 9999 the number shows in skin grey with the icon visible and the animation hidden.
     */
    private void handlerHotDoor(BaseViewHolder helper, int hotValue) {
        TextView matchCount = helper.getView(R.id.tv_online_people_num);
        ImageView matchIcon = helper.getView(R.id.iv_online_num_icon);
        LottieAnimationView mLottieAnimationView = helper.getView(R.id.lav_hot_animation);
        if (hotValue > 9999) {
            matchCount.setText("9999+");
            matchCount.setTextColor(Color.parseColor("#f26161"));
            matchIcon.setVisibility(View.GONE);
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mLottieAnimationView.playAnimation();
        } else {
            matchCount.setText(hotValue + "");
            matchCount.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
            matchCount.setVisibility(View.VISIBLE);
            matchIcon.setVisibility(View.VISIBLE);
            mLottieAnimationView.setVisibility(View.GONE);
        }
    }
}
