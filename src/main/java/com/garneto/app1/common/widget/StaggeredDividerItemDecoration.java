package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps of space pixels around the cells of a staggered grid: half a gap on each inner side, a
 * whole one at the outer sides and the top of the first row.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public StaggeredDividerItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            outRect.set(space, space, space, 0);
            return;
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) lm).getSpanCount() : 1;
        int column = lp.getSpanIndex();
        outRect.left = column == 0 ? space : space / 2;
        outRect.right = column == spanCount - 1 ? space : space / 2;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = space;
        }
    }
}
