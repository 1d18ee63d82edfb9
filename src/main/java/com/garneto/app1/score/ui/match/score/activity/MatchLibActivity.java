/*
 * Screen that shows the user's followed competitions as a draggable five-column grid in a list
 * header, above an expandable list of competition groups filtered by a sport tab and a region tab.
 * initData asks the view model for both data sets, and observers set in bindEvent apply the
 * LiveData results. Edit mode is shared state, and updateEditMode keeps it in step across the edit
 * label, the grid adapter and the list adapter. Ticking or unticking a child in the list adds a
 * copy to the grid or removes it, and leaving edit mode with changes asks whether to save them.
 * Login, logout and league-attention bus events reset edit mode and reload.
 */
package com.garneto.app1.score.ui.match.score.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.base.utils.launcher.ActivityLauncher;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.api.HotScheduleManager;
import com.garneto.app1.baselib.api.MatchLibSubTabAdapter;
import com.garneto.app1.baselib.api.MatchLibVM;
import com.garneto.app1.baselib.api.data.LeagueAttentionEvent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.entity.MatchLibGroup;
import com.garneto.app1.baselib.widget.StickyExpandListview;
import com.garneto.app1.baselib.widget.drag.ItemDragHelperCallback;
import com.garneto.app1.baselib.widget.drag.MatchDragAdapter;
import com.garneto.app1.baselib.widget.drag.MatchLibExpandAdapter;
import com.garneto.app1.baselib.widget.drag.OnDragAdapterListener;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.TabAdapter;
import com.garneto.app1.common.widget.TabSelector;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.material.view.ui.adapter.MaterialSimpleAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事库
 */
@Route(path = "/SCORE/MatchLibActivity")

public class MatchLibActivity extends BaseRefreshActivity {

    /**
     * View model fetched in initVM; every load and save goes through it, and results come back on
     * its LiveData fields observed in bindEvent.
     */
    private MatchLibVM mPresenter;
    /**
     * Full-page placeholder for the first load; its retry listener runs initData again.
     */
    private PlaceholderView placeholderView;
    /**
     * Placeholder inside the header that covers the group list area when a group load is empty or
     * fails; initHead sizes it.
     */
    private PlaceholderView subPlaceholderView;
    private View headView;
    /**
     * Its selected state is the edit-mode flag that the click listener reads, so it must always
     * match the adapters' mode.
     */
    private TextView tvEdit;
    private CommonTitleBar commonTitleBar;

    private RecyclerView dragRecyclerView;
    /**
     * Header rows, each opening the rank screen with a different rank type.
     */
    private ViewGroup layoutFiFa, layoutClube, layoutFiba;
    /**
     * Drives drag reordering of the grid; both the long press and the plain press callbacks of the
     * drag adapter start it.
     */
    private ItemTouchHelper itemTouchHelper;
    private MatchDragAdapter dragAdapter;
    private StickyExpandListview expandListview;
    private MatchLibExpandAdapter expandAdapter;
    private ChoiceDialog choiceDialog;
    private MatchLibSubTabAdapter MatchLibSubTabAdapter;
    /**
     * 1 unless the launching intent carries another sportType; 2 selects sport tab 1 and region
     * tab 3 at start, any other value selects sport tab 0 and region tab 1.
     */
    private int sportType = 1;

    /**
     * Labels of the seven region tabs; a tab's list position is the value passed to getLibGroup,
     * so reordering them changes which groups load.
     */
    private List<String> createCountryTab() {
        List<String> tabList = new ArrayList<>();
        tabList.add("洲际");
        tabList.add("欧洲");
        tabList.add("亚洲");
        tabList.add("南美");
        tabList.add("北美");
        tabList.add("非洲");
        tabList.add("大洋");
        return tabList;
    }

    private TabAdapter<String> tabGameTypeAdapter;
    /**
     * Region selector; its current index is sent to getLibGroup together with the sport selector's
     * index.
     */
    private TabSelector<String> tabCountrySelector;
    private TabSelector<String> tabGameTypeSelector;

    /**
     * Sport tab labels; positions 0 and 1 map to region defaults in initHead and in the sport tab
     * listener.
     */
    private List<String> createGameTypeTab() {
        List<String> tabList = new ArrayList<>();
        tabList.add("足球");
        tabList.add("篮球");
        return tabList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.b;
    }

