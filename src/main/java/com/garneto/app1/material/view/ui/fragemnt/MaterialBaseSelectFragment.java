/*
 * Base for refreshable list fragments that must support enabling adapter selection and handling
 * filter-button clicks.
 */
package com.garneto.app1.material.view.ui.fragemnt;

import com.garneto.app1.common.base.BaseRefreshFragment;

public abstract class MaterialBaseSelectFragment extends BaseRefreshFragment {
    /**
     * 设置adapter的选择可用
     */
    public abstract void setAdapterEnableSelect();


    public abstract void onFilterButtonClick();


}
