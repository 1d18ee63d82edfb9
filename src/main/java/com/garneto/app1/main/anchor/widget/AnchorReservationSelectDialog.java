/*
 * Shows a match's anchors in the parent's bottom dialog, but with AnchorReservationSelectAdapter
 * and a title that depends on the match status. The parent's onCreate calls the overridden
 * setupRecyclerView, which grabs the title view and builds the adapter from the cached anchors and
 * status. updateMatch later refreshes that adapter and sets the title.
 */
package com.garneto.app1.main.anchor.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorReservationSelectAdapter;

import java.util.ArrayList;

public class AnchorReservationSelectDialog extends AnchorSelectDialog {
    private AnchorReservationSelectAdapter adapter2;
    private TextView titleView;

    public AnchorReservationSelectDialog(@NonNull Context context, BaseQuickAdapter.OnItemClickListener listener) {
        super(context, listener);
    }

    /**
     * Replaces the parent's list setup, so the parent's adapter field stays null here and every
     * refresh must go through adapter2.
     */
    @Override
    protected void setupRecyclerView() {
        titleView = findViewById(R.id.tv_title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        String status = "";
        if (matchInfo != null) {
            status = matchInfo.getStatus();
        }
        if (anchors == null) {
            anchors = new ArrayList<>();
        }

        adapter2 = new AnchorReservationSelectAdapter(anchors, status);
        recyclerView.setAdapter(adapter2);
        if (listener != null) {
            adapter2.setOnItemClickListener(listener);
        }
    }
    @Override
    public void updateMatch(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        this.matchInfo = matchInfo;

        String status = matchInfo.getStatus();
        if (matchInfo.getAnchors() == null) {
            anchors = new ArrayList<>();
        } else {
            anchors = matchInfo.getAnchors();
        }
        // adapter2 is null until the first show creates the dialog; setupRecyclerView then picks
        // up the anchors stored above.
        if (adapter2 != null) {
            adapter2.setStatus(status);
            adapter2.setNewData(anchors);
            adapter2.notifyDataSetChanged();
        }
        // show must come before the title update, because titleView is only assigned in
        // setupRecyclerView, which runs during onCreate on the first show.
        show();
        // Any status other than "1", null included, gets the pick-an-anchor prompt.
        if ("1".equals(status)) {
            titleView.setText("已预约开播主播");
        } else {
            titleView.setText("请选择一个你喜欢的主播");
        }
    }
}
