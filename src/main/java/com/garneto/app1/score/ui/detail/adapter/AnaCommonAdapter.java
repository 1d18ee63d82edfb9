/*
 * Base for analysis tables that always have a header row plus one content row per item of type T.
 * Subclasses supply the header and content layout ids along with setHeadView and setView.
 * getHeadView and getView inflate those layouts only when no recycled view is passed in, then hand
 * the view and list item to the subclass binder. updateData stores the items and redraws, and
 * millisToDate formats timestamps for subclass rows.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class AnaCommonAdapter<T> extends BaseTableAdapter {

    protected List<T> list;

    protected abstract int getHeadViewLayoutId();

    protected abstract int getContentViewLayoutId();

    protected abstract void setView(int position, View convertView, ViewGroup parent, T t);

    protected abstract void setHeadView(View convertView, ViewGroup parent);

    /**
     * Set by expandList, which also redraws; only subclasses can act on this flag.
     */
    protected boolean expandList;

    public void expandList(boolean isExpand) {
        this.expandList = isExpand;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public int getCount() {
        if (list == null) return 0;
        return list.size();
    }

    public List<T> getData() {
        // A null list yields a fresh empty list that is not stored, so changes made to it never
        // reach the adapter.
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public T getItem(int position) {
        if (list == null) return null;
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getContentViewLayoutId(), parent, false);
        }
        // Reached only while list is non-null, since getCount returns 0 otherwise.
        setView(position, convertView, parent, list.get(position));
        return convertView;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getHeadViewLayoutId(), parent, false);
        }
        setHeadView(convertView, parent);
        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.k_21, parent, false);
    }

    /**
     * 更新列表
     */
    public void updateData(List<T> list) {
        this.list = list;
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * 13位时间戳转年月日
     */
    protected String millisToDate(String time) {
        try {
            // Long.valueOf throws NumberFormatException for null or non-numeric text such as
            // "abc", and the catch turns that into an empty string. The formatted date uses the
            // device's default time zone.
            long time1 = Long.valueOf(time);
            Date date = new Date(time1);
            return new SimpleDateFormat("yy/MM/dd").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
