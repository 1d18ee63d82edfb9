/*
 * Shows a football match's two starting formations, coaches, referee, substitutes and injured
 * players in a list header plus a list, and opens detail dialogs when people are tapped. initData
 * reads the match arguments, starts the first lineup request and reloads silently on every
 * 60-second refresh event. bindEvent observes the view model; on each lineup result convertData
 * splits each team into starters and bench, places the starters in FlexboxLayout rows sized by the
 * formation string, and hands the bench, injured and event data to the adapter.
 * handlerTeamMemberClickEvent then ties each placed player view to its bean by index. The header
 * fields are bound in setHeader during initView, and convertData and the click wiring use them
 * afterwards.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.api.data.FootballBattleArrayShareData;
import com.garneto.app1.baselib.api.data.FootballEventLineupSet;
import com.garneto.app1.baselib.api.data.FootballSubstituteLineup;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.api.data.MatchLineupEventItem;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.FootballCoachInfo;
import com.garneto.app1.common.data.bean.FootballJudgeInfo;
import com.garneto.app1.common.data.bean.FootballPlayerInfo;
import com.garneto.app1.common.data.bean.FootballPlayerInfoDetail;
import com.garneto.app1.common.dialog.FootballBattleArrayDialog;
import com.garneto.app1.common.dialog.FootballCoachInfoDialog;
import com.garneto.app1.common.dialog.FootballJudgeDialog;
import com.garneto.app1.common.dialog.FootballPersonInfoDetailDialog;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.update.UpdateApi;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.adapter.FootballSubstituteLineupAdapter2;
import com.garneto.app1.score.ui.detail.vm.MatchBattleArrayVM;
import com.garneto.app1.score.ui.detail.widget.FootballLineupView;
import com.garneto.app1.utils.ClickQuitUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Fragment whose header views are filled from the lineup held in shared fields
 * (matchBattleArrayData, the main lists, the two first-place starters and footballEventLineupSet),
 * which every reload rebuilds before the click handlers read them.
 */
public class FootballMatchBattleArrayFragment extends BaseRefreshFragment {
    private static final String TAG = "FootballMatchArray";
    /**
     * Source of the lineup, player, coach and referee LiveData; obtained in initVM and used from
     * initData onwards.
     */
    private MatchBattleArrayVM matchBattleArrayVM;

    private STCircleImageView civCoachHeadViewHost;
    private TextView tvCoachNickNameHost;
    private TextView tvFormationHost;
    private STCircleImageView civHostTeamLogo;
    private TextView tvCoachValueHost;
    private STCircleImageView civCoachHeadViewAway;
    private TextView tvCoachNickNameAway;
    private TextView tvFormationAway;
    private TextView tvCoachValueAway;
    private STCircleImageView civAwayTeamLogo;
    private FlexboxLayout flFpyHost;
    private FlexboxLayout flFpyGuest;
    private TextView tvRefereeName;
    private ImageView ivHostLogo;
    private ImageView ivGuestLogo;
    /**
     * Reassigned for every player view placed in a formation row; each view gets its own params
     * object, so no view shares a layout with another.
     */
    private FlexboxLayout.LayoutParams layoutParams;
    private LinearLayout llMainList;
    private TextView tvHostFormationDesc;
    private TextView tvAwayFormationDesc;
    private TextView tvBattleArrayTip;
    private FootballLineupView fpyHostPos0;
    private FootballLineupView fpyGuestPos0;
    private RelativeLayout rl_dialog_layout;

    private SmartRefreshLayout mSmartRefreshLayout;
    private PlaceholderView mPlaceholder;
    private RecyclerView mRvBattleArray;

    /**
     * Last lineup that arrived non-null; the coach and referee click handlers read ids and logos
     * from it, so it is null until the first such result.
     */
    private MatchLineup matchBattleArrayData;
    /**
     * After convertData this holds the host starters minus hostPos0, cut to those actually placed,
     * so index i matches the i-th child of flFpyHost.
     */
    private List<MatchLineupItemBean> hostMainList;
    private List<MatchLineupItemBean> guestMainList;
    /**
     * Starter taken off the front of each sorted starter list and shown in its own view; kept as a
     * field so click handlers and the share data can reach it.
     */
    private MatchLineupItemBean hostPos0;
    private MatchLineupItemBean guestPos0;

    private FootballSubstituteLineupAdapter2 substituteLineupAdapter2;
    private View headerView;
    /**
     * matchId is always set in initData, either from the match bean or from the plain id argument;
     * sportType is read from the arguments.
     */
    private int matchId, sportType;
    /**
     * Only set when the fragment is built from a match bean; it enables the share data and decides
     * which player request a tap sends.
     */
    private MatchItemBean match;
    /**
     * Available width for one formation row, divided evenly among the players in that row.
     */
    private int flWidth;
    private TextView ivShare;
    private FootballBattleArrayShareData shareData;
    private FootballBattleArrayShareManager shareManager;
    private ImageView ivShowEventIconFootBall;
    private LinearLayout llEventIconFootBall;
    /**
     * Single instance reused for the fragment's lifetime; convertData replaces its lists and names
     * on every load and then passes it to the adapter.
     */
    private FootballEventLineupSet footballEventLineupSet = new FootballEventLineupSet();

    /**
     * Builds the fragment from a full match bean, which lets initData set up sharing and read the
     * match status for player taps.
     */
    public static FootballMatchBattleArrayFragment newInstance(MatchItemBean match, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("match", match);
        bundle.putInt("sportType", sportType);
        FootballMatchBattleArrayFragment fragment = new FootballMatchBattleArrayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment from an id only; match stays null, so sharing is never prepared and
     * every player tap sends the current-match request.
     */
    public static FootballMatchBattleArrayFragment newInstance(int matchId, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putInt("sportType", sportType);
        FootballMatchBattleArrayFragment fragment = new FootballMatchBattleArrayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_tb;
    }

    @Override
    protected void initData() {
        // Without arguments nothing is loaded or observed for refresh; only the retry listener is
        // set.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // A match bean takes priority over a plain id; the id argument is read only when no
            // bean was stored.
            MatchItemBean match = arguments.getParcelable("match");
            if (match != null) {
                this.matchId = match.getMatchId();
                this.match = match;

                // Share data needs the bean's league and round, so it can only be built on this
                // branch.
                initShareData();
            } else {
                this.matchId = arguments.getInt("matchId");
            }
            sportType = arguments.getInt("sportType");

            // The first request shows the page loader; the follow-up reloads from intervalLoad do
            // not.
            loadData();

            intervalLoad();
        }

        // Uses mPlaceholder, so the placeholder must already be bound by initView when this runs.
        initReLoadEvent();
    }

