/*
 * Shows a player's past match records in a vertical RecyclerView and hides the whole layout when
 * there are none. The adapter is created on the first `setData` call and reused afterwards, with
 * its contents replaced each time.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.match.R;
import com.garneto.app1.match.model.PlayerDetailInfoData;
import com.garneto.app1.match.model.PlayerDetailMatchRecord;
import com.garneto.app1.match.ui.adapter.PlayerMatchRecordAdapter;

import java.util.List;

/**
 * 历史比赛
 */
public class PlayerMatchHistoryLayout extends RelativeLayout {

    private RecyclerView recyclerView;
    private PlayerMatchRecordAdapter adapter;

    public PlayerMatchHistoryLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.p_v, this, true);
        recyclerView = findViewById(R.id.rcv_match_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * A null `data` is treated as an empty instance, which hides the layout.
     */
    public void setData(PlayerDetailInfoData data) {
        if (data == null) data = new PlayerDetailInfoData();
        List<PlayerDetailMatchRecord> matchRecord = data.matchRecord;
        // Lazy creation means the RecyclerView has no adapter until the first `setData` call.
        if (adapter == null) {
            adapter = new PlayerMatchRecordAdapter();
            recyclerView.setAdapter(adapter);
        }
        // Clearing happens before the branch, so records from an earlier call never remain,
        // whichever branch runs.
        adapter.getData().clear();
        if (matchRecord == null || matchRecord.isEmpty()) {
            // This branch makes no other adapter call after the clear, so the adapter is told
            // explicitly that its data changed before the view is hidden.
            adapter.notifyDataSetChanged();
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The list is handed to the adapter as it is, without trimming.
            adapter.addData(matchRecord);
        }
    }

}
