package com.garneto.app1.baselib.base.recycler.decorate;

/**
 * A grid with the same gaps all round: midHeight between rows, midWidth between columns and
 * margin along every edge.
 */
public class GridItemSpaceDecoration extends GridItemCustomDecoration {

    public GridItemSpaceDecoration(int spanCount, int midHeight, int midWidth, int margin) {
        super(spanCount, midHeight, midWidth, margin, margin, margin, margin);
    }
}
