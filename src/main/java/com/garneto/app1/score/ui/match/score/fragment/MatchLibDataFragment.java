/*
 * Shows a season's statistics table: a horizontal strip of stat tabs, two vertical lists that
 * scroll together, three filter buttons and a footnote line. initData takes seasonId from the host
 * when it is a MatchLibDetailActivity, then asks vm for tabs. The tabData observer builds the tab
 * strip and calls ChangePage, which requests the list for the selected tab. The listData observer
 * then renders it through setData. The fields position (selected tab) and index (sort column) are
 * shared by setData, ChangePage and getBottomWord. setData reads the current values of both
 * vm.tabData and vm.listData, so both must already have been delivered.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.MatchLibData;
import com.garneto.app1.baselib.api.data.MatchLibDataTab;
import com.garneto.app1.baselib.api.data.MatchLibDataTab2;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.locktableview2.TableCell;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.DataTabIndicatorAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchDataLeftAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchDataRightAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibDataVM;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 赛事库-数据（内嵌赛事库Activity的Framgent）
 */
public class MatchLibDataFragment extends BaseRefreshIntervalFragment {
    /**
     * Returned from getPlaceholderView and given a retry listener in bindEvent that shows the
     * loading dialog and reruns initData.
     */
    private PlaceholderView placeholderView;
    private LinearLayout mContentView;
    private MatchLibDataVM vm;

    private RecyclerView tabLayout;
    /**
     * Tab captions, cleared and refilled from tabData on every emission so that repeated loads do
     * not append duplicates.
     */
    private List<String> titles = new ArrayList<>();

    private Button btn_all;
    private Button btn_host_place;
    private Button btn_away_place;

    /**
     * Season passed to vm; set from the host activity in initData and replaced whenever a
     * season-select event arrives.
     */
    private String seasonId;

    /**
     * Hidden while either table list is being dragged and shown again when the finger lifts.
     */
    private LinearLayout liner_zhuge;

    /**
     * Visible only when the selected tab has more than five columns; its tag is set to "1" once
     * the slide animation has been scheduled to run, so onResume starts it just once per view.
     */
    private ImageView iv_animation_view;

