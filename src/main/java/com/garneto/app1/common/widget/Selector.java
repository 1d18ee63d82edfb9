/*
 * A LinearLayout of text items that acts as a single-choice tab bar. Items come from three
 * sources. setItems inflates one TextView per string from the itemLayoutId attribute,
 * setItemsWithLayout uses a given layout, and bindClickListeners wires children declared in XML;
 * all of them route their clicks to this view. onClick keeps selectedIndex and the children's
 * selected state in step, calling the click listener for a new item and the re-click listener for
 * the current one. The setSelectItem variants set the selection from code with different side
 * effects, and applySkin recolors TextView children when skinChange is on.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.github.zalsabex.supportappcompat.widget.SkinCompatBackgroundHelper;
import com.garneto.app1.baselib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 简单的选择器
 *
 */
public class Selector extends LinearLayout implements View.OnClickListener, SkinCompatSupportable {
    /*资源id*/
    private int itemLayoutId = Integer.MIN_VALUE;
    /**
     * Integer.MIN_VALUE marks an unset resource id, and the code compares against it before using
     * any of these ids.
     */
    private int skinTextColorId = Integer.MIN_VALUE;
    private int skinDrawableId = Integer.MIN_VALUE;
    /**
     * When false, applySkin refreshes only the background and leaves item text colors alone.
     */
    private boolean skinChange = false;
    /*选中*/
    private int selectedIndex = -1;
    /*数据源*/
    private List<String> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemReClickListener itemReClickListener;
    
    /**
     * Lets the skin library resolve the background resource again when the skin changes.
     */
    private SkinCompatBackgroundHelper backgroundHelper;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Selector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            TypedArray typedAttr = context.obtainStyledAttributes(attrs, R.styleable.Selector, defStyleAttr, 0);
            itemLayoutId = typedAttr.getResourceId(R.styleable.Selector_itemLayoutId, Integer.MIN_VALUE);
            skinTextColorId = typedAttr.getResourceId(R.styleable.Selector_skinTextColor, Integer.MIN_VALUE);
            skinDrawableId = typedAttr.getResourceId(R.styleable.Selector_skinDrawable, Integer.MIN_VALUE);
            skinChange = typedAttr.getBoolean(R.styleable.Selector_skinChange, false);
            typedAttr.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needed for children added from layout XML rather than through setItems; without this call
     * their clicks never reach onClick.
     */
    public void bindClickListeners() {
        int totalNumber = getChildCount();
        if (totalNumber == 0) {
            return;
        }
        for (int i = 0; i < totalNumber; i++) {
            View view = getChildAt(i);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }

        if (!skinChange) {
            return;
        }

        int totalNumber = getChildCount();
        if (totalNumber <= 0) {
            return;
        }
        for (int i = 0; i < totalNumber; i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                // The color list comes from the skin resources, so it follows the active skin;
                // children that are not TextViews are skipped.
                if (skinTextColorId != Integer.MIN_VALUE) {
                    if (skinChange) {
                        ((TextView) view).setTextColor(SkinCompatResources.getColorStateList(getContext(), skinTextColorId));
                    } else {
                        ((TextView) view).setTextColor(ContextCompat.getColorStateList(getContext(), skinTextColorId));
                    }
                }
            }
        }
    }

    @Deprecated
    public void setItemsWithLayout(int resId, String... items) {
        if (items == null || items.length == 0) {
            return;
        }
        try {
            // Replaces the stored names but not the views: children added earlier stay, and the
            // new ones are appended after them.
            this.items.clear();
            Collections.addAll(this.items, items);
            for (String s : items) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(resId, this, false);
                textView.setText(s);
                textView.setOnClickListener(this);
                addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createImageText(int resId, String... items) {
        setItemsWithLayout(resId, items);
    }

    public int getCurrentSelected() {
        return selectedIndex;
    }

    public String getCurrentSelectedName() {
        try {
            int indexFinal = getCurrentSelected();
            // With nothing selected the index is -1, which passes this check, makes get throw, and
            // leads through the catch to the empty string.
            if (items.size() > indexFinal) {
                return items.get(indexFinal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        // getChildAt returns null for -1 or an out-of-range index, so the first click with nothing
        // selected takes the select branch. Example: with selectedIndex 1, tapping child 1 calls
        // onItemReClick(1); tapping child 2 deselects child 1, selects child 2, sets selectedIndex
        // to 2 and calls onItem(2).
        View oldView = getChildAt(selectedIndex);
        if (oldView != null && v == oldView) {
            if (itemReClickListener != null) {
                itemReClickListener.onItemReClick(index);
            }
        } else {
            if (oldView != null) {
                oldView.setSelected(false);
            }
            v.setSelected(true);
            selectedIndex = index;
            if (itemClickListener != null) {
                itemClickListener.onItem(index);
            }
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);

        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resid);
        }
    }

    public void setItems(List<String> items) {
        if (items == null || items.isEmpty() || itemLayoutId == Integer.MIN_VALUE) {
            return;
        }
        // Keeps the caller's list object itself, so later changes to that list change what
        // getCurrentSelectedName returns.
        this.items = items;
        for (String s : items) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            textView.setText(s);
            textView.setOnClickListener(this);
            addView(textView);
        }
    }

    public void setItems(String... items) {
        if (items == null || items.length == 0) {
            return;
        }
        if (itemLayoutId == Integer.MIN_VALUE) {
            return;
        }
        try {
            // Unlike the List overload, this copies the strings into the existing list.
            this.items.clear();
            Collections.addAll(this.items, items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String s : items) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            textView.setText(s);
            textView.setOnClickListener(this);
            addView(textView);
        }
    }

    public void setLastSelected(int index) {
        // Only the index changes; no child's selected state is touched and no listener runs.
        selectedIndex = index;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemReClickListener(OnItemReClickListener listener) {
        itemReClickListener = listener;
    }

    public void setSelectItem(int index) {
        if (index >= 0 && index <= getChildCount()) {
            View child = getChildAt(index);
            if (child != null) {
                // performClick goes through onClick, so listeners fire, and the index is then set
                // once more, even when no child exists at that index.
                child.performClick();
            }
            setLastSelected(index);
        }
    }

    /**
     * 设值选择，无动画，无回调
     */
    public void setSelectItem2(int index) {
        if (index >= 0 && index <= getChildCount()) {
            // The previously selected child keeps its selected state here; setSelectItemNoAction
            // clears it instead.
            View child = getChildAt(index);
            if (child != null) {
                child.setSelected(true);
                selectedIndex = index;
            }
        }
    }

    /**
     * 设置选择，无动画，无回调
     */
    public void setSelectItemNoAction(int index) {
        if (index >= 0 && index <= getChildCount()) {
            View child = getChildAt(index);
            if (child != null) {
                View oldView = getChildAt(selectedIndex);
                // Choosing the current item again returns at once, so neither the state nor the
                // index changes.
                if (oldView != null && child == oldView) {
                    return;
                } else {
                    if (oldView != null) {
                        oldView.setSelected(false);
                    }
                }
                child.setSelected(true);
                selectedIndex = index;
            }
        }
    }

    /**
     * Receives the index of a newly selected child.
     */
    public interface OnItemClickListener {
        void onItem(int index);
    }

    /**
     * Receives the index when the already selected child is tapped again.
     */
    public interface OnItemReClickListener {
        void onItemReClick(int index);
    }

}
