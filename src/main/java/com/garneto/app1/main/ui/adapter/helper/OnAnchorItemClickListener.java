/*
 * Callback for anchor items: subclasses must implement onAnchorSelected, while onItemClick does
 * nothing unless overridden.
 */
package com.garneto.app1.main.ui.adapter.helper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnAnchorItemClickListener<T> {

    public abstract void onAnchorSelected(T data, int position);

    public void onItemClick(BaseQuickAdapter adapter, View view, int position){

    }

}
