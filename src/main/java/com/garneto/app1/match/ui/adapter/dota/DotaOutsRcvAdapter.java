/*
 * Binds per-player outs rows for DOTA, LOL, KOG and other game types. A title row per side shows
 * the team totals and win mark; a player row shows the hero, name, level, KDA, gold, equipment and
 * an expandable sub-panel. matchType is read once from matchInfo at construction. It selects the
 * player layout and then, on every bind, which stat blocks, equipment adapter and bottom panel are
 * filled. Each bind creates new adapters for nested lists. Tapping tv_expand is only reported to
 * the adapter's child-click listener; toggling isExpandSub and refreshing happen outside this
 * class.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.dota.DotaOutsPlayer;
import com.garneto.app1.match.model.dota.PlayerRune;
import com.garneto.app1.match.util.ImgUtil;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.utils.NumUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DotaOutsRcvAdapter extends BaseMultiItemQuickAdapter<DotaOutsPlayer, BaseViewHolder> {
    /**
     * Supplies the host and away names and logos for title rows, which choose between them by the
     * item's host flag.
     */
    private final MatchInfo matchInfo;
    /**
     * Fixed for the adapter's lifetime. Changing the game type means building a new adapter,
     * because the layouts are registered in the constructor.
     */
    private final int matchType;
    private final float[] radiusArr;
    private Context context;


    /**
     * matchInfo is dereferenced here to read the match type, so a null argument throws during
     * construction.
     */
    public DotaOutsRcvAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<>());
        this.matchInfo = matchInfo;
        this.matchType = matchInfo.getMatchType();
        addItemType(ListItemType.contentItemType, R.layout.w_n);
        if (matchType == MatchEnum.DOTA.code) {
            addItemType(ListItemType.defaultItemType, R.layout.w_y);
        } else {
            addItemType(ListItemType.defaultItemType, R.layout.w_6);
        }
        // One radii array is shared by all rows. Each bind still builds a fresh GradientDrawable
        // from it, in the camp's color, for the level badge.
        radiusArr = new float[]{0, 7, 0, 0};
        this.context = context;
    }

    /**
     * 初始化装备列表
     */
    private void initEquipmentRcv(BaseViewHolder helper, DotaOutsPlayer item) {
        RecyclerView rcvEquipment = helper.getView(R.id.rcv_equipment);
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous player's items. Nested scrolling is turned off so this horizontal list does
        // not join the outer list's nested scrolling.
        rcvEquipment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        rcvEquipment.setNestedScrollingEnabled(false);
        if (matchType == MatchEnum.DOTA.code) {
            rcvEquipment.setAdapter(new DotaEquipmentRcvAdapter(context, item.getEquipmentImgList()));
        } else {
            // The third argument to LolEquipmentRcvAdapter is 7 for LOL and 6 for every other
            // non-DOTA type, such as KOG. DOTA uses DotaEquipmentRcvAdapter, which has at most six
            // slots.
            int granted;
            if (matchType == MatchEnum.LOL.code){
                granted=7;
            }else {
                granted=6;
            }
            rcvEquipment.setAdapter(new LolEquipmentRcvAdapter(context, item.getEquipmentImgList(),granted));
        }
    }

    private void setCommonData(BaseViewHolder helper, DotaOutsPlayer item) {
        ImgLoadUtil.loadImageWithPlaceholderK6b(this.context, item.getHeroImg(), (ImageView) helper.getView(R.id.iv_hero_avatar));
        // Prefers the Chinese player name and falls back to the English one when it is null or
        // empty.
        if (!TextUtils.isEmpty(item.getPlayerCnName())) {
            helper.setText(R.id.tv_player_name_cn, item.getPlayerCnName());
        } else {
            helper.setText(R.id.tv_player_name_cn, item.getPlayerEnName());
        }

        helper.setText(R.id.tv_hero_level, item.getStatLevel());

        helper.setVisibleGone(R.id.rl_sub_item, item.isExpandSub());
        // The label follows the same flag as the sub-panel: "收起" (collapse) while expanded, "展开"
        // (expand) while collapsed.
        if (item.isExpandSub()) {
            helper.setText(R.id.tv_expand, "收起");
        } else {
            helper.setText(R.id.tv_expand, "展开");
        }


        TextView tvKdaDesc = helper.getView(R.id.tv_kda_desc);
        TextView tvGold = helper.getView(R.id.tv_gold);
        ImageView ivKda = helper.getView(R.id.iv_kda);
        ImageView ivGold = helper.getView(R.id.iv_gold);
        TextView tvHeroLevel = helper.getView(R.id.tv_hero_level);

        tvKdaDesc.setText(NumUtil.joinWithSlash(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));
        tvGold.setText(item.getStatGold());
        // The camp's team color tints the gold and KDA text, the two icons and the level badge, so
        // both sides stay visually distinct.
        int camp = item.getCamp();
        int teamColor = MatchUtil.getTeamBackgroundColor(matchType, camp);
        GradientDrawable drawable = ImgUtil.createCornerRadiiRect(teamColor, radiusArr);
        tvGold.setTextColor(teamColor);
        tvKdaDesc.setTextColor(teamColor);
        ivKda.setColorFilter(teamColor);
        ivGold.setColorFilter(teamColor);
        tvHeroLevel.setBackground(drawable);
        initEquipmentRcv(helper, item);
        // Each game shows different stat blocks. DOTA shows XPM and GPM and hides the spell icons.
        // LOL shows two summoner-spell icons, and KOG shows only the left one; both fall back to
        // k_w3 as the placeholder. A type matching none of the three branches skips all these
        // calls, so those views keep the visibility and images they last had.
        if (matchType == MatchEnum.DOTA.code) {
            helper.setVisible(R.id.ll_xpm, true);
            helper.setVisible(R.id.ll_gpm, true);
            helper.setVisible(R.id.iv_skill_left, false);
            helper.setVisible(R.id.iv_skill_right, false);
            helper.setText(R.id.tv_xpm, item.getStatXpPerMin());
            helper.setText(R.id.tv_gpm, item.getStatGoldPerMin());
        } else if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(R.id.ll_xpm, false);
            helper.setVisible(R.id.ll_gpm, false);
            helper.setVisible(R.id.iv_skill_left, true);
            helper.setVisible(R.id.iv_skill_right, true);
            ImgLoadUtil.loadImageWithPlaceholderResource(this.context, item.getSummonerSpellsOneImg(),
                    (ImageView) helper.getView(R.id.iv_skill_left), R.drawable.k_w3);
            ImgLoadUtil.loadImageWithPlaceholderResource(this.context, item.getSummonerSpellsTwoImg(),
                    (ImageView) helper.getView(R.id.iv_skill_right), R.drawable.k_w3);
        } else if (matchType == MatchEnum.KOG.code) {
            helper.setVisible(R.id.ll_xpm, false);
            helper.setVisible(R.id.ll_gpm, false);
            helper.setVisible(R.id.iv_skill_left, true);
            helper.setVisible(R.id.iv_skill_right, false);
            ImgLoadUtil.loadImageWithPlaceholderResource(this.context, item.getSummonerSpellsOneImg(),
                    (ImageView) helper.getView(R.id.iv_skill_left), R.drawable.k_w3);
        }

        // Only DOTA uses the rune sub-list. Every other type, KOG included, goes through the LOL
        // bottom panel.
        if (matchType == MatchEnum.DOTA.code) {
            setDotaBottomData(helper, item);
        } else {
            setLolBottomData(helper, item);
        }

    }

    private void setDotaBottomData(BaseViewHolder helper, DotaOutsPlayer item) {
        helper.setText(R.id.tv_sub_kda, item.getKda());
        // The two soldier counts are joined with a slash, so 120 and 8 show "120/8". The
        // participation rate gets a "%" suffix.
        helper.setText(R.id.tv_sub_soldier, item.getStatKillSoldier() + "/" + item.getStatKillSelfSoldier());
        helper.setText(R.id.tv_sub_war_rate, item.getParticipationRate() + "%");

        RecyclerView rcvItemRecycler = helper.getView(R.id.rcv_item_recycler);
        rcvItemRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        List<PlayerRune> playerRunes = item.getPlayerRuneList();
        // A null rune list is replaced by an empty one, so DotaOutsSubRcvAdapter always receives a
        // list.
        if (playerRunes == null) {
            playerRunes = new ArrayList<>();
        }
        rcvItemRecycler.setAdapter(new DotaOutsSubRcvAdapter(context, playerRunes));
    }

    private void setLolBottomData(BaseViewHolder helper, DotaOutsPlayer item) {
        helper.setText(R.id.tv_sub_kda, item.getKda());
        helper.setText(R.id.tv_sub_soldier, item.getStatKillSoldier());
        helper.setText(R.id.tv_sub_war_rate, item.getParticipationRate() + "%");
        helper.setText(R.id.tv_sub_damage, item.getStatHeroDamage());
        helper.setText(R.id.tv_sub_receive_damage, item.getBear());
    }

    private void setTitleData(BaseViewHolder helper, DotaOutsPlayer item) {
        // Without match info there is no team name or logo to show, so the whole title row is left
        // unbound.
        if (matchInfo == null) {
            return;
        }
        TextView tvKdaDesc = helper.getView(R.id.tv_team_kda_desc);
        TextView tvGold = helper.getView(R.id.tv_team_gold);
        tvGold.setText(item.getStatGold());
        tvKdaDesc.setText(NumUtil.joinWithSlash(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));
        // The title row's totals use the same camp-based team color as the player rows, so each
        // side's header matches its players.
        tvGold.setTextColor(MatchUtil.getTeamBackgroundColor(matchType, item.getCamp()));
        tvKdaDesc.setTextColor(MatchUtil.getTeamBackgroundColor(matchType, item.getCamp()));

        // The team identity comes from matchInfo, not from the item. The item only says whether
        // this row is the host side.
        if (item.isHostFlag()) {
            ImgLoadUtil.loadImageWithPlaceholderK65(context, matchInfo.getHostLogo(), (ImageView) helper.getView(R.id.iv_team_logo));
            helper.setText(R.id.tv_team_name, matchInfo.getHostName());
        } else {
            ImgLoadUtil.loadImageWithPlaceholderK65(context, matchInfo.getAwayLogo(), (ImageView) helper.getView(R.id.iv_team_logo));
            helper.setText(R.id.tv_team_name, matchInfo.getAwayName());
        }
        helper.setVisible(R.id.iv_item_win, item.isWin());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DotaOutsPlayer item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(helper, item);
        } else {
            setCommonData(helper, item);
        }

        // Registered after routing on every row type, so taps on tv_expand reach the adapter's
        // child-click callback.
        helper.addOnClickListener(R.id.tv_expand);

    }
}
