/*
 * Adapter for AuthorBean rows built on BaseQuickAdapter. Its three constructors pass the layout id
 * and data straight to the base class, and convert binds nothing, so each row shows its layout
 * without any item data.
 */
package com.garneto.app1.information.ui.detail;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.data.AuthorBean;

import java.util.List;

public class InforRecommAdapter extends BaseQuickAdapter<AuthorBean,BaseViewHolder> {


    public InforRecommAdapter(int layoutResId, @Nullable List<AuthorBean> data) {
        super(layoutResId, data);
    }

    public InforRecommAdapter(@Nullable List<AuthorBean> data) {
        super(data);
    }

    public InforRecommAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBean item, int position) {

    }
}
