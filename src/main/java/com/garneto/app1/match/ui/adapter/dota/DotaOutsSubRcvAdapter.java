/*
 * Shows exactly four rune rows, one per slot, whatever the length of the list. Each row gets a
 * level label computed from its position. When the list has an entry at that position, the row
 * also gets that entry's icon and name. The context is kept and used both to inflate rows and to
 * load icons.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.dota.PlayerRune;

import java.util.List;

public class DotaOutsSubRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PlayerRune> dataList;

    public DotaOutsSubRcvAdapter(Context context, List<PlayerRune> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) return;
        ItemHolder itemHolder = (ItemHolder) holder;
        // The label is (position + 2) * 5, so slots 0 to 3 read 10, 15, 20 and 25. It is set
        // before the bounds check, so every slot shows a number even when no data exists for it.
        itemHolder.runeNumText.setText(String.valueOf((position + 2) * 5));

        // getItemCount always reports 4, so this check stops get from throwing when the list has
        // fewer entries; rows past the end set only the number label.
        if (position >= 0 && position < dataList.size()) {
            PlayerRune playerRune = dataList.get(position);
            // The placeholder drawable stands in while the icon URL loads.
            ImgLoadUtil.loadImageWithPlaceholderResource(context, playerRune.getIconUrl(), itemHolder.runeIcon, R.drawable.e_58);
            // TextUtils.isEmpty treats both null and "" as empty, so the English name is used
            // whenever the Chinese name is either.
            if (!TextUtils.isEmpty(playerRune.getCnNameRune())) {
                itemHolder.runeDescText.setText(playerRune.getCnNameRune());
            } else {
                itemHolder.runeDescText.setText(playerRune.getEnNameRune());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the layout's root layout_ attributes resolve,
        // while RecyclerView attaches the row itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.w_e, parent, false));
    }

    @Override
    public int getItemCount() {
        // Fixed number of rune slots, regardless of the data size
        return 4;
    }

    /**
     * Caches the three row views once per holder so binding avoids repeated findViewById lookups.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        private final ImageView runeIcon;
        private final TextView runeDescText;
        private final TextView runeNumText;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            runeIcon = itemView.findViewById(R.id.iv_item_rune);
            runeDescText = itemView.findViewById(R.id.tv_item_desc);
            runeNumText = itemView.findViewById(R.id.tv_item_num);
        }
    }
}
