package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of BaseCommonAdapter: a row view is inflated once and kept as its tag, so a
 * recycled view brings its holder back.
 */
public class BaseListViewHolder {

    private final View convertView;

    private BaseListViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static BaseListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return convertView == null
                ? new BaseListViewHolder(context, parent, layoutId) : (BaseListViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }
}
