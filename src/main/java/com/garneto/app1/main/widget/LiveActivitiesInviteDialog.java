/*
 * Centered, full-width dialog listing activity invites, with detail and share buttons and a close
 * icon. onCreate inflates q_b, and initViews builds the adapter over the invites list. setInvites
 * refreshes that list in place. Detail, share and list-child clicks are forwarded to
 * caller-registered listeners, each checked for null when clicked, while the close icon dismisses
 * the dialog directly.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.LiveActivitiesInviteAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveActivitiesInviteDialog extends Dialog {
    private LiveActivitiesInviteAdapter adapter;
    /**
     * This instance backs the adapter, so updates mutate it rather than replace it.
     */
    private List<LiveActivitiesInvite> invites = new ArrayList<>();

    private void initViews() {
        TextView tvDetail = findViewById(R.id.tvDetail);
        // Bold is faked through the text paint rather than a bold typeface.
        tvDetail.getPaint().setFakeBoldText(true);
        TextView tvShare = findViewById(R.id.tvShare);
        tvShare.getPaint().setFakeBoldText(true);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new LiveActivitiesInviteAdapter(invites);
        recyclerView.setAdapter(adapter);
        // Forwards the adapter, view and position unchanged to the caller's listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemChildListener != null) {
                    itemChildListener.onItemChildClick(adapter, view, position);
                }
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) {
                    detailListener.onClick();
                }
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onClick();
                }
            }
        });
        findViewById(R.id.ivCancel).setOnClickListener(this::closeDialog);
    }

    public LiveActivitiesInviteDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.q_b);
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void closeDialog(View view) {
        LiveActivitiesInviteDialog.this.dismiss();
    }

    /**
     * Null or empty input leaves the current rows as they are and only notifies. For example, with
     * 3 rows shown, passing an empty list keeps those 3. Non-empty input replaces the contents.
     */
    public void setInvites(List<LiveActivitiesInvite> invites) {

        try {
            if (invites != null && invites.size() > 0) {

                if (this.invites == null) {
                    this.invites = new ArrayList<>();
                } else {
                    this.invites.clear();
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Items are copied into the list the adapter already holds.
                this.invites.addAll(invites);
            }
            // Before onCreate the adapter is null, so only the list changes. The adapter picks up
            // those items when it is built over the same list.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until setOnShareClickListener is called, in which case share clicks do nothing.
     */
    private OnShareClickListener shareListener;

    /**
     * 邀请点击
     */
    public interface OnShareClickListener {
        void onClick();
    }

    public void setOnShareClickListener(OnShareClickListener shareListener) {
        this.shareListener = shareListener;
    }


    /**
     * Null until setOnDetailClickListener is called, in which case detail clicks do nothing.
     */
    private OnDetailClickListener detailListener;

    /**
     * 详情点击
     */
    public interface OnDetailClickListener {
        void onClick();
    }


    public void setOnDetailClickListener(OnDetailClickListener detailListener) {
        this.detailListener = detailListener;
    }

    /**
     * Null until set, in which case list-child clicks are ignored.
     */
    private OnItemChildClickListener itemChildListener;

    /**
     * 列表子项点击
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }


    public void setOnItemChildClickListener(OnItemChildClickListener itemChildListener) {
        this.itemChildListener = itemChildListener;
    }


}
