/*
 * Builds a team roster header made of a row of player cards and an extra-info section handled by
 * PlayerExtHeaderLayout. setPlayers defers building the cards with post, so addPlayerViews runs on
 * a later turn of the main thread's queue. Each card shows the player's picture, name and
 * position, and opens the player detail screen when tapped. setExtData records the game type and
 * forwards its string list to the extra-info layout.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.data.CompetetionDataBean;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.match.R;
import com.garneto.app1.match.ui.activity.PlayerDetailActivity;
import com.garneto.app1.utils.DpUtil;

import java.util.List;

public class CompetetionTeamDataMemberHeadLayout extends LinearLayout {
    private LinearLayout containerLayout;
    private PlayerExtHeaderLayout playerExtLayout;
    private int gameType;
    public CompetetionTeamDataMemberHeadLayout(Context context) {
        super(context);
        initView();
    }
    public CompetetionTeamDataMemberHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public CompetetionTeamDataMemberHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.p_4, this, true);
        playerExtLayout = findViewById(R.id.player_ext);
        containerLayout = findViewById(R.id.clayout);


    }

    private void onPlayerClick(int gameType, CompetetionDataBean.TeamPlayer item,View v) {
        PlayerDetailActivity.start(getContext(), gameType, String.valueOf(item.id), String.valueOf(item.teamId));
    }

    /**
     * At most six cards are added, and the gap between them is computed from the screen width
     * minus 16dp and five 64dp cards, divided over four gaps. On a 1080px screen at density 3 this
     * gives (1080 - 48 - 960) / 4 = 18px.
     */
    private void addPlayerViews(List playerList, int gameType) {
        final int itemWidth = 64;
        final int margin = DpUtil.dp2px(16);
        final int count = Math.min(playerList.size(), 6); // 限制显示最多 6 个元素
        int width = ScreenUtils.getScreenWidth(getContext());
        int itemMargin = (width - margin - DpUtil.dp2px(itemWidth) * 5) / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpUtil.dp2px(itemWidth), LayoutParams.WRAP_CONTENT);
        params.leftMargin = itemMargin;
        for (int i = 0; i < count; i++) {
            // The card's children are read by index (0 image, 1 name, 2 position), so the l_e
            // layout must keep that order.
            LinearLayout holderView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.l_e, null);
            CompetetionDataBean.TeamPlayer player = (CompetetionDataBean.TeamPlayer) playerList.get(i);
            // bind data
            ImgLoadUtil.loadImageWithPlaceholderK68(getContext(), player.picUrl, (ImageView) holderView.getChildAt(0));
            ((TextView) holderView.getChildAt(1)).setText(player.getPlayerName());
            ((TextView) holderView.getChildAt(2)).setVisibility(gameType == MatchEnum.CS.code? View.GONE : View.VISIBLE);
            ((TextView) holderView.getChildAt(2)).setText(player.getPostionDes(gameType == MatchEnum.LOL.code));
            // The first card keeps its default params with no left margin, and every later card
            // shares the one params object that carries itemMargin.
            if (i != 0) {
                holderView.setLayoutParams(params);
            }
            // The lambda captures this iteration's player, so each card opens its own player's
            // detail page with that player's id and teamId.
            holderView.setOnClickListener(v -> onPlayerClick(gameType, player,v));
            containerLayout.addView(holderView);
        }
    }

    /**
     *  设置扩展 数据
     */
    public  void setExtData(List<String>list,int gameType){
        this.gameType = gameType;
        playerExtLayout.setDataList(list);
    }

    /**
     * The gameType argument controls both whether the position text is visible and which position
     * description is shown.
     */
    public void setPlayers(int gameType, List<CompetetionDataBean.TeamPlayer> playerList) {
        if (playerList != null && playerList.size() > 0) {
            // Only a non-empty list schedules work; a null or empty list leaves any existing cards
            // untouched.
            playerExtLayout.post(()-> addPlayerViews(playerList, gameType));
        }
    }

    public PlayerExtHeaderLayout getPlayerExt() {
        return playerExtLayout;
    }
}
