package com.garneto.app1.common.widget.banner.holder;

/**
 * Makes a holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
