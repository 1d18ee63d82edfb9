/*
 * Shows one player's detail page for a match type, with a header, basic stats, common heroes,
 * match history and a follow toggle. The intent extras supply matchType, playerId and teamId.
 * initData asks CompetitionTeamVM for the player detail and the team's tournament list, and the
 * observers in bindVM fill the header and the three section layouts when results arrive. Choosing
 * an entry in the extended header requests the detail again, either across all tournaments with a
 * type taken from the chosen position, or for one tournament picked by index from the loaded list.
 * The follow button goes through CommonMatchVM; a logged-out user is sent to login, and a flag
 * lets the login-success event send the follow request after a delay.
 */
package com.garneto.app1.match.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.customimageviewlib.CustomImageView;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.vm.CommonMatchVM;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsActivity;
import com.garneto.app1.match.constant.PositionEnum;
import com.garneto.app1.match.model.PlayerDetailInfoData;
import com.garneto.app1.match.model.TeamtournamentBean;
import com.garneto.app1.match.vm.CompetitionTeamVM;
import com.garneto.app1.match.widget.PlayerBasicsDataLayout;
import com.garneto.app1.match.widget.PlayerCommonHeroLayout;
import com.garneto.app1.match.widget.PlayerExtHeaderLayout;
import com.garneto.app1.match.widget.PlayerMatchHistoryLayout;
import com.garneto.app1.utils.WinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, in addition to the explicit start() launcher below.
 */
