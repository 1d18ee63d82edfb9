package com.garneto.app1.common.widget.picker;

public class OptionPickerView<T> {
}
