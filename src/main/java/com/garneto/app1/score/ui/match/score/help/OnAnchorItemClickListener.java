package com.garneto.app1.score.ui.match.score.help;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *描述:数据实体项点击事件
 */
public abstract class OnAnchorItemClickListener<T> {
    /**
     * item项点击
     */
    public abstract void onItemClick(T data,int position);

    /**
     * item项指定子控件点击事件
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){

    }
}
