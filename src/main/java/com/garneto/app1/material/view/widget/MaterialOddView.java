/*
 * Binds a fixed set of tappable option views from the inflated layout, by position, to a list of
 * MaterialOddViewModel entries, each shown as "title value". setModels pushes model state into the
 * views and sizes them for three or fewer visible options. A click toggles a view and its model,
 * keeps at most maxSelect selections by dropping the oldest, and reports the selected models
 * through OnSelectListener. selectedModels keeps click order, while the callback receives models
 * order.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialOddViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 三竞彩选择框
 */
public class MaterialOddView extends LinearLayout implements View.OnClickListener {

    /**
     * Its children are the option views; child i is paired with models.get(i).
     */
    private LinearLayout container;
    private OnSelectListener selectListener;
    private int maxSelect = 1;
    /**
     * Selected models in the order they were selected; the first entry is the one dropped when
     * maxSelect is exceeded.
     */
    private List<MaterialOddViewModel> selectedModels = new ArrayList<>();
    private List<MaterialOddViewModel> models = new ArrayList<>();

    public MaterialOddView(Context context) {
        this(context, null);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_nb, this, true);
        container = findViewById(R.id.layout_container);
        int childCount = container.getChildCount();
        // Every child of the container, including ones later hidden, sends its clicks to this
        // view's onClick.
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child != null) {
                child.setOnClickListener(this);
            }
        }
    }

    /**
     * 获取Item
     */
    public TextView getItemView(int position) {
        return (TextView) container.getChildAt(position);
    }

    /**
     * 设置胜平负的赔率值 和 是否可选模型
     *
     * @param models    赔率值 和 是否可选模型
     * @param maxSelect 最大可选数量
     */
    public void setModels(List<MaterialOddViewModel> models, int maxSelect) {
        // A null list keeps the previous models and maxSelect but still re-renders them. The list
        // needs at least as many entries as the container has children, since each child index is
        // looked up.
        if (models != null) {
            this.models = models;
            this.maxSelect = maxSelect;
        }
        int showView = 0;
        // selectedModels is rebuilt from the models' own selected flags, in list order.
        selectedModels = new ArrayList<>();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            MaterialOddViewModel model = this.models.get(i);
            if (model != null) {
                if (model.isSelected()) {
                    selectedModels.add(model);
                }
                TextView itemView = (TextView) container.getChildAt(i);
                itemView.setSelected(model.isSelected());
                String modelT = model.getValue();
                String modelValue = model.getTitle() + " " + modelT;
                itemView.setText(modelValue);
                // Options that cannot be selected are disabled, so they take no clicks.
                itemView.setEnabled(model.isCanSelect());
                if (!model.isCanSelect()) {
                }
                if (model.isShow()) {
                    showView++;
                    itemView.setVisibility(VISIBLE);
                } else {
                    itemView.setVisibility(GONE);
                }
            }
        }
        // With three visible options each child gets width dp_112 and the gaps share the rest.
        // E.g. screen 1080px, dp_112 = 224px, dp_24 = 48px: margin = (1080 - 672 - 48) / 2 = 180px
        // on children 1 and 2.
        if (showView == 3) {
            float screenWidth = ScreenUtils.getScreenWidth(getContext());
            float v = childCount * getResources().getDimension(R.dimen.dp_112);
            float v1 = getResources().getDimension(R.dimen.dp_24);
            // The float difference is cast to int first, then divided as an int by childCount - 1.
            int margin = (int) (screenWidth - v - v1) / (childCount - 1);
            View item = container.getChildAt(0);
            ViewGroup.LayoutParams firstParams = item.getLayoutParams();
            firstParams.width = (int) getResources().getDimension(R.dimen.dp_112);
            item.setLayoutParams(firstParams);

            for (int i = 1; i < childCount; i++) {
                item = container.getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) item.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(R.dimen.dp_112);
                layoutParams.leftMargin = margin;
                item.setLayoutParams(layoutParams);
            }

        } else {
            // Otherwise children 0 and 2 get width dp_170, child 1 is collapsed to width 0, and
            // child 2 gets the gap. E.g. two shown, dp_170 = 340px: margin = (1080 - 680 - 48) / 1
            // = 352px.
            float screenWidth = ScreenUtils.getScreenWidth(getContext());
            float v = showView * getResources().getDimension(R.dimen.dp_170);
            float v1 = getResources().getDimension(R.dimen.dp_24);
            int margin = (int) (screenWidth - v - v1) / (showView - 1);
            for (int i = 0; i < childCount; i++) {
                View item = container.getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) item.getLayoutParams();
                if (i == 1) {
                    layoutParams.width = 0;
                } else {
                    layoutParams.width = (int) getResources().getDimension(R.dimen.dp_170);
                }
                if (i == 2) {
                    layoutParams.leftMargin = margin;
                } else {
                    layoutParams.leftMargin = 0;
                }
                item.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取当前选中
     *
     * @return 赔率和选中模型
     */
    public List<MaterialOddViewModel> getSelectList() {
        // Built fresh on each call from models in list order, not click order.
        List<MaterialOddViewModel> selectList = new ArrayList<>();
        int size = models.size();
        for (int i = 0; i < size; i++) {
            MaterialOddViewModel model = models.get(i);
            if (model.isSelected()) {
                selectList.add(model);
            }
        }
        return selectList;
    }

    @Override
    public void onClick(View v) {
        // Model state is only touched when the clicked index has a model; the view is toggled
        // either way.
        int index = container.indexOfChild(v);
        if (v != null) {
            v.setSelected(!v.isSelected());
            // 设置model 选中状态
            if (!models.isEmpty() && index < models.size()) {
                MaterialOddViewModel current = models.get(index);
                current.setSelected(v.isSelected());
                // 判断选中Model 个数
                MaterialOddViewModel model = models.get(index);
                if (v.isSelected()) {
                    if (!selectedModels.contains(model)) {
                        selectedModels.add(model);
                    }
                } else {
                    if (selectedModels.contains(model)) {
                        selectedModels.remove(model);
                    }
                }
            }
            // 超过最大可选数量
            if (selectedModels.size() > maxSelect) {
                // Over the limit, the oldest selection is dropped: e.g. maxSelect 1, tap A then B
                // gives [A, B], A is removed and unselected, and the listener receives [B].
                MaterialOddViewModel removeModel = selectedModels.remove(0);
                String opt = removeModel.getValue();
                String title = removeModel.getTitle();
                for (int i = 0; i < container.getChildCount(); i++) {
                    TextView itemView = (TextView) container.getChildAt(i);
                    // The dropped option's view is found by its text: the first child whose text
                    // equals the title, a space and the value.
                    if (itemView != null && itemView.getText().equals(title + " " + opt)) {
                        itemView.setSelected(false);
                        break;
                    }
                }
                for (int i = 0; i < models.size(); i++) {
                    MaterialOddViewModel md = models.get(i);
                    // Matched by identity, so the exact dropped instance is cleared.
                    if (md != null && md == removeModel) {
                        md.setSelected(false);
                        break;
                    }
                }
            }
            if (selectListener != null) {
                List<MaterialOddViewModel> selectList = getSelectList();
                selectListener.onSelected(selectList);
            }
        }
    }

    /**
     * 设置选中回调
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectListener {
        void onSelected(List<MaterialOddViewModel> selectList);
    }

}
