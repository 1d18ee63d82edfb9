/*
 * Lists teams with logo and name in two row modes switched by setShowTeamMember. In the plain
 * mode, clicking a row opens the team detail activity. In the roster mode, up to five player lines
 * are built in code. Player lines are rebuilt from scratch on every bind, and each gets a position
 * marker chosen by sportId: a text label for DOTA, an icon for LOL, and nothing for other sports.
 */
package com.garneto.app1.match.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.CompetitionTeamMemberBean;
import com.garneto.app1.match.ui.activity.CompetetionTeamDataDetailActivity;
import com.garneto.app1.utils.DpUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CompetitionTeamRcvAdapter extends BaseQuickAdapter<CompetitionTeamMemberBean, BaseViewHolder> {
    /**
     * Fixed at construction; it selects the position marker and is passed to the detail screen.
     */
    private int sportId;

    public CompetitionTeamRcvAdapter(List<CompetitionTeamMemberBean> data, int sportId) {
        super(R.layout.x_a, data);
        this.sportId = sportId;
    }

    /**
     * Shared by all rows. The setter rebinds every row with notifyDataSetChanged, so each row
     * switches between root1 and root2.
     */
    private boolean isShowTeamMember;

    public void setShowTeamMember(boolean showTeamMember) {
        isShowTeamMember = showTeamMember;
        notifyDataSetChanged();
    }

    /**
     * Reassigned on every bind, so it refers only to the container of the row bound last.
     */
    private LinearLayout viewGroup;

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CompetitionTeamMemberBean competitionTeamMemberBean) {
        viewGroup = baseViewHolder.getView(R.id.ll_member_container);
        if (isShowTeamMember) {
            baseViewHolder.getView(R.id.root1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.root2).setVisibility(View.VISIBLE);
            // The container may be recycled from another team. Without clearing it, old player
            // lines would pile up.
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.VISIBLE);
            if (competitionTeamMemberBean.players != null && competitionTeamMemberBean.players.size() > 0) {
                // Shows at most five players: seven players give five lines and three give three.
                // A null or empty list leaves the container empty.
                int count = Math.min(competitionTeamMemberBean.players.size(), 5);
                for (int i = 0; i < count; i++) {
                    createTeamMemberItem(viewGroup, competitionTeamMemberBean.players.get(i), i);
                }
            }
        } else {
            baseViewHolder.getView(R.id.root1).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.root2).setVisibility(View.GONE);

        }
        // The mode is checked at click time, so a row bound before a mode switch still behaves
        // correctly. The cast requires the adapter's context to be an Activity.
        baseViewHolder.itemView.setOnClickListener(v -> {
            if (!isShowTeamMember) {
                CompetetionTeamDataDetailActivity.newInstance((Activity) getContext(), competitionTeamMemberBean.teamId, sportId);
            }
        });
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), competitionTeamMemberBean.teamLogo, baseViewHolder.getView(R.id.iv_team_logo));
        // The same name goes to both layouts, so whichever is visible shows it.
        baseViewHolder.setText(R.id.tv_team_name, competitionTeamMemberBean.getCompetetionTeamName());
        baseViewHolder.setText(R.id.tv_team_name2, competitionTeamMemberBean.getCompetetionTeamName());
        // Registers the logo id so taps on it are reported to the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_team_logo);
    }

    /**
     * 创建选手信息
     */
    private void createTeamMemberItem(LinearLayout viewGroup, CompetitionTeamMemberBean.Players players, int pos) {
        LinearLayout teamMemberItem = new LinearLayout(getContext());
        // A height of 0 with weight 1 makes each line take an equal share of a vertical
        // container's height.
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        itemLayoutParams.weight = 1;
        teamMemberItem.setGravity(Gravity.CENTER_VERTICAL);

        // DOTA gets a text label from getPositionText and LOL a 12 dp icon. Other sports go
        // straight to the avatar.
        if (sportId == MatchEnum.DOTA.code) {
            TextView posNameTV = new TextView(getContext());
            LinearLayout.LayoutParams avatarLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            avatarLP.leftMargin = DpUtil.dp2px(2.0F);
            posNameTV.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_9BA7BD_99FFFFFF));
            posNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            String posName = getPositionText(pos);
            posNameTV.setText(posName);
            posNameTV.setLayoutParams(avatarLP);
            teamMemberItem.addView(posNameTV);
        } else if (sportId == MatchEnum.LOL.code) {
            ImageView posImage = new ImageView(getContext());
            LinearLayout.LayoutParams avatarLP = new LinearLayout.LayoutParams(DpUtil.dp2px(12.0F), DpUtil.dp2px(12.0F));
            avatarLP.leftMargin = DpUtil.dp2px(2.0F);
            // Indexes 0 to 4 each have an icon. Because convert caps the count at five, every
            // index that reaches here has one.
            if (pos == 0) {
                posImage.setBackgroundResource(R.drawable.e_by);
            } else if (pos == 1) {
                posImage.setBackgroundResource(R.drawable.e_bm);
            } else if (pos == 2) {
                posImage.setBackgroundResource(R.drawable.e_be);
            } else if (pos == 3) {
                posImage.setBackgroundResource(R.drawable.e_bw);
            } else if (pos == 4) {
                posImage.setBackgroundResource(R.drawable.e_si);
            }
            posImage.setLayoutParams(avatarLP);
            teamMemberItem.addView(posImage);
        }

        ImageView avatarImg = new ImageView(getContext());
        // The avatar is 20 dp wide and 12 dp high, with e_33 passed as the placeholder.
        LinearLayout.LayoutParams avatarLP = new LinearLayout.LayoutParams(DpUtil.dp2px(20.0F), DpUtil.dp2px(12.0F));
        ImgLoadUtil.loadImageWithPlaceholder(getContext(), players.logo, avatarImg, R.drawable.e_33);
        avatarLP.leftMargin = DpUtil.dp2px(2.0F);
        avatarImg.setLayoutParams(avatarLP);
        teamMemberItem.addView(avatarImg);

        TextView nameTV = new TextView(getContext());
        LinearLayout.LayoutParams nameLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameLP.leftMargin = DpUtil.dp2px(1.0F);
        // Names are kept to one line and cut with an ellipsis at the end.
        nameTV.setMaxLines(1);
        nameTV.setEllipsize(TextUtils.TruncateAt.END);
        nameTV.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_20242D_e5FFFFFF));
        nameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        nameTV.setText(players.getPlayerName());
        nameTV.setLayoutParams(nameLP);

        teamMemberItem.addView(nameTV);

        viewGroup.addView(teamMemberItem, itemLayoutParams);
    }

    /**
     * Maps indexes 0 to 4 to labels for positions one to five. Any other index returns an empty
     * string.
     */
    private String getPositionText(int pos) {
        String posName = "";
        switch (pos) {
            case 0:
                posName = "一号位";
                break;
            case 1:
                posName = "二号位";
                break;
            case 2:
                posName = "三号位";
                break;
            case 3:
                posName = "四号位";
                break;
            case 4:
                posName = "五号位";
                break;
        }
        return posName;
    }

}
