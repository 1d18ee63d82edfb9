package com.garneto.app1.common.widget.picker.listener;

public class OnOptionSelectedListener<T> {
}
