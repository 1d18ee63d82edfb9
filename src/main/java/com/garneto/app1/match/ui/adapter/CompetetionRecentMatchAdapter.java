/*
 * Renders a three-level list of competition matches: date headers, one row per match, and under
 * each match one row per game. getItemType maps each node class to one of three providers, and
 * each provider binds its own layout. The isRecentMatch flag, fixed at construction, switches
 * match rows between finished results, which show a coloured score and expand to game rows, and
 * upcoming fixtures, which show "- VS -" and a follow icon and open a detail screen on click.
 * sportId chooses which detail activity a click opens and which set of event icons a game row
 * shows.
 */
package com.garneto.app1.match.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.CompetetionRecentMatchBean;
import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.match.ui.activity.DotaDetailESportsActivity;
import com.garneto.app1.match.ui.activity.KogDetailESportsActivity;
import com.garneto.app1.match.ui.activity.LolDetailESportsActivity;
import com.garneto.app1.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CompetetionRecentMatchAdapter  extends BaseNodeAdapter {


    /**
     * Fixed for the adapter's lifetime; every provider reads it through the outer instance when
     * binding and handling clicks.
     */
    private boolean isRecentMatch;
    /**
     * Compared with MatchEnum codes; a value matching none of the four codes leaves clicks without
     * effect and game rows without icons.
     */
    private int sportId;

    public CompetetionRecentMatchAdapter(boolean isRecentMatch,int sportId) {
        this.isRecentMatch = isRecentMatch;
        this.sportId = sportId;
        // Full-span providers make every row span the whole width when the list is laid out in a
        // grid.
        addFullSpanNodeProvider(new TittleProvider());
        addFullSpanNodeProvider(new ContentProvider());
        addFullSpanNodeProvider(new ChildProvider());
        // Only in upcoming mode are clicks on the iv_expand follow icon sent to the adapter's
        // child-click listener; in recent mode that icon is just the expand indicator.
        if(!isRecentMatch) addChildClickViewIds(R.id.iv_expand);
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // The numbers 1, 2 and 3 must match what each provider's getItemViewType() returns; any other node type
        // maps to -1.
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof CompetetionRecentMatchBean.HeadTiltle) return 1;
        if (baseNode instanceof CompetetionRecentMatchBean.MatchMainInfo) return 2;
        if (baseNode instanceof CompetetionRecentMatchBean.TeamBattle) return 3;
        return -1;
    }

    class TittleProvider extends BaseNodeProvider {
        @Override
        public int getLayoutId() {
            return R.layout.x_e;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
            CompetetionRecentMatchBean.HeadTiltle baseNode = (CompetetionRecentMatchBean.HeadTiltle) data;
            // matchTime is parsed to epoch millis and then shown as month-day only, since match
            // rows show the time of day.
            helper.setText(R.id.tv_time_title, TimeUtil.formatMillis(TimeUtil.parseToMillis(baseNode.matchTime),"MM-dd"))
                    .setText(R.id.tv_match_name, baseNode.matchName);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

   class ContentProvider extends BaseNodeProvider {

       /**
        * Both fields are overwritten on every convert call, so they hold only the values of the
        * row bound most recently.
        */
       private String timeText;
       private long matchTimeMillis;

       @Override
        public int getLayoutId() {
            return R.layout.x_w;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
            CompetetionRecentMatchBean.MatchMainInfo baseNode = (CompetetionRecentMatchBean.MatchMainInfo) data;

            matchTimeMillis = TimeUtil.parseToMillis(baseNode.matchTime);
            timeText = TimeUtil.formatMillis(matchTimeMillis, "HH:mm");
            helper.setText(R.id.tv_time_title, timeText)
                    .setText(R.id.tv_home_team_name, baseNode.homeTeamName);
            ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), baseNode.homeTeamLogo, (ImageView) helper.getView(R.id.iv_home_logo));
            ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), baseNode.awayTeamLogo, (ImageView) helper.getView(R.id.iv_away_logo));
            helper.setText(R.id.tv_away_team_name, baseNode.awayTeamName);
            // Recent mode shows the final score, and the expand icon appears only when the match
            // has game nodes to reveal.
            if (isRecentMatch) {//近期
                SpannableStringBuilder scoreText = buildScoreText(baseNode.homeTeamScore+"",baseNode.awayTeamScore+"");
                helper.setText(R.id.tv_score, scoreText);
                helper.setVisible(R.id.iv_expand,true);
                if (baseNode.getChildNode() != null && baseNode.getChildNode().size() != 0) {
                    helper.setVisible(R.id.iv_expand,true);
                } else {
                    helper.setVisible(R.id.iv_expand,false);
                }
                // The expand icon's image follows the node's current expanded state, so it flips
                // after expandOrCollapse rebinds the row.
                helper.setImageResource(R.id.iv_expand, baseNode.isExpanded() ? R.drawable.e_xd : R.drawable.e_sy);
            } else {
                // Upcoming mode: the icon shows follow state, drawn as unfollowed when hasFollow
                // is 0 and followed for any other value.
                helper.setText(R.id.tv_score, "- VS -");
                helper.setImageResource(R.id.iv_expand,baseNode.hasFollow == 0?R.drawable.e_6f:R.drawable.e_6o);
                // The follow icon is hidden once kick-off is 300000 ms (five minutes) away or
                // less, and for matches already started.
                helper.setVisible(R.id.iv_expand,matchTimeMillis-System.currentTimeMillis()>300000);
            }

        }

        /**
         * The " - " separator is attached to the losing side, or to the left side on a tie, so it
         * takes the loser's grey colour. Example: "2","1" goes to the else branch, the right side
         * becomes " - 1", isAwayWin is false, "2" gets the literal colour and " - 1" grey; "1","1"
         * gives "1 - " and "1", both grey.
         */
        private SpannableStringBuilder buildScoreText(String scoreLeft, String scoreRight) {
            boolean isSame = true;
            boolean isAwayWin = true;
            if (StringParser.toInt(scoreLeft) == StringParser.toInt(scoreRight)) {
                scoreLeft += " - ";
            }else if (StringParser.toInt(scoreLeft) < StringParser.toInt(scoreRight)) {
                scoreLeft += " - ";
                isSame = false;
            } else {
                scoreRight = " - "+scoreRight;
                isSame = false;
                isAwayWin = false;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (isSame) {
                int color = getContext().getResources().getColor(R.color.color_b6bccb);
                spannableStringBuilder.append(TextTinter.createColoredText(scoreLeft, color));
                spannableStringBuilder.append(TextTinter.createColoredText(scoreRight, color));
            } else {
                // The winning side gets the literal colour value and the losing side gets
                // color_b6bccb.
                int leftColor = isAwayWin? getContext().getResources().getColor(R.color.color_b6bccb):-898745;
                int rightColor = isAwayWin? -898745:getContext().getResources().getColor(R.color.color_b6bccb);
                spannableStringBuilder.append(TextTinter.createColoredText(scoreLeft, leftColor));
                spannableStringBuilder.append(TextTinter.createColoredText(scoreRight, rightColor));
            }
            return spannableStringBuilder;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            // A click on a recent match row toggles its game rows. A click on an upcoming row
            // opens the detail screen for the sport whose code matches sportId, passing the match
            // id.
            if(isRecentMatch){
                getAdapter().expandOrCollapse(position);
            }else{
                CompetetionRecentMatchBean.MatchMainInfo baseNode = (CompetetionRecentMatchBean.MatchMainInfo) data;
                if(sportId == MatchEnum.CS.code){
                    CsDetailESportsActivity.start(getContext(),baseNode.matchId);
                }else if(sportId == MatchEnum.DOTA.code){
                    DotaDetailESportsActivity.start(getContext(),baseNode.matchId);
                }else if(sportId == MatchEnum.KOG.code){
                    KogDetailESportsActivity.start(getContext(),baseNode.matchId);
                }else if(sportId == MatchEnum.LOL.code){
                    LolDetailESportsActivity.start(getContext(),baseNode.matchId);
                }
            }
        }

        @Override
        public int getItemViewType() {
            return 2;
        }
    }

    class ChildProvider extends BaseNodeProvider {
        /**
         * Indexed by game number minus one, so only games 1 to 9 have a numeral.
         */
        private char[] chineseNumerals = {'一', '二', '三', '四', '五', '六', '七', '八', '九'};
        @Override
        public int getLayoutId() {
            return R.layout.x_m;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
            CompetetionRecentMatchBean.TeamBattle baseNode = (CompetetionRecentMatchBean.TeamBattle) data;

            // 胜利
            int winResId = R.drawable.k_mn;
            // 失败
            int lossResId = R.drawable.k_mm;
            // Only isWinner == 1 counts as a win; any other value shows the loss background and
            // label.
            helper.setBackgroundResource(R.id.tv_match_result, baseNode.isWinner == 1 ? winResId : lossResId)
                    .setText(R.id.tv_match_result, baseNode.isWinner == 1 ? "胜利" : "失败")
                    .setText(R.id.tv_match_num, formatGameNumber(baseNode.battleId))
                    .setText(R.id.tv_score, baseNode.hostScore + "-" + baseNode.awayScore);

            // middle_layout is filled in code with one icon per event, in the order given by
            // getBattleIcons.
            ViewGroup groupWidget = helper.getView(R.id.middle_layout);
            List<Integer> numberList = getBattleIcons(baseNode);
            addNumberIcons(groupWidget, numberList);
        }

        /**
         * Takes the last character of battleId as the game number and maps it to a Chinese
         * numeral. Example: an id ending in "3" gives index 2 and "第三局". A last character that
         * parses to 0 or less falls back to the first numeral.
         */
        private String formatGameNumber(String battleId) {
            String lastChar = battleId.substring(battleId.length() - 1);
            int index = StringParser.toInt(lastChar) - 1;
            if (index >= 0) {
                return "第" + chineseNumerals[index] + "局";
            }
            return "第" + chineseNumerals[0] + "局";
        }

        private void addNumberIcons(ViewGroup container, List<Integer> data) {
            // Rows are recycled, so the icons from an earlier bind have to be removed; without
            // this, icons would pile up on every rebind.
            container.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                int iconResId = data.get(i);
                container.addView(createIcon(i, iconResId));
            }
        }

        /**
         * Each icon is 12dp square, and every icon except the first gets an 18dp left gap to space
         * it from the one before.
         */
        private ImageView createIcon(int index, int iconResId) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpUtil.dp2px(12), DpUtil.dp2px(12));
            if (index != 0) {
                params.leftMargin = DpUtil.dp2px(18);
            }
            imageView.setImageResource(iconResId);
            imageView.setLayoutParams(params);
            return imageView;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            // A click on a game row opens the same sport-specific detail screen as an upcoming
            // match row, using the game's matchId.
            super.onClick(helper, view, data, position);
            CompetetionRecentMatchBean.TeamBattle childNode = (CompetetionRecentMatchBean.TeamBattle) data;
            if(sportId == MatchEnum.CS.code){
                CsDetailESportsActivity.start(getContext(),childNode.matchId);
            }else if(sportId == MatchEnum.DOTA.code){
                DotaDetailESportsActivity.start(getContext(),childNode.matchId);
            }else if(sportId == MatchEnum.KOG.code){
                KogDetailESportsActivity.start(getContext(),childNode.matchId);
            }else if(sportId == MatchEnum.LOL.code){
                LolDetailESportsActivity.start(getContext(),childNode.matchId);
            }
        }

        /**
         * Builds one drawable per event, choosing the highlighted image when the flag is 1 and the
         * plain one otherwise. DOTA and CS get four icons, LOL and KOG get six, and any other
         * sportId gets an empty list, so the row shows no icons.
         */
        public List<Integer> getBattleIcons (CompetetionRecentMatchBean.TeamBattle teamBattle) {
            List<Integer> iconList = new ArrayList<>();

            if (CompetetionRecentMatchAdapter.this.sportId == MatchEnum.DOTA.code) {
                // Dota
                iconList.add(teamBattle.isFirstBlood == 1 ? R.drawable.e_qd : R.drawable.e_qa);
                iconList.add(teamBattle.isFirstTower == 1 ? R.drawable.e_qs : R.drawable.e_qb);
                iconList.add(teamBattle.isFiveKills == 1 ? R.drawable.e_qo : R.drawable.e_q4);
                iconList.add(teamBattle.isTenKills == 1 ? R.drawable.e_qq : R.drawable.e_qf);
            } else if (CompetetionRecentMatchAdapter.this.sportId == MatchEnum.CS.code) {
                // CS
                iconList.add(teamBattle.periodOneFirstWin == 1 ? R.drawable.e_ta : R.drawable.e_t8);
                iconList.add(teamBattle.periodTwoFirstWin == 1 ? R.drawable.e_tb : R.drawable.e_td);
                iconList.add(teamBattle.fiveRoundFirstWin == 1 ? R.drawable.e_th : R.drawable.e_tl);
                iconList.add(teamBattle.tenRoundFirstWin == 1 ? R.drawable.e_tv : R.drawable.e_t5);
            } else if (CompetetionRecentMatchAdapter.this.sportId == MatchEnum.LOL.code) {
                // LOL
                iconList.add(teamBattle.isFirstBlood == 1 ? R.drawable.e_qd : R.drawable.e_qa);
                iconList.add(teamBattle.isFirstTower == 1 ? R.drawable.e_q2 : R.drawable.e_qt);
                iconList.add(teamBattle.isFiveKills == 1 ? R.drawable.e_q1 : R.drawable.e_qx);
                iconList.add(teamBattle.isTenKills == 1 ? R.drawable.e_qn : R.drawable.e_qz);
                iconList.add(teamBattle.isFirstDragon == 1 ? R.drawable.e_t0 : R.drawable.e_ti);
                iconList.add(teamBattle.isFirstNashor == 1 ? R.drawable.e_q6 : R.drawable.e_q3);
            } else if (CompetetionRecentMatchAdapter.this.sportId == MatchEnum.KOG.code) {
                // KOG
                iconList.add(teamBattle.isFirstBlood == 1 ? R.drawable.e_qd : R.drawable.e_qa);
                iconList.add(teamBattle.isFirstTower == 1 ? R.drawable.e_q2 : R.drawable.e_qt);
                iconList.add(teamBattle.isFiveKills == 1 ? R.drawable.e_q1 : R.drawable.e_qx);
                iconList.add(teamBattle.isTenKills == 1 ? R.drawable.e_qn : R.drawable.e_qz);
                iconList.add(teamBattle.isFirstTyrant == 1 ? R.drawable.e_qy : R.drawable.e_qw);
                iconList.add(teamBattle.isFirstDominates == 1 ? R.drawable.e_qm : R.drawable.e_qe);
            }

            return iconList;
        }

        @Override
        public int getItemViewType() {
            return 3;
        }
    }
}
