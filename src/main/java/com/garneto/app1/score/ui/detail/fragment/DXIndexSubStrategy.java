/*
 * Takes all behaviour from RQIndexSubStrategy and changes only the index type it reports, to 3.
 */
package com.garneto.app1.score.ui.detail.fragment;

public class DXIndexSubStrategy extends RQIndexSubStrategy {

    public DXIndexSubStrategy() {

    }

    @Override
    public int getIndexType() {
        return 3;
    }
}
