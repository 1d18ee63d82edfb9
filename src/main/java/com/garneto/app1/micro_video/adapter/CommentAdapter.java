/*
 * Supplies a RecyclerView with comment rows: onCreateViewHolder inflates layout k_nz through the
 * inflater made once in the constructor, and the holder keeps only the root view, so every row
 * shows the layout exactly as inflated.
 */
package com.garneto.app1.micro_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.information.R;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {
    private Context context;

    private LayoutInflater inflater;

    public CommentAdapter(Context context) {
        this.context = context;
        // Created once from the given context so that each onCreateViewHolder call reuses the same
        // inflater.
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
    }

    public OnItemClickListener mOnItemClickListerer;

    public void setmOnItemClickListerer(OnItemClickListener mOnItemClickListerer) {
        this.mOnItemClickListerer = mOnItemClickListerer;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.k_nz, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int i) {

    }

    @Override
    public int getItemCount() {
        // Fixed at 15 whatever data exists, so the list always asks for exactly 15 rows.
        return 15;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
