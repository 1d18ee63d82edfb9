package com.garneto.app1.common.widget.xpopup.enums;

/**
 * Where an attached popup opens relative to its anchor.
 */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
