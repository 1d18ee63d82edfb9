/*
 * Binds one basketball row of the hot-match list, item type 2, into its view holder. It fills in
 * the league, the team names, logos and ranks, the kick-off time, the live status text, the
 * scores, the favourite star, the odds and a popularity counter. handlerItemData drives the whole
 * bind and calls showTeamName, setOds and handlerHotDoor in turn. setOds picks an odds entry
 * through getOdsItemByType and writes up to three odds texts. It then has the shared
 * BasketBallOdsManager colour each text against the values stored for that match, and only after
 * that stores the new values. A detach listener kept in the item view's tag resets those colours
 * when the row leaves the window.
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
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.config.match.MatchConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.garneto.app1.score.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotMatchDataBasketballHandler extends HotMatchDataHandler {
    private float radian = 0;
    /**
     * One manager per handler, shared by every row it binds, so the previous odds per match id
     * survive rebinds and scrolling.
     */
    private BasketBallOdsManager odsManager;
    /**
     * Formats the match time as 24-hour hours and minutes in the device's default locale.
     */
    private SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public HotMatchDataBasketballHandler(Context context) {
        super(context);
        radian = ViewUtils.Companion.dp2px(8.5f);
        odsManager = new BasketBallOdsManager();
    }


    /**
     * Maps oddsType 1, 2 and 3 to the entry pairs _121/_1, _128/_2 and _122/_3. With status 2 only
     * the first entry of the pair is returned, even if it is null. For any other status the second
     * entry is used when the first is null. For example, oddsType 2 with status 3 and a null _128
     * returns _2. A null ods, or any other oddsType, gives null.
     */
    private MatchOdsItemBean getOdsItemByType(MatchOdsBean ods, int oddsType, int status) {
        if (ods == null) {
            return null;
        }
        if (oddsType == 1) {
            if (status == 2) {
                return ods.get_121();
            } else {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();
            }
        } else if (oddsType == 2) {
            if (status == 2) {
                return ods.get_128();
            } else {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();
            }
        } else if (oddsType == 3) {
            if (status == 2) {
                return ods.get_122();
            } else {
                return ods.get_122() != null ? ods.get_122() : ods.get_3();
            }
        }
        return null;
    }

    @Override
    public List<ItemType> getItemTypes() {
        List<ItemType> itemTypes = new ArrayList<>();
        itemTypes.add(new ItemType(2, R.layout.item_hot_match_basketball));
        return itemTypes;
    }

    @Override
    public void handlerItemData(BaseViewHolder helper, HotMatchScoreBean item, int position) {
        MatchScheduleListItemBean mItemData = item.getMatch();
        if (mItemData == null) return;

        TextView mLeagueName = helper.getView(R.id.tv_match_name);

        TextView mStageName = helper.getView(R.id.tv_match_time);
        TextView mMatchLiveTime = helper.getView(R.id.tv_match_live_time);

        ShineButton mFavBtn = helper.getView(R.id.hisfrStarIv);
        ImageView mImgAwayIcon = helper.getView(R.id.iv_match_icon_away);
        ImageView mImgHomeIcon = helper.getView(R.id.iv_match_icon_home);
        TextView mTvAwayName = helper.getView(R.id.iv_match_name_away);
        TextView mTvHomeName = helper.getView(R.id.iv_match_name_home);
        ImageView mAwayHint = helper.getView(R.id.iv_match_hint_away);
        ImageView mHomeHint = helper.getView(R.id.iv_match_hint_home);
        TextView mAwayTeamRank = helper.getView(R.id.tv_match_rank_away);
        TextView mHomeTeamRank = helper.getView(R.id.tv_match_rank_home);
        TextView mTvAwayScore = (TextView) helper.getView(R.id.tv_match_away_score);
        TextView mTvHomeScore = (TextView) helper.getView(R.id.tv_match_home_score);
        ImageView pausedAni = helper.getView(R.id.iv_match_ani);

        mLeagueName.setText(Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), mItemData.leagueName, mItemData.tcLeagueName, mItemData.enLeagueName, 0, 0));

        mLeagueName.setTextColor(Utils.getParseColor(mItemData.getLeagueColor(), SkinCompatResources.getColor(mContext, R.color.skin_505B71_CCFFFFFF)));

        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext,
                mItemData.guestTeamLogo, mImgAwayIcon);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext,
                mItemData.hostTeamLogo, mImgHomeIcon);
        mStageName.setText(TimeUtils.formatTime(mItemData.matchTime, dataFormatter));

        // A rank is shown in brackets, so rank 12 becomes "[12]". An empty rank sets empty text,
        // so a reused row does not keep another match's rank.
        boolean isAwayRank = false;
        if (!TextUtils.isEmpty(mItemData.guestTeamRank)) {
            mAwayTeamRank.setText("[" + mItemData.guestTeamRank + "]");
            isAwayRank = true;
        } else {
            mAwayTeamRank.setText("");
        }

        boolean isHomeRank = false;
        if (!TextUtils.isEmpty(mItemData.hostTeamRank)) {
            mHomeTeamRank.setText("[" + mItemData.hostTeamRank + "]");
            isHomeRank = true;
        } else {
            mHomeTeamRank.setText("");
        }
        String hostName = Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), mItemData.hostTeamName, mItemData.tcHostTeamName, mItemData.enHostTeamName, 1, 0);
        showTeamName(hostName, mTvHomeName, mHomeHint, isHomeRank);

        String awayName = Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), mItemData.guestTeamName, mItemData.tcGuestTeamName, mItemData.enGuestTeamName, 1, 0);
        showTeamName(awayName, mTvAwayName, mAwayHint, isAwayRank);

        //收藏
        mFavBtn.setChecked(mItemData.focus == 1);

        MatchAdapterHelper.setJCShow(helper, R.id.tv_jc, mItemData.getJcRound());
        MatchAdapterHelper.setTipShow(helper, R.id.tv_tip, mItemData.getHasTips());
        MatchAdapterHelper.setHotShow(helper, R.id.tv_material, mItemData.getHasHot());
        // The favourite star is visible and clickable only for status 1. Otherwise it is
        // INVISIBLE, so it keeps its space, and its click listener is cleared.
        if (mItemData.getStatus() == 1) {
            mFavBtn.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.hisfrStarIv);
        } else {
            mFavBtn.setVisibility(View.INVISIBLE);
            helper.setOnClickListener(R.id.hisfrStarIv, null);
        }

        MatchAdapterHelper.showAnchorOrAniForHotSearch(mItemData, pausedAni, mContext);

        setOds(helper, mItemData, position);

        // status 4 or status code 41/42 shows "0" instead of the actual score
        boolean isntFinish = mItemData.status == 4 || mItemData.statusCode == 41 || mItemData.statusCode == 42;

        // Status 1 or 4 shows a grey "-" in both branches. For any other status, isntFinish shows
        // a red "0", while the normal branch shows the scores from getScore through intToStr. For
        // example, status 2 with statusCode 41 shows "0" and "0". Status 3 with scores 88 and 90
        // shows "88" and "90".
        if (!isntFinish) {
            if (mItemData.getStatus() == 1 || mItemData.getStatus() == 4) {
                mTvHomeScore.setText("-");
                mTvAwayScore.setText("-");
                mTvHomeScore.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
                mTvAwayScore.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
            } else {
                mTvHomeScore.setText(intToStr(MatchAdapterHelper.getScore(true, mItemData)));
                mTvAwayScore.setText(intToStr(MatchAdapterHelper.getScore(false, mItemData)));
                mTvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
                mTvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
            }
        } else {
            if (mItemData.getStatus() == 1 || mItemData.getStatus() == 4) {
                mTvHomeScore.setText("-");
                mTvAwayScore.setText("-");
                mTvHomeScore.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
                mTvAwayScore.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));
            } else {
                mTvHomeScore.setText("0");
                mTvAwayScore.setText("0");
                mTvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
                mTvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_f26161));
            }
        }


        // The last argument is 2 here, while the football animation rows pass 1. The text is red
        // 0xfff26161 only while status is 2 and skin grey otherwise.
        String time =  ConstantStatusCode.getSCString(mItemData.matchTime, mItemData.status, mItemData.statusCode, (int) mItemData.timePlayed, 2);
        mMatchLiveTime.setText(time);
        mMatchLiveTime.setTextColor(mItemData.status == 2 ? 0xfff26161 : SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66ffffff));


        //计时控件跳秒
        if (mItemData.status == 2) {
            // For a live match the flicker clock is shown only when isTime accepts statusLable.
            // Every other status hides it, so a reused row never keeps a clock from a live match.
            boolean isTime = MatchAdapterHelper.isTime(mItemData.statusLable);
            helper.setGone(R.id.tvScoreTag, isTime);
            FlickerClock clock = helper.getView(R.id.tvScoreTag);
            clock.show(isTime);
        } else {
            helper.setGone(R.id.tvScoreTag, false);
            FlickerClock clock = helper.getView(R.id.tvScoreTag);
            clock.show(false);
        }
        // The pushed-score display runs after the plain score text is set, and only for a live
        // match flagged isScorePush.
        if (mItemData.isScorePush && mItemData.getStatus() == 2) {
            MatchAdapterHelper.showPushScore(mTvHomeScore, mTvAwayScore, mItemData);
        }
        MatchAdapterHelper.setOnItemClickListener(helper.getView(R.id.adapterRoot), mItemData, 2);

        // A tap on end_view reaches the adapter's child-click callback rather than the row click
        // set just above.
        helper.addOnClickListener(R.id.end_view);


        handlerHotDoor(helper, mItemData.getHotValue());


    }

    /**
     * The odds type comes from the football index-type setting, with 1 passed to StringParser as
     * the fallback. Only finished, playing or waiting matches show odds. Every other match gets an
     * INVISIBLE odds layout.
     */
    private void setOds(BaseViewHolder helper, MatchScheduleListItemBean item, int position) {
        if (helper == null || item == null) {
            return;
        }
        int oddsType = StringParser.toInt(Constants.ScoreSetConstant.Companion.getFootball_index_type(), 1);
        if (item.isFinished() || item.isPlaying() || item.isWaiting()) {
            final TextView mTvTop = helper.getView(R.id.tv_basket_odd_top);
            final TextView mTvMid = helper.getView(R.id.tv_basket_odd_mid);
            final TextView mTvBottom = helper.getView(R.id.tv_basket_odd_bottom);
            ViewGroup mOddLayout = helper.getView(R.id.layoutOdd);
            // The previous bind's detach listener is taken from the item view's tag and removed
            // before a new one is added. This leaves one listener per row instead of one more on
            // every rebind.
            Object oldListener = helper.itemView.getTag(R.id.layoutOdd);
            if (oldListener instanceof View.OnAttachStateChangeListener) {
                helper.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldListener);
            }
            View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (odsManager != null) {
                        odsManager.resetColor(mTvTop);
                        odsManager.resetColor(mTvMid);
                        odsManager.resetColor(mTvBottom);
                        Logan.i("0xdetach", "positon=" + position);
                    }
                }
            };
            helper.itemView.addOnAttachStateChangeListener(detachListener);
            helper.itemView.setTag(R.id.layoutOdd, detachListener);
            // Odds show only where the odds flag is on, as in the football rows.
            mOddLayout.setVisibility(MatchConfig.isMatchFlag6() ? View.VISIBLE : View.INVISIBLE);
            // An entry whose getActive is "0" shows only a fixed marker in the middle field.
            // Status 3 or 4 reads the getters ending in 0, and status 1 or 2 reads the others.
            // oddsType 2 fills top and bottom, and any other type fills middle. Any other status
            // leaves all three empty.
            int status = item.getStatus();
            MatchOdsBean mOldOdds = item.getOds();
            String top = "";
            String middle = "";
            String bottom = "";
            MatchOdsItemBean odsItem = getOdsItemByType(mOldOdds, oddsType, status);
            if (odsItem != null) {
                if ("0".equals(odsItem.getActive())) {
                    middle = "封";
                } else {
                    if (status == 3 || status == 4) {
                        if (oddsType == 2) {
                            top = odsItem.getValue0ForType2();
                            bottom = odsItem.getValue0ForType1();
                        } else {
                            middle = odsItem.getOvalue0();
                        }
                    } else if (status == 1 || status == 2) {
                        if (oddsType == 2) {
                            top = odsItem.getValueForType2();
                            bottom = odsItem.getValueForType1();
                        } else {
                            middle = odsItem.getOvalue();
                        }
                    }
                }
            } else {
                // A null from getSearchOds shows as empty text.
                middle = item.getSearchOds() != null ? item.getSearchOds() + "" : "";
            }
            // The literal text "null" is skipped, so that field keeps its old text. Empty strings
            // are still written.
            if (!top.equals("null")) {
                mTvTop.setText(top);
            }
            if (!middle.equals("null")) {
                mTvMid.setText(middle);
            }
            if (!bottom.equals("null")) {
                mTvBottom.setText(bottom);
            }

            // compare returns one colour code each for top, middle and bottom, judged against the
            // values stored for this match and odds type. put then stores the new values. Calling
            // put first would compare the values with themselves.
            int[] cols = odsManager.compare(item.getMatchId(), oddsType, top, middle, bottom);
            odsManager.changeColor(mTvTop, cols[0]);
            odsManager.changeColor(mTvMid, cols[1]);
            odsManager.changeColor(mTvBottom, cols[2]);
            odsManager.put(item.getMatchId(), oddsType, top, middle, bottom);
        } else {
            ((ViewGroup) helper.getView(R.id.layoutOdd)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null or -1 gives an empty string, and any other value is printed as is, so 95 becomes "95".
     */
    private String intToStr(Integer st) {
        return (st == null || st == -1) ? "" : String.valueOf(st);
    }

    /**
     * The hint image shows only for names longer than six characters. A seven-character name shows
     * it, while a six-character, empty or null name hides it. If setting visibility throws, the
     * catch sets the text again.
     */
    private void showTeamName(String name, TextView tvName, ImageView iv, boolean isRank) {
        try {
            tvName.setText(name);
            if (!TextUtils.isEmpty(name) && name.length() > 6) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            tvName.setText(name);
        }
    }

    /**
     * A value above 9999 shows "9999+" in red, hides the static icon, and shows and plays the
     * Lottie animation. Otherwise, for example at 9999, the plain number shows in skin grey with
     * the icon visible and the animation hidden. The count view's visibility is set only in that
     * second branch.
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
