package com.hpplay.component.common.browse;

/**
 * Stand-in for the cast SDK's browse-result callback of its discovery component: a result of the
 * given kind, as JSON text or a list.
 */
public interface IBrowseResultListener {
    void onBrowseResult(int what, Object result);
}