    /**
     * The sport type is stored in the arguments bundle under MATCH_LIB_SPORT_TYPE, so it is kept
     * when the system re-creates the fragment.
     */
    public static Fragment newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        Fragment fragment = new MatchLibDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_bl;
    }

    /**
     * Both adapters receive the same list in setData, a header row followed by the data rows, so
     * row positions line up between the two lists.
     */
    RecyclerView rvDataLeft;
    RecyclerView rvDataRight;
    DataTabIndicatorAdapter dataTabIndicatorAdapter;
    MatchDataLeftAdapter matchDataLeftAdapter;
    MatchDataRightAdapter matchDataRightAdapter;

    @Override
    protected void initView() {

        tabLayout = findViewById(R.id.x_tab_match_data);

        placeholderView = findViewById(R.id.placeholder);
        mContentView = findViewById(R.id.contentView);
        btn_all = findViewById(R.id.btn_all);
        // "All" starts selected, which matches the value 1 that initData passes to vm.setParams.
        btn_all.setSelected(true);
        btn_all.setTextColor(Color.parseColor("#ffffff"));
        btn_host_place = findViewById(R.id.btn_host_place);
        btn_away_place = findViewById(R.id.btn_away_place);


        rvDataLeft = findView(R.id.rv_dataLeft);
        rvDataRight = findView(R.id.rv_dataRight);
        matchDataLeftAdapter = new MatchDataLeftAdapter();
        rvDataLeft.setAdapter(matchDataLeftAdapter);

        iv_animation_view = findView(R.id.iv_animation_view);

        // 点击表头列：记录排序列并按所给排序状态刷新
        matchDataRightAdapter = new MatchDataRightAdapter((state, column) -> {
            // setData reads index to choose which cell of each row to sort on and which header
            // cell takes the given state; returning null only satisfies the callback's return
            // type.
            index = column;
            setData(state);
            return null;
        });
        rvDataRight.setAdapter(matchDataRightAdapter);
        // Each listener mirrors the scroll onto the other list only while its own list is not
        // idle, that is, while a drag or fling is moving it. A programmatic scrollBy leaves the
        // other list idle, so the mirrored movement is not sent back and the two listeners do not
        // feed each other.
        rvDataLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rvDataLeft.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvDataRight.scrollBy(dx, dy);
                }
            }
        });
        rvDataRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rvDataRight.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvDataLeft.scrollBy(dx, dy);
                }
            }
        });

        liner_zhuge = findView(R.id.liner_zhuge);
    }

    /**
     * Builds a header row (item type 1) and the data rows (item type 2), then orders the rows by
     * the index column. type 2 sorts descending, type 3 ascending, and any other value keeps the
     * server order. Requires both vm values to be present and position to be a valid tab index,
     * otherwise a get or getValue call throws.
     */
    void setData(int type) {

        List<MatchLibData> dataLists = this.vm.listData.getValue().getData();
        List<MatchLibDataTab> tabList = this.vm.tabData.getValue().getData();

        // The remark footnote is shown only when both the tab list and the row list are non-empty.
        if (dataLists.size() == 0 || tabList.size() == 0) {
            findView(R.id.remark).setVisibility(View.GONE);
        } else {
            findView(R.id.remark).setVisibility(View.VISIBLE);
        }

        if (tabList.get(position).getColumnName().size() > 5) {
            iv_animation_view.setVisibility(View.VISIBLE);
        } else {
            iv_animation_view.setVisibility(View.INVISIBLE);
        }

        List<MatchLibData> list = new LinkedList<>();
        // The header carries one MatchLibDataTab2 per column name. Only the sorted column receives
        // type, and every other column gets state 1. Example: columns [A, B, C] with index 1 and
        // type 3 give the states 1, 3, 1.
        MatchLibData head = new MatchLibData();
        head.setItemType(1);
        List<MatchLibDataTab2> tmp = new LinkedList<>();
        for (int index = 0; index < tabList.get(position).getColumnName().size(); index++) {
            MatchLibDataTab2 t = new MatchLibDataTab2();
            t.setStatName(tabList.get(position).getColumnName().get(index));
            if (this.index == index) {
                t.setState(type);
            } else {
                t.setState(1);
            }
            tmp.add(t);
        }

        head.setList(tmp);

        // The rows are the objects held in vm.listData and are changed in place: the item type,
        // the sort key and any "-" written into a cell all stay on those objects for later calls.
        for (int i = 0; i < dataLists.size(); i++) {
            try {
                dataLists.get(i).setItemType(2);
                // Each row gets a numeric sort key from its cell in the sort column. A score such
                // as "3:1" becomes the sum 4.0. An empty cell or "-" becomes -0.0f and is shown as
                // "-". If a cell fails to parse or the index is out of range, the row sorts as
                // -0.0f.
                String orderTmp = dataLists.get(i).getTotal().get(index);
                if (TextUtils.isEmpty(orderTmp) || orderTmp.equals("-")) {
                    dataLists.get(i).setOrder(-0.0f);
                    dataLists.get(i).getTotal().set(index, "-");
                } else {
                    if (orderTmp.contains(":")) {
                        // Only the first two parts of the split are added, so "2:1" gives 3.0 and
                        // "2:1:1" also gives 3.0.
                        dataLists.get(i).setOrder(Float.parseFloat(orderTmp.split(":")[0]) + Float.parseFloat(orderTmp.split(":")[1]));
                    } else {
                        dataLists.get(i).setOrder(Float.parseFloat(orderTmp));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                dataLists.get(i).setOrder(-0.0f);
            }
        }

        if (type == 2) {
            // Descending order: keys 4.0, -0.0 and 7.0 become 7.0, 4.0, -0.0. Because the
            // comparison uses < and >, -0.0f and 0.0f count as equal, and Collections.sort is
            // stable, so tied rows keep their incoming order.
            Collections.sort(dataLists, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) return -1;
                if (o1.getOrder() < o2.getOrder()) return 1;
                return 0;
            });

        } else if (type == 3) {
            // Ascending order, the mirror of the type 2 comparator, with the same tie handling.
            Collections.sort(dataLists, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) return 1;
                if (o1.getOrder() < o2.getOrder()) return -1;
                return 0;
            });

        }
        // The header always goes first, so a size below 2 means there are no data rows and the
        // empty page is shown.
        list.add(head);
        list.addAll(dataLists);
        matchDataLeftAdapter.setNewData(list);
        matchDataRightAdapter.setNewData(list);
        if (list.size() < 2) {
            showPageEmpty("暂无数据");
        } else {
            hidePage();
        }


    }

    /**
     * position is the selected tab. setData, showContent and getBottomWord read it, and ChangePage
     * uses it to build the list request. index is the column used for sorting, and ChangePage
     * resets it to 0.
     */
    int position = 0;
    int index = 0;

    /**
     * Both touch listeners return false, so the RecyclerView still receives every event and keeps
     * scrolling normally; they only toggle liner_zhuge on move and on release.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindEvent() {

        rvDataLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        liner_zhuge.setVisibility(View.INVISIBLE);

                        break;
                    case MotionEvent.ACTION_UP:
                        liner_zhuge.setVisibility(View.VISIBLE);

                        break;
                }


                return false;
            }
        });

        rvDataRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        liner_zhuge.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        liner_zhuge.setVisibility(View.VISIBLE);

                        break;
                }
                return false;
            }
        });


        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading();
                initData();
            }
        });

        // Each filter button passes seasonId with 1, 2 or 3 to vm.setParams, highlights itself
        // through its MatchEnum code, and reloads the current tab through ChangePage, which also
        // resets the sort column.
        btn_all.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                vm.setParams(seasonId, 1);
                updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
                ChangePage();
            }
        });

        btn_host_place.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                vm.setParams(seasonId, 2);
                updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_HOST.code);
                ChangePage();
            }
        });


        btn_away_place.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                vm.setParams(seasonId, 3);
                updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_AWAY.code);
                ChangePage();
            }
        });


        // Events with no season id are ignored. Otherwise the new season goes to vm.setSeasonId
        // and the list for the tab already selected is requested again; position is left
        // unchanged.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason seasonEvent) {
                Log.d("打印赛季选择器消息分发", "收到消息12");

                if (seasonEvent == null || TextUtils.isEmpty(seasonEvent.getSeasonId())) return;
                seasonId = seasonEvent.getSeasonId();
                vm.setSeasonId(seasonId);
                ChangePage();

            }
        });

    }

    /**
     * A button is marked selected and given white text when status equals either its football or
     * its basketball code. A button that does not match is deselected and gets color_AFAFAF from
     * the skin resources, so the theme can change that colour.
     */
    private void updateBtnSelectStatus(int status) {
        btn_all.setSelected(status == MatchEnum.MATCH_FOOTBALL_ALL.code || status == MatchEnum.MATCH_BASKETBALL_ALL.code);
        btn_all.setTextColor(status == MatchEnum.MATCH_FOOTBALL_ALL.code || status == MatchEnum.MATCH_BASKETBALL_ALL.code ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
        btn_host_place.setSelected(status == MatchEnum.MATCH_FOOTBALL_HOST.code || status == MatchEnum.MATCH_BASKETBALL_HOST.code);
        btn_host_place.setTextColor(status == MatchEnum.MATCH_FOOTBALL_HOST.code || status == MatchEnum.MATCH_BASKETBALL_HOST.code ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
        btn_away_place.setSelected(status == MatchEnum.MATCH_FOOTBALL_AWAY.code || status == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        btn_away_place.setTextColor(status == MatchEnum.MATCH_FOOTBALL_AWAY.code || status == MatchEnum.MATCH_BASKETBALL_AWAY.code ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null-tag check runs the hint animation once per view. After a 1000 ms delay the view
        // slides from 0 to 300 px along X over 2000 ms, and with a repeat count of 2 it plays
        // three times in total.
        if (iv_animation_view != null && iv_animation_view.getTag() == null) {
            iv_animation_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_animation_view.setTag("1");
                    ObjectAnimator animator = ObjectAnimator.ofFloat(iv_animation_view, "translationX", 0f, 300f);
                    animator.setDuration(2000);
                    animator.setRepeatCount(2);
                    animator.start();
                }
            }, 1000);
        }

    }

    @Override
    protected void initData() {
        // seasonId is read only when the host is a MatchLibDetailActivity; with any other host it
        // keeps its previous value. The results of getTab and getExtend are handled through vm's
        // LiveData, with tabData observed in initVM and vm.extend read later by getBottomWord.
        if (getActivity() != null) {
            if (getActivity() instanceof MatchLibDetailActivity) {
                MatchLibDetailActivity matchLibDetailActivity = (MatchLibDetailActivity) getActivity();
                seasonId = matchLibDetailActivity.getSeasonId();
                vm.setParams(seasonId, 1);
            }
        }
        showDialogLoading();
        vm.getTab(1);
        vm.getExtend();

    }

    @Override
    public void initVM() {
        // The tab observer hides the loading dialog and rebuilds the tab strip from each tab's
        // stat name. When there are no tabs it clears both lists, shows the empty page and stops
        // without requesting any rows; otherwise ChangePage requests rows for the current
        // position.
        this.vm = getViewModel(MatchLibDataVM.class);
        this.vm.tabData.observe(this, (LiveDataResult<List<MatchLibDataTab>> listLiveDataResult) -> {
            hideDialogLoading();

            titles.clear();

            for (int i = 0; i < listLiveDataResult.getData().size(); i++) {
                MatchLibDataTab data = listLiveDataResult.getData().get(i);
                titles.add(listLiveDataResult.getData().get(i).getStatName());
            }
            createTabAdapter(titles);
            if (titles.isEmpty()) {
                matchDataLeftAdapter.setNewData(new ArrayList<>());
                matchDataRightAdapter.setNewData(new ArrayList<>());
                showPageEmpty("暂无数据");
                return;
            }
            ChangePage();
        });
        // Every list emission is drawn with type 2, so the rows come out in descending order of
        // column index, which is 0 after ChangePage, and that header cell shows state 2.
        this.vm.listData.observe(this, (LiveDataResult<List<MatchLibData>> listLiveData) -> {
            hideDialogLoading();

            setData(2);
        });
    }

    /**
     * A new adapter and horizontal layout manager are attached on each call, so the strip is
     * rebuilt from scratch every time the tabs are delivered.
     */
    private void createTabAdapter(List<String> tabTitle) {
        List<DataTabIndicatorAdapter.IndicatorBean> indicatorTitles = new ArrayList<>();
        for (int i = 0; i < tabTitle.size(); i++) {
            indicatorTitles.add(new DataTabIndicatorAdapter.IndicatorBean(tabTitle.get(i), false));
        }
        // Tab 0 starts as the selected tab when there is at least one title.
        if (!indicatorTitles.isEmpty()) {
            indicatorTitles.get(0).isSelect = true;
        }
        DataTabIndicatorAdapter tabAdapter = new DataTabIndicatorAdapter();
        tabLayout.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tabLayout.setAdapter(tabAdapter);
        tabAdapter.setNewData(indicatorTitles);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int vPosition) {
                VibratorManager.INSTANCE.vibrate();
                ((DataTabIndicatorAdapter) adapter).select(vPosition);
                // Storing the tapped position before ChangePage makes the list request, the
                // footnote text and setData's header all use the newly chosen tab.
                position = vPosition;
                ChangePage();

            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    LifecycleHandler handler = new LifecycleHandler(this);

    /**
     * Builds a matrix of TableCell rows. The header row has a team cell followed by one cell per
     * column name, and each data row has a rank cell followed by one cell per total value. A rank
     * below 10 gets a trailing space, so 7 becomes "7 " and 12 stays "12". A header or row with
     * fewer than five entries gets one empty string added to the list held in vm, which changes
     * that list. Any exception is logged and the view state is left as it was.
     */
    private void showContent() {
        try {
            ArrayList<List<TableCell>> matrixTitle = new ArrayList<>();
            List<TableCell> ss = new ArrayList<>();
            TableCell ex = new TableCell("  球队", " ");
            ex.setBackgroundColorRes(R.color.color_f6f7f9);
            ex.setGravity(Gravity.CENTER);
            ex.setWidth(AppUtils.getDimension2(R.dimen.dp_100));
            ss.add(ex);
            List<String> headerList = this.vm.tabData.getValue().getData().get(position).getColumnName();
            if (headerList.size() < 5) headerList.add("");
            if (headerList.size() > 5) {
                iv_animation_view.setVisibility(View.VISIBLE);
            } else {
                iv_animation_view.setVisibility(View.INVISIBLE);
            }
            for (String h : headerList) {
                TableCell e = new TableCell(h, R.color.color_f6f7f9);
                ss.add(e);
            }
            matrixTitle.add(ss);
            List<MatchLibData> dataLists = this.vm.listData.getValue().getData();
            if (dataLists != null && !dataLists.isEmpty()) {
                for (MatchLibData data : dataLists) {
                    if (data == null) continue;
                    List<TableCell> bo = new ArrayList<>();
                    String sss = "";
                    if (data.getRank() < 10) {
                        sss = data.getRank() + " ";
                    } else {
                        sss = data.getRank() + "";
                    }

                    TableCell eq = new TableCell(sss, data.getName());
                    eq.setBackgroundColorRes(R.color.color_fffbfbfb);
                    eq.setWidth(AppUtils.getDimension2(R.dimen.dp_100));
                    bo.add(eq);

                    if (data.getTotal().size() < 5) data.getTotal().add("");
                    int qq = 0;
                    for (String s : data.getTotal()) {
                        if (qq == 1) {
                            TableCell eg = new TableCell(s, R.color.color_ffffff);
                            bo.add(eg);
                        } else {
                            TableCell eg = new TableCell(s, R.color.color_ffffff);
                            bo.add(eg);
                        }
                        qq++;
                    }

                    matrixTitle.add(bo);
                }

            }

            //代码到这里为止，矩阵数据处理完毕

            if (matrixTitle.isEmpty() || matrixTitle.size() == 1) {
                // Only a header row, with no data rows, leads to the empty page and hides the
                // table content; otherwise the placeholder is hidden and the content is shown.
                showPageEmpty("暂无数据");
                ((LinearLayout) placeholderView.getParent()).setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
            } else {
                placeholderView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Log.d("数据页报错信息", e.getMessage());
        }
    }


    /**
     * Resets the sort column, shows the loading dialog and requests rows with position + 3, so tab
     * 0 sends 3 and tab 2 sends 5. It also refreshes the remark footnote for the same position.
     */
    void ChangePage() {
        index = 0;
        showDialogLoading();
        vm.getList(position + 1 + 2);
        String b = getBottomWord(position);
        TextView tv = findView(R.id.remark);
        tv.setText(b);
    }

    // 赛事库 底部说明
    String getBottomWord(int position) {

        //获取当前时间
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The date defaults to the current time in yyyy-MM-dd HH:mm:ss and is replaced by the
        // extend data's update time, read as epoch milliseconds by the Date constructor, when that
        // data is present.
        String date = dateFormat.format(new Date());
        if (vm.extend.getValue() != null && vm.extend.getValue().getData() != null) {
            date = dateFormat.format(new Date(vm.extend.getValue().getData().getDataUpdateTime()));
        }
        // With the stored riskFlag true (also the default when unset), tabs 0 to 4 use
        // BottomWord03 to BottomWord07. With it false, tabs 0 to 6 use BottomWord01 to
        // BottomWord07. Any other position returns "". Example: flag true and position 1 give
        // BottomWord04 followed by the date.
        if (SpUtil.getBoolean("riskFlag", true)) {
            if (position == 0) {
                return StringChartEncrypt.BottomWord03 + date;
            } else if (position == 1) {
                return StringChartEncrypt.BottomWord04 + date;
            } else if (position == 2) {
                return StringChartEncrypt.BottomWord05 + date;
            } else if (position == 3) {
                return StringChartEncrypt.BottomWord06 + date;
            } else if (position == 4) {
                return StringChartEncrypt.BottomWord07 + date;
            }
        } else {
            if (position == 0) {
                return StringChartEncrypt.BottomWord01 + date;
            } else if (position == 1) {
                return StringChartEncrypt.BottomWord02 + date;
            } else if (position == 2) {
                return StringChartEncrypt.BottomWord03 + date;
            } else if (position == 3) {
                return StringChartEncrypt.BottomWord04 + date;
            } else if (position == 4) {
                return StringChartEncrypt.BottomWord05 + date;
            } else if (position == 5) {
                return StringChartEncrypt.BottomWord06 + date;
            } else if (position == 6) {
                return StringChartEncrypt.BottomWord07 + date;
            }
        }
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
