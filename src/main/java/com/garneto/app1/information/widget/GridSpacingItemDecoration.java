/*
 * Adds nothing to the parent decoration; the constructor passes span count, spacing and the edge
 * flag straight up.
 */
package com.garneto.app1.information.widget;

/**
 * The news package's name for {@link com.garneto.app1.main.widget.GridSpacingItemDecoration}.
 */
public class GridSpacingItemDecoration extends com.garneto.app1.main.widget.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
