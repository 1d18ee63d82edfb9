package com.garneto.app1.common.widget.xpopup.interfaces;

/**
 * A row of a popup list was chosen.
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
