/*
 * Shows a full-screen filter overlay with two three-column grids of MaterialFilter items, one for
 * play options and one for pay options, plus a two-item tab selector for ordering and a confirm
 * button. Grid taps only move a pending position per grid. The confirm button copies both pending
 * positions and the tab index into the committed fields and reports a dismiss with true, while a
 * click on the overlay reports false. resetSelection hides the view and rolls the pending picks
 * and the tab back to the committed values. getCurrentSelect builds a SelectorFilter from the
 * committed values only.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.common.widget.TabAdapter;
import com.garneto.app1.common.widget.TabSelector;
import com.garneto.app1.information.R;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.MaterialFilter;
import com.garneto.app1.material.model.entity.SelectorFilter;
import com.garneto.app1.material.view.ui.adapter.MaterialFilterAdapter;
import com.garneto.app1.material.view.ui.adapter.MaterialSimpleAdapter;
import com.garneto.app1.material.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommonFilterView extends FrameLayout {

    protected OnDismissListener dismissListener;
    private ViewGroup container;
    protected float dp1Size;
    protected int screenWidth;

    private RecyclerView playRecycler;
    private RecyclerView payRecycler;
    private MaterialFilterAdapter playAdapter;
    private MaterialFilterAdapter payAdapter;
    private TabSelector<String> tabSelector;
    private Button confirmButton;
    /**
     * Committed play index read by getCurrentSelect. It changes only on confirm or in setBasket.
     */
    private int playPosition;
    /**
     * Index tapped in the play grid but not yet confirmed. The selected flags in the play data
     * follow this index, not playPosition.
     */
    private int pendingPlayPosition;

    /**
     * Committed and pending pay indices work the same way as the play pair.
     */
    private int payPosition;
    private int pendingPayPosition;

    /**
     * Committed tab index of the order selector. It starts at 0, matching setSelectItem(0) in
     * initViews.
     */
    private int orderIndex;

    /**
     * Still false when initViews reads it, because field initializers run right after super() and
     * before initViews, so the play list always starts in its non-basket form.
     */
    private boolean basket = false;

    public CommonFilterView(@NonNull Context context) {
        super(context);
        initViews(context);
        initListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initListeners();
    }

    /**
     * Builds five pay options; only the first is selected and last-selected, matching payPosition
     * 0. The first has an empty league id, and the rest carry ids 0 to 3 in list order.
     */
    private static List<MaterialFilter> getPayData() {
        List<MaterialFilter> data = new ArrayList<>();
        MaterialFilter item = new MaterialFilter(AppUtils.getString2(R.string.p_q));
        item.setSelected(true);
        item.setLastSelected(true);
        item.setLeagueId("");

        MaterialFilter item1 = new MaterialFilter(AppUtils.getString2(R.string.p_f));
        item1.setLeagueId("0");

        MaterialFilter item2 = new MaterialFilter(AppUtils.getString2(R.string.m_f));
        item2.setLeagueId("1");

        MaterialFilter item3 = new MaterialFilter(AppUtils.getString2(R.string.p_o));
        item3.setLeagueId("2");

        MaterialFilter item4 = new MaterialFilter(AppUtils.getString2(R.string.p_4));
        item4.setLeagueId("3");

        data.add(item);
        data.add(item1);
        data.add(item2);
        data.add(item3);
        data.add(item4);

        return data;
    }

    /**
     * Builds six play options with the first selected. b changes only the first label, and b1
     * changes the labels of the items with ids 1 and 3. Ids do not follow list order: positions 0
     * to 5 carry "", 5, 2, 1, 3 and 4, so callers must read the id from the item rather than use
     * its index.
     */
    public static List<MaterialFilter> getPlayData(boolean b, boolean b1) {
        List<MaterialFilter> data = new ArrayList<>();
        MaterialFilter item = new MaterialFilter(b ? "全部" + StringChartEncrypt.w_fa : AppUtils.getString2(R.string.p_q));
        item.setSelected(true);
        item.setLastSelected(true);
        item.setLeagueId("");

        MaterialFilter item1 = new MaterialFilter(StringChartEncrypt.getJCai());
        item1.setLeagueId("5");

        MaterialFilter item21 = new MaterialFilter(StringChartEncrypt.o_z);
        item21.setLeagueId("2");

        String str = b1 ? StringChartEncrypt.rang_f : StringChartEncrypt.rang_q;
        MaterialFilter item2 = new MaterialFilter(str);
        item2.setLeagueId("1");

        MaterialFilter item3 = new MaterialFilter(b1 ? "总分" : StringChartEncrypt.da_x);
        item3.setLeagueId("3");

        MaterialFilter item4 = new MaterialFilter(StringChartEncrypt.chuan_2_1);
        item4.setLeagueId("4");

        data.add(item);
        data.add(item1);
        data.add(item21);
        data.add(item2);
        data.add(item3);
        data.add(item4);

        return data;
    }

    public SelectorFilter getCurrentSelect() {
        SelectorFilter selectorFilter = new SelectorFilter();
        MaterialFilter item = playAdapter.getItem(playPosition);
        // A null item maps to an empty play type; the pay type below is handled the same way.
        String playType = item != null ? item.getLeagueId() : "";
        selectorFilter.setPlayType(playType);
        MaterialFilter item1 = payAdapter.getItem(payPosition);
        String payType = item1 != null ? item1.getLeagueId() : "";
        selectorFilter.setPayType(payType);
        // Order is sent one-based: tab 0 gives 1 and tab 1 gives 2.
        selectorFilter.setOrderBy(orderIndex + 1);
        return selectorFilter;
    }

    protected void initListeners() {

        // Dismisses with false and leaves any pending picks in place; resetSelection is what
        // discards them.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(false);
                }
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                if (dismissListener != null) {
                    // Commits only when a listener is set. Without one, the device still vibrates
                    // but the pending picks and the tab stay uncommitted.
                    playPosition = pendingPlayPosition;
                    payPosition = pendingPayPosition;
                    orderIndex = tabSelector.getCurrentSelected();
                    dismissListener.onDismiss(true);
                }
            }
        });

        playAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    VibratorManager.INSTANCE.vibrate();
                    List<MaterialFilter> data = playAdapter.getData();
                    MaterialFilter item = data.get(position);
                    // A repeat tap is ignored. Otherwise the old pending item is cleared if it is
                    // still in range and the tapped one is toggled on. Only the pending index
                    // moves; playPosition waits for confirm.
                    if (position != pendingPlayPosition) {
                        if (pendingPlayPosition >= 0 && pendingPlayPosition < data.size()) {
                            MaterialFilter filter1 = data.get(pendingPlayPosition);
                            if (filter1 != null) {
                                filter1.setSelected(false);
                            }
                        }

                        item.setSelected(!item.isSelected());
                        playAdapter.notifyDataSetChanged();
                        pendingPlayPosition = position;
                    }
                } catch (Exception e) {
                    // Out-of-range positions and other failures are printed and the tap is
                    // dropped.
                    e.printStackTrace();
                }
            }
        });

        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    VibratorManager.INSTANCE.vibrate();
                    List<MaterialFilter> data = payAdapter.getData();
                    MaterialFilter item = data.get(position);

                    // Mirrors the play grid handler, working on pendingPayPosition and the pay
                    // data.
                    if (position != pendingPayPosition) {
                        if (pendingPayPosition >= 0 && pendingPayPosition < data.size()) {
                            MaterialFilter filter1 = data.get(pendingPayPosition);
                            if (filter1 != null) {
                                filter1.setSelected(false);
                            }
                        }
                        item.setSelected(!item.isSelected());
                        payAdapter.notifyDataSetChanged();
                        pendingPayPosition = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void resetSelection() {
        // Hides the view first. A grid is redrawn only when its pending index differs from the
        // committed one, and then every item's flag is rewritten so only the committed index stays
        // selected.
        setVisibility(GONE);

        if (playAdapter != null) {
            if (playPosition != pendingPlayPosition) {
                pendingPlayPosition = playPosition;
                List<MaterialFilter> data = playAdapter.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        MaterialFilter item = data.get(i);
                        if (item != null) {
                            item.setSelected(playPosition == i);
                        }
                    }
                    playAdapter.notifyDataSetChanged();
                }
            }
        }

        if (payAdapter != null) {
            if (payPosition != pendingPayPosition) {
                pendingPayPosition = payPosition;
                List<MaterialFilter> data = payAdapter.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        MaterialFilter item = data.get(i);
                        if (item != null) {
                            item.setSelected(payPosition == i);
                        }
                    }
                    payAdapter.notifyDataSetChanged();
                }
            }
        }

        if (tabSelector != null) {
            // Restores the committed order index through setSelectItemNoAction.
            tabSelector.setSelectItemNoAction(orderIndex);
        }
    }

    protected void initViews(Context context) {
        setBackgroundColor(Color.parseColor("#66000000"));
        screenWidth = ScreenUtils.getScreenWidth(context);
        dp1Size = getResources().getDimension(R.dimen.dp_1);

        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.k_z2, this, false);
        addView(container);

        tabSelector = findViewById(R.id.layout_selector);
        playRecycler = findViewById(R.id.play_recycleView);
        confirmButton = findViewById(R.id.bt_kt);

        payRecycler = findViewById(R.id.pay_recycleView);

        TextView textView = container.findViewById(R.id.tv_title);
        textView.setText(StringChartEncrypt.w_fa);

        int vSpace = (int) (dp1Size * 12);
        // Gap for three columns with two gaps between them: (screenWidth - 335dp) / 2. With a
        // 1080px screen and 3px per dp this is (1080 - 1005) / 2 = 37.5, truncated to 37px.
        int hSpace = (int) ((screenWidth - (264 * dp1Size + 16 * dp1Size + dp1Size * 55)) / 2);

        // Both grids use the GridSpaceItemDecoration from material.widget, not the one nested in
        // BaseFilterView.
        playRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        playAdapter = new MaterialFilterAdapter(R.layout.k_ex);
        playRecycler.setAdapter(playAdapter);
        playRecycler.addItemDecoration(new GridSpaceItemDecoration(3, vSpace, hSpace));
        playAdapter.setNewData(getPlayData(false, basket));

        payRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        payAdapter = new MaterialFilterAdapter(R.layout.k_ex);
        payRecycler.setAdapter(payAdapter);
        payRecycler.addItemDecoration(new GridSpaceItemDecoration(3, vSpace, hSpace));
        payAdapter.setNewData(getPayData());

        TabAdapter<String> tabAdapter = new MaterialSimpleAdapter();
        List<String> items = new ArrayList<>();
        items.add("按" + StringChartEncrypt.sl);
        items.add(AppUtils.getString2(R.string.x_0));
        tabAdapter.setData(items);
        tabSelector.setAdapter(tabAdapter);
        // The initial tab matches the starting orderIndex of 0.
        tabSelector.setSelectItem(0);
    }

    public boolean isShowing() {
        // True only for VISIBLE; INVISIBLE and GONE both count as not showing.
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Replaces the play list with fresh items whose first entry is selected. playPosition and
     * pendingPlayPosition are reset to 0 to match.
     */
    public void setBasket(boolean basket) {
        this.basket = basket;
        playPosition = 0;
        pendingPlayPosition = 0;
        // Any pending play pick is dropped, even while the overlay is showing.
        playAdapter.setNewData(getPlayData(false, basket));
    }

    public void setListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {

        /**
         * enable is true only when the confirm button fires with a listener set.
         */
        void onDismiss(boolean enable);
    }

}
