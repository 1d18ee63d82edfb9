/*
 * Queue panel that lists LuckyPkg items in a RecyclerView through LuckyPkgListAdapter. It reports
 * its back and close buttons to a LuckyPkgManager.OnViewClickListener as click codes 3 and 0. The
 * adapter is created once with an empty list, and callers replace its data with setNewData or ask
 * for a redraw with refreshList.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.data.live.data.entity.LuckyPkg;
import com.garneto.app1.main.R;
import com.garneto.app1.main.manager.LuckyPkgManager;
import com.garneto.app1.main.ui.adapter.LuckyPkgListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LuckyPkgListView extends RelativeLayout{
    private TextView backText;
    private ImageView closeButton;

    private RecyclerView recyclerView;
    private LuckyPkgListAdapter adapter;

    private LuckyPkgManager.OnViewClickListener listener;
    /**
     * Kept for inflating in initViews, which runs before the constructor returns.
     */
    private Context context;

    public LuckyPkgListView(Context context) {
        // Both shorter constructors chain to the three-argument one, so every path stores the
        // context, inflates and binds listeners once.
        this(context, null);
    }

    public LuckyPkgListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPkgListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        backText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(3);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(0);
                }
            }
        });
    }

    private void initViews() {
        // Inflating with attachToRoot true adds the layout under this view, so findViewById on
        // this view reaches its children.
        LayoutInflater.from(context).inflate(R.layout.j_3, this, true);
        backText = findViewById(R.id.tv_back);
        closeButton = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.rv_lucky_result_list);

        // Starts empty so the RecyclerView has an adapter before any data arrives.
        adapter = new LuckyPkgListAdapter(new ArrayList<LuckyPkg>());
        recyclerView.setAdapter(adapter);
    }

    public void refreshList() {
        if (adapter != null) {
            // Redraws every row from whatever list the adapter currently holds.
            adapter.notifyDataSetChanged();
        }
    }

    public void setNewData(List<LuckyPkg> luckyPkgs) {
        // A null list is ignored and the current rows stay on screen.
        if (luckyPkgs == null) {
            return;
        }
        if (adapter != null) {
            adapter.setNewData(luckyPkgs);
        }
    }

    public void setOnViewClickListener(LuckyPkgManager.OnViewClickListener listener) {
        this.listener = listener;
    }
}
