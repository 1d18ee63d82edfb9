package com.garneto.app1.common.webview;

public interface OnElementClickListener {
}
