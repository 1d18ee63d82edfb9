/*
 * A filter panel with a top row of categories (the base class's adapter) and, under it, a 4-column
 * grid of leagues taken from a MaterialFilterGroup for the category at selectedPosition. Each
 * MaterialFilter carries a pending flag (selected), changed by taps, select-all and invert, and a
 * committed flag (lastSelected). Confirm copies pending into committed for the top list and all
 * four group lists, and resetFilter copies committed back into pending. setSubFilter carries both
 * flags over to a new group by league id. getCurrentSelect and getCurrentSelects read only
 * committed flags.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.information.R;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.MaterialFilter;
import com.garneto.app1.material.model.entity.MaterialFilterGroup;
import com.garneto.app1.material.view.ui.adapter.MaterialFilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialAllView extends BaseFilterView {
    private RecyclerView recyclerSubTab;
    private View subFilterView;
    /**
     * Null until setSubFilter gets a non-null group; while null, getFilterListByType returns an
     * empty list and refreshFilterList does nothing.
     */
    protected MaterialFilterGroup filterGroup;
    protected MaterialFilterAdapter filterAdapter;

    private Button confirmButton;
    private TextView selectAllView;
    private TextView reverseView;
    private TextView selectCountView;

    public MaterialAllView(@NonNull Context context) {
        super(context);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 恢复所有数据选中状态
     *
     * @param list          原有的联赛数据
     * @param initialFilter 新的联赛数据
     */
    private void restoreSelection(List<MaterialFilter> list, List<MaterialFilter> initialFilter) {
        if (initialFilter == null || list == null) {
            return;
        }
        for (MaterialFilter filter : initialFilter) {
            if (filter == null) {
                continue;
            }

            // Linear search, so with duplicate ids the first match in the old list wins.
            MaterialFilter item = findFilterByLeagueId(list, filter.getLeagueId());
            if (item != null) {
                filter.setLastSelected(item.isLastSelected());
                filter.setSelected(item.isSelected());
            }
        }
    }

    /**
     * 根据LeagueId查找对应的对象
     *
     * @return 找到的联赛数据
     */
    private MaterialFilter findFilterByLeagueId(List<MaterialFilter> list, String leagueId) {
        // An empty id never matches, so items without a league id never inherit old flags.
        if (list == null || TextUtils.isEmpty(leagueId)) {
            return null;
        }

        for (MaterialFilter filter : list) {
            if (filter == null) {
                continue;
            }
            if (leagueId.equals(filter.getLeagueId())) {
                return filter;
            }
        }

        return null;
    }

    /**
     * 计算选中的项目的数量
     *
     * @param datas 可用数据源
     * @return 选中数量
     */
    private int countSelected(List<MaterialFilter> datas) {
        // Counts pending selections only; null entries are skipped and a null or empty list gives
        // 0.
        int selectCount = 0;
        if (datas == null || datas.isEmpty()) {
            return selectCount;
        }
        for (MaterialFilter item : datas) {
            if (item == null) {
                continue;
            }
            if (item.isSelected()) {
                ++selectCount;
            }
        }
        return selectCount;
    }

    /**
     * 恢复数据
     */
    private void restoreSelected(List<MaterialFilter> items) {
        // Drops pending changes by setting each item's selected back to its committed
        // lastSelected.
        if (items == null || items.isEmpty()) {
            return;
        }

        for (MaterialFilter filter : items) {
            if (filter == null) {
                continue;
            }
            filter.setSelected(filter.isLastSelected());
        }
    }

    /**
     * 反选
     */
    private void invertSelection() {
        if (filterAdapter == null) {
            return;
        }
        List<MaterialFilter> items = filterAdapter.getData();
        if (items != null) {
            for (MaterialFilter filter : items) {
                if (filter == null) {
                    continue;
                }
                // Each item flips on its own, e.g. 3 of 10 selected becomes 7 of 10.
                filter.setSelected(!filter.isSelected());
            }
        }
        filterAdapter.notifyDataSetChanged();
        setSelectCount(items);
    }

    /**
     * 保存选中项
     */
    private void saveSelection(List<MaterialFilter> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        for (MaterialFilter filter : items) {
            if (filter == null) {
                continue;
            }
            // Commits the pending flag; it becomes what resetFilter and the getCurrentSelect
            // methods later read.
            filter.setLastSelected(filter.isSelected());
        }
    }

    /**
     * 设置已选中个数
     */
    private void setSelectCount(List<MaterialFilter> items) {
        // Confirm is enabled only while at least one grid item is pending-selected; the label
        // shows the same count.
        int selectCount = countSelected(items);
        if (confirmButton != null) {
            confirmButton.setEnabled(selectCount > 0);
        }
        if (selectCountView != null) {
            selectCountView.setText("已选中" + selectCount + "项有料赛事");
        }
    }

    /**
     * 全选
     */
    private void selectAll() {
        if (filterAdapter == null) {
            return;
        }
        List<MaterialFilter> items = filterAdapter.getData();
        if (items != null) {
            for (MaterialFilter filter : items) {
                if (filter == null) {
                    continue;
                }
                filter.setSelected(true);
            }
            filterAdapter.notifyDataSetChanged();
            setSelectCount(items);
        }
    }

    /**
     * 需要获取最新的数据时调用
     */
    private void restoreGroupSelection(MaterialFilterGroup filterGroup, MaterialFilterGroup filter) {
        // Both flags move from the current group into the incoming one; on the first setSubFilter
        // the current group is null, so nothing is carried over.
        if (filterGroup == null || filter == null) {
            return;
        }
        restoreSelection(filterGroup.getAll(), filter.getAll());
        restoreSelection(filterGroup.getFive(), filter.getFive());
        restoreSelection(filterGroup.getHot(), filter.getHot());
        restoreSelection(filterGroup.getJc(), filter.getJc());
    }

    private void refreshFilterList() {
        if (filterGroup == null || filterAdapter == null) {
            return;
        }

        // selectedPosition comes from the base class and picks the grid list: 0 all, 1 jc, 2 hot,
        // 3 five here.
        List<MaterialFilter> items = getFilterListByType(selectedPosition);

        filterAdapter.setNewData(items);

        if (subFilterView != null) {
            // The whole grid panel, confirm button included, is removed from layout when the
            // chosen list is null or empty.
            if (items == null || items.isEmpty()) {
                subFilterView.setVisibility(View.GONE);
            } else {
                subFilterView.setVisibility(View.VISIBLE);
            }
        }

        setSelectCount(items);
    }

    @Override
    protected void initListeners() {
        // Uses filterAdapter, confirmButton, selectAllView and reverseView, which initViews
        // creates, so initViews must have run before this.
        super.initListeners();

        // 2 默认子tab列表点击监听
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A bad position or null entry throws inside the try and is only printed, leaving
                // the selection unchanged.
                try {
                    VibratorManager.INSTANCE.vibrate();

                    List<MaterialFilter> items = filterAdapter.getData();

                    MaterialFilter filter = items.get(position);
                    filter.setSelected(!filter.isSelected());

                    filterAdapter.notifyDataSetChanged();

                    setSelectCount(items);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 3 筛选组-部分底部监听
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存默认子filter 选择数据
                List<MaterialFilter> defaultItems = adapter.getData();
                saveSelection(defaultItems);

                // 保存筛选组-所有选择数据
                if (filterGroup != null) {
                    saveSelection(filterGroup.getAll());
                    saveSelection(filterGroup.getJc());
                    saveSelection(filterGroup.getHot());
                    saveSelection(filterGroup.getFive());
                }

                // 2 处理默认所有的选中数据
                MaterialAllView.super.onFilterSelected();
            }
        });
        VibratorManager.INSTANCE.hookViews(confirmButton);


        // 4 全选按钮点击 - 全选
        selectAllView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                selectAll();
            }
        });

        // 5 反选按钮点击-反选
        reverseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                invertSelection();
            }
        });

    }

    @Override
    public void resetFilter() {
        // While the panel is GONE nothing is reset, including the base class's reset.
        if (getVisibility() == View.GONE) {
            return;
        }
        // 恢复默认 筛选
        List<MaterialFilter> items = adapter.getData();
        if (items != null && !items.isEmpty()) {
            for (MaterialFilter filter : items) {
                if (filter == null) {
                    continue;
                }
                filter.setSelected(filter.isLastSelected());
                if (filter.isLastSelected()) {
                    // selectedPosition follows the committed top item; if several are committed,
                    // the last one in the list wins.
                    selectedPosition = items.indexOf(filter);
                }
            }
            adapter.notifyDataSetChanged();
        }

        //恢复子 筛选 数据
        if (filterGroup != null) {
            restoreSelected(filterGroup.getAll());
            restoreSelected(filterGroup.getFive());
            restoreSelected(filterGroup.getHot());
            restoreSelected(filterGroup.getJc());
        }

        // The grid is rebuilt for the restored selectedPosition before the base class's reset
        // runs.
        refreshFilterList();
        super.resetFilter();
    }

    @Override
    protected int getColumnCount() {
        // Used both for the grid span count and for the spacing sum in initViews.
        return 4;
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        // The panel lives inside the base class's container and stays hidden until
        // refreshFilterList finds items.
        subFilterView = LayoutInflater.from(context).inflate(R.layout.k_zf, container, false);
        subFilterView.setVisibility(View.GONE);
        container.addView(subFilterView);

        recyclerSubTab = subFilterView.findViewById(R.id.rv_sub_tab2);
        confirmButton = subFilterView.findViewById(R.id.bt_kt);
        selectAllView = subFilterView.findViewById(R.id.tv_all);
        reverseView = subFilterView.findViewById(R.id.tv_reverse);
        selectCountView = subFilterView.findViewById(R.id.tv_num);

        // 2 默认 子tab 列表
        recyclerSubTab.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        filterAdapter = new MaterialFilterAdapter(R.layout.k_e1);
        recyclerSubTab.setAdapter(filterAdapter);

        // 设置 每个 ItemDecoration
        // 3 左右padding = 280dp
        float rightSafeSpace = 280 * dp1Size;
        // 4 左右item 间隔 = 32dp
        float leftAndRightMargin = dp1Size * 32;
        // 5 剩余宽度 = 总宽度 - 左右item 间隔 - 左右padding
        float remainderWidth = screenWidth - (rightSafeSpace + leftAndRightMargin);
        // 6 平分item间隔 宽度(包括左右间隔) = 剩余宽度 / (列数 - 1)
        int itemHorizontalSpace = (int) (remainderWidth / (getColumnCount() - 1));
        // Horizontal gap = (screenWidth − 312dp) / 3, e.g. screenWidth 1080 and dp1Size 3 give
        // (1080 − 936) / 3 = 48 px, while the second argument is a fixed 12dp (36 px there).
        recyclerSubTab.addItemDecoration(new GridSpaceItemDecoration(getColumnCount(), (int) (12 * dp1Size), itemHorizontalSpace));
    }

    @Override
    protected void onFilterSelected() {
        // Runs when the base class reports a category change; only the grid is refreshed, nothing
        // is committed.
        refreshFilterList();
    }

    @Override
    public String getCurrentSelect() {
        // Returns the league id of the first committed top item, or "" when none or when the
        // adapter is null; the default first item's id is "", so it also gives "".
        if (adapter != null) {
            List<MaterialFilter> items = adapter.getData();
            if (items != null) {
                for (MaterialFilter item : items) {
                    if (item == null) {
                        continue;
                    }
                    if (item.isLastSelected()) {
                        return item.getLeagueId();
                    }
                }
            }
        }
        return "";
    }

    public String getCurrentSelects() {
        List<String> list = new ArrayList<>();
        // Joins committed league ids of the current grid list with commas, skipping empty ids,
        // e.g. committed "1" and "3" give "1,3".
        List<MaterialFilter> items = getFilterListByType(selectedPosition);
        if (items != null && !items.isEmpty()) {
            for (MaterialFilter item : items) {
                if (item == null) {
                    continue;
                }
                if (item.isLastSelected()) {
                    list.add(item.getLeagueId());
                }
            }
            // Under category 0, a list where every entry is committed returns "" instead of every
            // id; null entries count in items.size but never in list.size.
            if (list.size() == items.size() && selectedPosition == 0) {
                return "";
            }
            String leagueIds = "";
            for (String leagueId : list) {
                if (TextUtils.isEmpty(leagueId)) {
                    continue;
                }
                if (TextUtils.isEmpty(leagueIds)) {
                    leagueIds += leagueId;
                } else {
                    leagueIds += "," + leagueId;
                }
            }
            return leagueIds;
        }
        return "";
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        // Four top items with ids "", "6", "9" and "2"; only the first starts both selected and
        // committed, so it is the default category.
        List<MaterialFilter> items = new ArrayList<>();

        MaterialFilter item1 = new MaterialFilter(AppUtils.getString2(R.string.p_6));
        item1.setSelected(true);
        item1.setLastSelected(true);
        item1.setLeagueId("");

        MaterialFilter item2 = new MaterialFilter(StringChartEncrypt.getJCai());
        item2.setLeagueId("6");

        MaterialFilter item3 = new MaterialFilter(AppUtils.getString2(R.string.p_3));
        item3.setLeagueId("9");

        MaterialFilter item4 = new MaterialFilter(AppUtils.getString2(R.string.p_s));
        item4.setLeagueId("2");

        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        return items;
    }

    /**
     * Unknown types and a null group give a new empty list; a null list from a group getter is
     * returned as it is, which refreshFilterList handles.
     */
    protected List<MaterialFilter> getFilterListByType(int type) {
        List<MaterialFilter> items = null;
        if (filterGroup == null) {
            return new ArrayList<>();
        }
        if (type == 0) {
            items = filterGroup.getAll();
        } else if (type == 1) {
            items = filterGroup.getJc();
        } else if (type == 2) {
            items = filterGroup.getHot();
        } else if (type == 3) {
            items = filterGroup.getFive();
        } else {
            return new ArrayList<>();
        }
        return items;
    }

    public boolean hasSubFilter() {
        return filterGroup != null;
    }

    /**
     * 是否显示
     *
     * @return 是否显示
     */
    public boolean isFilterVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * A null group is ignored and the current one stays; otherwise flags carry over by league id,
     * the group is replaced and the grid redrawn.
     */
    public void setSubFilter(MaterialFilterGroup filter) {
        if (filter == null) {
            return;
        }

        // 1 恢复默认选中状态
        restoreGroupSelection(filterGroup, filter);

        // 2 重新设置数据并刷新
        filterGroup = filter;
        refreshFilterList();
    }
}
