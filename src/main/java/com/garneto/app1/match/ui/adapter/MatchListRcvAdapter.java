/*
 * Binds a multi-type match list. Item type 0 is a live or not-started match, type 1 is a finished
 * match, and type 2 is a header row that shows only a time string. convert dispatches on the item
 * type. The default and finished paths both start with setCommonData, which sets the time or
 * league, the follow star, the team logos and names, and the anchor or live badge; each path then
 * sets its own scores, status text and hot count. isHorizontal is fixed at construction, and it
 * picks both the layouts and which score views get bound. pushItemMap keeps the last bound copy of
 * each live match by id, so twinkledAnim can compare scores across rebinds.
 */
package com.garneto.app1.match.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.match.R;
import com.garneto.app1.match.manager.ESportPushManager;
import com.garneto.app1.match.model.MatchStatus;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.utils.DpUtil;
import com.garneto.app1.utils.NumUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MatchListRcvAdapter extends BaseMultiItemQuickAdapter<MatchItem, BaseViewHolder> {
    private Context context;

    /**
     * Formats the match time as hours and minutes in the device locale; it is used only when
     * isFullTime is set.
     */
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * When true, rows put the formatted HH:mm time in the league-name view and hide the start-time
     * view.
     */
    private boolean isFullTime;

    /**
     * Read only for finished rows when matchListType is 3, where it alone decides whether the
     * follow star is shown.
     */
    private boolean isCollection = false;
    private boolean isHorizontal; // 是否横向布局

    /**
     * Holds the last bound MatchItem for each live match id. twinkledAnim compares each new item
     * with this copy to choose which score views blink, then replaces the copy; a finished row
     * removes its id.
     */
    private Map<String, MatchItem> pushItemMap;

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    /**
     * Passed in through the constructor. Only the value 3 is checked, in setFinishItem: there it
     * lets isCollection control the star and skips the left-logo margin change.
     */
    int matchListType;

    public void setFullTime(boolean fullTime) {
        isFullTime = fullTime;
    }

    /**
     * Defaults to the vertical layout and list type 0.
     */
    public MatchListRcvAdapter(Context context) {
        this(context, false, 0);
    }

    public MatchListRcvAdapter(Context context, boolean isHorizontal, int type) {
        // Starts with an empty list; rows are supplied later through the base adapter's data
        // methods.
        super(new ArrayList<>());

        matchListType = type;

        this.isHorizontal = isHorizontal;
        // Horizontal mode uses one layout for both live and finished types, so both binders must
        // find the same view ids in it; the type-2 header layout is the same in both modes.
        if (isHorizontal) {
            addItemType(0, R.layout.w_8);
            addItemType(1, R.layout.w_8);
        } else {

            addItemType(0, R.layout.w_s);
            addItemType(1, R.layout.w_b);
        }
        addItemType(2, R.layout.v_y);

        this.context = context;
        pushItemMap = new HashMap<>();
    }

    /**
     * 设置通用数据（正常和结束都有的数据）
     */
    private void setCommonData(BaseViewHolder helper, MatchItem item) {
        // setVisible(false) hides the start-time view while keeping its space in the row.
        if (isFullTime) {
            helper.setVisible(R.id.tv_match_start_time, false);
            helper.setText(R.id.tv_match_league_name,
                    TimeUtils.format(item.getMatchTime(), fullTimeFormatter));
        } else {
            helper.setText(R.id.tv_match_start_time, item.getMatchTimeStr());
            helper.setVisible(R.id.tv_match_start_time, true);
            helper.setText(R.id.tv_match_league_name, item.getLeagueName());
        }

        // For example, a bo of 3 is shown as "BO3".
        helper.setText(R.id.tv_match_bo_type, "BO" + item.getBo());
        ((ShineButton) helper.getView(R.id.hisfrStarIv)).setChecked(item.getHasFollow() == 1);
        helper.addOnClickListener(R.id.hisfrStarIv);

        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getHostLogo(),
                helper.getView(R.id.iv_item_left_team_logo));
        helper.setText(R.id.tv_item_left_team_name, item.getHostName());

        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getAwayLogo(),
                helper.getView(R.id.iv_item_right_team_logo));
        helper.setText(R.id.tv_item_right_team_name, item.getAwayName());

        // All three badges are cleared first because view holders are recycled. At most one is
        // then re-shown, in this priority: anchor, live stream while status is below 3, lmtMode,
        // and finally the mode icon for a not-started match.
        ImageView anchorImg = helper.getView(R.id.iv_match_anchor);
        ScoreAnchorView scoreAnchor = helper.getView(R.id.anchor_view);
        helper.setGone(R.id.iv_match_anchor, false);
        helper.setGone(R.id.anchor_view, false);
        helper.setGone(R.id.hisfrLvModeIv, false);
        if (item.getHasAnchor() == 1) {
            // 有主播
            helper.setGone(R.id.anchor_view, true);
            // Concatenating with "" turns a null URL into the string "null" instead of passing
            // null on.
            scoreAnchor.setAnchor(item.getHeadImgUrl() + "");
            scoreAnchor.stopAnimation(true);
            helper.addOnClickListener(R.id.anchor_view);

        } else if (item.getHasLive() == 1 && item.getStatus() < 3) {
            // 开播状态
            helper.setGone(R.id.iv_match_anchor, true);
            anchorImg.setImageResource(R.mipmap.s_1);

        } else if (item.getLmtMode() == 1) {
            helper.setGone(R.id.iv_match_anchor, true);
            anchorImg.setImageResource(R.mipmap.a_3);

        } else if (item.getStatus() == MatchStatus.UN_START.code) {
            // 未开赛、没有主播
            helper.setGone(R.id.hisfrLvModeIv, true);
        }
    }

    /**
     * 默认type的数据
     */
    private void setDefaultItem(BaseViewHolder helper, MatchItem item) {

        setCommonData(helper, item);
        // Not-started rows hide both score views. The vertical layout shows the "vs" label
        // instead; the horizontal one also hides its top and bottom total-score views.
        if (item.getStatus() == MatchStatus.UN_START.code) {
            if (!isHorizontal) {
                helper.setVisible(R.id.tv_item_vs, true);
                helper.setVisible(R.id.tv_item_bar, false);
            } else {
                helper.setVisible(R.id.tv_item_bo_score_top, false);
                helper.setVisible(R.id.tv_item_bo_score_bottom, false);
            }
            helper.setVisible(R.id.tv_item_left_score, false);
            helper.setVisible(R.id.tv_item_right_score, false);
        } else {
            if (!isHorizontal) {
                helper.setVisible(R.id.tv_item_vs, false);
                helper.setVisible(R.id.tv_item_bar, true);
            }
            // Only live rows run the score comparison that drives the blink effect.
            if (item.getStatus() == MatchStatus.MATCHING.code) {
                twinkledAnim(helper, item); // 闪烁
            }
            helper.setVisible(R.id.tv_item_left_score, true);
            helper.setVisible(R.id.tv_item_right_score, true);
            // The battle scores go in the main score views; the series totals are placed below.
            helper.setText(R.id.tv_item_left_score, String.valueOf(item.getHostBattleScore()));
            helper.setText(R.id.tv_item_right_score, String.valueOf(item.getAwayBattleScore()));
        }
        // Horizontal rows put the series totals in the top and bottom views. Vertical rows join
        // them into one string, so host 2 and away 1 gives "全:2-1"; that view is hidden here and
        // shown again only for live matches further down.
        if (isHorizontal) {
            helper.setVisible(R.id.tv_host_economic, false);
            helper.setVisible(R.id.tv_away_economic, false);

            helper.setText(R.id.tv_item_bo_score_top, item.getHostScore());
            helper.setText(R.id.tv_item_bo_score_bottom, item.getAwayScore());
        } else {
            helper.setGone(R.id.tv_item_bo_score, false);
            helper.setText(R.id.tv_item_bo_score, "全:" + item.getHostScore()
                    + "-" + item.getAwayScore());
        }

        // Both achievement lists are hidden by default and filled only for live rows.
        TextView matchStatus = helper.getView(R.id.tv_match_status);
        helper.setGone(R.id.rcv_item_left_achieve, false);
        helper.setGone(R.id.rcv_item_right_achieve, false);
        if (item.getStatus() == MatchStatus.MATCHING.code) {
            matchStatus.setText(item.getMatchStatusStr());
            matchStatus.setTextColor(AppUtils.getColorRes(R.color.color_FFAB02));

            if (isHorizontal) {
                helper.setGone(R.id.tv_item_bo_score_top, true);
                helper.setGone(R.id.tv_item_bo_score_bottom, true);
                // The gold-lead difference picks the side. With host 12000 and away 3000 the
                // difference is 9000, shown on the host side; a negative difference goes to the
                // away view, and zero shows neither.
                int economic = item.getHostGoldLead() - item.getAwayGoldLead();
                if (economic > 0) {
                    helper.setVisible(R.id.tv_host_economic, true);
                    helper.setText(R.id.tv_host_economic, NumUtil.formatCompactCount(economic));
                } else if (economic < 0) {
                    helper.setVisible(R.id.tv_away_economic, true);
                    helper.setText(R.id.tv_away_economic, NumUtil.formatCompactCount(economic));
                }
            } else {
                helper.setGone(R.id.tv_item_bo_score, true);
            }
            initLeftAchieveRcv(helper, item); // 左边成就
            initRightAchieveRcv(helper, item); //右边成就
        } else if (item.getStatus() == MatchStatus.UN_START.code) {
            // setTextAppearance(int) on TextView exists from API 23 onward; older devices get only
            // the text color instead.
            helper.setText(R.id.tv_match_status, "未");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                matchStatus.setTextAppearance(R.style.style_skin_8c98b4_66ffffff);
            } else {
                matchStatus.setTextColor(AppUtils.getColorRes(R.color.skin_9ba7bd_66ffffff));
            }
        }

        // Every default-type row also shows the hot count.
        handleHotVaule(helper, item);
    }


    /**
     * Counts above 9999 are capped at "9999+" in red, and a Lottie animation replaces the static
     * icon. Otherwise the plain number is shown with the skinned text style and the icon, and the
     * animation is hidden. Each branch sets the visibility of both the icon and the animation, so
     * a recycled row does not keep the other state.
     */
    private void handleHotVaule(BaseViewHolder helper, MatchItem matchItem) {


        TextView onlieTv = helper.getView(R.id.tv_online_people_num);
        ImageView onlineImg = helper.getView(R.id.iv_online_num_icon);
        LottieAnimationView onlineAnimation = helper.getView(R.id.lav_hot_animation);
        // For example, a hot count of 12000 shows "9999+", while 9999 shows "9999".
        if (matchItem.hot > 9999) {

            onlieTv.setText("9999+");
            onlieTv.setTextColor(Color.parseColor("#E43232"));
            onlineImg.setVisibility(View.GONE);

            onlineAnimation.setVisibility(View.VISIBLE);
            onlineAnimation.playAnimation();
        } else {

            onlieTv.setText(matchItem.hot + "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                onlieTv.setTextAppearance(R.style.skin_text_color_9ba7bd_66ffffff);
            } else {
                onlieTv.setTextColor(AppUtils.getColorRes(R.color.color_4F60803D));
            }
            onlieTv.setVisibility(View.VISIBLE);
            onlineImg.setVisibility(View.VISIBLE);

            onlineAnimation.setVisibility(View.GONE);
        }
    }

    /**
     * 已经结束状态的类型
     */
    private void setFinishItem(BaseViewHolder helper, MatchItem item) {
        setCommonData(helper, item);
        // Lists of type 3 let isCollection decide whether the star is shown. Every other list
        // shows the star and sets the left team logo's left margin to 38dp.
        if (matchListType == 3) {
            helper.setGone(R.id.hisfrStarIv, isCollection);
            ImageView imageView = helper.getView(R.id.iv_item_left_team_logo);
            if (imageView != null) {
                if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                }
            }
        } else {
            helper.setGone(R.id.hisfrStarIv, true);
            ImageView imageView = helper.getView(R.id.iv_item_left_team_logo);
            if (imageView != null) {
                if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.leftMargin = DpUtil.dp2px(38f);
                }
            }
        }


        // Horizontal finished rows remove the battle-score views and show the final series score
        // in the top and bottom views. Vertical rows show the series score in the main score
        // views.
        if (isHorizontal) {
            helper.setGone(R.id.tv_item_left_score, false);
            helper.setGone(R.id.tv_item_right_score, false);

            helper.setText(R.id.tv_item_bo_score_top, String.valueOf(item.getHostScore()));
            helper.setText(R.id.tv_item_bo_score_bottom, String.valueOf(item.getAwayScore()));
        } else {
            helper.setText(R.id.tv_item_left_score, String.valueOf(item.getHostScore()));
            helper.setText(R.id.tv_item_right_score, String.valueOf(item.getAwayScore()));
        }

        helper.setText(R.id.tv_match_status, "完");
        TextView matchStatus = helper.getView(R.id.tv_match_status);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            matchStatus.setTextAppearance(R.style.style_skin_8c98b4_66ffffff);
        } else {
            helper.setTextColor(R.id.tv_match_status,
                    AppUtils.getColorRes(R.color.skin_9ba7bd_66ffffff));
        }
        // A finished match no longer keeps a comparison copy, so if it is later bound as live
        // again, its first bind only records a new copy.
        if (pushItemMap.containsKey(item.getMatchId())) {
            pushItemMap.remove(item.getMatchId());
        }
        handleHotVaule(helper, item);
    }

    /**
     * Builds the host team's achievement icons from its id list; a null list is treated as empty.
     * A new adapter and layout manager are created on every bind. In vertical rows the list is
     * reversed, so it fills from the right, toward the middle of the row.
     */
    private void initLeftAchieveRcv(BaseViewHolder helper, MatchItem item) {
        List<Integer> achieveList = item.getHostAchieveList();
        if (achieveList == null) {
            achieveList = new ArrayList<>();
        }

        RecyclerView achieveRcv = helper.getView(R.id.rcv_item_left_achieve);
        achieveRcv.setVisibility(View.VISIBLE);
        int matchType = item.getMatchType();
        MatchListAchieveRcvAdapter rcvAdapter =
                new MatchListAchieveRcvAdapter(MatchUtil.buildAchieveDataList(matchType, achieveList));
        achieveRcv.setAdapter(rcvAdapter);
        achieveRcv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                !isHorizontal));
    }

    /**
     * Builds the away team's achievement icons the same way as the host list, but this list is
     * never reversed.
     */
    private void initRightAchieveRcv(BaseViewHolder helper, MatchItem item) {
        List<Integer> achieveList = item.getAwayAchieveList();
        if (achieveList == null) {
            achieveList = new ArrayList<>();
        }
        RecyclerView achieveRcv = helper.getView(R.id.rcv_item_right_achieve);
        achieveRcv.setVisibility(View.VISIBLE);
        int matchType = item.getMatchType();
        MatchListAchieveRcvAdapter rcvAdapter =
                new MatchListAchieveRcvAdapter(MatchUtil.buildAchieveDataList(matchType, achieveList));
        achieveRcv.setAdapter(rcvAdapter);
        achieveRcv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                false));
    }

    /**
     * Header rows show only the match time string.
     */
    private void setStateItem(BaseViewHolder helper, MatchItem item) {
        helper.setText(R.id.vicTitleTv, item.getMatchTimeStr());
    }

    /**
     * When the item carries a score push, teamChange 1 hands the host name view to
     * ESportPushManager and 2 hands it the away name view. The first time a match id is seen, the
     * item is only stored and nothing blinks. On later binds, each parsed score that went up makes
     * its view blink; for example, an old host battle score of "1" and a new one of "2" blinks the
     * left score.
     */
    private void twinkledAnim(BaseViewHolder helper, MatchItem matchItem) {
        if (matchItem.isScorePush) {
            if (matchItem.teamChange == 1) {
                ESportPushManager.bindMatchItem(helper.getView(R.id.tv_item_left_team_name), matchItem);
            } else if (matchItem.teamChange == 2) {
                ESportPushManager.bindMatchItem(helper.getView(R.id.tv_item_right_team_name), matchItem);
            }
        }
        if (!pushItemMap.containsKey(matchItem.getMatchId())) {
            pushItemMap.put(matchItem.getMatchId(), matchItem);
            return;
        }

        MatchItem matchItemOld = pushItemMap.get(matchItem.getMatchId());
        // Guards against a null value stored under an existing id.
        if (matchItemOld == null) return;

        if (StringParser.parseInt(matchItem.getHostBattleScore()) >
                StringParser.parseInt(matchItemOld.getHostBattleScore())) { // 主队单局比分变化
            ESportPushManager.blinkAndSetBackground(helper.getView(R.id.tv_item_left_score), true);
        }

        if (StringParser.parseInt(matchItem.getAwayBattleScore()) >
                StringParser.parseInt(matchItemOld.getAwayBattleScore())) { // 客队单局比分变化
            ESportPushManager.blinkAndSetBackground(helper.getView(R.id.tv_item_right_score), true);
        }
        // Series-total blinks apply only in horizontal mode, where the totals have their own top
        // and bottom views.
        if (isHorizontal) {
            if (StringParser.parseInt(matchItem.getHostScore()) >
                    StringParser.parseInt(matchItemOld.getHostScore())) { // 主队总比分变化
                ESportPushManager.blinkAndClearBackground(helper.getView(R.id.tv_item_bo_score_top), false);
            }

            if (StringParser.parseInt(matchItem.getAwayScore()) >
                    StringParser.parseInt(matchItemOld.getAwayScore())) { // 客队总局比分变化
                ESportPushManager.blinkAndClearBackground(helper.getView(R.id.tv_item_bo_score_bottom), false);
            }
        }

        // The new item becomes the comparison copy, so a rebind with unchanged scores blinks
        // nothing.
        pushItemMap.put(matchItem.getMatchId(), matchItem);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MatchItem item, int position) {

        if (item == null) {
            return;
        }
        // Type 1 is a finished match and type 2 is a header; any other type, including 0, goes to
        // the live or not-started binder.
        switch (item.getItemType()) {
            case 1:
                setFinishItem(helper, item);
                break;
            case 2:
                setStateItem(helper, item);
                break;

            default:
                setDefaultItem(helper, item);
                break;
        }
    }
}
