package com.garneto.app1.common.widget.refresh;

/**
 * Pull events of a HorizontalRefreshLayout; offset is how far (px) the list was pulled.
 */
public interface RefreshCallBack {

    void onRefreshStart(long offset);

    void onRefreshComplete(long offset);
}
