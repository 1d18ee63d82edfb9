/*
 * Shows a head-to-head comparison of one home player and one away player per position for a Dota
 * match, using a position tab bar above a list of stat rows. onRefreshData asks DotaDetailVM for
 * player data keyed by the match and team ids. On success, the response is cached in dataList, one
 * tab is built per entry, and the entry at currentIndex fills the header (avatars and names) and
 * the rows. Selecting a tab changes currentIndex and repaints from the cache without refetching.
 * initData, loadOnResume and the error retry all reach the same onRefreshData call.
 */
package com.garneto.app1.match.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;
import com.garneto.app1.match.model.OptionPercent;
import com.garneto.app1.match.model.dota.DotaPlayer;
import com.garneto.app1.match.model.dota.DotaPlayerRes;
import com.garneto.app1.match.ui.adapter.OutsPercentListRcvAdapter;
import com.garneto.app1.match.vm.dota.DotaDetailVM;
import com.garneto.app1.utils.NumUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this fragment under this route path so the router can create it from the path string.
 */
@Route(path = "/E_MATCH/DOTA_PLAYER_FRAGMENT")
public class DotaPlayerESportsFragment extends BaseRefreshESportsFragment {

	private RecyclerView recyclerView;

	private SmartRefreshLayout refreshLayout;

	private PlaceholderView placeholderView;

	/**
	 * This is the same list instance the adapter is built with, so updates clear and refill it in
	 * place rather than replacing it.
	 */
	private final List<OptionPercent> percentList = new ArrayList<>();

	private OutsPercentListRcvAdapter rcvAdapter;

	private DotaDetailVM dotaDetailVM;

	private MatchInfo matchInfo;

	private ImageView leftAvatarIv;

	private TextView leftPlayerNameTv;

	private ImageView rightAvatarIv;

	private TextView rightPlayerNameTv;

	private PlaceholderView subPlaceholderView;

	private SlidingTabLayout tabLayout;

	private final List<String> titleList = new ArrayList<>();

	/**
	 * Holds the last non-empty response; tab positions index directly into it.
	 */
	private final List<DotaPlayerRes> dataList = new ArrayList<>();

	/**
	 * Index of the selected tab in dataList; it is not reset on refresh, so a reload repaints the
	 * entry at the same tab index.
	 */
	private int currentIndex = 0;

	@Override
	protected void bindVM() {
		// Results of getPlayerInfo arrive here; both branches stop the refresh indicator first so
		// it does not keep spinning.
		dotaDetailVM.getPlayerInfoResult.observe(this, new LiveDataObserver<List<DotaPlayerRes>>() {
			@Override
			public void onFailed(int errorCode, @Nullable String errorMsg) {
				stopRefresh();
				showPageError(ErrorUtil.getErrorMessage(errorMsg));
			}

			@Override
			public void onSuccess(List<DotaPlayerRes> data) {
				stopRefresh();
				hidePageLoading();
				// On a null or empty result the page shows its empty state and the tabs are
				// hidden, but dataList keeps its previous entries.
				if (null == data || data.isEmpty()) {
					showPageEmptyMatch();
					tabLayout.setVisibility(View.GONE);
					return;
				}

				tabLayout.setVisibility(View.VISIBLE);
				// The cache is replaced before the tabs are rebuilt, so later tab selections read
				// the new data.
				dataList.clear();
				dataList.addAll(data);

				updateTabLayout(dataList);
				updateHeaderView(dataList.get(currentIndex));
				updateRcv(dataList.get(currentIndex));
			}
		});
	}

