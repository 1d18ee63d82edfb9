/*
 * Shows a full-screen overlay holding a grid of MaterialFilter items in a RecyclerView, with
 * getColumnCount, getDefaultData, onFilterSelected and resetFilter as overridable hooks. Each
 * constructor runs initViews, which builds the grid, its spacing and the adapter, and only then
 * initListeners, which needs that adapter. Tapping a different item moves the selected flag to it,
 * records selectedPosition and calls onFilterSelected, which here reports a dismiss with true. A
 * click on the overlay view itself reports false. getCurrentSelect reads the result back from the
 * items' selected flags, not from selectedPosition.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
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
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.MaterialFilter;
import com.garneto.app1.material.view.ui.adapter.MaterialFilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterView extends FrameLayout {

    /**
     * Every call site checks this for null, so without a listener dismisses are simply dropped.
     */
    protected OnDismissListener dismissListener;
    protected ViewGroup container;
    protected float dp1Size;
    protected int screenWidth;

    protected RecyclerView recyclerView;
    protected MaterialFilterAdapter adapter;
    /**
     * Starts at 0, so a tap on item 0 before any other pick is ignored as a repeat.
     */
    protected int selectedPosition = 0;

    /**
     * initViews, initListeners and the hooks they call are all overridable and run inside this
     * constructor, before a subclass's own field initializers, so overrides must not depend on
     * subclass fields.
     */
    public BaseFilterView(@NonNull Context context) {
        super(context);
        initViews(context);
        initListeners();
    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initListeners();
    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initListeners();
    }

    /**
     * Used both for the grid manager and for the column-gap math, which divides by one less than
     * this count.
     */
    protected int getColumnCount() {
        return 4;
    }

    protected void initListeners() {

        // A click on the overlay view itself dismisses without a pick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(false);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {

                    VibratorManager.INSTANCE.vibrate();

                    List<MaterialFilter> data = BaseFilterView.this.adapter.getData();
                    MaterialFilter item = data.get(position);

                    // A tap on the current pick does nothing. Otherwise the old pick is cleared,
                    // with a bounds check in case the data was replaced. The tapped item is
                    // toggled on and the whole list redrawn. selectedPosition is updated before
                    // onFilterSelected runs, so the hook sees the new index.
                    if (position != selectedPosition) {
                        if (selectedPosition >= 0 && selectedPosition < data.size()) {
                            MaterialFilter filter1 = data.get(selectedPosition);
                            if (filter1 != null) {
                                filter1.setSelected(false);
                            }
                        }
                        item.setSelected(!item.isSelected());
                        BaseFilterView.this.adapter.notifyDataSetChanged();
                        selectedPosition = position;
                        onFilterSelected();
                    }

                } catch (Exception e) {
                    // Any failure, such as a position no longer in the data, is printed and the
                    // tap is dropped.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Drops the picks not yet committed (resetFilter) before hiding.
     */
    public void hide() {
        resetFilter();
        setVisibility(GONE);
    }

    /**
     * Puts back the committed choice. The base commits every pick at once, so it has nothing to
     * put back.
     */
    public void resetFilter() {
    }

    /**
     * Called when a grid item is picked. The base commits the pick and dismisses with true.
     */
    protected void onFilterSelected() {
        dispatchDismiss();
    }

    protected void initViews(Context context) {
        // The ARGB string has alpha 0x66, giving a translucent backdrop behind the content.
        setBackgroundColor(Color.parseColor("#66000000"));
        screenWidth = ScreenUtils.getScreenWidth(context);
        dp1Size = getResources().getDimension(R.dimen.dp_1);

        // Inflated without attaching and then added explicitly, so the root gets layout params
        // generated for this FrameLayout.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.k_zq, this, false);
        addView(container);

        recyclerView = findViewById(R.id.rv_sub_tab);
        GridLayoutManager manager = new GridLayoutManager(getContext(), getColumnCount());
        recyclerView.setLayoutManager(manager);

        adapter = new MaterialFilterAdapter(R.layout.k_ez);
        recyclerView.setAdapter(adapter);

        int vSpace = (int) (dp1Size * 12);
        // The column gap shares out the width left after the cells and the side padding:
        // (screenWidth - (columns*70dp + 32dp)) / (columns - 1). With a 1080px screen, 3px per dp
        // and 4 columns this is (1080 - 936) / 3 = 48px.
        int hSpace = (int) ((screenWidth - (getColumnCount() * 70 * dp1Size + dp1Size * 32)) / (getColumnCount() - 1));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(getColumnCount(), vSpace, hSpace));

        // The base supplies an empty list, so the grid stays empty unless a subclass overrides
        // getDefaultData.
        adapter.setNewData(getDefaultData());
    }

    protected void dispatchDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(true);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 获取当前选择的分类
     */
    public String getCurrentSelect() {
        if (adapter != null) {
            List<MaterialFilter> data = adapter.getData();
            if (data != null) {
                for (MaterialFilter item : data) {
                    if (item != null && item.isSelected()) {
                        // Returns the first item flagged as selected. With none selected, no data
                        // or no adapter, the result is the empty string.
                        return item.getLeagueId();
                    }
                }
            }
        }
        return "";
    }

    protected List<MaterialFilter> getDefaultData() {
        List<MaterialFilter> filters = new ArrayList<>();
        return filters;
    }

    public void setListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpanCount;

        private int mRowSpacing;

        private int mColumnSpacing;

        public GridSpaceItemDecoration(int spanCount, int topSpacing, int leftSpacing) {
            mSpanCount = spanCount;
            mRowSpacing = topSpacing;
            mColumnSpacing = leftSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % mSpanCount;
            // Spreads mColumnSpacing across each row so that every gap between neighbours equals
            // it and the outer edges get none. With 4 spans and 40px, columns get left/right
            // offsets of 0/30, 10/20, 20/10 and 30/0, and each inner gap sums to 40.
            outRect.left = column * mColumnSpacing / mSpanCount;
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
            // Only items after the first row get a top offset.
            if (position >= mSpanCount) {
                outRect.top = mRowSpacing;
            }
        }
    }

    public interface OnDismissListener {

        /**
         * isSelected is true after a grid pick and false when the overlay itself was clicked.
         */
        void onDismiss(boolean isSelected);
    }

}