    @Override
    public void initVM() {
        matchBattleArrayVM = getViewModel(MatchBattleArrayVM.class);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceholder;
    }

    /**
     * Binds the list, placeholder and refresh layout, enables pull-to-refresh only, attaches the
     * adapter and builds the header.
     */
    @Override
    protected void initView() {
        mRvBattleArray = findView(R.id.rv_battle_array);
        mPlaceholder = findView(R.id.placeholder);
        mSmartRefreshLayout = findView(R.id.smart_refresh_layout);

        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);

        // The adapter has to exist before setHeader, which registers the header view on it.
        substituteLineupAdapter2 = new FootballSubstituteLineupAdapter2(getContext());
        mRvBattleArray.setAdapter(substituteLineupAdapter2);

        ivShowEventIconFootBall = findView(R.id.ivShowEventIconFootBall);
        llEventIconFootBall = findView(R.id.llEventIconFootBall);


        setHeader(mRvBattleArray);

        // For example, on a 1080 px wide screen at density 3 this is 1080 - 90 = 990 px per
        // formation row.
        flWidth = ScreenUtils.getScreenWidth(AppContext.getContext()) - DensityUtil.dp2px(30f);
    }

    /**
     * Used for the first load and for the error page's retry, so both show the full-page loader
     * before requesting.
     */
    private void loadData() {
        showPageLoading();
        matchBattleArrayVM.loadMatchLineup(matchId);
    }

    /**
     * Each refresh event repeats the lineup request for the same matchId without a loader; the
     * observation is bound to this fragment's lifecycle, so it stops with it.
     */
    private void intervalLoad() {
        LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshScoreDataEvent) {
                matchBattleArrayVM.loadMatchLineup(matchId);
            }
        });
    }

    /**
     * Called at the end of bindEvent; every view it touches comes from the header bound in
     * setHeader or from initView.
     */
    private void initClickEvent() {
        ivShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Drops taps that ClickQuitUtil counts as too fast, so a double tap does not start
                // two shares.
                if (ClickQuitUtil.isFastClick()) {
                    return;
                }
                // When sharing has not been prepared, a tap only tries to prepare it, which needs
                // a match bean; the user has to tap again to actually share.
                if (shareData != null && shareManager != null) {
                    shareManager.share(shareData);
                } else {
                    initShareData();
                }
            }
        });

        mRvBattleArray.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle shows the event toggle in its collapsed state with the event panel closed;
                // dragging hides both the toggle and the panel.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        ivShowEventIconFootBall.setVisibility(View.VISIBLE);
                        ivShowEventIconFootBall.setSelected(false);
                        llEventIconFootBall.setVisibility(View.GONE);

                    }
                    break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        ivShowEventIconFootBall.setVisibility(View.GONE);
                        llEventIconFootBall.setVisibility(View.GONE);
                        if (llEventIconFootBall != null && llEventIconFootBall.getVisibility() == View.VISIBLE) {
                            llEventIconFootBall.setVisibility(View.GONE);
                            ivShowEventIconFootBall.setSelected(false);
                        }
                    }
                    break;
                }
            }
        });

        // Toggles the selected state and opens the event panel exactly when the toggle ends up
        // selected.
        ivShowEventIconFootBall.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ivShowEventIconFootBall.setSelected(!ivShowEventIconFootBall.isSelected());
                if (ivShowEventIconFootBall.isSelected()) {
                    llEventIconFootBall.setVisibility(View.VISIBLE);
                } else {
                    llEventIconFootBall.setVisibility(View.GONE);
                }
            }
        });

        // Reads the host coach and team ids from matchBattleArrayData, so it relies on a lineup
        // having loaded; the dialog loader stays up until the coach observer answers.
        civCoachHeadViewHost.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDialogLoading();
                int coachId = matchBattleArrayData.getHostCoachId();
                int teamId = matchBattleArrayData.getHostTeamId();
                matchBattleArrayVM.getFootballCoachInfo(coachId, matchId, teamId, matchBattleArrayData.getHostTeamLogo());
            }
        });

        tvRefereeName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The label holds either a real referee name or the placeholder text set in
                // convertData; the request is sent only when it differs from that placeholder.
                final String referree = tvRefereeName.getText().toString();
                if (!referree.equals("暂无裁判信息")) {
                    showDialogLoading();
                    matchBattleArrayVM.getFootballJudgeInfo(matchId, matchBattleArrayData.getRefereeId(), matchBattleArrayData.getHostTeamId(), matchBattleArrayData.getRefereeName());
                } else {
                    ToastUtils.showToast("暂无裁判信息");
                }
            }
        });

        // Same as the host coach tap, using the guest coach id, team id and guest logo.
        civCoachHeadViewAway.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDialogLoading();
                int coachId = matchBattleArrayData.getGuestCoachId();
                int teamId = matchBattleArrayData.getGuestTeamId();
                matchBattleArrayVM.getFootballCoachInfo(coachId, matchId, teamId, matchBattleArrayData.getGuestTeamLogo());
            }
        });
    }

    private void initReLoadEvent() {
        // A retry from the error page reruns loadData, so the page loader shows again.
        mPlaceholder.setPageErrorRetryListener(view -> loadData());
    }

    /**
     * Pull-to-refresh repeats the lineup request; the lineup observer calls stopRefresh on both
     * success and failure to end the spinner.
     */
    @Override
    protected void onRefreshData() {

        matchBattleArrayVM.loadMatchLineup(matchId);
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Registers the lineup observer and one observer per detail dialog, each bound to this
     * fragment, and then wires the header clicks.
     */
    @Override
    protected void bindEvent() {

        matchBattleArrayVM.getMatchLineup().observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();

                stopRefresh();
                showPageError("");
            }

            @Override
            public void onSuccess(MatchLineup data) {
                hidePageLoading();
                stopRefresh();

                if (data != null) {
                    // The tip block in the header is shown while the stored tip flag is true,
                    // which is its default until the close button stores false.
                    if (rl_dialog_layout != null) {
                        if (getTipDialogFlag()) {
                            rl_dialog_layout.setVisibility(View.VISIBLE);
                        } else {
                            rl_dialog_layout.setVisibility(View.GONE);
                        }
                    }
                    matchBattleArrayData = data;
                    // Builds the same-formation record as the literal prefix followed by each
                    // count and its label constant, e.g. counts 3, 1 and 2 give the prefix, 3, the
                    // win label, 1, the draw label, 2, the lose label.
                    tvHostFormationDesc.setText("同阵型" + data.getHostFormationHistoryWinNum() + StringChartEncrypt.BTTING_ITEM_WIN +
                            data.getHostFormationHistoryDrawNum() + StringChartEncrypt.BTTING_ITEM_DRAW +
                            data.getHostFormationHistoryLoseNum() + StringChartEncrypt.BTTING_ITEM_LOSE);
                    tvAwayFormationDesc.setText("同阵型" + data.getGuestFormationHistoryWinNum() + StringChartEncrypt.BTTING_ITEM_WIN +
                            data.getGuestFormationHistoryDrawNum() + StringChartEncrypt.BTTING_ITEM_DRAW +
                            data.getGuestFormationHistoryLoseNum() + StringChartEncrypt.BTTING_ITEM_LOSE);

                    // These locals hide the fields of the same name; they only decide between the
                    // empty page and a full conversion.
                    List<MatchLineupItemBean> hostMainList = data.getHostTeamMatchLineupList();
                    List<MatchLineupItemBean> guestMainList = data.getGuestTeamMatchLineupList();
                    // The empty page is shown only when both teams lack lineups; one team with
                    // players is enough to render the page.
                    if ((hostMainList == null || hostMainList.size() <= 0) && (guestMainList == null || guestMainList.size() <= 0)) {
                        showPageEmpty("");
                    } else {
                        //有首发
                        convertData(data);
                        // Must follow convertData, because it walks the player views convertData
                        // has just placed in the two flex rows.
                        handlerTeamMemberClickEvent();
                    }

                } else {
                    showPageEmpty("");
                }
            }
        });
        // The four detail observers follow one pattern: success hides the dialog loader and opens
        // a dialog built from the data, failure passes through to the base observer and hides the
        // loader.
        matchBattleArrayVM.footballPlayerInfo.observe(this, new LiveDataObserver<FootballPlayerInfo>() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                hideDialogLoading();

            }

            @Override
            public void onSuccess(FootballPlayerInfo data) {
                hideDialogLoading();
                FootballBattleArrayDialog footballBattleArrayDialog = new FootballBattleArrayDialog(getContext(), data);
                footballBattleArrayDialog.show();
            }
        });
        matchBattleArrayVM.footballPlayerInfoDetail.observe(this, new LiveDataObserver<FootballPlayerInfoDetail>() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                hideDialogLoading();
            }

            @Override
            public void onSuccess(FootballPlayerInfoDetail data) {
                hideDialogLoading();
                FootballPersonInfoDetailDialog footballPersonInfoDetailDialog = new FootballPersonInfoDetailDialog(getContext(), data);
                footballPersonInfoDetailDialog.show();

            }
        });

        matchBattleArrayVM.footballCoachInfo.observe(this, new LiveDataObserver<FootballCoachInfo>() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                hideDialogLoading();
            }

            @Override
            public void onSuccess(FootballCoachInfo data) {
                hideDialogLoading();
                FootballCoachInfoDialog footballCoachInfoDialog = new FootballCoachInfoDialog(getContext(), data);
                footballCoachInfoDialog.show();
            }
        });

        matchBattleArrayVM.footballJudgeInfo.observe(this, new LiveDataObserver<FootballJudgeInfo>() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                hideDialogLoading();
            }

            @Override
            public void onSuccess(FootballJudgeInfo data) {
                hideDialogLoading();
                FootballJudgeDialog footballJudgeDialog = new FootballJudgeDialog(getContext(), data);
                footballJudgeDialog.show();
            }
        });

        initClickEvent();
    }

    /**
     * Turns one lineup into header text, formation rows, the bench and injury sections and the
     * share payload, in that order, replacing every main list and the event set's lists.
     */
    private void convertData(MatchLineup data) {

        String hostCoachName = data.getHostCoachName();
        String hostFormation = data.getHostFormation();
        String guestCoachName = data.getGuestCoachName();
        String guestFormation = data.getGuestFormation();

        // Links every event to the lineup bean with the same playerId in its team, or to null when
        // no bean matches.
        footballEventLineupSet.hostName = data.getHostTeamName();
        footballEventLineupSet.guestName = data.getGuestTeamName();
        footballEventLineupSet.hostEventList = data.getHostEventList();
        footballEventLineupSet.guestEventList = data.getGuestEventList();
        if (footballEventLineupSet.hostEventList != null) {
            for (MatchLineupEventItem tempItem : footballEventLineupSet.hostEventList) {
                MatchLineupItemBean tempBean = findTeamMatchLineup(data.getHostTeamMatchLineupList(), tempItem);
                tempItem.setMatchLineupItemBean(tempBean);
            }
        }
        if (footballEventLineupSet.guestEventList != null) {
            for (MatchLineupEventItem tempItem : footballEventLineupSet.guestEventList) {
                MatchLineupItemBean tempBean = findTeamMatchLineup(data.getGuestTeamMatchLineupList(), tempItem);
                tempItem.setMatchLineupItemBean(tempBean);
            }
        }
        // Both team logos and coach pictures load through Glide with the same placeholder drawable
        // until the image arrives.
        Glide.with(getContext()).load(data.getHostTeamLogo()).placeholder(R.drawable.e_nm).into(civHostTeamLogo);

        Glide.with(getContext()).load(data.getHostCoachPic()).placeholder(R.drawable.e_nm).into(civCoachHeadViewHost);
        // An empty coach name or formation shows a dash after the label instead of a blank.
        tvCoachNickNameHost.setText(TextUtils.isEmpty(hostCoachName) ? "教练：-" : "教练：" + hostCoachName);
        tvFormationHost.setText(TextUtils.isEmpty(hostFormation) ? "阵型：-" : "阵型：" + hostFormation);
        tvCoachValueHost.setText("总身价：" + data.getHostMarketValue());

        Glide.with(getContext()).load(data.getGuestTeamLogo()).placeholder(R.drawable.e_nm).into(civAwayTeamLogo);

        Glide.with(getContext()).load(data.getGuestCoachPic()).placeholder(R.drawable.e_nm).into(civCoachHeadViewAway);
        tvCoachNickNameAway.setText(TextUtils.isEmpty(guestCoachName) ? "教练：-" : "教练：" + guestCoachName);
        tvFormationAway.setText(TextUtils.isEmpty(guestFormation) ? "阵型：-" : "阵型：" + guestFormation);
        tvCoachValueAway.setText("总身价：" + data.getGuestMarketValue());

        String refereeName = data.getRefereeName();
        if (TextUtils.isEmpty(refereeName)) {
            // This exact text is what the referee tap compares against to decide there is no
            // referee to look up.
            tvRefereeName.setText("暂无裁判信息");
        } else {
            tvRefereeName.setText(refereeName);
        }
        // Both large logos are loaded resized to the same square, taken from the dp_100 dimension.
        int iconSize = (int) AppUtils.getDimension2(R.dimen.dp_100);
        ImgLoadUtil.loadImageResizedWithMipmapPlaceholder(getContext(), data.getHostTeamLogo(), ivHostLogo, iconSize, iconSize);
        ImgLoadUtil.loadImageResizedWithMipmapPlaceholder(getContext(), data.getGuestTeamLogo(), ivGuestLogo, iconSize, iconSize);

        tvBattleArrayTip.setText("点击球员查看个人统计");

        List<MatchLineupItemBean> hostTeamMatchLineupList = data.getHostTeamMatchLineupList();
        hostMainList = new ArrayList<>();
        List<MatchLineupItemBean> hostBackupList = new ArrayList<>();
        if (hostTeamMatchLineupList != null && hostTeamMatchLineupList.size() > 0) {
            for (int i = 0; i < hostTeamMatchLineupList.size(); i++) {
                MatchLineupItemBean tempBean = hostTeamMatchLineupList.get(i);
                // A substitute value of 0 marks a starter; any other value sends the player to the
                // bench list.
                if (tempBean.getSubstitute() == 0) {
                    hostMainList.add(tempBean);
                } else {
                    hostBackupList.add(tempBean);
                }

                // Only the first event with this player's id is linked here, and to the same bean
                // the earlier event loop already set.
                MatchLineupEventItem eventItemById = getEventById(data.getHostEventList(), tempBean.getPlayerId());
                if (eventItemById != null){
                    fillEventItemData(eventItemById, tempBean);
                }
            }
        }

        List<MatchLineupItemBean> guestTeamMatchLineupList = data.getGuestTeamMatchLineupList();
        guestMainList = new ArrayList<>();
        List<MatchLineupItemBean> guestBackupList = new ArrayList<>();
        if (guestTeamMatchLineupList != null && guestTeamMatchLineupList.size() > 0) {
            for (int i = 0; i < guestTeamMatchLineupList.size(); i++) {
                MatchLineupItemBean tempBean = guestTeamMatchLineupList.get(i);
                if (tempBean.getSubstitute() == 0) {
                    guestMainList.add(tempBean);
                } else {
                    guestBackupList.add(tempBean);
                }

                MatchLineupEventItem eventItemById = getEventById(data.getGuestEventList(), tempBean.getPlayerId());
                if (eventItemById != null){
                    fillEventItemData(eventItemById, tempBean);
                }
            }
        }
        llMainList.setVisibility(View.VISIBLE);
        // Sorts non-injured before injured, then starters before substitutes, then by ascending
        // position; e.g. a fit player at position 5 comes before an injured one at position 1.
        if (!hostMainList.isEmpty() || !guestMainList.isEmpty()) {
            Comparator<MatchLineupItemBean> comparator = (a, b) -> {
                if (a.getInjury() == 1 && b.getInjury() == 0) {
                    return 1;
                } else if (a.getInjury() == 0 && b.getInjury() == 1) {
                    return -1;
                }

                if (a.getSubstitute() == 1 && b.getSubstitute() == 0) {
                    return 1;
                } else if (a.getSubstitute() == 0 && b.getSubstitute() == 1) {
                    return -1;
                }

                if (a.getPosition() > b.getPosition()) {
                    return 1;
                } else if (a.getPosition() < b.getPosition()) {
                    return -1;
                }
                return 0;
            };

            //主队阵型
            if (!hostMainList.isEmpty()) {
                Collections.sort(hostMainList, comparator);
                // The first player after sorting is taken out of the list and shown apart, so the
                // rows below are built from the remaining starters.
                hostPos0 = hostMainList.remove(0);
                if (shareData != null) {
                    shareData.setHostPos0(hostPos0);
                }
                fpyHostPos0.setData(hostPos0, true);
                fpyHostPos0.setVisibility(View.VISIBLE);

                // Old player views are removed first so a reload does not stack a second copy of
                // the formation.
                flFpyHost.removeAllViews();
                int k = 0;
                // A formation is laid out only when it contains a dash; e.g. "4-4-2" becomes the
                // row counts 4, 4 and 2, and a formation without a dash places no row views at
                // all.
                if (!TextUtils.isEmpty(hostFormation) && hostFormation.contains("-")) {
                    String[] strings = hostFormation.split("-");
                    if (strings != null) {
                        int[] intStr = new int[strings.length];
                        for (int i = 0; i < strings.length; i++) {
                            intStr[i] = Integer.parseInt(strings[i]);
                        }

                        for (int i = 0; i < strings.length; i++) {
                            try {
                                // A zero count is replaced by a default from getItemDefaultValue
                                // before it is used as a divisor.
                                int itemDefaultValue = getItemDefaultValue(i, intStr);
                                // Each row shares flWidth evenly and all rows share 216 dp evenly;
                                // e.g. 990 px over a row of 4 gives 247 px per player, and 648 px
                                // over 3 rows gives 216 px.
                                int width = (int) (flWidth * 1.0f / itemDefaultValue);
                                int height = (int) (DensityUtil.dp2px(216f) * 1.0f / strings.length);

                                // k walks through the sorted starters across all rows; if a row
                                // asks for more players than remain, get throws and the catch
                                // skips the rest of that row.
                                for (int j = 0; j < itemDefaultValue; j++) {
                                    MatchLineupItemBean tempData = hostMainList.get(k);
                                    k++;
                                    FootballLineupView footballLineupView = new FootballLineupView(getContext());
                                    footballLineupView.setData(tempData, true);
                                    layoutParams = new FlexboxLayout.LayoutParams(width, height);
                                    footballLineupView.setLayoutParams(layoutParams);
                                    flFpyHost.addView(footballLineupView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Cuts the list to the players actually placed, so index i of the list
                        // matches child i of the flex row; e.g. 12 left with 10 placed drops the
                        // last 2.
                        if (k > 0 && hostMainList.size() > k) {
                            hostMainList = hostMainList.subList(0, k);
                        }
                    }
                }
            }

            //客队阵型
            if (!guestMainList.isEmpty()) {
                // Same layout as the host side, writing guest views into flFpyGuest and keeping
                // guestMainList index-aligned with them.
                Collections.sort(guestMainList, comparator);
                guestPos0 = guestMainList.remove(0);
                if (shareData != null) {
                    shareData.setGuestPos0(guestPos0);
                }
                fpyGuestPos0.setData(guestPos0, false);
                fpyGuestPos0.setVisibility(View.VISIBLE);

                flFpyGuest.removeAllViews();
                int k = 0;
                if (!TextUtils.isEmpty(guestFormation) && guestFormation.contains("-")) {
                    String[] strings = guestFormation.split("-");
                    int[] intStr = new int[strings.length];
                    for (int i = 0; i < strings.length; i++) {
                        intStr[i] = Integer.parseInt(strings[i]);
                    }
                    for (int i = 0; i < strings.length; i++) {
                        try {
                            int itemDefaultValue = getItemDefaultValue(i, intStr);
                            // Same sizing as the host rows: the row width is split by that row's
                            // count and 216 dp is split by the number of rows.
                            int width = (int) (flWidth * 1.0f / itemDefaultValue);
                            int height = (int) (DensityUtil.dp2px(216f) * 1.0f / strings.length);

                            for (int j = 0; j < itemDefaultValue; j++) {
                                MatchLineupItemBean tempData = guestMainList.get(k);
                                k++;
                                FootballLineupView footballLineupView = new FootballLineupView(getContext());
                                footballLineupView.setData(tempData, false);
                                layoutParams = new FlexboxLayout.LayoutParams(width, height);
                                footballLineupView.setLayoutParams(layoutParams);
                                flFpyGuest.addView(footballLineupView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // As on the host side, the guest list keeps only the players that got a view.
                    if (k > 0 && guestMainList.size() > k) {
                        guestMainList = guestMainList.subList(0, k);
                    }
                }
            }
        }
        // The header is hidden only when both formations are empty; one known formation keeps it
        // visible.
        if (TextUtils.isEmpty(hostFormation) && TextUtils.isEmpty(guestFormation)) {
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
        } else {
            if (headerView != null) {
                headerView.setVisibility(View.VISIBLE);
            }
        }

        // The bench section is a title row (type 1) followed by rows of type 4 that pair the i-th
        // host and i-th guest substitute; e.g. benches of 7 and 9 give 1 + 9 rows, the last 2
        // guest-only.
        List<FootballSubstituteLineup> substituteLineupList = new ArrayList<>();
        footballEventLineupSet.hostBackupList = hostBackupList;
        footballEventLineupSet.guestBackupList = guestBackupList;
        footballEventLineupSet.hostHurtList = new ArrayList<>();
        footballEventLineupSet.guestHurtList = new ArrayList<>();

        if (hostBackupList.size() > 0 || guestBackupList.size() > 0) {
            int substituteItemNumber = hostBackupList.size() > guestBackupList.size() ? hostBackupList.size() : guestBackupList.size();
            FootballSubstituteLineup substituteTitle = new FootballSubstituteLineup(1);
            substituteLineupList.add(substituteTitle);
            for (int i = 0; i < substituteItemNumber; i++) {
                FootballSubstituteLineup substituteItem = new FootballSubstituteLineup(4);
                if (i < hostBackupList.size()) {
                    MatchLineupItemBean hostItem = hostBackupList.get(i);
                    // Clearing the injury flag on these shared beans keeps bench players out of
                    // the injury scan and section further down.
                    hostItem.setInjury(0);
                    substituteItem.setHostItem(hostItem);
                }

                if (i < guestBackupList.size()) {
                    MatchLineupItemBean guestItem = guestBackupList.get(i);
                    guestItem.setInjury(0);
                    substituteItem.setGuestItem(guestItem);
                }
                substituteItem.setIsHurt(false);
                substituteLineupList.add(substituteItem);
            }
        }

        // one team may come without a lineup list
        if (hostTeamMatchLineupList == null) {
            // These empty replacements are local only; they let the size reads and the injury
            // scans run when a team has no lineup.
            hostTeamMatchLineupList = new ArrayList<>();
        }
        if (guestTeamMatchLineupList == null) {
            guestTeamMatchLineupList = new ArrayList<>();
        }
        int size = hostTeamMatchLineupList.size() > guestTeamMatchLineupList.size() ? hostTeamMatchLineupList.size() : guestTeamMatchLineupList.size();
        boolean hurtFlag = false;

        // The injury section appears only if some player in either full team list still has injury
        // 1; bench players were already cleared above.
        for (int k = 0; k < hostTeamMatchLineupList.size(); k++) {
            if (hostTeamMatchLineupList.get(k).getInjury() == 1) {
                hurtFlag = true;
                break;
            }
        }

        if (!hurtFlag) {
            for (int k = 0; k < guestTeamMatchLineupList.size(); k++) {
                if (guestTeamMatchLineupList.get(k).getInjury() == 1) {
                    hurtFlag = true;
                    break;
                }
            }
        }


        if (hurtFlag) {
            // Title row of type 2, then type-4 rows pairing the i-th injured player from each
            // side; getHurtItem returns only injury 1, so every such row is marked as hurt.
            FootballSubstituteLineup hurtTitle = new FootballSubstituteLineup(2);
            substituteLineupList.add(hurtTitle);

            List<MatchLineupItemBean> hostItemHurt = getHurtItem(hostTeamMatchLineupList);
            List<MatchLineupItemBean> guestItemHurt = getHurtItem(guestTeamMatchLineupList);
            int hurtItemNumber = hostItemHurt.size() > guestItemHurt.size() ? hostItemHurt.size() : guestItemHurt.size();

            for (int i = 0; i < hurtItemNumber; i++) {
                FootballSubstituteLineup hurtItem = new FootballSubstituteLineup(4);
                if (i < hostItemHurt.size()) {
                    MatchLineupItemBean hostItem = hostItemHurt.get(i);
                    if (hostItem.getInjury() == 1) {
                        hurtItem.setIsHurt(true);
                        hurtItem.setHostItem(hostItem);
                    }

                    // Every injured player goes into the team's injury list even when its row is
                    // shared with the other side.
                    footballEventLineupSet.hostHurtList.add(hostItem);
                }
                if (i < guestItemHurt.size()) {
                    MatchLineupItemBean guestItem = guestItemHurt.get(i);
                    if (guestItem.getInjury() == 1) {
                        hurtItem.setIsHurt(true);
                        hurtItem.setGuestItem(guestItem);
                    }

                    footballEventLineupSet.guestHurtList.add(guestItem);
                }

                if (hurtItem.getIsHurt()) {
                    substituteLineupList.add(hurtItem);
                }
            }
        }

        // Each event main list is the first-place starter followed by the placed starters, and
        // stays empty when that team's first-place starter is unset.
        footballEventLineupSet.hostMainList = new ArrayList<>();
        if (hostPos0 != null) {
            footballEventLineupSet.hostMainList.add(hostPos0);
            footballEventLineupSet.hostMainList.addAll(hostMainList);
        }
        footballEventLineupSet.guestMainList = new ArrayList<>();
        if (guestPos0 != null) {
            footballEventLineupSet.guestMainList.add(guestPos0);
            footballEventLineupSet.guestMainList.addAll(guestMainList);
        }

        // The adapter receives the updated set only after all lists above have been filled.
        setNewData();
        // Share fields are filled only when sharing was prepared and at least one team still has
        // placed starters besides its first-place player.
        if (!hostMainList.isEmpty() || !guestMainList.isEmpty()) {
            if (shareData != null) {
                shareData.setHostLogo(data.getHostTeamLogo());
                shareData.setHostName(data.getHostTeamName());
                shareData.setGuestLogo(data.getGuestTeamLogo());
                shareData.setGuestName(data.getGuestTeamName());
                shareData.setTime(data.getMatchTimeTimestamp());
                shareData.setHostTeamScore(data.getHostTeamScore());
                shareData.setGuestTeamScore(data.getGuestTeamScore());
                shareData.setRefereeName(data.getRefereeName());
                shareData.setHostCoachName(hostCoachName);
                shareData.setGuestCoachName(guestCoachName);
                shareData.setHostFormation(hostFormation);
                shareData.setGuestFormation(guestFormation);
                shareData.setHostList(hostMainList);
                shareData.setGuestList(guestMainList);
            }
        }
    }

    /**
     * Links the event to this lineup bean; convertData uses it while splitting starters from the
     * bench.
     */
    private void fillEventItemData(MatchLineupEventItem  itemData, MatchLineupItemBean itemDataDetail){

        itemData.setMatchLineupItemBean(itemDataDetail);
    }

    /**
     * Linear scan returning the first bean whose playerId equals the event's, or null for a null
     * list or no match.
     */
    private MatchLineupItemBean findTeamMatchLineup(List<MatchLineupItemBean> data, MatchLineupEventItem matchLineupEventItem) {
        if (data != null) {
            for (MatchLineupItemBean item : data) {
                if (matchLineupEventItem.getPlayerId() == (item.getPlayerId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Passes the shared event set to the adapter, which then has the bench, injury and event lists
     * from the latest load.
     */
    private void setNewData() {
        //处理事件数据
        substituteLineupAdapter2.setFootballEventLineupSet(footballEventLineupSet);
    }

    /**
     * Sets tap handlers on both first-place views and on every placed player view; each tap shows
     * the dialog loader and asks for player data.
     */
    private void handlerTeamMemberClickEvent() {
        fpyHostPos0.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (hostPos0 == null) {
                    return;
                }
                showDialogLoading();
                // With no match bean, or a match status other than 1, the current-match request is
                // sent; status 1 sends getFootballPlayerInfo instead, both with match, player,
                // team and position.
                if (match == null || match.matchStatus != 1) {
                    if (hostPos0 != null) {
                        matchBattleArrayVM.getFootballCurrentMatchPlayerInfo(hostPos0.getMatchId(), hostPos0.getPlayerId(),
                                hostPos0.getTeamId(), hostPos0.getPosition());
                    }
                } else {
                    if (hostPos0 != null) {
                        matchBattleArrayVM.getFootballPlayerInfo(hostPos0.getMatchId(), hostPos0.getPlayerId(),
                                hostPos0.getTeamId(), hostPos0.getPosition());
                    }
                }
            }
        });
        // The host bean is captured when the listener is set, relying on hostMainList having been
        // cut to match the children one to one.
        for (int i = 0; i < flFpyHost.getChildCount(); i++) {
            FootballLineupView footballLineupView = (FootballLineupView) flFpyHost.getChildAt(i);
            MatchLineupItemBean matchLineupItemBean = hostMainList.get(i);
            footballLineupView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showDialogLoading();
                    if (match == null || match.matchStatus != 1) {
                        if (hostMainList != null && hostMainList.size() > 0) {
                            if (matchLineupItemBean != null) {
                                matchBattleArrayVM.getFootballCurrentMatchPlayerInfo(matchLineupItemBean.getMatchId(), matchLineupItemBean.getPlayerId(),
                                        matchLineupItemBean.getTeamId(), matchLineupItemBean.getPosition());
                            }
                        }
                    } else {
                        if (hostMainList != null && hostMainList.size() > 0) {
                            if (matchLineupItemBean != null) {
                                matchBattleArrayVM.getFootballPlayerInfo(matchLineupItemBean.getMatchId(), matchLineupItemBean.getPlayerId(),
                                        matchLineupItemBean.getTeamId(), matchLineupItemBean.getPosition());
                            }
                        }
                    }
                }
            });
        }
        // The guest first-place tap sends the same pair of requests as the host one, using
        // guestPos0.
        fpyGuestPos0.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDialogLoading();
                if (match == null || match.matchStatus != 1) {
                    if (guestMainList != null) {
                        if (guestPos0 != null) {
                            matchBattleArrayVM.getFootballCurrentMatchPlayerInfo(guestPos0.getMatchId(), guestPos0.getPlayerId(),
                                    guestPos0.getTeamId(), guestPos0.getPosition());
                        }
                    }
                } else {
                    if (guestMainList != null) {
                        if (guestPos0 != null) {
                            matchBattleArrayVM.getFootballPlayerInfo(guestPos0.getMatchId(), guestPos0.getPlayerId(),
                                    guestPos0.getTeamId(), guestPos0.getPosition());
                        }
                    }
                }
            }
        });
        // Unlike the host side, the guest bean is looked up by index at tap time from whatever
        // guestMainList holds then.
        for (int j = 0; j < flFpyGuest.getChildCount(); j++) {
            FootballLineupView footballLineupView = (FootballLineupView) flFpyGuest.getChildAt(j);
            final int finalI = j;
            footballLineupView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showDialogLoading();
                    if (match == null || match.matchStatus != 1) {
                        if (guestMainList != null && guestMainList.size() > 0) {
                            MatchLineupItemBean matchLineupItemBean = guestMainList.get(finalI);
                            if (matchLineupItemBean != null) {
                                matchBattleArrayVM.getFootballCurrentMatchPlayerInfo(matchLineupItemBean.getMatchId(), matchLineupItemBean.getPlayerId(),
                                        matchLineupItemBean.getTeamId(), matchLineupItemBean.getPosition());
                            }

                        }
                    } else {
                        if (guestMainList != null && guestMainList.size() > 0) {
                            MatchLineupItemBean matchLineupItemBean = guestMainList.get(finalI);
                            if (matchLineupItemBean != null) {
                                matchBattleArrayVM.getFootballPlayerInfo(matchLineupItemBean.getMatchId(), matchLineupItemBean.getPlayerId(),
                                        matchLineupItemBean.getTeamId(), matchLineupItemBean.getPosition());
                            }

                        }
                    }

                }
            });
        }
    }

    /**
     * Inflates the header layout, registers it on the adapter, wires the tip close button and
     * binds every header view field that later code fills.
     */
    private void setHeader(RecyclerView recyclerView) {

        // Detaches any earlier header from the list and the adapter before a new one is inflated
        // and set.
        if (headerView != null) {
            recyclerView.removeView(headerView);
        }
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.k_a8, recyclerView, false);

        if (headerView != null) {
            substituteLineupAdapter2.removeHeaderView(headerView);
        }
        substituteLineupAdapter2.setHeaderView(headerView);

        rl_dialog_layout = headerView.findViewById(R.id.rl_dialog_layout);
        TextView tv_close = headerView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rl_dialog_layout != null) {
                    rl_dialog_layout.setVisibility(View.GONE);
                }
                // Stores false so later lineup loads keep the tip hidden.
                setTipDialogFlag(false);
            }
        });
        // The share button is visible only when the stored "riskFlag" is false; with no stored
        // value it defaults to true and stays hidden.
        boolean value = SpUtil.getBoolean("riskFlag", true);
        if (!value) {
            View view = headerView.findViewById(R.id.iv_share);
            view.setVisibility(View.VISIBLE);
        } else {
            View view = headerView.findViewById(R.id.iv_share);
            view.setVisibility(View.GONE);
        }
        llMainList = headerView.findViewById(R.id.llMainList);
        tvHostFormationDesc = headerView.findViewById(R.id.tvHostFormationDesc);
        tvAwayFormationDesc = headerView.findViewById(R.id.tvAwayFormationDesc);

        civCoachHeadViewHost = headerView.findViewById(R.id.civCoachHeadViewHost);
        tvCoachNickNameHost = headerView.findViewById(R.id.tvCoachNickNameHost);
        tvFormationHost = headerView.findViewById(R.id.tvHostFormation);
        tvCoachValueHost = headerView.findViewById(R.id.tvHostCoachValue);

        civHostTeamLogo = headerView.findViewById(R.id.civHostTeamLogo);
        civCoachHeadViewAway = headerView.findViewById(R.id.civCoachHeadViewAway);
        tvCoachNickNameAway = headerView.findViewById(R.id.tvCoachNickNameAway);
        tvFormationAway = headerView.findViewById(R.id.tvFormationAway);
        tvCoachValueAway = headerView.findViewById(R.id.tvCoachValueAway);
        civAwayTeamLogo = headerView.findViewById(R.id.civAwayTeamLogo);
        fpyHostPos0 = headerView.findViewById(R.id.fpyHostPos0);
        fpyGuestPos0 = headerView.findViewById(R.id.fpyGuestPos0);
        flFpyHost = headerView.findViewById(R.id.flHost);
        flFpyGuest = headerView.findViewById(R.id.flAway);
        ivShare = headerView.findViewById(R.id.iv_share);
        tvRefereeName = headerView.findViewById(R.id.tv_referee_name);
        ivHostLogo = headerView.findViewById(R.id.iv_host_logo);
        ivGuestLogo = headerView.findViewById(R.id.iv_guest_logo);
        tvBattleArrayTip = headerView.findViewById(R.id.tv_battle_array_tip);
    }

    /**
     * Asks UpdateApi for the app download page address and stores it only when it is non-empty and
     * starts with "http"; on failure the default address set in initShareData remains.
     */
    private void getAppDownloadH5Url() {
        //获取app 下载h5 地址
        UpdateApi updateApi = new UpdateApi();
        updateApi.fetchH5DownloadUrl(new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String h5Url) {
                if (!TextUtils.isEmpty(h5Url) && h5Url.startsWith("http")) {
                    shareData.setAppDownloadUrl(h5Url);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }


    /**
     * Creates the share manager and payload from the match bean with league, round and a fixed
     * default download address, then requests the real address; does nothing without a match bean.
     */
    private void initShareData() {
        if (match != null) {
            shareManager = new FootballBattleArrayShareManager(getActivity());
            shareData = new FootballBattleArrayShareData();
            shareData.setLeague(match.getLeagueNick());
            shareData.setRound(match.getRound());
            shareData.setAppDownloadUrl("https://download.example");
            getAppDownloadH5Url();
        }
    }

    /**
     * Returns a new LinkedList of the players with injury 1 in input order, empty when none; the
     * input must be non-null, which the caller ensures.
     */
    List<MatchLineupItemBean> getHurtItem(List<MatchLineupItemBean> matchLineupItemBeans) {

        List<MatchLineupItemBean> temData = new LinkedList<MatchLineupItemBean>();
        for (int i = 0; i < matchLineupItemBeans.size(); i++) {
            if (matchLineupItemBeans.get(i).getInjury() == 1) {
                temData.add(matchLineupItemBeans.get(i));
            }
        }
        return temData;
    }

    /**
     * Counts non-injured starters whose usual position contains each of three position characters
     * and writes a back-middle-front formation into the chosen team's label; e.g. 4, 4 and 2 give
     * "4-4-2".
     */
    String reSetFormationByList(List<MatchLineupItemBean> matchLineupItemBeans, boolean isHost) {

        int frontNum = 0;
        int middleNum = 0;
        int backNum = 0;
        for (int i = 0; i < matchLineupItemBeans.size(); i++) {
            if (matchLineupItemBeans.get(i).getInjury() == 1 || matchLineupItemBeans.get(i).getSubstitute() == 1) {
                continue;
            }

            // The check runs before counting, so counting stops once more than 10 players have
            // been counted; a player whose position holds several of the characters adds to each
            // matching count.
            if (frontNum + middleNum + backNum > 10) {
                break;
            }
            String position = matchLineupItemBeans.get(i).getPositionOften();
            if (position == null)
                position = "";

            if (position.contains("前")) {
                frontNum++;
            }
            if (position.contains("中")) {
                middleNum++;
            }
            if (position.contains("后")) {
                backNum++;
            }
        }
        String newFormation = "" + backNum + "-" + middleNum + "-" + frontNum;

        if (isHost) {
            tvFormationHost.setText(TextUtils.isEmpty(newFormation) ? "阵型：-" : "阵型：" + newFormation);
        } else {
            tvFormationAway.setText(TextUtils.isEmpty(newFormation) ? "阵型：-" : "阵型：" + newFormation);
        }
        return newFormation;
    }

    /**
     * Tip flag stored under "tip_dialog"; true until the tip is closed.
     */
    private boolean getTipDialogFlag() {
        return SpUtil.getBoolean("tip_dialog", true);
    }

    private void setTipDialogFlag(boolean flag) {
        SpUtil.putBoolean("tip_dialog", flag);
    }

    /**
     * Returns a formation entry as-is when non-zero; a zero entry becomes 4, 3, 3 for three rows
     * or 4, 2, 3, 1 for four rows by index, e.g. "4-0-2" gives 3 for the middle row.
     */
    private int getItemDefaultValue(int index, int[] arrayValue) {

        int defaultValue = 0;
        if (arrayValue[index] != 0) {
            defaultValue = arrayValue[index];
        } else {
            if (arrayValue.length == 3) {
                if (index == 0) {
                    defaultValue = 4;
                } else {
                    defaultValue = 3;
                }
            } else if (arrayValue.length == 4) {
                switch (index) {
                    case 0:
                        defaultValue = 4;
                        break;
                    case 1:
                        defaultValue = 2;
                        break;
                    case 2:
                        defaultValue = 3;
                        break;
                    case 3:
                        defaultValue = 1;
                        break;
                }
            }
        }
        // Stays 0 for a zero entry in a formation of any other length, so that row gets no views.
        return defaultValue;
    }

    /**
     * Returns the first event whose non-null playerId equals the given id; events without an id
     * are skipped and a null list gives null.
     */
    private MatchLineupEventItem getEventById(List<MatchLineupEventItem> eventItemList, int playerId) {

        if (eventItemList == null) {
            return null;
        }
        for (MatchLineupEventItem item : eventItemList) {
            if (item.getPlayerId() == null)
                continue;
            if (item.getPlayerId().intValue() == playerId) {
                return item;
            }
        }
        return null;
    }
}
