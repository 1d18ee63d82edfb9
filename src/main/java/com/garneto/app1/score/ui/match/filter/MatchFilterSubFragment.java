/*
 * Shows one tab of a match filter screen: leagues grouped under titled sections, with a side index
 * bar for jumping between sections. initView copies the fragment arguments into MatchFilterSubVM
 * and builds the list, then initData asks the view model for either the main list or a filter-id
 * list. The matching LiveData observer parses the response, and showPageContent fills the adapter
 * and the side bar. Select-all, invert, reset and single-league bus events change the league beans
 * in place, redraw the list and call sendEvent, which posts the selected and unselected match
 * totals to the parent. saveFilters builds a config from the view model and posts it on two bus
 * keys.
 */
package com.garneto.app1.score.ui.match.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.MatchFilterEvent;
import com.garneto.app1.score.common.event.MatchFilterSingleEvent;
import com.garneto.app1.score.component.widget.sideBar.SideIndexBar;
import com.garneto.app1.score.data.MatchEventFilterLeagueConfig;
import com.garneto.app1.score.data.MatchEventFilterResponse;
import com.garneto.app1.score.data.MatchFilterDataLeagueBean;
import com.garneto.app1.score.data.MatchFilterDataTitleListBean;
import com.garneto.app1.score.ui.match.filter.adapter.MatchFilterSubAdapter;
import com.garneto.app1.score.ui.match.filter.vm.MatchFilterSubVM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchFilterSubFragment extends BaseMatchFilterFragment {
  /**
   * Set in initVM; initView and every later callback read it, so it must exist before initView
   * runs.
   */
  public MatchFilterSubVM matchFilterSubVM;
  private MatchFilterSubAdapter adapter;
  private SmartRefreshLayout smartRefreshLayout;
  private PlaceholderView placeholder;
  private RecyclerView recyclerView;
  private SideIndexBar sideBar;
  private TextView sideBarOverlay;
  /**
   * Section titles for the side bar; the index the bar reports is passed straight to the layout
   * manager as an adapter position.
   */
  private ArrayList<String> mIndexItems = new ArrayList<>();
  private boolean isFirst = false;
  /**
   * Scratch set reused by getSelectNum so that each league id is counted once.
   */
  private Set<String> sumLeague = new HashSet<>();

  /**
   * The key strings here must match the ones initView reads, including the "fitlerName" spelling.
   */
  public static MatchFilterSubFragment getInstance(int type, int fitlerId, int fragmentType, String date, String name, boolean wordType) {
    MatchFilterSubFragment f = new MatchFilterSubFragment();
    Bundle extra = new Bundle();
    extra.putString("date", date);
    extra.putInt("filterId", fitlerId);
    extra.putInt("filterType", type);
    extra.putInt("status", fragmentType);
    extra.putBoolean("wordType", wordType);
    extra.putString("fitlerName", name);
    f.setArguments(extra);
    return f;
  }

  /**
   * Returns {selected match total, unselected match total}. A league listed under several sections
   * counts only at its first occurrence. For example, league A (12 matches, selected) listed twice
   * and league B (5 matches, unselected) give {12, 5}.
   */
  private int[] getSelectNum() {
    sumLeague.clear();
    int sumLeague_true = 0;
    int sumLeague_false = 0;
    for (MatchFilterDataTitleListBean data : adapter.getAllData()) {
      for (MatchFilterDataLeagueBean result : data.getResultList()) {
        if (!sumLeague.contains(result.getId())) {
          sumLeague.add(result.getId());
          if (result.isSelected()) {
            sumLeague_true = sumLeague_true + result.getMatchCount();
          } else {
            sumLeague_false = sumLeague_false + result.getMatchCount();
          }
        }
      }
    }
    return new int[]{sumLeague_true, sumLeague_false};
  }

  /**
   * Whether this tab is the main filter depends only on the tab type id held by the view model.
   */
  private boolean isMainFilter() {
    return MatchFilterConstants.isMainFilterId(matchFilterSubVM.getTabType());
  }

  //返回选中项
  private void returnSelected() {
    // Returns early when initView has not yet created the adapter.
    if (adapter == null) {
      return;
    }
    //重置选中状态
    matchFilterSubVM.reSelected(adapter.getAllData());
    adapter.notifyDataSetChanged();
    sendEvent();
  }

  /**
   * Reads each option from an overridable hook; here every hook returns false, so the layout
   * neither refreshes nor loads more.
   */
  private void setSmartLayoutAttrs() {
    //自动加载
    smartRefreshLayout.setEnableAutoLoadMore(isEnableAutoLoadMore());
    //允许加载更多
    smartRefreshLayout.setEnableLoadMore(isEnableLoadMore());
    //允许刷新
    smartRefreshLayout.setEnableRefresh(isEnableRefresh());
    //是底部具有弹性
    smartRefreshLayout.setEnableOverScrollBounce(isEnableOverScrollBounce());
    //是否开启纯滚动模式
    smartRefreshLayout.setEnablePureScrollMode(isEnablePureScrollMode());
    //设置是否在 Overscroll 时拖动View
    smartRefreshLayout.setEnableOverScrollDrag(isEnableOverScrollDrag());
    //设置刷新头
    smartRefreshLayout.setRefreshHeader(getRefreshHeader());
    //设置加载头
    smartRefreshLayout.setRefreshFooter(getRefreshFooter());
    // Pure scroll mode is forced on when overscroll drag is enabled, overriding the value set a
    // few lines above.
    if (isEnableOverScrollDrag()) {
      smartRefreshLayout.setEnablePureScrollMode(true);
    }
  }

  @Override
  public void allSelect() {
    if (adapter == null) {
      return;
    }
    // The view model changes the beans in place, so the list is redrawn and the new totals are
    // posted afterwards.
    matchFilterSubVM.allSelected(adapter.getAllData());
    adapter.notifyDataSetChanged();
    sendEvent();
  }

  @Override
  protected void bindEvent() {
    super.bindEvent();
    // Touching a letter scrolls the list so that section sits at the top.
    sideBar.setOverlayTextView(sideBarOverlay)
            .setOnIndexChangedListener((text, index1) -> scrollToPositionWithOffset(index1));
    // Keeps the side bar's highlighted letter in step with the first visible section.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        sideBar.setScrollPosition(firstVisibleItemPosition);
      }
    });
    // The reset broadcast is tied to this fragment's lifecycle; only a true value restores the
    // selection.
    LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean reset) {
        if (reset) {
          returnSelected();
        }
      }
    });
  }

  @Override
  public void feedbackCount() {
    sendEvent();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_match_filter_sub;
  }

  @Override
  public PlaceholderView getPlaceholderView() {
    return placeholder;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * Beyond visibility, this sets layout margins: the main filter shows the bar and gives the list
   * an 18dp right margin for it, while other tabs use zero margins.
   */
  public void getSideBarVisibility() {
    ConstraintLayout.LayoutParams layoutParams;
    if (isMainFilter()) {
      sideBar.setVisibility(View.VISIBLE);
      layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
      layoutParams.setMargins(0, 0, ViewUtils.dp2px(18), 0);
      smartRefreshLayout.setLayoutParams(layoutParams);

    } else {
      layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
      layoutParams.setMargins(0, 0, 0, 0);
      smartRefreshLayout.setLayoutParams(layoutParams);
    }
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    return smartRefreshLayout;
  }

  @Override
  protected void initData() {
    // Loading stays visible until an observer calls showPageContent, showEmpty or showError.
    showPageLoading();
    if (isMainFilter()) {
      matchFilterSubVM.loadMatchesByMain(true);
    } else {
      matchFilterSubVM.loadMatchesByFilterId(true);
    }
  }

  @Override
  public void initVM() {
    matchFilterSubVM = getViewModel(MatchFilterSubVM.class);
  }

  @Override
  protected void initView() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Missing keys fall back to today's date, filter type 1, status 0, tab 0 and the name "完整".
      matchFilterSubVM.setDate(arguments.getString("date", TimeUtils.getCurrentDate()));
      matchFilterSubVM.setFilterType(arguments.getInt("filterType", 1));
      matchFilterSubVM.setStatus(arguments.getInt("status", 0));
      matchFilterSubVM.setTabType(arguments.getInt("filterId", 0));
      matchFilterSubVM.setName(arguments.getString("fitlerName", "完整"));
    }
    if (isMainFilter()) {
      // For the main filter, the tab id is replaced by the main id for the filter type, so the
      // adapter and posted events carry that id.
      matchFilterSubVM.setTabType(MatchFilterConstants.getMainFilterId(matchFilterSubVM.getFilterType()));
    }
    smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
    placeholder = (PlaceholderView) findView(R.id.placeholder);
    recyclerView = (RecyclerView) findView(R.id.recyclerView);
    sideBar = (SideIndexBar) findView(R.id.matchEventFilterSideBar);
    sideBarOverlay = (TextView) findView(R.id.tvMatchFilterSideBarOverlay);
    initRefreshView();
    // Vertical list with a fixed-size layout; the null check covers a layout that lacks the view.
    if (getRecyclerView() != null) {
      getRecyclerView().setVerticalScrollBarEnabled(true);
      getRecyclerView().setHorizontalScrollBarEnabled(false);
      getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
      getRecyclerView().setHasFixedSize(true);
    }
    setSmartLayoutAttrs();

    // The adapter needs the final tab type, so it is built after the main-filter id is settled.
    adapter = new MatchFilterSubAdapter(getContext(),
            matchFilterSubVM.getTabType(),
            getItemColumns(matchFilterSubVM.getFilterType()),
            matchFilterSubVM.getFilterType());
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void invertSelect() {
    if (adapter == null) {
      return;
    }
    matchFilterSubVM.unSelected(adapter.getAllData());
    adapter.notifyDataSetChanged();
    sendEvent();
  }

  @Override
  protected void observeEvent() {
    // Main-filter responses arrive here and are parsed by parserMain.
    matchFilterSubVM.matchEventFilterResult.observe(this, new LiveDataObserver<MatchEventFilterResponse>() {

      @Override
      public void onFailed(int statusCode, String msg) {
        super.onFailed(statusCode, msg);
        // Error and empty states are shown only when the fragment's tag is Boolean true; with no
        // tag or any other tag, failures and empty results change nothing on screen.
        if (getTag() instanceof Boolean ? (boolean) getTag() : false) {
          showError();
          sendEvent();
        }
      }

      @Override
      public void onSuccess(MatchEventFilterResponse obj) {
        List<MatchFilterDataTitleListBean> rt = matchFilterSubVM.parserMain(obj);
        // The view model's league-id set is cleared after each main parse.
        matchFilterSubVM.allLeagueId.clear();
        if (rt != null && !rt.isEmpty()) {
          showPageContent(rt);
        } else {
          if (getTag() instanceof Boolean ? (boolean) getTag() : false) {
            showEmpty();
            sendEvent();
          }
        }
      }
    });
    // Filter-id responses arrive on this second stream and are parsed by parserSub.
    matchFilterSubVM.matchEventFilterResult2.observe(this, new LiveDataObserver<MatchEventFilterResponse>() {
      @Override
      public void onFailed(int statusCode, String msg) {
        super.onFailed(statusCode, msg);
        if (getTag() instanceof Boolean ? (boolean) getTag() : false) {
          showError();
          sendEvent();
        }
      }

      @Override
      public void onSuccess(MatchEventFilterResponse obj) {
        List<MatchFilterDataTitleListBean> rt = matchFilterSubVM.parserSub(obj);
        if (rt != null && !rt.isEmpty()) {
          showPageContent(rt);
        } else {
          if (getTag() instanceof Boolean ? (boolean) getTag() : false) {
            showEmpty();
            sendEvent();
          }
        }
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered in onCreate, before the views exist, and the handler reads the adapter that
    // initView creates.
    LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).observe(this, new Observer<MatchFilterSingleEvent>() {
      @Override
      public void onChanged(MatchFilterSingleEvent matchFilterSingleEvent) {
        // Acts only on refresh type 1 events addressed to this tab's id. Every bean with the
        // league id is updated, because one league can appear in several sections.
        if (matchFilterSingleEvent.getIsRefreshType() == 1) {
          if (matchFilterSingleEvent.getFitlerId() == matchFilterSubVM.getTabType()) {
            for (MatchFilterDataTitleListBean dataTitle : adapter.getAllData()) {
              for (MatchFilterDataLeagueBean result : dataTitle.getResultList()) {
                if (result.getId().equals(matchFilterSingleEvent.getId())) {
                  result.setSelected(matchFilterSingleEvent.isSelected());
                }
              }
            }
            matchFilterSubVM.selectedFilter(matchFilterSingleEvent.isSelected(), matchFilterSingleEvent.getId(), matchFilterSingleEvent.getSize());
            adapter.notifyDataSetChanged();
            sendEvent();
          }
        }
      }
    });
  }

  public void reload() {
    sendEvent();
  }

  @Override
  public void restoreSelect() {
  }

  @Override
  public void saveFilters() {
    // A null config posts nothing; otherwise the same config goes out on both bus keys.
    MatchFilterConfig matchFilterConfig = matchFilterSubVM.saveFilters();
    if (matchFilterConfig != null) {
      MatchEventFilterLeagueConfig configBean = new MatchEventFilterLeagueConfig(
              matchFilterConfig,
              MatchFilterConstants.covert2SportType(matchFilterSubVM.getFilterType())
      );
      LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).post(configBean);
      LiveEventBus.get("KEY_MATCH_EVENT_FILTER_LEAGUE_CONFIG", MatchEventFilterLeagueConfig.class).post(configBean);
    }
  }

  /**
   * An offset of 0 aligns the chosen position with the top edge of the list.
   */
  protected void scrollToPositionWithOffset(int index) {
    if (recyclerView != null) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      layoutManager.scrollToPositionWithOffset(index, 0);
    }
  }

  /**
   * Posts only when hosted inside a parent fragment; the parent's hashCode tells receivers which
   * filter page the totals belong to, and the third field is always 0.
   */
  public void sendEvent() {
    if (getParentFragment() != null) {
      LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
              .post(new MatchFilterEvent(
                      getSelectNum()[0],
                      getSelectNum()[1],
                      0,
                      matchFilterSubVM.getTabType(),
                      getParentFragment().hashCode()));
    }
  }

  /**
   * 显示内容布局界面
   */
  public void showPageContent(List<MatchFilterDataTitleListBean> rt) {
    // Clears both the side index and the adapter first, so repeated loads replace content rather
    // than append. The title "热门" is shortened to "热" in the index.
    hidePageLoading();
    mIndexItems.clear();
    adapter.clear();
    for (MatchFilterDataTitleListBean data : rt) {
      if ("热门".equals(data.getTitle())) {
        mIndexItems.add("热");
      } else {
        mIndexItems.add(data.getTitle());
      }
    }
    getSideBarVisibility();
    sideBar.setIndexItems(mIndexItems);
    sideBar.postInvalidate();
    adapter.addAll(rt);
    restoreSelect();
    // Marks that content has been shown at least once.
    isFirst = true;
    sendEvent();
  }

  /**
   * Filter types 3 and 5 lay leagues out in one column; all other types use three.
   */
  private int getItemColumns(int type) {
    if (type == 3 || type == 5) {
      return 1;
    } else {
      return 3;
    }
  }

  /**
   * Layout hooks read by setSmartLayoutAttrs; subclasses may override them.
   */
  protected boolean isEnableAutoLoadMore() {
    return false;
  }

  protected boolean isEnableLoadMore() {
    return false;
  }

  protected boolean isEnableOverScrollBounce() {
    return false;
  }

  protected boolean isEnableOverScrollDrag() {
    return false;
  }

  protected boolean isEnablePureScrollMode() {
    return false;
  }

  protected boolean isEnableRefresh() {
    return false;
  }

  /**
   * Clicks are not handled on this page.
   */
  @Override
  protected void processClick(View v) {

  }

}
