/*
 * Shows a three-column grid of filter items loaded at construction and tracks one selected item,
 * keeping that item's league id. Tapping a different item moves the selection flag, refreshes the
 * grid and calls the dismiss listener with true. getCurrentSelect then returns the stored id as an
 * int. Each constructor runs initView before setupItemClick, because the click listener is set on
 * the adapter that initView creates.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialFilter;
import com.garneto.app1.material.view.ui.adapter.MaterialFilterAdapter;
import com.garneto.app1.material.widget.GridSpaceItemDecoration;

import java.util.List;

public class MaterialZoneFilterView extends FrameLayout {

    protected ViewGroup containerView;
    protected RecyclerView recyclerView;
    protected MaterialFilterAdapter adapter;
    protected int screenWidth;
    protected float unitPx;

    protected String leagueId;

    /**
     * Starts at 0, so tapping index 0 first does nothing, and leagueId stays unset until a
     * different item is tapped.
     */
    protected int selectedIndex = 0;

    public MaterialZoneFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        setupItemClick();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupItemClick();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setupItemClick();
    }

    protected void setupItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<MaterialFilter> filters = MaterialZoneFilterView.this.adapter.getData();
                    MaterialFilter m1 = filters.get(position);
                    if (position != selectedIndex) {
                        // The range check skips clearing when selectedIndex no longer fits the
                        // list. The tapped item's flag is flipped rather than set to true.
                        if (selectedIndex >= 0 && selectedIndex < filters.size()) {
                            MaterialFilter m2 = filters.get(selectedIndex);
                            if (m2 != null) {
                                m2.setSelected(false);
                            }
                        }
                        m1.setSelected(!m1.isSelected());
                        MaterialZoneFilterView.this.adapter.notifyDataSetChanged();

                        selectedIndex = position;
                        leagueId = m1.getLeagueId();
                        if (dismissListener != null) {
                            dismissListener.onDismiss(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void initView(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        unitPx = getResources().getDimension(R.dimen.dp_1);

        // Inflated with attachToRoot false and then added, so containerView holds the layout's
        // root view.
        containerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.k_z6, this, false);
        addView(containerView);

        recyclerView = findViewById(R.id.rv_sub_tab);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new MaterialFilterAdapter(R.layout.k_e2);
        recyclerView.setAdapter(adapter);
        // Worked example with unitPx 2 and screenWidth 1080: horizontalSpace 40, itemWidth 112*3*2
        // + 2*24 = 720, padding (1080 - 720) / 2 = 180. A screen narrower than itemWidth gives a
        // negative padding.
        int horizontalSpace = (int) (20 * unitPx);
        float itemWidth = 112 * 3 * unitPx + unitPx * 24;
        int padding = (int) ((screenWidth - (itemWidth)) / 2);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, horizontalSpace, padding));

        List<MaterialFilter> filters = CommonFilterView.getPlayData(true, false);
        adapter.setNewData(filters);

    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public int getCurrentSelect() {
        // Converts the stored id with StringParser.toInt. Before any item has been tapped, the
        // stored id is still null.
        int leagueId = StringParser.toInt(this.leagueId);
        return leagueId;
    }

    protected OnDismissListener dismissListener;

    public void setListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(boolean isRefresh);
    }
}
