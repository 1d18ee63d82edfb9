/*
 * Abstract base for one tab of the match filter screen. Subclasses implement the select-all,
 * invert, restore, save and count-feedback hooks, and the hosting activity calls them on whichever
 * page is current.
 */
package com.garneto.app1.score.ui.match.filter;

import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.score.R;

public abstract class BaseMatchFilterFragment extends BaseRefreshFragment {

    @Override
    protected void bindEvent() {
        // The placeholder may be absent. When it exists, a retry from its error state simply
        // reruns initData.
        if (null != getPlaceholderView()) {
            getPlaceholderView().setPageErrorRetryListener(
                    view -> {
                        initData();
                    });
        }

    }

    public void showEmpty() {
        hidePageLoading();
        showPageEmpty(getString(R.string.empty_data));
    }

    public void showError() {
        hidePageLoading();
        showPageError(getString(R.string.load_error));
    }

    /**
     * 全选
     */
    public abstract void allSelect();

    /**
     * 反选
     */
    public abstract void invertSelect();

    /**
     * 恢复选择
     */
    public abstract void restoreSelect();

    /**
     * 保存筛选
     */
    public abstract void saveFilters();

    /**
     * 刷新显示下选中的赛事个数
     */
    public abstract void feedbackCount();

    /**
     * Returns 0 unless overridden. The activity drops any count event whose filter id differs from
     * this value.
     */
    public int getFitlerId() {
        return 0;
    }
}
