/*
 * Lists a match's anchors in a full-width dialog pinned to the bottom of the screen and forwards
 * row clicks to the listener given at construction. Callers feed it through updateMatch, which
 * caches the match and its anchors, refreshes the adapter if it exists and then shows the dialog.
 * The first show runs onCreate, which inflates the layout, styles the window and calls
 * setupRecyclerView, the hook that subclasses override to build their own list.
 */
package com.garneto.app1.main.anchor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchorSelectDialog extends Dialog {

    private Context context;
    protected BaseQuickAdapter.OnItemClickListener listener;
    private AnchorSelectAdapter adapter;
    /**
     * Null only until updateMatch or setupRecyclerView runs; both replace a missing list with an
     * empty one.
     */
    protected List<AnchorInfo2> anchors;
    protected MatchInfo matchInfo;

    public AnchorSelectDialog(@NonNull Context context, BaseQuickAdapter.OnItemClickListener listener) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.listener = listener;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    protected void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (anchors == null) {
            anchors = new ArrayList<>();
        }
        // With no match cached yet the adapter gets an empty status; updateMatch passes the real
        // one later through setStatus.
        adapter = new AnchorSelectAdapter(anchors, matchInfo != null ? matchInfo.getStatus() : "");
        recyclerView.setAdapter(adapter);
        if (listener != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    public void updateMatch(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        if (matchInfo.getAnchors() == null) {
            anchors = new ArrayList<>();
        } else {
            anchors = matchInfo.getAnchors();
        }
        this.matchInfo = matchInfo;
        // Before the first show the adapter does not exist; setupRecyclerView reads the cached
        // anchors and match when onCreate runs.
        if (adapter != null) {
            adapter.setStatus(matchInfo.getStatus());
            adapter.setNewData(anchors);
            adapter.notifyDataSetChanged();
        }
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_3);
        // An exception in window styling or list setup is caught and printed, so the dialog still
        // opens with its layout but may have no list.
        try {
            final Window window = getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);

            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }


}
