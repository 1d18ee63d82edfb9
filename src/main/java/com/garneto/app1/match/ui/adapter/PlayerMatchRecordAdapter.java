/*
 * Shows a player's match history as an expandable tree. It has a date-and-tournament header, a
 * match row with both teams and the score, and under each match the per-game rows that appear when
 * the match row is tapped. getItemType maps each node to a provider by view type:
 * PlayerDetailMatchRecord nodes carry their own type (0 header, 1 match), and
 * PlayerDetailMatchBattleInfo nodes are type 2. Game rows switch between a CS layout and a MOBA
 * layout on the node's matchType, and tapping one opens a detail screen for that game.
 */
package com.garneto.app1.match.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.DefaultV;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.PlayerDetailMatchBattleInfo;
import com.garneto.app1.match.model.PlayerDetailMatchRecord;
import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.match.ui.adapter.dota.DotaEquipmentRcvAdapter;
import com.garneto.app1.match.widget.HistoryPercentLayout;
import com.garneto.app1.match.widget.PercentThreeColorLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PlayerMatchRecordAdapter extends BaseNodeAdapter {

    /**
     * All three providers are added as full-span, so each row spans the whole width even under a
     * grid layout manager.
     */
    public PlayerMatchRecordAdapter() {
        addFullSpanNodeProvider(new TittleProvider());
        addFullSpanNodeProvider(new ContentProvider());
        addFullSpanNodeProvider(new ChildProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        // A PlayerDetailMatchRecord returns its own itemType, so the same model class serves both
        // as a header (0) and as a match row (1).
        if (baseNode instanceof PlayerDetailMatchRecord) {
            return ((PlayerDetailMatchRecord) baseNode).itemType;
        } else if (baseNode instanceof PlayerDetailMatchBattleInfo) {
            return 2;
        }
        // Any other node type gets -1, which none of the three providers registers.
        return -1;
    }

    static class TittleProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.x_e;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
            // The cast assumes the node is a PlayerDetailMatchRecord, the only class getItemType
            // can map to type 0.
            PlayerDetailMatchRecord entity = (PlayerDetailMatchRecord) item;
            // matchTime is parsed to epoch millis and shown as month and day only.
            long matchTimeMillis = TimeUtil.parseTimeMillis(entity.matchTime);
            String timeStr = TimeUtil.formatMillis(matchTimeMillis, "MM-dd");
            helper.setText(R.id.tv_time_title, timeStr);
            helper.setText(R.id.tv_match_name, entity.tournamentName);

        }

    }

    static class ContentProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.x_w;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
            PlayerDetailMatchRecord entity = (PlayerDetailMatchRecord) item;
            long matchTimeMillis = TimeUtil.parseTimeMillis(entity.matchTime);
            // The match row formats the same matchTime as hour and minute, while the header type
            // shows its month and day.
            String timeStr = TimeUtil.formatMillis(matchTimeMillis, "HH:mm");
            helper.setText(R.id.tv_time_title, timeStr);
            helper.setText(R.id.tv_home_team_name, entity.homeTeamName);
            ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), entity.hostLogo, helper.getView(R.id.iv_home_logo));
            ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), entity.awayLogo, helper.getView(R.id.iv_away_logo));
            helper.setText(R.id.tv_away_team_name, entity.awayTeamName);
            // Scores go through DefaultV.defaultZero first, and buildScoreText then parses them
            // with StringParser.toInt for the colour comparison.
            helper.setText(R.id.tv_score, buildScoreText(DefaultV.defaultZero(entity.hostScore), DefaultV.defaultZero(entity.awayScore)));
            helper.setVisible(R.id.iv_expand, true);
            // The arrow image follows isExpanded on every bind, so a recycled row shows the state
            // of its own node.
            helper.setImageResource(R.id.iv_expand, entity.isExpanded() ? R.drawable.e_xd : R.drawable.e_sy);
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            // Tapping a match row toggles its child game nodes in place through the owning
            // BaseNodeAdapter.
            getAdapter().expandOrCollapse(position);
        }

        // The higher score is drawn red, the other one grey; on a tie the home score is red
        private SpannableStringBuilder buildScoreText(String str1, String str2) {
            // The " - " separator is attached to the losing side, so it takes that side's grey.
            // For example, "1" vs "3" gives grey "1 - " then red "3", while "2" vs "1" gives red
            // "2" then grey " - 1".
            boolean awayTeamWin;
            if (StringParser.toInt(str1) < StringParser.toInt(str2)) {
                awayTeamWin = true;
                str1 += " - ";
            } else {
                str2 = " - " + str2;
                awayTeamWin = false;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Colours are ARGB ints: 0xFFF24947 is the red and 0xFF999999 the grey.
            ssb.append(TextTinter.createColoredText(str1, awayTeamWin ? 0xFF999999 : 0xFFF24947));
            ssb.append(TextTinter.createColoredText(str2, awayTeamWin ? 0xFFF24947 : 0xFF999999));
            return ssb;
        }

    }

    static class ChildProvider extends BaseNodeProvider {

        /**
         * Chinese numerals one to nine; formatGameNumber looks one up at the game number minus
         * one.
         */
        private final char[] gameNumbers = {'一', '二', '三', '四', '五', '六', '七', '八', '九'};

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.p_1;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
            PlayerDetailMatchBattleInfo entity = (PlayerDetailMatchBattleInfo) item;
            // Both layouts are hidden first because rows are recycled; only the one matching
            // matchType is then shown.
            helper.setGone(R.id.cl_moba, true);
            helper.setGone(R.id.cl_csgo, true);
            if (entity.matchType == MatchEnum.CS.code) {
                // The listener is set on every bind, so it captures the entity shown now rather
                // than one from an earlier bind.
                helper.getView(R.id.cl_csgo).setOnClickListener(v -> openEsportsDetail(entity, v));
                helper.setGone(R.id.cl_csgo, false);
                // The same win flag picks the background (k_mn for a win, k_mm for a loss) and the
                // label text.
                helper.setBackgroundResource(R.id.tv_cs_match_result, entity.win ? R.drawable.k_mn : R.drawable.k_mm);
                helper.setText(R.id.tv_cs_match_result, entity.win ? "胜利" : "失败");
                helper.setText(R.id.tv_cs_match_num, formatGameNumber(entity.battleId));
                // Every CS stat goes through DefaultV.defaultOneDecimal before it is shown,
                // including the kd bar values below.
                helper.setText(R.id.tv_kd, "K/D " + DefaultV.defaultOneDecimal(entity.kd));
                helper.setText(R.id.tv_avg, "AVG-" + DefaultV.defaultOneDecimal(entity.avg));
                helper.setText(R.id.tv_kd_desc, DefaultV.defaultOneDecimal(entity.kpr) + "/" + DefaultV.defaultOneDecimal(entity.dpr));
                helper.setText(R.id.tv_rating, DefaultV.defaultOneDecimal(entity.rating));
                helper.setText(R.id.tv_adr, DefaultV.defaultOneDecimal(entity.adr));
                // The kd bar puts kpr on the left and dpr on the right. Each side's start and end
                // colours match, so each side is a flat colour.
                HistoryPercentLayout historyPercentView = helper.getView(R.id.percent_kd);
                historyPercentView.setShowAll(true);
                historyPercentView.setLeftValue(DefaultV.defaultOneDecimal(entity.kpr));
                historyPercentView.setRightValue(DefaultV.defaultOneDecimal(entity.dpr));
                historyPercentView.setGradientColors(0xFFF6B32D, 0xFFF6B32D, 0xFF477ED8, 0xFF477ED8);
            } else {
                helper.getView(R.id.cl_moba).setOnClickListener(v -> openBattleDetail(entity, v));
                helper.setGone(R.id.cl_moba, false);
                helper.setBackgroundResource(R.id.tv_match_result, entity.win ? R.drawable.k_mn : R.drawable.k_mm);
                helper.setText(R.id.tv_match_result, entity.win ? "胜利" : "失败");
                helper.setText(R.id.tv_match_num, formatGameNumber(entity.battleId));
                helper.setText(R.id.tv_hero_name, entity.heroName);
                helper.setText(R.id.tv_kda, "KDA " + DefaultV.defaultOneDecimal(entity.kda));
                helper.setText(R.id.tv_kda_desc, DefaultV.defaultOneDecimal(entity.statKill) + "/" + DefaultV.defaultOneDecimal(entity.statDeath) + "/" + DefaultV.defaultOneDecimal(entity.statAssists));
                // Each visibility flag pairs with its opposite. DOTA shows iv_dota_hero_logo and
                // tv_dota_level; any other MOBA game shows iv_hero_logo, tv_hero_level and the two
                // summoner spell icons.
                helper.setGone(R.id.iv_hero_logo, entity.matchType == MatchEnum.DOTA.code);
                helper.setGone(R.id.tv_hero_level, entity.matchType == MatchEnum.DOTA.code);
                helper.setGone(R.id.iv_summoner0, entity.matchType == MatchEnum.DOTA.code);
                helper.setGone(R.id.iv_summoner1, entity.matchType == MatchEnum.DOTA.code);
                helper.setGone(R.id.iv_dota_hero_logo, entity.matchType != MatchEnum.DOTA.code);
                helper.setGone(R.id.tv_dota_level, entity.matchType != MatchEnum.DOTA.code);
                if (entity.matchType == MatchEnum.DOTA.code) {
                    ImgLoadUtil.loadImageWithPlaceholderK6b(getContext(), entity.heroImg, helper.getView(R.id.iv_dota_hero_logo));
                    helper.setText(R.id.tv_dota_level, DefaultV.defaultOneDecimal(entity.statLevel));
                } else {
                    ImgLoadUtil.loadImageWithPlaceholderK6b(getContext(), entity.heroImg, helper.getView(R.id.iv_hero_logo));
                    ImgLoadUtil.loadImageWithPlaceholderK6v(getContext(), entity.summonerSpellsOneImg, helper.getView(R.id.iv_summoner0));
                    ImgLoadUtil.loadImageWithPlaceholderK6v(getContext(), entity.summonerSpellsTwoImg, helper.getView(R.id.iv_summoner1));
                    helper.setText(R.id.tv_hero_level, DefaultV.defaultOneDecimal(entity.statLevel));
                }

                PercentThreeColorLayout percentThreeColorLayout = helper.getView(R.id.percent_kda);
                // The three-colour bar gets the raw kill, death and assist values, not the
                // formatted strings shown above it.
                percentThreeColorLayout.setValues(entity.statKill, entity.statDeath, entity.statAssists);
                // Equipment gets a three-column grid. Its adapter receives the list, its size and
                // two pixel sizes, the last being dp_20 for DOTA and dp_16 otherwise. A null or
                // empty list sets the adapter to null, so a recycled row drops the previous game's
                // items.
                if (entity.equipmentImgList != null && !entity.equipmentImgList.isEmpty()) {
                    RecyclerView recyclerView = helper.getView(R.id.rcv_equipment);
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    recyclerView.setAdapter(new DotaEquipmentRcvAdapter(getContext(), entity.equipmentImgList, entity.equipmentImgList.size(),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.dp_16),
                            entity.matchType == MatchEnum.DOTA.code ? getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20) : getContext().getResources().getDimensionPixelOffset(R.dimen.dp_16)
                    ));
                } else {
                    ((RecyclerView) helper.getView(R.id.rcv_equipment)).setAdapter(null);
                }
            }

        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            // Only delegates to the base provider; game row taps are handled by the view listeners
            // set in convert.
            super.onClick(helper, view, data, position);
        }

        private void openBattleDetail(PlayerDetailMatchBattleInfo entity, View v) {
            // Opens the MOBA game detail with the node's matchType, match id and game id; the last
            // argument is false on this path.
            RouterIntent.openGameDetail(getContext(), entity.matchType, entity.matchId, entity.battleId, false);
        }

        private void openEsportsDetail(PlayerDetailMatchBattleInfo entity, View v) {
            // CS games open CsDetailESportsActivity with the same match and game ids.
            CsDetailESportsActivity.start(getContext(), entity.matchId, entity.battleId);
        }

        /**
         * Reads the last character of num as the game number: a battleId ending in "3" gives
         * "第三局". A value below 1 falls back to game one.
         */
        private String formatGameNumber(String num) {
            // Only the last character counts. For example, a battleId of "12" gives index 2 and so
            // "第二局".
            int index = StringParser.toInt(num.substring(num.length() - 1));
            return "第" + gameNumbers[index > 0 ? index - 1 : 0] + "局";
        }

    }
}
