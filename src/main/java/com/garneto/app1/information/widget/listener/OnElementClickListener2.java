package com.garneto.app1.information.widget.listener;

public interface OnElementClickListener2<T> {
}
