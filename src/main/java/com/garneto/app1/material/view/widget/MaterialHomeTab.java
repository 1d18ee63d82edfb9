/*
 * Builds a horizontal row of tabs from string labels, each inflated from one layout that holds a
 * text view and an arrow view, and tracks which tab is current. All tabs share one click listener
 * that moves the selection, toggles the arrow and reports through OnTabClickListener.
 * setCurrentItem drives that same path by simulating a click. setItems must run before selection
 * or background calls have any tabs to act on.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.widget.SelectorTextView;
import com.garneto.app1.information.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialHomeTab extends LinearLayout {

    /**
     * -1 means no tab has been selected yet; otherwise it is the child index of the current tab.
     */
    private int currentIndex = -1;
    private OnTabClickListener tabClickListener;
    /**
     * Holds the text view of the last tab added by setItems; setTabBackground only checks it for
     * null to know that tabs exist.
     */
    private SelectorTextView tabText;

    public MaterialHomeTab(Context context) {
        super(context);
    }

    /**
     * 设置tab的背景图片
     *
     * @param background resid
     */
    public void setTabBackground(int background) {
        if (tabText != null) {
            for (int i = 0; i < tabViews.size(); i++) {
                try {
                    // The skin-aware drawable is tried first; if that lookup throws, the raw
                    // resource id is applied directly.
                    tabViews.get(i).findViewById(R.id.tv_text).setBackground(SkinCompatResources.getDrawable(getContext(), background));
                } catch (Exception e) {
                    tabViews.get(i).findViewById(R.id.tv_text).setBackgroundResource(background);
                }
            }
        }
    }

    /**
     * Clears only the first tab's arrow; currentIndex and tab selection stay unchanged, and an
     * empty row is caught and logged.
     */
    public void clearSelection() {
        try {
            getChildAt(0).findViewById(R.id.iv_arrow).setSelected(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MaterialHomeTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHomeTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取当前项的索引
     */
    public int getCurrentItem() {
        return currentIndex;
    }

    /**
     * 设置当前项
     *
     * @param index 索引
     */
    public void setCurrentItem(int index) {
        // Out-of-range indices are ignored. Passing the current index takes the listener's
        // same-tab branch and toggles its arrow rather than doing nothing.
        if (index > -1 && index < getChildCount()) {
            View v = getChildAt(index);
            if (v != null) {
                v.performClick();
            }
        }
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = MaterialHomeTab.this.indexOfChild(v);
            View ivArrow = v.findViewById(R.id.iv_arrow);
            // Switching tabs, e.g. currentIndex 0 and a click on tab 2, gives onTabStateChanged(0,
            // false), then onTabSelected(2), then onTabStateChanged(2, true).
            if (currentIndex != index) {
                if (currentIndex > -1) {
                    View lastView = getChildAt(currentIndex);
                    View lastArrow = lastView.findViewById(R.id.iv_arrow);
                    lastView.setSelected(false);
                    lastArrow.setSelected(false);
                    if (tabClickListener != null) {
                        tabClickListener.onTabStateChanged(currentIndex, lastArrow.isSelected());
                    }
                }
                v.setSelected(true);
                ivArrow.setSelected(true);
                currentIndex = index;
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(index);
                    tabClickListener.onTabStateChanged(index, ivArrow.isSelected());
                }
            } else {
                // Clicking the current tab again only flips its arrow, so repeated clicks on it
                // report false, then true, alternately.
                ivArrow.setSelected(!ivArrow.isSelected());
                if (tabClickListener != null) {
                    tabClickListener.onTabStateChanged(index, ivArrow.isSelected());
                }
            }
        }
    };
    private List<View> tabViews = new ArrayList<>();

    /**
     * 设置子项目
     *
     * @param items items
     */
    public void setItems(String... items) {
        // Tabs are appended, so a second call adds to the existing row and to tabViews instead of
        // replacing them.
        setOrientation(HORIZONTAL);
        if (items != null && items.length > 0) {
            for (int index = 0; index < items.length; index++) {
                // With attachToRoot false the inflated tab itself is returned rather than this
                // layout, so it can be wired up before addView places it.
                View child = LayoutInflater.from(getContext()).inflate(R.layout.k_ei, this, false);
                child.setOnClickListener(clickListener);
                tabViews.add(child);
                tabText = child.findViewById(R.id.tv_text);
                tabText.setText(DefaultV.orDefault(items[index]));
                addView(child);
            }
        }
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onTabSelected(int index);

        /**
         * isOpen mirrors the arrow's selected state after the click has been handled.
         */
        void onTabStateChanged(int index, boolean isOpen);
    }

}
