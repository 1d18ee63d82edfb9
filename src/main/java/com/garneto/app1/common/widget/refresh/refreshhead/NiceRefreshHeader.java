package com.garneto.app1.common.widget.refresh.refreshhead;

public class NiceRefreshHeader {
}
