package com.garneto.app1.information.ui.detail;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;

import java.util.List;

/**
 * The pictures of a comment, in a grid of square cells: one picture fills the row, two share it,
 * three or more go three to a row.
 */
public class CommentImgQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImgQuickAdapter() {
        this(null);
    }

    public CommentImgQuickAdapter(@Nullable List<String> data) {
        super(0, data);
    }

    /** Shows images in recyclerView with as many columns as the count asks for. */
    public void autoFit(RecyclerView recyclerView, List<String> images) {
        int spanCount = images == null || images.isEmpty() ? 1 : Math.min(images.size(), 3);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        setNewData(images);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int height = (int) (100 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return createBaseViewHolder(imageView);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item, (ImageView) helper.itemView);
    }
}
