package com.garneto.app1.common.widget.picker.wheel;

public class WheelView<T> {
}