    /**
     * Reads sportType from the launch intent and falls back to 1 when the extra is absent;
     * initHead uses this value, so it must be set before initView runs.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent != null) {
            sportType = intent.getIntExtra("sportType", 1);
        }
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibVM.class);
    }

    /**
     * Finds views, inflates the header that holds the grid, tabs and sub placeholder, and adds it
     * to the expandable list before the adapter is set.
     */
    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        expandListview = findViewById(R.id.list_view);
        // Inflated with the list as parent but not attached, so its layout params fit the list; it
        // is added as a header below.
        headView = LayoutInflater.from(this).inflate(R.layout.k_f1, expandListview, false);
        placeholderView = findViewById(R.id.placeholder);
        //点击区域扩大
        int expandSize = (int) getResources().getDimension(R.dimen.dp_14);
        // Right padding is 0.8 of the others; for example, a 14 px dimension gives 14, 14, 11, 14
        // after the int cast.
        commonTitleBar.getRightImageButton().setPadding(expandSize, expandSize, (int) (expandSize * 0.8f), expandSize);
        initHead();
        // Added before setAdapter, which older ListView versions require for header views.
        expandListview.addHeaderView(headView);
        // A second inflated view handed to the sticky list; it is separate from the scrolling
        // header added above.
        expandListview.setHeaderView(LayoutInflater.from(this).inflate(R.layout.i_b, expandListview, false));
        expandAdapter = new MatchLibExpandAdapter(expandListview);
        expandListview.setAdapter(expandAdapter);
    }


    /**
     * Sets up the header: sizes the sub placeholder, builds the drag grid and both tab selectors,
     * and applies the starting tabs from sportType.
     */
    private void initHead() {
        tvEdit = headView.findViewById(R.id.tv_edit);
        subPlaceholderView = headView.findViewById(R.id.sub_placeholder);
        ViewGroup.LayoutParams layoutParams = subPlaceholderView.getLayoutParams();
        // Two thirds of screen height; for example, 1920 px gives 1920 * 2 / 3 = 1280 px, and
        // multiplying first avoids early integer truncation.
        layoutParams.height = ScreenUtils.getScreenHeight(this) * 2 / 3;
        subPlaceholderView.setLayoutParams(layoutParams);
        // Starts outside edit mode; the grid adapter copies this state right after it is created.
        tvEdit.setSelected(false);
        dragRecyclerView = headView.findViewById(R.id.recyclerView_head);
        tabCountrySelector = headView.findViewById(R.id.tab_selector);
        tabGameTypeSelector = headView.findViewById(R.id.tab_match);
        layoutFiFa = headView.findViewById(R.id.layout_fifa);
        layoutClube = headView.findViewById(R.id.rl_club);
        layoutFiba = headView.findViewById(R.id.rl_fiba);
        dragRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(dragRecyclerView);
        dragAdapter = new MatchDragAdapter(getBaseContext());
        dragAdapter.setEditMode(tvEdit.isSelected());
        // A long press switches to edit mode before starting the drag; a plain press starts the
        // drag without changing the mode.
        dragAdapter.setDragAdapterListener(new OnDragAdapterListener() {

            @Override
            public void onLongPress(BaseViewHolder viewHolder, int position) {
                updateEditMode(true);
                if (itemTouchHelper != null && viewHolder != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onPress(BaseViewHolder viewHolder, int position) {
                if (itemTouchHelper != null && viewHolder != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });
        dragRecyclerView.setAdapter(dragAdapter);
        tabGameTypeAdapter = new MaterialSimpleAdapter();
        tabGameTypeAdapter.setData(createGameTypeTab());
        tabGameTypeSelector.setAdapter(tabGameTypeAdapter);
        TabAdapter<String> tabCountryAdapter = new MaterialSimpleAdapter();
        tabCountryAdapter.setData(createCountryTab());
        tabCountrySelector.setAdapter(tabCountryAdapter);
        //tab
        if (sportType == 2) {
            // Sport type 2 picks the second sport tab; any other value, including the default 1,
            // picks the first.
            tabGameTypeSelector.setSelectItem(1);
        } else {
            tabGameTypeSelector.setSelectItem(0);
        }
        // The region default follows the sport: index 3 for type 2 and index 1 otherwise, the same
        // pairs the sport tab listener uses.
        if (sportType == 2) {
            tabCountrySelector.setSelectItem(3);
        } else {
            tabCountrySelector.setSelectItem(1);
        }
    }


    /**
     * Runs when the user leaves edit mode. With no changes it simply exits. Otherwise it asks
     * whether to save: cancel exits edit mode and asks the view model for the original follow
     * list, while confirm shows a loading dialog and saves the grid order. In the confirm case,
     * edit mode ends only when saveLibData reports success.
     */
    private void showDialog() {
        if (!mPresenter.isChanged(dragAdapter.getData())) {
            updateEditMode(false);
            return;
        }
        // The dialog is created once and reused; the listener is set again on each call before it
        // is shown.
        if (choiceDialog == null) {
            choiceDialog = new ChoiceDialog(getContext(), "是否保存此次编辑效果？");
        }
        // Stops a second show while the dialog is already open.
        if (choiceDialog.isShowing()) {
            return;
        }
        choiceDialog.setListener(new ChoiceDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                choiceDialog.dismiss();
                updateEditMode(false);
                mPresenter.getOriginFollow();
            }

            @Override
            public void sure() {
                choiceDialog.dismiss();
                showDialogLoading();
                mPresenter.saveFollow(dragAdapter.getData());
            }
        });
        choiceDialog.show();
    }

    /**
     * Static launcher whose type is read back in getIntentData as sportType; a null context is
     * ignored.
     */
    public static void startActivity(Context context, int type) {
        if (context != null) {
            Intent intent = new Intent(context, MatchLibActivity.class);
            intent.putExtra("sportType", type);
            context.startActivity(intent);
        }
    }

    /**
     * Single place that switches edit mode; the label, the grid and the list adapter must agree,
     * because the edit click decides what to do from the label's selected state.
     */
    private void updateEditMode(boolean isEdit) {
        tvEdit.setSelected(isEdit);
        dragAdapter.setEditMode(isEdit);
        expandAdapter.setEditMode(isEdit);
    }


    @Override
    protected void processClick(View v) {
    }

    /**
     * Shows the page loader, then requests the followed list and the groups for the currently
     * selected sport and region tabs.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getMyHotMatch();
        mPresenter.getLibGroup(tabGameTypeSelector.getCurrentSelected(), tabCountrySelector.getCurrentSelected());
    }

    @Override
    protected void bindEvent() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen and action 4 opens search; other actions are ignored.
                if (action == 2) {
                    finish();
                } else if (action == 4) {
                    startActivity(new Intent(MatchLibActivity.this, MatchSearchActivity.class));
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means edit mode is on, so a click tries to leave it through the save
                // prompt instead of switching off directly.
                if (v.isSelected()) {
                    showDialog();
                } else {
                    updateEditMode(true);
                }
            }
        });
        layoutFiFa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailRankActivity")
                        .withInt("type", MatchLibDetailRankActivity.RankType.FootballCountry)
                        .navigation(mContext);
            }
        });
        layoutClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailRankActivity")
                        .withInt("type", MatchLibDetailRankActivity.RankType.FootballClub)
                        .navigation(mContext);
            }
        });
        layoutFiba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailRankActivity")
                        .withInt("type", MatchLibDetailRankActivity.RankType.BasketBall)
                        .navigation(mContext);
            }
        });
        // Fills the grid on success or shows the page error. In both cases it then compares the
        // groups with the grid and refreshes the list only when compareData returns true.
        mPresenter.myHotMatchData.observe(this, new Observer<LiveDataResult<List<MatchLib>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchLib>> result) {
                hidePageLoading();
                if (result.isSucceeded()) {
                    dragAdapter.setNewData(result.getData());
                } else {
                    showPageError(result.getErrorMsg());
                }
                // Runs even after a failed load, against whatever the grid already held.
                if (mPresenter.compareData(expandAdapter.getData(), dragAdapter.getData())) {
                    expandAdapter.notifyDataSetChanged();
                }

            }
        });
        // A successful save exits edit mode, gives the saved order to the view model and caches it
        // through HotScheduleManager. A failure keeps edit mode on so the user can try again.
        mPresenter.saveLibData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                hideDialogLoading();
                if (result.isSucceeded()) {
                    updateEditMode(false);
                    showToastMsgLong("操作成功");
                    mPresenter.updateOriginFollow(dragAdapter.getData());
                    HotScheduleManager.saveSelectCache(dragAdapter.getData());
                } else {
                    showToastMsgLong("操作失败");
                }

            }
        });

        // Changing the sport only moves the region tab to that sport's default, 1 for position 0
        // and 3 for position 1; groups are requested only in the region listener.
        tabGameTypeSelector.setOnItemClickListener(new TabSelector.OnItemClickListener<String>() {
            @Override
            public void onItem(String value, int position) {
                if (position == 0) {
                    tabCountrySelector.setSelectItem(1);
                } else if (position == 1) {
                    tabCountrySelector.setSelectItem(3);
                }
            }
        });
        tabCountrySelector.setOnItemClickListener(new TabSelector.OnItemClickListener<String>() {
            @Override
            public void onItem(String value, int position) {
                showDialogLoading();
                // Collapses every open group first so expanded state does not carry over to the
                // next group list.
                for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                    if (expandListview.isGroupExpanded(i)) {
                        expandListview.collapseGroup(i);
                    }
                }
                // The region is the clicked position, and the sport is read from the other
                // selector.
                mPresenter.getLibGroup(tabGameTypeSelector.getCurrentSelected(), position);

            }

            @Override
            public void onSelectedItem(String value, int position) {
                // Handled the same way as a click, so the groups reload.
                onItem(value, position);
            }
        });
        // Hides both loaders, then shows the groups, an empty notice with one image, or an error
        // notice with another. Both the empty and the error case clear the list so old groups do
        // not stay visible.
        mPresenter.libGroupData.observe(this, new Observer<LiveDataResult<List<MatchLibGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchLibGroup>> result) {
                hideDialogLoading();
                subPlaceholderView.stopAndHide();
                if (result.isSucceeded()) {
                    if (result.getData() == null || result.getData().isEmpty()) {
                        expandAdapter.setNewData(new ArrayList<>());
                        subPlaceholderView.setVisibility(View.VISIBLE);
                        subPlaceholderView.setEmptyImage(R.drawable.n_zz);
                        subPlaceholderView.showEmpty("暂无数据");
                    } else {
                        subPlaceholderView.setVisibility(View.GONE);
                        // Compares the groups with the grid before the list is handed to the
                        // adapter.
                        mPresenter.compareData(result.getData(), dragAdapter.getData());
                        expandAdapter.setNewData(result.getData());

                    }
                } else {
                    expandAdapter.setNewData(new ArrayList<>());
                    subPlaceholderView.setVisibility(View.VISIBLE);
                    subPlaceholderView.setEmptyImage(R.drawable.n_zx);
                    subPlaceholderView.showEmpty(result.getErrorMsg());
                }
            }
        });

        // Opens the detail screen with the item's sport type and its tournament and season ids,
        // both turned into strings.
        dragAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchLib matchLib = dragAdapter.getItem(position);
                if (matchLib != null) {
                    ActivityLauncher.launchMatchLibDetail(MatchLibActivity.this, new MatchLibDetailParams(matchLib.getSportType(), String.valueOf(matchLib.getTournamentId()), String.valueOf(matchLib.getSeasonId())));
                }
            }
        });
        // The delete icon clears the item's follow flag and runs compareData while the item is
        // still in the grid data. Only then is the item removed from the grid.
        dragAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    MatchLib temp = dragAdapter.getItem(position);
                    if (temp != null) {
                        temp.setFollow(false);
                        if (mPresenter.compareData(expandAdapter.getData(), dragAdapter.getData())) {
                            expandAdapter.notifyDataSetChanged();
                        }
                        dragAdapter.remove(position);
                    }

                }
            }
        });
        // Toggles a group by hand and rotates its arrow, 180 degrees when open and 0 when closed;
        // opening also selects the group. Returning true stops the list's own toggle, which would
        // otherwise undo this one.
        expandListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                View arrowView = null;
                if (view != null) {
                    arrowView = view.findViewById(R.id.arrow_image);
                }
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                    if (arrowView != null) {
                        arrowView.setRotation(0f);
                    }
                } else {
                    parent.expandGroup(groupPosition);
                    if (arrowView != null) {
                        arrowView.setRotation(180f);
                    }
                    parent.setSelectedGroup(groupPosition);
                }
                return true;
            }
        });
        // Select icon on a child row. An unfollowed item is added as a copy when its id is not in
        // the grid and the grid has room. A followed item is removed from the grid unless it is a
        // sport type 1 default.
        expandAdapter.setOnChildSelectClickListener(new MatchLibExpandAdapter.OnChildSelectClickListener() {
            @Override
            public void onClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MatchLib temp = (MatchLib) expandAdapter.getChild(groupPosition, childPosition);
                if (temp != null) {
                    int index = mPresenter.findById(dragAdapter.getData(), temp.getTournamentId());
                    if (!temp.isFollow()) {
                        if (index < 0) {
                            // More than 29 means the grid is full at 30; with 29 items one more is
                            // allowed, which makes 30.
                            if (dragAdapter.getItemCount() > 29) {
                                showToastMsgLong("已达可添加上限（" + 30 + "）");
                            } else {
                                temp.setFollow(!temp.isFollow());
                                if (v != null) {
                                    View imgSelect = v.findViewById(R.id.iv_selector);
                                    imgSelect.setSelected(temp.isFollow());
                                }
                                // A new MatchLib is built instead of adding the list's own object,
                                // so the grid keeps a separate copy of these fields.
                                MatchLib matchLib = new MatchLib();
                                matchLib.setTournamentId(temp.getTournamentId());
                                matchLib.setCnAlias(temp.getCnAlias());
                                matchLib.setCnName(temp.getCnName());
                                matchLib.setLogo(temp.getLogo());
                                matchLib.setFollow(temp.isFollow());
                                matchLib.setSeasonId(temp.getSeasonId());
                                matchLib.setSportType(temp.getSportType());
                                matchLib.setLogoUrl(temp.getLogoUrl());
                                matchLib.setType(temp.getType());
                                // isEdit is 0 for a sport type 1 default match and 1 for every
                                // other item.
                                if (1 == temp.getSportType()) {
                                    matchLib.setIsEdit(!mPresenter.isDefaultMatch(temp.getCnAlias()) ? 1 : 0);
                                } else {
                                    matchLib.setIsEdit(1);
                                }
                                dragAdapter.addData(matchLib);
                            }
                        } else {
                            // The item shows as unfollowed but its id is already in the grid, so
                            // nothing is added.
                            showToastMsgLong("该赛事已关注");
                        }
                    } else {
                        // Sport type 1 defaults cannot be unticked from the list.
                        if (1 == temp.getSportType() && mPresenter.isDefaultMatch(temp.getCnAlias())) {
                            return;
                        }
                        // The flag is flipped and the grid entry removed only when the grid holds
                        // this id; otherwise the tap does nothing.
                        if (index >= 0) {
                            temp.setFollow(!temp.isFollow());
                            if (v != null) {
                                View imgSelect = v.findViewById(R.id.iv_selector);
                                imgSelect.setSelected(temp.isFollow());
                            }
                            dragAdapter.remove(index);
                        }
                    }
                }
            }
        });
        // Tapping a child row opens its detail; returning false leaves the event to the list's
        // default handling.
        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MatchLib temp = (MatchLib) expandAdapter.getChild(groupPosition, childPosition);
                if (temp != null) {
                    ActivityLauncher.launchMatchLibDetail(MatchLibActivity.this, new MatchLibDetailParams(temp.getSportType(), String.valueOf(temp.getTournamentId()), String.valueOf(temp.getSeasonId())));
                }
                return false;
            }
        });
        // Login, logout and league-attention events each end edit mode without saving, then reload
        // both data sets.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                updateEditMode(false);
                initData();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                updateEditMode(false);
                initData();
            }
        });
        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).observe(this, new Observer<LeagueAttentionEvent>() {
            @Override
            public void onChanged(LeagueAttentionEvent event) {
                updateEditMode(false);
                initData();
            }
        });
    }


    /**
     * Returns the page-level placeholder, not the sub placeholder inside the header.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

}
