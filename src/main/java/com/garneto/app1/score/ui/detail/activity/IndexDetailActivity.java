/*
 * Shows one match's index history for the bookmaker picked in a Selector, with a row of header
 * tabs that switches the index type. initView builds the views and an IndexDetailStrategy chosen
 * by match type. The strategy is handed to the adapter and supplies the column titles. load()
 * looks up the selected MatchIndex in the static map and asks IndexDetailVM for its detail; the
 * observer in bindEvent fills the list. Header tabs, the selector, the error retry,
 * pull-to-refresh and a periodic bus event all end in load(), so params and the selector's current
 * index are the state every request depends on.
 */
package com.garneto.app1.score.ui.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.SmoothScrollLayoutManager;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchIndexUtil;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.detail.adapter.IndexDetailAdapter;
import com.garneto.app1.score.ui.detail.vm.IndexDetailVM;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.score.adapter.BBIndexDetailStrategy;
import com.garneto.app1.score.ui.match.score.adapter.FBIndexDetailStrategy;
import com.garneto.app1.score.ui.match.score.adapter.IndexDetailStrategy;
import com.garneto.app1.score.ui.match.score.adapter.TBIndexDetailStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IndexDetailActivity extends BaseRefreshActivity {

    /**
     * Lists of MatchIndex keyed by a three-character type id; this activity only reads it, through
     * getMatchList, and each selector position indexes into the list found here.
     */
    public static Map<String, List<MatchIndex>> map = new HashMap<>();

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private IndexDetailVM indexDetailVM;
    private IndexParams params;
    private RecyclerView recyclerView;
    private IndexDetailAdapter adapter;
    private Selector selector;
    private MultTextView<StyleString> multTextView;
    private IndexDetailStrategy strategy;

    private boolean isSaveInstanceState;

    /**
     * Adapter position of the first row that MatchIndexUtil.matchBefore accepts, or -1 when no row
     * qualified; it drives the jump button and its visibility.
     */
    int currentPosition = -1;
    ImageView ivSaiqian;
    SmoothScrollLayoutManager manager;

    /**
     * Runs the delayed empty-page step in load() with this activity as its owner.
     */
    LifecycleHandler handler = new LifecycleHandler(this);

    /**
     * Returns null rather than throwing when the selector reports -1 or a position past the end of
     * the current list, so callers only need a null check.
     */
    private MatchIndex getCurrentMatchIndex(int currentSelected) {
        if (getMatchList() != null
                && currentSelected >= 0
                && getMatchList().size() > currentSelected) {
            return getMatchList().get(currentSelected);
        }
        return null;
    }

    /**
     * Picks the strategy from the match type: 2 gives the BB strategy, 3 or 5 the TB one, anything
     * else the FB one, all using the current params.getOdsType(). It does not touch the adapter,
     * so it can run in initView before the adapter exists.
     */
    private IndexDetailStrategy getStrategy() {
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        }
        return strategy;
    }

    /**
     * Requests detail for the selected book with the type id for the full or half game. When
     * nothing is selected, it empties the list and, one second later, closes the loading dialog
     * and shows the empty page.
     */
    private void load() {
        MatchIndex matchIndex = getCurrentMatchIndex(selector.getCurrentSelected());
        if (matchIndex != null) {
            indexDetailVM.getIndexDetail(matchIndex.getMatchId(), matchIndex.getBookId(), matchIndex.getTypeId4Query(params.isHalf()));
        } else {
            adapter.setNewData(new LinkedList<>());
            handler.postDelayed(() -> {
                hideDialogLoading();
                showPageEmpty("暂无数据");
            }, 1000);
        }

    }

    /**
     * Passes only params through the intent; the detail list is read from the static map. It also
     * resets the football manager's detail match id to 0 after launching.
     */
    public static void start(Activity activity, IndexParams params, List<MatchIndex> map) {
        Intent intent = new Intent(activity, IndexDetailActivity.class);
        intent.putExtra("params", params);
        activity.startActivity(intent);
        FootballDataManager.getInstance().setDetailMatchId(0L);
    }

    @Override
    protected void bindEvent() {
        // Each header child is a TextView whose tag holds its tab index 0 to 3; the loop below
        // sets its selected state, label, visibility and click action.
        LinearLayout heads = (LinearLayout) findView(R.id.heads);
        final String[] strings2 = new String[]{
                StringChartEncrypt.rang_q,
                StringChartEncrypt.sh_p_fu,
                StringChartEncrypt.da_x,
                "角球"
        };
        final String[] strings = new String[]{
                StringChartEncrypt.rang_f,
                "胜负",
                "总分",
                ""
        };
        final String[] strings3 = new String[]{
                StringChartEncrypt.rang_f,
                "胜负",
                "总分",
                ""
        };
        final String[] strings4 = new String[]{
                StringChartEncrypt.rang_f,
                "胜负",
                "总分",
                ""
        };

        // Child i stands for index type i + 1, except the fourth child, which stands for type 9;
        // for example i = 2 checks type 3 and i = 3 checks type 9 against the current odds type.
        for (int i = 0; i < heads.getChildCount(); i++) {
            TextView childAt = (TextView) heads.getChildAt(i);
            childAt.setSelected(false);
            int id = i + 1;
            if (i == 3) {
                id = 9;
            }
            if (MatchIndexUtil.hasType(params.getOdsType(), id)) {
                childAt.setSelected(true);
            }
            // Match type 1 uses four labels; every other type leaves the fourth label empty and
            // hides that child.
            if (params.getMatchType() == 1) {
                childAt.setText(strings2[i]);
            } else if (params.getMatchType() == 2) {
                childAt.setText(strings[i]);
                if (i == 3) {
                    childAt.setVisibility(View.GONE);
                }
            } else if (params.getMatchType() == 5) {
                childAt.setText(strings4[i]);
                if (i == 3) {
                    childAt.setVisibility(View.GONE);
                }
            } else {
                childAt.setText(strings3[i]);
                if (i == 3) {
                    childAt.setVisibility(View.GONE);
                }
            }
            // A click makes this tab the only selected one and maps tag 0, 1, 2, 3 to types 1, 2,
            // 3, 9. Params then gets the variant built with true, and a new strategy gets the one
            // built with false. The book list is rebuilt for the new type before reloading, so the
            // selection that load() reads matches the new list. A tag outside 0 to 3 changes
            // nothing but still reloads.
            childAt.setOnClickListener(v -> {
                VibratorManager.INSTANCE.vibrate();
                for (int i1 = 0; i1 < heads.getChildCount(); i1++) {
                    TextView childAt1 = (TextView) heads.getChildAt(i1);
                    childAt1.setSelected(false);
                }
                childAt.setSelected(true);
                String tag = childAt.getTag().toString();
                int childAt2 = Integer.parseInt(tag);
                if (childAt2 == 0) {
                    params.setOdsType(MatchIndexUtil.getType(1, params.isHalf(), true));
                    getStrategy(MatchIndexUtil.getType(1, params.isHalf(), false));
                } else if (childAt2 == 1) {
                    params.setOdsType(MatchIndexUtil.getType(2, params.isHalf(), true));
                    getStrategy(MatchIndexUtil.getType(2, params.isHalf(), false));
                } else if (childAt2 == 2) {
                    params.setOdsType(MatchIndexUtil.getType(3, params.isHalf(), true));
                    getStrategy(MatchIndexUtil.getType(3, params.isHalf(), false));
                } else if (childAt2 == 3) {
                    params.setOdsType(MatchIndexUtil.getType(9, params.isHalf(), true));
                    getStrategy(MatchIndexUtil.getType(9, params.isHalf(), false));
                }
                setBookList(false);
                showDialogLoading();
                load();
            });
        }

        findView(R.id.back).setOnClickListener(v -> finish());

        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                showDialogLoading();
                load();
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading();
                load();
            }
        });

        // Every result first clears the dialog, page loading and refresh state, even when it is
        // then ignored.
        indexDetailVM.indexDetailData.observe(this, new Observer<LiveDataResult<List<MatchIndex>>>() {
            @Override
            public void onChanged(@NonNull LiveDataResult<List<MatchIndex>> listLiveDataResult) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh_2();
                // The result tag carries the bookId of the request; a result is dropped unless
                // that id equals the book selected now. This keeps a slow response for a
                // previously chosen book from replacing the current list.
                Object tag = listLiveDataResult.getTag();
                if (tag == null || !(tag instanceof String)) {
                    return;
                }
                String bookId = (String) tag;
                MatchIndex index = getCurrentMatchIndex(selector.getCurrentSelected());
                if (index == null) {
                    return;
                }
                if (!index.getBookId().equals(bookId)) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    List<MatchIndex> list = listLiveDataResult.getData();
                    if (list == null || list.isEmpty() || list.size() <= 0) {
                        showPageEmpty(AppUtils.getString2(R.string.u_z));
                    } else {
                        // Finds the first row whose numeric typeId passes matchBefore, flags it to
                        // show the icon and flags the row just above it. For example, if row 4 is
                        // the first such row, row 3 gets the setFisertJS flag and currentPosition
                        // becomes 4. If no row matches, currentPosition stays -1.
                        currentPosition = -1;
                        for (int i = 0; i < list.size(); i++) {
                            int before = Integer.parseInt(list.get(i).getTypeId());
                            if (MatchIndexUtil.matchBefore(before)) {
                                list.get(i).setShowIcon(true);
                                if (i > 0) {
                                    list.get(i - 1).setFisertJS(true);
                                }
                                currentPosition = i;
                                break;
                            }
                        }
                        hidePageLoading();
                        adapter.setNewData(list);
                    }
                } else {
                    showPageEmpty(listLiveDataResult.getErrorMsg());
                }
            }
        });

        LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class)//60s发送刷新事件
                .observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
                    @Override
                    public void onChanged(TimeToRefreshScoreDataEvent timeToReloadDataEvent) {
                        if (timeToReloadDataEvent == null) return;

                        load();
                    }
                });

        // Smooth-scrolls so the marked row lands at the top of the list instead of merely coming
        // into view; any exception from the scroll is printed and swallowed.
        ivSaiqian.setOnClickListener(v -> {
            try {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(currentPosition);
                manager.startSmoothScroll(smoothScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        VibratorManager.INSTANCE.hookViews(ivSaiqian);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no marked row the jump button always stays hidden.
                if (currentPosition == -1) {
                    ivSaiqian.setVisibility(View.GONE);
                    return;
                }
                try {

                    int firstVisiblePosition = 0;
                    int lastVisibleItemPosition = 0;
                    firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // The button shows while the marked row is at or below the last visible
                    // position. For example, with currentPosition 10 and last visible item 7 it is
                    // visible, and once scrolling makes item 12 the last visible one it hides. It
                    // also hides when the row has scrolled above the screen, because it is then
                    // still below the last visible position.
                    if (currentPosition < lastVisibleItemPosition) {
                        ivSaiqian.setVisibility(View.GONE);
                    } else {
                        ivSaiqian.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return (CommonTitleBar) findView(R.id.commonTitleBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_1a;
    }

    /**
     * Converts the original type id from half to full game through MatchIndexUtil and left-pads it
     * with zeros to three characters to form the map key; for example "1" becomes "001" and "12"
     * becomes "012". It never returns null: a missing key yields a new empty list.
     */
    List<MatchIndex> getMatchList() {

        String typeId = MatchIndexUtil.getTypeIdHalfToAll(params.getTypeId_ori());
        while(typeId.length() < 3) {
            typeId = "0"+typeId;
        }
        List<MatchIndex> indexList = map.get(typeId);
        if (indexList == null) indexList = new ArrayList<>();
        return indexList;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // First load after initView has built the selector and adapter that load() depends on.
        load();
    }

    @Override
    public void initVM() {
        // Reads IndexParams from the intent when present and of the right type.
        indexDetailVM = getViewModel(IndexDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable params = intent.getSerializableExtra("params");
            if (params != null && params instanceof IndexParams) {
                this.params = (IndexParams) params;
            }
        }
        // The local params declared above is out of scope here, so this assigns the field, which
        // guarantees later code a non-null params even without intent extras.
        if (this.params == null) {
            params = new IndexParams();
        }
    }

    @Override
    protected void initView() {
        placeholder = findViewById(R.id.placeholder);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        TextView hostName = findViewById(R.id.hostName);
        hostName.setText(params.getHostName());
        TextView guestName = findViewById(R.id.guestName);
        guestName.setText(params.getGuestName());
        ivSaiqian = (ImageView) findView(R.id.iv_saiqian);

        TextView tv_rang_q = findViewById(R.id.tv_rang_q);

        tv_rang_q.setText(StringChartEncrypt.rang_q);

        TextView tv_o_z = findViewById(R.id.tv_o_z);
        tv_o_z.setText(StringChartEncrypt.o_z);

        TextView tv_da_x = findViewById(R.id.tv_da_x);
        tv_da_x.setText(StringChartEncrypt.da_x);
        ivSaiqian = (ImageView) findView(R.id.iv_saiqian);
        selector = findViewById(R.id.selecter);
        recyclerView = findViewById(R.id.recyclerView);
        // Pull-to-refresh is on and load-more is off, because each request returns the whole list
        // for one book.
        smartRefreshLayout.setEnableRefresh_2(true);
        smartRefreshLayout.setEnableLoadMore_2(false);
        initRefreshView();
        manager = new SmoothScrollLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The strategy has to exist before the adapter, which takes it in its constructor, and
        // before the header titles are set from it.
        strategy = getStrategy();
        adapter = new IndexDetailAdapter(strategy);
        recyclerView.setAdapter(adapter);
        multTextView = findViewById(R.id.mult_title);
        multTextView.setTexts(strategy.getHeadTitle());
        // The first fill of the selector preselects the book named in params.
        setBookList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRefreshData() {
        load();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isSaveInstanceState = true;
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Clears the selector and refills it with the book names of the current list. With an empty
     * list it returns, leaving the selector empty, so the next load() shows the empty page.
     */
    void setBookList(boolean initSelected) {
        selector.removeAllViews();
        if (getMatchList().isEmpty()) {
            return;
        }
        //第一次
        if (initSelected) {
            final List<String> bookIndexBean = new ArrayList<>();
            int index = 0;
            // The preselected index is the list position whose book name equals
            // params.getBookName(). When several match, the last one wins, and with no match it
            // stays 0. Null entries add no name.
            for (int i = 0; i < getMatchList().size(); i++) {
                MatchIndex matchIndex = getMatchList().get(i);
                if (matchIndex == null) continue;
                String bookName = matchIndex.getBookName();
                if (params != null && params.getBookName() != null && params.getBookName().equals(bookName))
                    index = i;
                bookIndexBean.add(bookName);
            }
            // The first build uses setSelectItem; a rebuild after a header tab change uses
            // setSelectItem2.
            selector.setItems(bookIndexBean);
            selector.setSelectItem(index);
        } else {
            final List<String> bookIndexBean = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < getMatchList().size(); i++) {
                MatchIndex matchIndex = getMatchList().get(i);
                if (matchIndex == null) continue;
                String bookName = matchIndex.getBookName();
                if (params != null && params.getBookName() != null && params.getBookName().equals(bookName))
                    index = i;
                bookIndexBean.add(bookName);
            }
            selector.setItems(bookIndexBean);
            selector.setSelectItem2(index);
        }
    }

    /**
     * Like getStrategy(), but it takes the odds type explicitly and also swaps the strategy into
     * the adapter and resets the header titles. It therefore must only run after initView has
     * created the adapter and multTextView.
     */
    private IndexDetailStrategy getStrategy(String odsType) {
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        }
        adapter.setStrategy(strategy);
        multTextView.setTexts(strategy.getHeadTitle());
        return strategy;
    }
}
