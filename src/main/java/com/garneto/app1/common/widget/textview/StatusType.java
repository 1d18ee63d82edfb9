package com.garneto.app1.common.widget.textview;

/**
 * Whether a long text is shown whole or cut short.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
