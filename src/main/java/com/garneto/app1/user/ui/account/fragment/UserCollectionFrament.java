/*
 * Lists a user's items of one of five kinds, chosen by the type argument, page by page, and turns
 * them into rows with date headers. initView reads the arguments, builds the list and adapter, and
 * asks CollectionVM for page 1. Each of the five LiveData streams watched in bindEvent hands its
 * list to afetrLoadData, which appends it to datas and rebuilds the shown rows through
 * getDataForUi. Refresh resets page and datas while load-more bumps page, so datas holds every
 * page fetched since the last reset. Cancelling an item removes it locally and rebuilds without
 * refetching.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.widget.StaggeredDividerItemDecoration;
import com.garneto.app1.user.R;
import com.garneto.app1.user.entity.CollectionNewsList;
import com.garneto.app1.user.ui.account.activity.vm.CollectionVM;
import com.garneto.app1.user.ui.account.adapter.CollectionAdapter;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class UserCollectionFrament extends BaseRefreshFragment {

    SmartRefreshLayout smartRefreshLayout;
    PlaceholderView placeholderView;
    CollectionAdapter adapter;
    CollectionVM vm;
    /**
     * Raw items from every page fetched since the last reset. getDataForUi builds the shown rows
     * from it, so it never holds the inserted header or spacer rows.
     */
    List<MultiItemEntity> datas = new LinkedList<>();
    RecyclerView recyclerView;
    /**
     * 1-based page number sent with each query and also copied to the adapter as pageNum.
     */
    int page = 1;
    /**
     * Selects which query LoadData sends, how rows are built and the layout. Type 3 alone is drawn
     * as a grid without extra rows.
     */
    int type = 0;
    long userId;

    /**
     * Packs type and userId into the arguments; initView reads them back, so the fragment must be
     * created this way.
     */
    public static Fragment newInstance(int type, long userId) {
        Fragment fragment = new UserCollectionFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Sends the query for the current page; a type outside 1 to 5 sends nothing.
     */
    void LoadData() {
        if (type == 1) {//新闻
            vm.queryNews(page, userId);
        }
        if (type == 2) {//社区
            vm.querySpace(page, userId);
        }
        if (type == 3) {//微视
            vm.queryObriBex(page, userId);
        }
        if (type == 4) {//新闻记录
            vm.queryNewsRecord(page, userId);
        }
        if (type == 5) {//社区记录
            vm.queryPostRecord(page, userId);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    public void initVM() {
        // bindEvent reads this view model's LiveData fields, so initVM has to run before
        // bindEvent.
        vm = new CollectionVM(getActivity().getApplication(), this, getActivity().getSupportFragmentManager());
        vm.setOwner(this);
    }

    @Override
    protected void bindEvent() {
        // All five streams share one handling. A result whose data or list is null is ignored;
        // otherwise its list is copied into a new LinkedList and appended.
        vm.news.observe(this, result -> {
            if (result.getData() != null && result.getData().getList() != null) {
                afetrLoadData(new LinkedList<>(result.getData().getList()));
            }
        });
        vm.post.observe(this, result -> {
            if (result.getData() != null && result.getData().getList() != null) {
                afetrLoadData(new LinkedList<>(result.getData().getList()));
            }
        });
        vm.obriBex.observe(this, result -> {
            if (result.getData() != null && result.getData().getList() != null) {
                afetrLoadData(new LinkedList<>(result.getData().getList()));
            }
        });
        vm.recordNews.observe(this, result -> {
            if (result.getData() != null && result.getData().getList() != null) {
                afetrLoadData(new LinkedList<>(result.getData().getList()));
            }
        });
        vm.recordPost.observe(this, result -> {
            if (result.getData() != null && result.getData().getList() != null) {
                afetrLoadData(new LinkedList<>(result.getData().getList()));
            }
        });
    }

    void afetrLoadData(List<MultiItemEntity> newdata) {
        // Both indicators are stopped whichever action started the load.
        smartRefreshLayout.finishRefresh_2();
        smartRefreshLayout.finishLoadMore_2();

        // When both lists are empty there is nothing to add; otherwise the new page goes after
        // what earlier pages left.
        if (newdata.size() != 0 || datas.size() != 0)
            datas.addAll(newdata);
        // The whole accumulated list is rebuilt each time, so headers stay correct across page
        // boundaries.
        List<MultiItemEntity> realData = getDataForUi(datas);
        if (realData.size() == 0) {
            showPageEmpty("暂无数据");
        } else {
            hidePage();
            // The adapter gets the page size and current page along with the rows.
            adapter.pageSize = vm.pagesize;
            adapter.pageNum = page;
            adapter.setNewData(realData);
        }
    }

    /**
     * For types other than 3, each raw item gets one extra row before it, a fresh instance of the
     * first item's class. When the item's day (text before the first space of its footprint date,
     * else its created date) differs from the last one, that row has item type 0 and holds the
     * day. Otherwise it is type 11 for types 1 and 4, or 12 for the rest. Example, type 1 with "A
     * 10:00", "A 12:00", "B 09:00": header A, item, 11, item, header B, item.
     */
    List<MultiItemEntity> getDataForUi(List<MultiItemEntity> data) {
        try {
            List<MultiItemEntity> result = new LinkedList<>();
            // Empty input returns an empty list before any reflection on the first element.
            if (data.size() == 0) return result;
            // Day of the last header written; both date branches compare against it.
            String date = "";
            Method getcreatDate = null;
            Method setcreatDate = null;
            Method getFooterDate = null;
            Method setFooterDate = null;

            // Every item is assumed to share the first item's class, whose setItemType(int) tags
            // each row.
            Method getUiType = data.get(0).getClass().getMethod("setItemType", int.class);
            if (type != 3) {//不是微视
                getcreatDate = data.get(0).getClass().getMethod("getCreatedDate");
                setcreatDate = data.get(0).getClass().getMethod("setCreatedDate", String.class);
                // The footprint getter and setter are optional. If either is missing, the
                // created-date branch handles every item.
                try {
                    getFooterDate = data.get(0).getClass().getMethod("getFootprintDate");
                    setFooterDate = data.get(0).getClass().getMethod("setFootprintDate", String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; i < data.size(); i++) {
                //有可能会有数据变更的情况（不能收集），故过滤
                if (data.get(i) instanceof CollectionNewsList
                        && TextUtils.isEmpty(((CollectionNewsList) data.get(i)).getTitle())) {
                    continue;
                }
                if (type != 3) {//不是微视
                    // Each extra row needs a public no-argument constructor; if creating one
                    // fails, the outer catch returns the raw list.
                    MultiItemEntity u = (MultiItemEntity) data.get(0).getClass().newInstance();
                    try {
                        if (getFooterDate != null && getFooterDate.invoke(data.get(i)) != null && setFooterDate != null) {
                            // Only the part before the first space is compared, so items from the
                            // same day share one header.
                            String dateTemp = getFooterDate.invoke(data.get(i)).toString().split(" ")[0];
                            if (!date.equals(dateTemp)) {//新创建一个日期对象
                                getUiType.invoke(u, 0);
                                date = dateTemp;
                                setFooterDate.invoke(u, date);
                            } else {
                                if (type == 1 || type == 4)//新闻显示调到新闻的属性
                                    getUiType.invoke(u, 11);
                                else
                                    getUiType.invoke(u, 12);
                            }
                        } else if (setcreatDate != null && getcreatDate != null) {
                            String dateTemp = getcreatDate.invoke(data.get(i)).toString().split(" ")[0];
                            if (!date.equals(dateTemp)) {//新创建一个日期对象
                                date = dateTemp;
                                setcreatDate.invoke(u, date);
                                getUiType.invoke(u, 0);
                            } else {
                                if (type == 1 || type == 4)//新闻显示调到新闻的属性
                                    getUiType.invoke(u, 11);
                                else
                                    getUiType.invoke(u, 12);
                            }
                        }
                    } catch (Exception e) {
                        // A date call that fails part way is only logged, and u is still added
                        // below.
                        e.printStackTrace();
                    }
                    result.add(u);
                }
                // The raw item is retagged with the fragment type, even for type 3 where no extra
                // row is added.
                getUiType.invoke(data.get(i), type);
                result.add(data.get(i));
            }
            return result;
        } catch (Exception e) {
            // Any reflection failure outside the inner try falls back to showing the raw items
            // without extra rows.
            return data;
        }

    }


    @Override
    protected void onRefreshData() {
        // Starting again at page 1 with an empty list makes the next result replace, not extend,
        // what is shown.
        page = 1;
        datas = new LinkedList<>();
        LoadData();
    }

    @Override
    protected void onLoadMoreData() {
        // The next page's result is appended by afetrLoadData.
        page++;
        LoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_he;
    }


    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        userId = getArguments().getLong("userId");
        smartRefreshLayout = findView(R.id.sm_colloction_news);
        initRefreshView();
        enableLoadMore(true);

        placeholderView = findView(R.id.placeholder);
        adapter = new CollectionAdapter(datas, getActivity());
        recyclerView = findView(R.id.rc_colloction_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Type 3 replaces the linear manager with a two-column staggered grid, spaced by dp_10.
        if (type == 3) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), (int) getResources().getDimension(R.dimen.dp_10)));
        }
        recyclerView.setAdapter(adapter);

        /**取消收藏回调*/
        adapter.cancelListenter = (s, integer) -> {
            // Asks the view model to remove the item. It then drops the first local entry whose
            // getId() equals s and rebuilds the rows without refetching.
            vm.removeConcerns(s, integer);
            if (datas.size() > 0) {
                try {
                    Method getcreatDate = datas.get(0).getClass().getMethod("getId");
                    for (MultiItemEntity multiItemEntity : datas) {
                        String setid = (String) getcreatDate.invoke(multiItemEntity);
                        if (setid != null && setid.equals(s)) {
                            datas.remove(multiItemEntity);
                            // Breaking right after the removal ends the for-each before its
                            // iterator touches the changed LinkedList, which would throw.
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                adapter.pageSize = vm.pagesize;
                adapter.pageNum = page;
                adapter.setNewData(getDataForUi(datas));
            }
            return null;
        };
        // Starts with an empty placeholder, then loads page 1 into a fresh list.
        showPageEmpty("");
        page = 1;
        datas = new LinkedList<>();
        LoadData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
