/*
 * Abstract grid of price options in three columns, filled once from createPrices during
 * construction. Tapping an enabled entry makes it the only selected one and remembers it for
 * getSelectedPrice. setMaxInput disables entries priced above a limit, and clearSelection clears
 * the selected flags.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialPublishPrice;
import com.garneto.app1.material.view.ui.adapter.MaterialPublishPriceAdapter;

import java.util.List;

/**
 * Base Price Selector
 */
public abstract class MaterialPriceBaseSelectorView extends LinearLayout {

    public MaterialPriceBaseSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private MaterialPublishPrice selectedPrice;
    /**
     * Public so callers can reach the price list directly; it is created in initView.
     */
    public MaterialPublishPriceAdapter adapter;

    /**
     * @return 可选价格列表
     */
    protected abstract List<MaterialPublishPrice> createPrices();

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_nv, this, true);
        RecyclerView rvPrice = findViewById(R.id.rv_price);
        rvPrice.setLayoutManager(new GridLayoutManager(getContext(), 3));
        float dp1 = getResources().getDimension(R.dimen.dp_1);
        // v is 342 dp in pixels (24 + 255 + 63), and margin is half of the screen width that
        // remains. E.g. dp_1 = 2px, screen 1080px: v = 684, margin = 198.
        float v = (dp1 * 24f) + (dp1 * (255f + 63f));
        int margin = (int) ((ScreenUtils.getScreenWidth(getContext()) - v) / 2);
        rvPrice.addItemDecoration(new BaseFilterView.GridSpaceItemDecoration(3, (int) (dp1 * 12f), margin));
        // createPrices is called from the constructor, before subclass fields are initialized, so
        // implementations must build their list without them.
        adapter = new MaterialPublishPriceAdapter(createPrices());
        rvPrice.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));
    }


    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        List<MaterialPublishPrice> data = this.adapter.getData();
        MaterialPublishPrice item = data.get(position);
        // Taps on disabled entries change nothing, so the previous selection stays.
        if (!item.isEnable()) {
            return;
        }
        // All flags are cleared first so that exactly one entry ends up selected.
        for (MaterialPublishPrice datum : data) {
            datum.setSelected(false);
        }
        data.get(position).setSelected(true);
        selectedPrice = data.get(position);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 清除选中
     */
    public void clearSelection() {
        List<MaterialPublishPrice> data = adapter.getData();
        for (MaterialPublishPrice datum : data) {
            datum.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 选中售价
     */
    public String getSelectedPrice() {
        // Returns an empty string when nothing has been tapped yet.
        return selectedPrice != null ? selectedPrice.getPrice() : "";
    }

    /**
     * 禁用高于上限的价格
     *
     * @param maxInput 价格上限
     */
    public void setMaxInput(long maxInput) {
        // Entries priced above maxInput are disabled; nothing here re-enables them, so a later,
        // higher limit leaves earlier ones disabled.
        List<MaterialPublishPrice> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MaterialPublishPrice model = data.get(i);
            if (StringParser.toInt(model.getPrice()) > maxInput) {
                model.setEnable(false);
            }
        }
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

}