	@Override
	protected void getIntentData() {
		// With no arguments matchInfo stays null; when arguments exist but lack the parcelable, an
		// empty MatchInfo is used so its getters can still be called.
		Bundle bundle = getArguments();
		if (null == bundle) {
			return;
		}
		matchInfo = bundle.getParcelable("MATCH_INFO");
		if (null == matchInfo) {
			matchInfo = new MatchInfo();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.l_q;
	}

	@Override
	public PlaceholderView getPlaceholderView() {
		return placeholderView;
	}

	@Override
	protected SmartRefreshLayout getRefreshLayout() {
		return refreshLayout;
	}

	@Override
	protected void initData() {
		// The retry listener also calls this method, so a retry shows the loading state again
		// before refetching.
		showPageLoading();
		onRefreshData();
	}

	@Override
	public void initVM() {
		dotaDetailVM = getViewModel(DotaDetailVM.class);
	}

	@Override
	protected void initView() {
		recyclerView = findView(R.id.rcv_recycler);
		refreshLayout = findView(R.id.srl_refresh);
		placeholderView = findView(R.id.pv_placeholder);
		tabLayout = findView(R.id.stl_tabLayout);
		subPlaceholderView = findView(R.id.pv_placeholder_sub);
		// initRecyclerView must run before initHeaderView, because the header is attached to
		// rcvAdapter, which initRecyclerView creates.
		initRefreshLayout();
		initRecyclerView();
		initHeaderView();
		// Only pull-to-refresh is used; the whole comparison comes in one response, so paging is
		// turned off.
		enableLoadMore(false);
		refreshLayout.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_white_transparent));
	}

	@Override
	protected void loadOnResume() {
		// Refetches whenever the base class triggers a resume load, so the stats update when the
		// page is shown again.
		onRefreshData();
	}

	@Override
	protected void observeEvent() {

	}

	@Override
	protected void onRefreshData() {
		// The request uses the match id plus the host and away team ids taken from matchInfo.
		dotaDetailVM.getPlayerInfo(matchInfo.getMatchId(), matchInfo.getHostId(), matchInfo.getAwayId());
	}

	@Override
	protected void setListener() {
		placeholderView.setPageErrorRetryListener(v -> initData());
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Switching tabs only reads the cached dataList; no network call is made.
				VibratorManager.INSTANCE.vibrate();
				currentIndex = position;
				updateHeaderView(dataList.get(currentIndex));
				updateRcv(dataList.get(currentIndex));
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
	}


	/**
	 * Builds the stat rows for one position, with the home player's value as side A and the away
	 * player's value as side B, both turned into strings with String.valueOf. A player with side 1
	 * is treated as home and any other side as away; if several players share a side, the last one
	 * in the loop wins. A missing side is replaced by a default DotaPlayer so its getters can
	 * still be read. A null entry or an empty player list gives an empty list.
	 */
	private List<OptionPercent> getPercentList(DotaPlayerRes dotaPlayerRes) {
		List<OptionPercent> list = new ArrayList<>();
		if (null == dotaPlayerRes) {
			return list;
		}
		List<DotaPlayer> dotaPlayers = dotaPlayerRes.getPlayers();
		if (null == dotaPlayers || dotaPlayers.isEmpty()) {
			return list;
		}
		DotaPlayer mainDotaPlayer = null;
		DotaPlayer subDotaPlayer = null;
		for (DotaPlayer tempPlayer : dotaPlayers) {
			if (1 == tempPlayer.getSide()) {
				//主队
				mainDotaPlayer = tempPlayer;
			} else {
				//客队
				subDotaPlayer = tempPlayer;
			}
		}

		if (null == mainDotaPlayer) {
			mainDotaPlayer = new DotaPlayer();
		}

		if (null == subDotaPlayer) {
			subDotaPlayer = new DotaPlayer();
		}

		if (null != rcvAdapter) {
			// Sets the adapter's parameters (the Dota match code and the fixed values 1 and 2)
			// before the rows are built.
			rcvAdapter.setParams(MatchEnum.DOTA.code, 1, 2);
		}

		// Adds 22 rows in a fixed display order. The labels are Chinese UI strings, shown as they
		// are.
		list.add(new OptionPercent(
				"平均击杀",
				String.valueOf(mainDotaPlayer.getKpr()),
				String.valueOf(subDotaPlayer.getKpr())
		));
		list.add(new OptionPercent(
				"平均阵亡",
				String.valueOf(mainDotaPlayer.getDpr()),
				String.valueOf(subDotaPlayer.getDpr())
		));
		list.add(new OptionPercent(
				"XPM",
				String.valueOf(mainDotaPlayer.getXpm()),
				String.valueOf(subDotaPlayer.getXpm())
		));
		list.add(new OptionPercent(
				"GPM",
				String.valueOf(mainDotaPlayer.getGpm()),
				String.valueOf(subDotaPlayer.getGpm())
		));
		list.add(new OptionPercent(
				"平均正补",
				String.valueOf(mainDotaPlayer.getSoldier()),
				String.valueOf(subDotaPlayer.getSoldier())
		));
		list.add(new OptionPercent(
				"平均反补",
				String.valueOf(mainDotaPlayer.getSelfSoldier()),
				String.valueOf(subDotaPlayer.getSelfSoldier())
		));
		list.add(new OptionPercent(
				"KDA",
				String.valueOf(mainDotaPlayer.getKda()),
				String.valueOf(subDotaPlayer.getKda())
		));
		list.add(new OptionPercent(
				"团队经济占比",
				String.valueOf(mainDotaPlayer.getGoldPer()),
				String.valueOf(subDotaPlayer.getGoldPer())
		));
		list.add(new OptionPercent(
				"经济伤害转化率",
				String.valueOf(mainDotaPlayer.getGoldDamageRate()),
				String.valueOf(subDotaPlayer.getGoldDamageRate())
		));
		list.add(new OptionPercent(
				"补刀经济占比",
				String.valueOf(mainDotaPlayer.getSoldierGoldPer()),
				String.valueOf(subDotaPlayer.getSoldierGoldPer())
		));
		list.add(new OptionPercent(
				"发育得分",
				String.valueOf(mainDotaPlayer.getGrowthScore()),
				String.valueOf(subDotaPlayer.getGrowthScore())
		));
		list.add(new OptionPercent(
				"参战得分",
				String.valueOf(mainDotaPlayer.getWarScore()),
				String.valueOf(subDotaPlayer.getWarScore())
		));
		list.add(new OptionPercent(
				"推进得分",
				String.valueOf(mainDotaPlayer.getPushOnsScore()),
				String.valueOf(subDotaPlayer.getPushOnsScore())
		));
		list.add(new OptionPercent(
				"生存得分",
				String.valueOf(mainDotaPlayer.getAliveScore()),
				String.valueOf(subDotaPlayer.getAliveScore())
		));
		list.add(new OptionPercent(
				"输出得分",
				String.valueOf(mainDotaPlayer.getDamageScore()),
				String.valueOf(subDotaPlayer.getDamageScore())
		));
		list.add(new OptionPercent(
				"参战率",
				String.valueOf(mainDotaPlayer.getWarRate()),
				String.valueOf(subDotaPlayer.getWarRate())
		));
		list.add(new OptionPercent(
				"先手次数",
				String.valueOf(mainDotaPlayer.getActiveNum()),
				String.valueOf(subDotaPlayer.getActiveNum())
		));
		list.add(new OptionPercent(
				"团队承受伤害占比",
				String.valueOf(mainDotaPlayer.getTeamBearDamageRate()),
				String.valueOf(subDotaPlayer.getTeamBearDamageRate())
		));
		list.add(new OptionPercent(
				"对线期英雄伤害",
				String.valueOf(mainDotaPlayer.getBattleDamage()),
				String.valueOf(subDotaPlayer.getBattleDamage())
		));
		list.add(new OptionPercent(
				"囤野数",
				String.valueOf(mainDotaPlayer.getJungleNum()),
				String.valueOf(subDotaPlayer.getJungleNum())
		));
		list.add(new OptionPercent(
				"辅助道具购买",
				String.valueOf(mainDotaPlayer.getProp()),
				String.valueOf(subDotaPlayer.getProp())
		));
		list.add(new OptionPercent(
				"排眼数",
				String.valueOf(mainDotaPlayer.getClearEyes()),
				String.valueOf(subDotaPlayer.getClearEyes())
		));

		// 去掉双方都为 0 的项
		for (int i = list.size() - 1; i >= 0; i--) {
			// The loop runs from the end so that remove(i) never shifts an item that has not been
			// checked yet. A row is dropped only when both parsed values equal 0. For example, a
			// row with values 0 and 0 is removed, while a row with values 0 and 3.5 stays.
			OptionPercent optionPercent = list.get(i);
			if (StringParser.parseFloat(optionPercent.getPercentA()) == 0 && StringParser.parseFloat(optionPercent.getPercentB()) == 0) {
				list.remove(i);
			}
		}
		return list;
	}

	private void initHeaderView() {
		// The header is added to the adapter so it scrolls with the rows. Team logos and names are
		// set once from matchInfo here. The player avatar and name views are stored in fields so
		// updateHeaderView can change them on each tab switch.
		View headerView = View.inflate(getContext(), R.layout.l_0, null);
		rcvAdapter.addHeaderView(headerView);
		ImageView leftTeamIv = headerView.findViewById(R.id.iv_left_team_logo);
		TextView leftTeamTv = headerView.findViewById(R.id.tv_left_team_name);
		ImageView rightTeamIv = headerView.findViewById(R.id.iv_right_team_logo);
		TextView rightTeamTv = headerView.findViewById(R.id.tv_right_team_name);
		leftAvatarIv = headerView.findViewById(R.id.iv_left_avatar);
		leftPlayerNameTv = headerView.findViewById(R.id.tv_left_player_name);
		rightAvatarIv = headerView.findViewById(R.id.iv_right_avatar);
		rightPlayerNameTv = headerView.findViewById(R.id.tv_right_player_name);
		TextView centerTv = headerView.findViewById(R.id.tv_center_0);
		// The center text view in the shared header layout is not used on this page.
		centerTv.setVisibility(View.GONE);

		ImgLoadUtil.loadImageWithPlaceholderK65(getBaseActivity(), matchInfo.getHostLogo(), leftTeamIv);
		leftTeamTv.setText(matchInfo.getHostName());
		ImgLoadUtil.loadImageWithPlaceholderK65(getBaseActivity(), matchInfo.getAwayLogo(), rightTeamIv);
		rightTeamTv.setText(matchInfo.getAwayName());
	}

	private void initRecyclerView() {
		rcvAdapter = new OutsPercentListRcvAdapter(percentList);
		recyclerView.setAdapter(rcvAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	/**
	 * Stores matchInfo under the same "MATCH_INFO" key that getIntentData reads back.
	 */
	public static DotaPlayerESportsFragment newInstance(MatchInfo matchInfo) {
		DotaPlayerESportsFragment fragment = new DotaPlayerESportsFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("MATCH_INFO", matchInfo);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * A null entry leaves the header unchanged. An entry with no players shows an empty-state
	 * message in the sub placeholder and hides the list. Otherwise the players are split by side
	 * in the same way as in getPercentList, and the avatars and names are filled in.
	 */
	private void updateHeaderView(DotaPlayerRes dotaPlayerRes) {
		if (null == dotaPlayerRes) {
			return;
		}
		List<DotaPlayer> dotaPlayers = dotaPlayerRes.getPlayers();
		if (null == dotaPlayers || dotaPlayers.isEmpty()) {
			subPlaceholderView.showEmpty("暂无比赛数据");
			recyclerView.setVisibility(View.GONE);
			return;
		}
		recyclerView.setVisibility(View.VISIBLE);
		subPlaceholderView.stopAndHide();
		//主队选手
		DotaPlayer mainDotaPlayer = null;
		//客队选手
		DotaPlayer subDotaPlayer = null;
		for (DotaPlayer tempPlayer : dotaPlayers) {
			//主队
			if (1 == tempPlayer.getSide()) {
				mainDotaPlayer = tempPlayer;
			} else {
				subDotaPlayer = tempPlayer;
			}
		}
		if (null == mainDotaPlayer) {
			mainDotaPlayer = new DotaPlayer();
		}
		if (null == subDotaPlayer) {
			subDotaPlayer = new DotaPlayer();
		}

		ImgLoadUtil.loadImageWithPlaceholderEnm(getContext(), mainDotaPlayer.getPlayerPicUrl(), leftAvatarIv);
		leftPlayerNameTv.setText(mainDotaPlayer.getPlayerName());
		ImgLoadUtil.loadImageWithPlaceholderEnm(getContext(), subDotaPlayer.getPlayerPicUrl(), rightAvatarIv);
		rightPlayerNameTv.setText(subDotaPlayer.getPlayerName());
	}

	private void updateRcv(DotaPlayerRes dotaPlayerRes) {
		// Skips the update until initRecyclerView has created the adapter. The shared percentList
		// is refilled in place and then the whole adapter is refreshed.
		if (null == rcvAdapter) {
			return;
		}
		percentList.clear();
		percentList.addAll(getPercentList(dotaPlayerRes));
		rcvAdapter.notifyDataSetChanged();
	}

	/**
	 * Each tab title is the entry's position, converted by NumUtil.intToChinese, with a fixed
	 * suffix added. Five or fewer tabs are given equal widths; six or more are not. For example, 5
	 * entries use equal spacing and 6 entries do not.
	 */
	private void updateTabLayout(List<DotaPlayerRes> dotaPlayerResList) {
		titleList.clear();
		for (DotaPlayerRes tempDotaPlayerRes : dotaPlayerResList) {
			titleList.add(NumUtil.intToChinese(tempDotaPlayerRes.getPosition()) + "号位");
		}
		if (titleList.size() <= 5) {
			tabLayout.setTabSpaceEqual(true);
		} else {
			tabLayout.setTabSpaceEqual(false);
		}
		tabLayout.setTitles(titleList);
	}
}
