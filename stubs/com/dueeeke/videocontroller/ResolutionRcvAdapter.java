/*
 * Binds each ControllerResolution to a centered white text, orange and selected when chosen, and
 * on a tap passes the holder's current adapter position to the listener, if one is set.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the DKPlayer fork's list of resolutions: one text per entry, the chosen one
 * selected; a tap reports the entry's position.
 */
public class ResolutionRcvAdapter extends RecyclerView.Adapter<ResolutionRcvAdapter.Holder> {

    public interface OnResolutionItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<ControllerResolution> resolutions;
    private OnResolutionItemClickListener listener;

    public ResolutionRcvAdapter(Context context, List<ControllerResolution> resolutions) {
        this.context = context;
        this.resolutions = resolutions;
    }

    public void setOnResolutionItemClickListener(OnResolutionItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ControllerResolution resolution = resolutions.get(position);
        holder.text.setText(resolution.getName());
        holder.text.setSelected(resolution.isSelectStatus());
        holder.text.setTextColor(resolution.isSelectStatus() ? Color.rgb(255, 170, 0) : Color.WHITE);
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return resolutions == null ? 0 : resolutions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