@Route(path = "/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
public class PlayerDetailActivity extends BaseESportsActivity {

    private AppBarLayout app_bar_layout;
    private Toolbar toolbar;
    private CompetitionTeamVM matchPlayerVM;
    private PlaceholderView placeholderView;
    private PlayerExtHeaderLayout extHeaderLayout;
    private PlayerBasicsDataLayout player_basics_data_view;
    private PlayerCommonHeroLayout player_common_hero_view;
    private PlayerMatchHistoryLayout player_match_history_view;
    private ImageView iv_match_back;
    private ImageView iv_match_collection;
    private TextView tv_title;
    private TextView tv_title2;
    private CustomImageView iv_title_player_logo;
    private View view_title_line;
    private LinearLayout ll_player_header;
    private ImageView iv_player_team;
    private ImageView iv_player_country;
    private TextView tv_player_site;
    private TextView tv_team_name;
    private CommonMatchVM commonMatchVM;
    private CustomImageView iv_player_logo;
    //比赛id
    private String tournamentId;
    //赛事名称
    private List<String> matchNameList = new ArrayList<>();
    //赛事实体类
    private List<TeamtournamentBean> teamtournamentBeanList;
    //球员id
    private String playerId;
    //赛事类型
    private int matchType;
    //队伍id
    private String teamId;
    //球员数据实体类
    private PlayerDetailInfoData detailInfoData;
    //登录成功后是否需要执行收藏操作
    private boolean isCollection = false;
    /**
     * Query type passed to getPlayerDetailInfo. It starts at 1 and changes only on the
     * all-tournaments selection, where position -1 gives 1 and any other position gives position +
     * 1 (position 2 gives 3).
     */
    private int type = 1;

    @Override
    protected void initVM() {
        // matchPlayerVM loads the player detail and the team tournaments; commonMatchVM sends the
        // follow and unfollow request.
        matchPlayerVM = getViewModel(CompetitionTeamVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }


    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // matchType defaults to DOTA when the extra is absent, and a missing playerId or teamId
        // stays null. If the intent itself is null, all three keep their field defaults, so
        // matchType stays 0.
        matchType = intent.getIntExtra("matchType", MatchEnum.DOTA.code);
        playerId = intent.getStringExtra("playerId");
        teamId = intent.getStringExtra("teamId");
    }

    @Override
    protected void initView() {
        iv_match_back = (ImageView) findView(R.id.iv_match_back);
        view_title_line = findView(R.id.view_title_line);
        iv_match_collection = (ImageView) findView(R.id.iv_match_collection);
        iv_player_team = (ImageView) findView(R.id.iv_player_team);
        iv_player_country = (ImageView) findView(R.id.iv_player_country);
        tv_title = (TextView) findView(R.id.tv_title);
        tv_title2 = (TextView) findView(R.id.tv_title2);
        iv_title_player_logo = (CustomImageView) findView(R.id.iv_title_player_logo);
        ll_player_header = (LinearLayout) findView(R.id.ll_player_header);
        tv_player_site = (TextView) findView(R.id.tv_player_site);
        tv_team_name = (TextView) findView(R.id.tv_team_name);
        iv_player_logo = (CustomImageView) findView(R.id.iv_player_logo);
        app_bar_layout = (AppBarLayout) findView(R.id.app_bar_layout);
        toolbar = (Toolbar) findView(R.id.toolbar);
        placeholderView = (PlaceholderView) findView(R.id.pv_placeholder);
        extHeaderLayout = (PlayerExtHeaderLayout) findView(R.id.extHeaderLayout);
        player_basics_data_view = (PlayerBasicsDataLayout) findView(R.id.player_basics_data_view);
        player_common_hero_view = (PlayerCommonHeroLayout) findView(R.id.player_common_hero_view);
        player_match_history_view = (PlayerMatchHistoryLayout) findView(R.id.player_match_history_view);

        // The transparent status bar without system-window fitting lets the collapsing header draw
        // behind the status bar; the toolbar margin set below offsets this.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int screenWidth = WinUtil.getScreenWidth(getBaseActivity());
        // The integer division happens first: a width of 1080 px gives 1080 / 15 = 72, times 8 =
        // 576 px. The header then adds the status bar height to this value.
        int height = screenWidth / 15 * 8;
        CollapsingToolbarLayout.LayoutParams linearParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar below the status bar, because the window no longer fits system
        // windows.
        linearParams.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(linearParams);
        CollapsingToolbarLayout.LayoutParams linearParams2 = (CollapsingToolbarLayout.LayoutParams) ll_player_header.getLayoutParams();
        linearParams2.width = screenWidth;
        linearParams2.height = height + statusBarHeight;
        ll_player_header.setLayoutParams(linearParams2);
    }


    @Override
    protected void bindVM() {
        matchPlayerVM.getPlayerInfoListResult.observe(this, new LiveDataObserver<PlayerDetailInfoData>() {
            @Override
            public void onSuccess(PlayerDetailInfoData playerDetailInfoData) {
                // Both loaders are hidden because either may be showing: the placeholder from the
                // first load, or the dialog from a tournament switch.
                hideDialogLoading();
                placeholderView.stopAndHide();
                // A null result becomes an empty object, so detailInfoData is non-null for
                // setHeaderData, the section layouts and the follow logic.
                if (playerDetailInfoData == null) {
                    playerDetailInfoData = new PlayerDetailInfoData();
                }
                // Stored before setHeaderData, which reads this field. The follow button and the
                // login event also use it later.
                detailInfoData = playerDetailInfoData;
                setHeaderData();
                player_basics_data_view.setData(playerDetailInfoData, matchType);
                player_common_hero_view.setData(playerDetailInfoData, matchType);
                player_match_history_view.setData(playerDetailInfoData);
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                hideDialogLoading();
                placeholderView.stopAndHide();
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null.
                showToastMsgShort("" + errorMsg);
            }
        });
        matchPlayerVM.getTeamTournamentDataResult.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> teamtournamentBeans) {
                // Names are appended in the same order as the beans, so an index chosen in the
                // header refers to the same element of teamtournamentBeanList.
                teamtournamentBeanList = teamtournamentBeans;
                if (teamtournamentBeans != null && teamtournamentBeans.size() > 0) {
                    for (TeamtournamentBean teamtournamentBean : teamtournamentBeans) {
                        matchNameList.add(teamtournamentBean.tournamentName);
                    }
                }
            }
        });
        commonMatchVM.getPlayerCollectResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                ToastUtils.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(String collect) {
                // Flips isFollow locally on success: |1 - 0| = 1 and |1 - 1| = 0. The returned
                // string is not used.
                detailInfoData.isFollow = Math.abs(1 - detailInfoData.isFollow);
                ToastUtils.showMessage(detailInfoData.isFollow == 1 ? "关注成功" : "取消关注成功");
                iv_match_collection.setSelected(detailInfoData.isFollow == 1);
            }
        });
    }

    /**
     * Fills both the expanded header and the collapsed toolbar title from detailInfoData, which
     * must be non-null here.
     */
    private void setHeaderData() {
        tv_title.setText(detailInfoData.playerName);
        ImgLoadUtil.loadImageWithPlaceholderK68(this, detailInfoData.playerPicUrl, iv_player_logo);
        ImgLoadUtil.loadImageWithPlaceholderK68(this, detailInfoData.playerPicUrl, iv_title_player_logo);
        ImgLoadUtil.loadImageWithPlaceholderK65(this, detailInfoData.teamLogo, iv_player_team);
        ImgLoadUtil.loadImageWithPlaceholderK68(this, detailInfoData.countryLogo, iv_player_country);
        // Uses the team alias and falls back to the full team name when the alias is null or
        // empty.
        tv_team_name.setText(TextUtils.isEmpty(detailInfoData.aliasTeam) ? detailInfoData.fullNameTeam : detailInfoData.aliasTeam);
        // CS shows no position: the site label is hidden and the collapsed title is just the name.
        // Other types append the position text, which is looked up from the numeric position, with
        // LOL-specific naming when matchType is LOL.
        if (matchType == MatchEnum.CS.code) {
            tv_player_site.setVisibility(View.GONE);
            tv_title2.setText(detailInfoData.playerName);
        } else {
            tv_title2.setText(detailInfoData.playerName + "/" + PositionEnum.typeOfValue(StringParser.toInt(detailInfoData.position), matchType == MatchEnum.LOL.code));
            tv_player_site.setText(PositionEnum.typeOfValue(StringParser.toInt(detailInfoData.position), matchType == MatchEnum.LOL.code));
        }
        iv_match_collection.setSelected(detailInfoData.isFollow == 1);
    }

    @Override
    protected void initData() {
        // Only the placeholder loading is shown on the first load; reloads from the header use the
        // dialog loading instead. On this first request tournamentId is still null and type is 1.
        placeholderView.showLoading();
        matchPlayerVM.getPlayerDetailInfo(matchType, playerId, teamId, tournamentId, type);
        // Loads the tournaments whose names feed the header's single-tournament selection.
        matchPlayerVM.getCompetetionTeamtournamentData(matchType, teamId);
    }


    @Override
    protected void observeEvent() {
        //观察登录成功通知
        LiveEventBus.get("USER_LOGIN_SUCCESS", Boolean.class).observe(this, aBoolean -> {
            // The request runs 800 ms later, posted on the header view. isCollection is set only
            // when the follow button was tapped while logged out, so other logins do nothing here,
            // and the flag is cleared only once detailInfoData has loaded.
            ll_player_header.postDelayed(() -> {
                if (isCollection && detailInfoData != null) {
                    // isFollow == 0 asks to follow; any other value asks to unfollow.
                    commonMatchVM.playerCollectionReq(playerId, matchType, detailInfoData.isFollow == 0);
                    isCollection = false;
                }
            }, 800);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_detail;
    }

    @Override
    protected void setListener() {
        iv_match_back.setOnClickListener(view -> finish());
        iv_match_collection.setOnClickListener(view -> {
            if (!LoginManager.isLogin()) {
                RouterIntent.openLoginRegister(getBaseActivity());
                // Sets the flag so the login-success event can resume this follow request.
                isCollection = true;
                return;
            }
            // Taps are ignored until the detail has loaded, because the request needs the current
            // follow state.
            if (detailInfoData == null) {
                return;
            }
            commonMatchVM.playerCollectionReq(playerId, matchType, detailInfoData.isFollow == 0);
        });
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The value is 0 when the bar is fully expanded and 1 when fully collapsed. For
            // example, an offset of -150 with a scroll range of 300 gives 0.5, so the large title
            // is at 0.5 and the toolbar title, logo and line are at 0.25.
            float alphaPercent = ((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();
            tv_title.setAlpha(1f - alphaPercent);
            // The collapsed-bar elements stay at or below half opacity until the bar collapses
            // completely, then jump to full opacity.
            if (alphaPercent != 1) {
                tv_title2.setAlpha(alphaPercent / 2);
                iv_title_player_logo.setAlpha(alphaPercent / 2);
                view_title_line.setAlpha(alphaPercent / 2);
            } else {
                tv_title2.setAlpha(1);
                iv_title_player_logo.setAlpha(1);
                view_title_line.setAlpha(1);
            }
        });
        extHeaderLayout.setOnSelectListener((all, position, name) -> {
            //当all为true时，代表查看所有赛事
            if (all) {
                // Clearing tournamentId makes the request cover all tournaments.
                tournamentId = "";
                this.type = position == -1 ? 1 : position + 1;
                showDialogLoading();
                matchPlayerVM.getPlayerDetailInfo(matchType, playerId, teamId, tournamentId, this.type);
                // Returns true after a request is issued and false when none is made.
                return true;
            }
            if (matchNameList == null || matchNameList.isEmpty()) {
                showToastMsgShort("暂无数据");
                return false;
            }
            // The header's list is refreshed with the loaded names before the index is checked.
            extHeaderLayout.setDataList(matchNameList);
            // position must be a valid index into the tournament list. Position -1 passes this
            // check and is mapped to the first tournament below.
            if (teamtournamentBeanList == null || teamtournamentBeanList.isEmpty() || teamtournamentBeanList.size() <= position) {
                showToastMsgShort("暂无数据");
                return false;
            }
            int pos = position == -1 ? 0 : position;
            TeamtournamentBean teamtournamentBean = teamtournamentBeanList.get(pos);
            // A tournamentId of 0 is treated as unusable, and no request is sent.
            if (teamtournamentBean == null || teamtournamentBean.tournamentId == 0) {
                return false;
            }
            tournamentId = String.valueOf(teamtournamentBean.tournamentId);
            showDialogLoading();
            // Reuses the type left by the last all-tournaments selection, which is 1 if there has
            // been none.
            matchPlayerVM.getPlayerDetailInfo(matchType, playerId, teamId, tournamentId, type);
            return true;
        });
    }

    /**
     * Opens the page only when context is non-null and both ids give a non-zero value through
     * StringParser.toInt; otherwise it shows a no-data toast. The type argument becomes the
     * matchType extra.
     */
    public static void start(Context context, int type, String playerId, String teamId) {
        if (context == null) {
            return;
        }
        if (StringParser.toInt(playerId) == 0 || StringParser.toInt(teamId) == 0) {
            ToastUtils.showToast(context, "暂无数据");
            return;
        }
        Intent intent = new Intent(context, PlayerDetailActivity.class);
        intent.putExtra("matchType", type);
        intent.putExtra("playerId", playerId);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }
}
