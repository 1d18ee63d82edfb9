package com.garneto.app1.baselib.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.garneto.app1.baselib.base.adapter.LiveChatColorAdapter;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.baselib.databinding.CYBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode bar above the live chat input: plain text, coloured text, horn and barrage. The colour
 * button opens the row of text colours (showHornMode, as LiveChatNewLayout names it), the horn
 * button shows the horn link, the barrage button shows the chosen barrage's look.
 */
public class LiveChatTopLayout extends FrameLayout {

    public interface OnChatColorItemSelectListener {
        void onChatColorItemSelected(ChatTxtColor.ColorList colorList);
    }

    private CYBinding binding;
    private LiveChatColorAdapter colorAdapter;
    private OnChatColorItemSelectListener colorItemSelectListener;

    public LiveChatTopLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveChatTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = CYBinding.inflate(LayoutInflater.from(context), this, true);
        colorAdapter = new LiveChatColorAdapter(new ArrayList<>());
        binding.rvTextColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTextColor.setAdapter(colorAdapter);
        // Only one colour is marked at a time; the listener gets the tapped one.
        colorAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatTxtColor.ColorList item = colorAdapter.getItem(position);
            markColor(item);
            if (colorItemSelectListener != null) {
                colorItemSelectListener.onChatColorItemSelected(item);
            }
        });
        resetInput();
    }

    private void markColor(ChatTxtColor.ColorList selected) {
        for (ChatTxtColor.ColorList item : colorAdapter.getData()) {
            item.setClick(item == selected);
        }
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Marks one of the mode buttons as the current mode and hides the panels of the others.
     */
    private void selectMode(View modeView) {
        binding.ivText.setSelected(modeView == binding.ivText);
        binding.ivColor.setSelected(modeView == binding.ivColor);
        binding.ivHorn.setSelected(modeView == binding.ivHorn);
        binding.tvBarrage.setSelected(modeView == binding.tvBarrage);
        binding.rlTextColor.setVisibility(modeView == binding.ivColor ? VISIBLE : GONE);
        binding.rvTextColor.setVisibility(modeView == binding.ivColor ? VISIBLE : GONE);
        binding.tvHornShow.setVisibility(modeView == binding.ivHorn ? VISIBLE : GONE);
        binding.llImgBarrage.setVisibility(modeView == binding.tvBarrage ? VISIBLE : GONE);
    }

    /**
     * Back to plain text: no colour marked, no panel open.
     */
    public void resetInput() {
        selectMode(binding.ivText);
        markColor(null);
    }

    /**
     * Opens the row of text colours.
     */
    public void showHornMode() {
        selectMode(binding.ivColor);
    }

    public void enterHornMode() {
        selectMode(binding.ivHorn);
    }

    public void hideHornMode() {
        binding.tvHornShow.setVisibility(GONE);
    }

    public void showBarrageMode() {
        selectMode(binding.tvBarrage);
    }

    /**
     * Shows the barrage's name, level and its left, middle and right pieces.
     */
    public void setSelectBarrage(LivePackData barrage) {
        if (barrage == null) {
            return;
        }
        binding.tvBarrageName.setText(barrage.getName());
        binding.tvBarrageLevel.setText(barrage.getSorted());
        loadImage(binding.ivBarrageLeft, barrage.getColorBarrageLeftUrl());
        loadImage(binding.ivBarrageMid, barrage.getColorBarrageBottomUrl());
        loadImage(binding.ivBarrageRight, barrage.getColorBarrageRightUrl());
        selectMode(binding.tvBarrage);
    }

    private void loadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(view);
        }
    }

    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        colorAdapter.setNewData(colors != null ? colors : new ArrayList<>());
    }

    public void setOnChatColorItemSelectListener(OnChatColorItemSelectListener listener) {
        this.colorItemSelectListener = listener;
    }

    public void setOnTextClickListener(OnClickListener listener) {
        binding.ivText.setOnClickListener(listener);
    }

    public void setOnColorClickListener(OnClickListener listener) {
        binding.ivColor.setOnClickListener(listener);
    }

    public void setOnHornClickListener(OnClickListener listener) {
        binding.ivHorn.setOnClickListener(listener);
    }

    public void setOnHornShowClickListener(OnClickListener listener) {
        binding.tvHornShow.setOnClickListener(listener);
    }

    public void setOnBarrageClickListener(OnClickListener listener) {
        binding.vBarrage.setOnClickListener(listener);
    }
}
