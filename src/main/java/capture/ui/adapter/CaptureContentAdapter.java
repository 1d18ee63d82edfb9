/*
 * Shows captured details as title and value rows in a RecyclerView, each with a copy action.
 * setData replaces the whole backing list, refreshes every row and shows a toast; clear empties
 * it. onCreateViewHolder inflates a row and VH looks up its three text views once, then
 * onBindViewHolder fills them from the Entity at that position and attaches a listener that puts
 * the value on the clipboard.
 */
package capture.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import capture.RxHttpConstant;

import com.rxhttp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示捕捉到的细节*/
public class CaptureContentAdapter extends RecyclerView.Adapter<CaptureContentAdapter.VH> {

    public static class Entity {

        /**
         * Shown in the row's title view.
         */
        String title; //标题栏
        String value; //细节

        public Entity(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    private Context context;

    /**
     * Owned by the adapter; setData copies elements in, so later changes to the caller's list do
     * not reach the rows.
     */
    private List<Entity> list = new ArrayList<>();

    public CaptureContentAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<Entity> data) {
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
        // Shown on every call, even when data is empty.
        Toast.makeText(context, RxHttpConstant.dataLoadedTip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final Entity entity = list.get(position);
        holder.titleView.setText(entity.title);
        holder.valueView.setText(entity.value);
        // Rebuilt on each bind because holders are recycled; the listener captures this entity, so
        // copying always uses the row currently shown.
        holder.copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken from the view rather than the stored field, so the toast uses the row's
                // own context.
                Context context = holder.copyView.getContext();
                ClipboardManager clipboard =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(RxHttpConstant.copyLabel, entity.value);
                // If the clipboard service is unavailable, nothing is copied and no toast appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, RxHttpConstant.copySuccessTip, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_capture_content, parent, false);
        return new VH(itemView);
    }

    static class VH extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView valueView;
        TextView copyView;

        VH(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so binding does not search the view tree again.
            titleView = itemView.findViewById(R.id.tvTitle);
            copyView = itemView.findViewById(R.id.tvCopy);
            valueView = itemView.findViewById(R.id.tvValue);
        }
    }
}
