/*
 * Shows a fixed number of hero slots for either bans or picks. Each slot loads a hero image URL
 * from the list, over a placeholder drawable chosen by slot position and by isBan. Ban slots that
 * have a URL are drawn in greyscale with one shared colour filter, and every other slot has its
 * filter cleared. itemCount is independent of the list size, so slots past the list load an empty
 * URL with only the placeholder.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;

import java.util.List;

public class DotaBanPickRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> dataList;
    private boolean isBan;
    private int itemCount;
    /**
     * Built on the first greyscale slot and reused for all later ones.
     */
    private ColorMatrixColorFilter colorFilter;

    public DotaBanPickRcvAdapter(Context context, List<String> dataList, boolean isBan, int itemCount) {
        this.context = context;
        this.dataList = dataList;
        this.isBan = isBan;
        this.itemCount = itemCount;
    }

    /**
     * A saturation of 0 removes all colour, so the hero image is drawn in grey tones.
     */
    private void setBlackWhite(ImageView image) {
        if (image == null) {
            return;
        }
        if (colorFilter == null) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            colorFilter = new ColorMatrixColorFilter(cm);
        }

        image.setColorFilter(colorFilter);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Default placeholder, which positions above 6 keep because the switch has no default
        // branch.
        int avatarId = R.drawable.e_ih;
        // Each of positions 0–6 has one ban placeholder and one pick placeholder. For example,
        // position 2 uses e_i0 for bans and n_y8 for picks.
        switch (position) {
            case 0:
                if (isBan) {
                    avatarId = R.drawable.e_ih;
                } else {
                    avatarId = R.drawable.n_yd;
                }
                break;
            case 1:
                if (isBan) {
                    avatarId = R.drawable.e_il;
                } else {
                    avatarId = R.drawable.n_ya;
                }
                break;
            case 2:
                if (isBan) {
                    avatarId = R.drawable.e_i0;
                } else {
                    avatarId = R.drawable.n_y8;
                }
                break;
            case 3:
                if (isBan) {
                    avatarId = R.drawable.e_ii;
                } else {
                    avatarId = R.drawable.n_yv;
                }
                break;
            case 4:
                if (isBan) {
                    avatarId = R.drawable.n_yy;
                } else {
                    avatarId = R.drawable.n_y5;
                }
                break;
            case 5:
                if (isBan) {
                    avatarId = R.drawable.n_yw;
                } else {
                    avatarId = R.drawable.n_yd;
                }
                break;
            case 6:
                if (isBan) {
                    avatarId = R.drawable.n_ym;
                } else {
                    avatarId = R.drawable.n_yd;
                }
                break;
        }

        // Stays empty when the list has fewer entries than this position.
        String avatarUrl = "";
        if (dataList.size() > position) {
            avatarUrl = dataList.get(position);
        }
        if (holder instanceof ItemHolder) {
            ImgLoadUtil.loadImageWithPlaceholderResource(context, avatarUrl, ((ItemHolder) holder).heroAvatar, avatarId);

            // Greyscale applies only to filled ban slots. Clearing the filter otherwise matters
            // because a recycled ImageView keeps any filter set earlier.
            if (!TextUtils.isEmpty(avatarUrl) && isBan) {
                setBlackWhite(((ItemHolder) holder).heroAvatar);
            } else {
                ((ItemHolder) holder).heroAvatar.clearColorFilter();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied by
        // inflation.
        ItemHolder holder = new ItemHolder(View.inflate(context, R.layout.u_b, null));
        return holder;
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView heroAvatar;

        public ItemHolder(@NonNull View view) {
            super(view);
            heroAvatar = view.findViewById(R.id.iv_hero_avatar);
        }
    }
}
