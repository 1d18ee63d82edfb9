/*
 * Shows a titled list where each row binds one ComparedView.Model into a ComparedView. The
 * constructors chain into the three-argument one, which inflates layout k_3s, wraps its title and
 * list in a ViewHolder and attaches a DataAdapter, so setTitle and setData work right after
 * construction. setData passes the models to the adapter, which copies them into its own list and
 * refreshes the rows.
 */
package com.garneto.app1.score.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class MatchDataLayout extends FrameLayout {
    private ViewHolder mHolder;
    private DataAdapter adapter;

    public MatchDataLayout(@NonNull Context context) {
        this(context,null);
    }

    public MatchDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MatchDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, then added as the only child of this frame.
        View view=LayoutInflater.from(context).inflate(R.layout.k_3s,null);
        mHolder=new ViewHolder(view);
        adapter=new DataAdapter(context);
        mHolder.listData.setAdapter(adapter);
        addView(view);
    }

    public void setData(List<ComparedView.Model> data) {
        adapter.setData(data);
    }

    public void setTitle(String title){
        mHolder.title.setText(title);
    }

    public class ViewHolder{
        public TextView title;
        public ListView listData;

        public ViewHolder(View view) {
            title=view.findViewById(R.id.tv_title);
            listData=view.findViewById(R.id.list_data);
        }
    }

    /**
     * Owns a private list that setData replaces as a whole; getCount, getItem and getView all read
     * from it, and each item's id is its position.
     */
    public class DataAdapter extends BaseAdapter{
        private List<ComparedView.Model> models;
        private Context mContext;

        public DataAdapter(Context context) {
            mContext=context;
            models=new ArrayList<>();
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public ComparedView.Model getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if(v==null){
                // A recycled row view is reused and only a fresh row is inflated, but the
                // ComparedView is rebound on every call.
                v= LayoutInflater.from(mContext).inflate(R.layout.k_66,parent,false);
            }
            ComparedView comparedView=v.findViewById(R.id.compared_view);
            comparedView.setData(getItem(position));
            return v;
        }

        public void setData(List<ComparedView.Model> data) {
            // Null clears the list instead of failing; the elements are copied into models, so
            // later changes to the caller's list are not seen until setData runs again.
            if(data==null){
                data=new ArrayList<>();
            }
            models.clear();
            models.addAll(data);
            notifyDataSetChanged();
        }
    }


}
